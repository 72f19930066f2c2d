/*
 * Screen for editing documents: on creation it builds a new DocumentsEditFragment and passes it to
 * loadRootFragment with the R.id.content_id container.
 */
package com.ixderel.djs.dsr.ui.documents;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseActivity;
import com.ixderel.djs.dsr.ui.documents.edit.DocumentsEditFragment;

public class DocumentsActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadRootFragment(R.id.content_id, new DocumentsEditFragment());
    }

}
