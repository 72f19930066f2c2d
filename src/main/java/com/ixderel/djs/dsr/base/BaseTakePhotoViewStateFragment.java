/*
 * Base MVP fragment with photo-taking support that binds the toolbar back button, maps presenter
 * loading calls onto a dialog, a load-status layout or the refresh layout, and schedules the first
 * data load. initView runs once the view exists. onLazyInitView posts MSG_INIT_LOAD with a 300 ms
 * delay to a per-instance handler, which calls loadData(true) if the fragment is still reachable.
 * onDestroy clears that handler's queue. mView, _mActivity and loadData come from the parent
 * class.
 */
package com.ixderel.djs.dsr.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.like.longshaolib.net.widget.HttpResultDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.widget.LoadStatusLayout;
import com.dalveria.mvp.base.MvpBaseTakePhotoFragment;
import com.dalveria.mvp.common.MvpPresenter;
import com.dalveria.mvp.common.MvpView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

/**
 * Fragment基类
 */
abstract public class BaseTakePhotoViewStateFragment<V extends MvpView, P extends MvpPresenter<V>>
        extends MvpBaseTakePhotoFragment<V, P> implements SwipeRefreshLayout.OnRefreshListener {

    protected String mAccountId = null;
    protected LoadStatusLayout mLoadStatusLayout;

    protected TextView mTvToolbarTitle;     //工具标题
    protected SmartRefreshLayout mSmartRefreshLayout; //刷新控件
    protected Toolbar mToolbar;

    @Retention(RetentionPolicy.SOURCE)
    protected @interface ShowType {}

    protected static final int SHOW_TYPE_SEARCHVIEW_EMPTY = 0x0448;
    protected static final int SHOW_TYPE_EMPTY = 0x044C;
    protected static final int SHOW_TYPE_OTHER_EMPTY = 0x0450;

    protected static final int MSG_INIT_LOAD = 0x1;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null token drops every pending message, so a delayed MSG_INIT_LOAD cannot call
        // loadData after destruction; getBaseHandler creates a handler here if none existed yet.
        getBaseHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Defers the first load by 300 ms; InternalHandler.handleMessage receives it and calls
        // loadData(true).
        getBaseHandler().sendEmptyMessageDelayed(MSG_INIT_LOAD, 300);
    }

    protected void initView() {

        mToolbar = mView.findViewById(R.id.toolbar);
        mTvToolbarTitle = mView.findViewById(R.id.toolbar_title);
        // mToolbar is used without a null check, so any layout using this base must contain
        // R.id.toolbar.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
    }

    protected void initNavigationIcon() {
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
    }


    protected View findViewById(@IdRes int id) {
        // An id of -1 is treated as no view and yields null without a lookup.
        if (id == View.NO_ID) {
            return null;
        } else {
            return mView.findViewById(id);
        }
    }


    @Override
    public void onRefresh() {
        loadData(true);
    }

    //展示加载状态的布局
    @Override
    public void showLoading(int loadingMethod, boolean pullToRefresh, int listSize) {

        // Method 1 shows or dismisses the shared dialog depending on pullToRefresh, 2 forwards to
        // mLoadStatusLayout, and 51 ends a refresh; any other value does nothing.
        switch (loadingMethod) {

            case LOADING_DIALOG://对话框的方式
                if (pullToRefresh) {
                    getDialog().show();
                } else {
                    getDialog().dismiss();
                }
                break;
            case LOADING_STATE://上提加载的方式
                if (mLoadStatusLayout != null) {
                    mLoadStatusLayout.loading(pullToRefresh, listSize);
                }
                break;

            case LOADING_REFRESH://默认加载方式
                // Method 51 acts only on the false call, where it ends the refresh;
                // mSmartRefreshLayout must be assigned by then because it is not null-checked.
                if (pullToRefresh)
                    return;
                mSmartRefreshLayout.finishRefresh();
                if (mLoadStatusLayout != null) {
                    mLoadStatusLayout.loading(pullToRefresh, listSize);
                }
                break;
        }
    }

    @Override
    public void showError(int error, Throwable e, String message) {

    }

    /**
     * 保证线程安全
     */
    private InternalHandler mHandler = null;

    /**
     * Static, so it holds no implicit reference to the fragment; a message arriving after the
     * fragment was collected is ignored.
     */
    private static class InternalHandler extends Handler {

        WeakReference<BaseTakePhotoViewStateFragment> mWeakReference = null;

        public InternalHandler(BaseTakePhotoViewStateFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseTakePhotoViewStateFragment fragment = mWeakReference.get();
            if (fragment != null) {
                switch (msg.what) {
                    case MSG_INIT_LOAD:
                        fragment.loadData(true);
                        break;
                }
            }
        }
    }

    protected Handler getBaseHandler() {
        // Creates one handler per fragment on first use and returns it afterwards; the lock is the
        // class object, shared by all instances.
        synchronized (InternalHandler.class) {
            if (mHandler == null) {
                mHandler = new InternalHandler(this);
            }
            return mHandler;
        }
    }

    protected HttpResultDialog dialog;


    protected HttpResultDialog getDialog() {

        // Built on first use with the host activity and reused, so show and dismiss in showLoading
        // act on the same dialog.
        synchronized (HttpResultDialog.class) {
            if (dialog == null) {
                dialog = new HttpResultDialog(_mActivity);
            }
        }

        return dialog;
    }

}
