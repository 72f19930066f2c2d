/*
 * Base MVP fragment that binds the toolbar, load-status layout and SmartRefreshLayout found in its
 * view, then routes loading, error and refresh events between them and loadData. On view creation,
 * initView runs and then the request dialog handler is built. onLazyInitView posts MSG_INIT_LOAD
 * after 300 ms, which InternalHandler turns into loadData(false). Swipe refresh, the
 * SmartRefreshLayout pull and a tap on the error view each call loadData(true). showProgressDialog
 * and dismissProgressDialog share the handler field and send it message 1 or 2.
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

import com.like.longshaolib.net.helper.RequestDialogHandler;
import com.like.longshaolib.net.inter.RequestCancelListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.util.ToastUtil;
import com.ixderel.djs.dsr.widget.LoadStatusLayout;
import com.ixderel.djs.dsr.widget.OnErrorClickListener;
import com.dalveria.mvp.base.MvpBaseFragment;
import com.dalveria.mvp.common.MvpPresenter;
import com.dalveria.mvp.common.MvpView;

import java.lang.ref.WeakReference;

/**
 * Fragment基类
 */
abstract public class BaseViewStateFragment<V extends MvpView, P extends MvpPresenter<V>>
        extends MvpBaseFragment<V, P> implements SwipeRefreshLayout.OnRefreshListener, RequestCancelListener, OnErrorClickListener, OnRefreshListener {

    protected LoadStatusLayout mLoadStatusLayout;

    protected TextView mTvToolbarTitle;     //工具标题
    protected SmartRefreshLayout mSmartRefreshLayout; //刷新控件
    protected Toolbar mToolbar;


    protected static final int MSG_INIT_LOAD = 0x1;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Built after initView; once a dismiss clears it, showProgressDialog rebuilds it on
        // demand.
        handler = new RequestDialogHandler(_mActivity, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every pending message, so a queued initial load cannot call loadData after
        // destruction.
        getBaseHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getBaseHandler().sendEmptyMessageDelayed(MSG_INIT_LOAD, 300);
    }

    protected void initView() {

        mToolbar = mView.findViewById(R.id.toolbar);
        mTvToolbarTitle = mView.findViewById(R.id.toolbar_title);
        if (mToolbar != null){
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    _mActivity.onBackPressed();
                }
            });
        }
        // Either lookup may return null when the layout lacks the id; listeners are attached only
        // to the views that were found.
        mLoadStatusLayout = mView.findViewById(R.id.load_status);
        mSmartRefreshLayout = mView.findViewById(R.id.smartRefreshLayout);
        if (mToolbar != null){
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    _mActivity.onBackPressed();
                }
            });
        }
        if (mLoadStatusLayout != null){
            mLoadStatusLayout.setOnErrorClickListener(this);
        }
        if (mSmartRefreshLayout != null){
            mSmartRefreshLayout.setOnRefreshListener(this);
        }
    }

    protected void initNavigationIcon() {
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
    }


    protected View findViewById(@IdRes int id) {
        // Returns null for id -1, or while the root view is null, instead of dereferencing it.
        if (id == View.NO_ID || mView == null) {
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

        // Method 1 shows or dismisses the progress dialog depending on pullToRefresh, 2 shows the
        // centred load state, and 51 ends a SmartRefreshLayout refresh; other values are ignored.
        switch (loadingMethod) {

            case LOADING_DIALOG://对话框的方式
                if (pullToRefresh) {
                    showProgressDialog();
                } else {
                    dismissProgressDialog();
                }
                break;
            case LOADING_STATE://界面中间的加载状态
                if (mLoadStatusLayout != null) {
                    mLoadStatusLayout.loading(pullToRefresh, listSize);
                }
                break;
            case LOADING_REFRESH://smartrefreshlayout的加载动画
                // Method 51 acts only on the false call. For example, (51, false, 0) finishes the
                // refresh and shows the loading state for an empty list, while (51, false, 8)
                // finishes it and calls loadSuccess. mSmartRefreshLayout must be non-null here.
                if (pullToRefresh)
                    return;
                mSmartRefreshLayout.finishRefresh();
                if (mLoadStatusLayout != null && listSize == 0) {
                    mLoadStatusLayout.loading(pullToRefresh, listSize);
                } else if (mLoadStatusLayout != null) mLoadStatusLayout.loadSuccess();
                break;
        }
    }

    @Override
    public void showError(int error, Throwable e, String message) {

        // 操作失败
        if (ERROR_MSG_DIALOG == error) {

        }
        // 请求错误
        else if (ERROR_MSG_OTHER == error) {
            // Code 18 switches the status layout to its network view, and 19 toasts the message;
            // 17 does nothing.
            if (mLoadStatusLayout != null){
                mLoadStatusLayout.loadNetwork();
            }
        }
        // 需要提示信息
        else if (ERROR_MSG_TOAST == error) {
            ToastUtil.showShort(_mActivity, message);
        }
        else {//刷新方式
            // Any other code ends an ongoing refresh after a 100 ms delay and marks it as failed.
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishRefresh(100, false);
            }
        }
    }


    /**
     * 在线程中保证持有的handler是相同的
     */
    private InternalHandler mHandler = null;

    /**
     * Static with a weak reference, so a pending message neither keeps the fragment alive nor runs
     * after it was collected.
     */
    private static class InternalHandler extends Handler {

        WeakReference<BaseViewStateFragment> mWeakReference = null;

        public InternalHandler(BaseViewStateFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseViewStateFragment fragment = mWeakReference.get();
            if (fragment != null) {
                switch (msg.what) {
                    case MSG_INIT_LOAD:
                        // The initial load passes false, while every refresh path in this class
                        // passes true.
                        fragment.loadData(false);
                        break;
                }
            }
        }
    }

    protected Handler getBaseHandler() {
        // One handler per fragment, created lazily; the lock is the class object, shared by all
        // instances.
        synchronized (InternalHandler.class) {
            if (mHandler == null) {
                mHandler = new InternalHandler(this);
            }
            return mHandler;
        }
    }

    @Override
    public void onCancleRequest() {

    }

    private RequestDialogHandler handler;

    private void showProgressDialog() {
        // Rebuilds the handler when a previous dismiss cleared it, so each show after a dismiss
        // gets a fresh RequestDialogHandler.
        if (handler == null) {
            handler = new RequestDialogHandler(_mActivity, this);
        }
        if (handler != null) {
            // 1: 显示对话框
            handler.obtainMessage(RequestDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }
    private void dismissProgressDialog() {
        if (handler != null) {
            // 2: 关闭对话框
            handler.obtainMessage(RequestDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Cleared after sending 2, so a second dismiss without a show in between sends
            // nothing.
            handler = null;
        }
    }

    @Override
    public void onErrorClick() {
        // Tapping the error view retries the load as a refresh.
        loadData(true);
    }

    /**
     * 刷新监听
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Handles the SmartRefreshLayout pull gesture; the no-argument onRefresh serves
        // SwipeRefreshLayout.
        loadData(true);
    }
}
