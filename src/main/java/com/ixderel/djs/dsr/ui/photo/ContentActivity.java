/*
 * Activity with no logic of its own; it only supplies the same photo-browser layout that
 * PhotosViewActivity uses.
 */
package com.ixderel.djs.dsr.ui.photo;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseActivity;

public class ContentActivity extends BaseActivity {


    @Override
    protected int getLayoutRes()
    {

        return R.layout.acitvity_photos_view;
    }
}
