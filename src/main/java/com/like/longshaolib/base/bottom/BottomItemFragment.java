/*
 * A tab page of a BaseBottomFragment. Pages it opens with start/startForResult cover the whole
 * screen, bottom bar included (Fragmentation puts them on the activity's stack).
 */
package com.like.longshaolib.base.bottom;

import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.base.BasePresenter;

public abstract class BottomItemFragment<P extends BasePresenter> extends BaseFragment<P> {
}
