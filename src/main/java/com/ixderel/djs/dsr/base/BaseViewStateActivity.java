/*
 * Base MVP activity that looks up the toolbar views, refreshes by calling loadData(true), shows
 * message-bearing errors as toasts, and keeps a per-instance handler for delayed load requests.
 * Nothing in this class posts MSG_INIT_LOAD. When it is posted through getBaseHandler,
 * InternalHandler calls loadData(true) if the activity is still reachable. onDestroy clears any
 * pending messages.
 */
package com.ixderel.djs.dsr.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import android.widget.Toast;

import com.ixderel.djs.dsr.R;
import com.dalveria.mvp.base.MvpBaseActivity;
import com.dalveria.mvp.common.MvpPresenter;
import com.dalveria.mvp.common.MvpView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

/**
 * Activity基类
 */
abstract public class BaseViewStateActivity<V extends MvpView, P extends MvpPresenter<V>>
        extends MvpBaseActivity<V, P> implements SwipeRefreshLayout.OnRefreshListener {

    protected String mAccountId = null;

    protected Toolbar mToolbar;

    protected TextView mTvToolbarTitle;


    @Retention(RetentionPolicy.SOURCE)
    protected @interface ShowType {
    }

    protected static final int SHOW_TYPE_SEARCHVIEW_EMPTY = 0x0448;
    protected static final int SHOW_TYPE_EMPTY = 0x044C;
    protected static final int SHOW_TYPE_OTHER_EMPTY = 0x0450;


    //State
    @Retention(RetentionPolicy.SOURCE)
    @interface LoadingState {
    }


    protected static final int LOADING_LOADING = 0x0010;//for pull to refresh of ListView or RecyclerView
    protected static final int LOADING_LOADING_SWIPEREFRESH = 0x0110;//for swipe refresh layout widget
    protected static final int LOADING_STATE_OK = 0x0200;
    protected static final int LOADING_STATE_EMPTY = 0x0404;
    protected static final int LOADING_STATE_UNKNOWN = 0x0440;
    protected static final int LOADING_STATE_ERROR = 0x0500;


    protected static final int MSG_INIT_LOAD = 0x1;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null token removes every pending callback and message, so a queued MSG_INIT_LOAD
        // cannot call loadData on a destroyed activity.
        getBaseHandler().removeCallbacksAndMessages(null);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //初始化视图
    protected void initView() {
        // Uses the activity's findViewById, so this must run after the content view is set; either
        // field stays null when the layout lacks that id.
        mToolbar = findViewById(R.id.toolbar);
        mTvToolbarTitle = findViewById(R.id.toolbar_title);
    }


    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void showLoading(int loadingMethod, boolean pullToRefresh, int listSize) {

    }


    @Override
    public void showError(int error, Throwable e, String message) {

        // 操作失败
        if (ERROR_MSG_DIALOG == error) {

        }
        // 请求错误
        else if (ERROR_MSG_OTHER == error) {

        }
        // 需要提示信息
        else if (ERROR_MSG_TOAST == error) {
            // Only code 19 has a visible effect, showing the message as a short toast; 17, 18 and
            // any other value do nothing here.
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 保证线程安全
     */
    private InternalHandler mHandler = null;

    /**
     * Static with a weak reference, so a pending message does not keep the activity alive; if the
     * activity was collected, the message is dropped.
     */
    private static class InternalHandler extends Handler {

        WeakReference<BaseViewStateActivity> mWeakReference = null;

        public InternalHandler(BaseViewStateActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseViewStateActivity activity = mWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case MSG_INIT_LOAD:
                        activity.loadData(true);
                        break;
                }
            }
        }
    }

    protected Handler getBaseHandler() {
        // Creates the handler on the first call and returns the same one afterwards; the lock is
        // the class object, shared by every instance.
        synchronized (InternalHandler.class) {
            if (mHandler == null) {
                mHandler = new InternalHandler(this);
            }
            return mHandler;
        }
    }


}
