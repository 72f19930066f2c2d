/*
 * Lists system messages and marks an unread one as read when it is tapped. loadData asks the
 * presenter for the list, always passing the fixed argument "0", and onMessageListResult keeps the
 * list in mList and hands it to the adapter. A tap on a row whose mu_status is 0 sends that
 * message's mu_id and its row position to the presenter. onMessageReadSuccess then uses the same
 * position to set the status to 1 and redraw only that row.
 */
package com.ixderel.djs.dsr.fragment.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.OnRecycleItemClickListener;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.adapter.me.MessageAdapter;
import com.ixderel.djs.dsr.base.BaseViewStateFragment;
import com.ixderel.djs.dsr.model.me.MessageModel;
import com.ixderel.djs.dsr.mvp.presenter.me.MessagePresenter;

import java.util.List;

public class MessageFragment extends BaseViewStateFragment<MessagePresenter.MessageView, MessagePresenter> implements MessagePresenter.MessageView {
    private RecyclerView message_recycler;
    private List<MessageModel> mList;
    private MessageAdapter mAdapter;

    @Override
    protected void initView() {
        super.initView();
        message_recycler = (RecyclerView) findViewById(R.id.message_recycler);
        initNavigationIcon();
        mTvToolbarTitle.setText("系统消息");
        // The adapter starts without data; its rows come only from onMessageListResult.
        mAdapter = new MessageAdapter(getContext(), null);
        mAdapter.setLayoutManager(message_recycler, LinearLayoutManager.VERTICAL);
        message_recycler.setAdapter(mAdapter);
        message_recycler.addOnItemTouchListener(new OnRecycleItemClickListener() {

            @Override
            public void onItemClick(BaseRecyleAdapter adapter, View view, int position) {
                // Only status 0 triggers a request, so tapping a message that is already read does
                // nothing. The position travels with the request so the callback can find the same
                // row.
                if (mList.get(position).getMu_status() == 0) {
                    mPresenter.setMessageRead(mList.get(position).getMu_id() + "", position);
                }
            }
        });
    }

    @Override
    public void onMessageListResult(List<MessageModel> list) {
        mList = list;
        mAdapter.updata(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMessageReadSuccess(int position) {
        // The status change is made on the entry in mList, and only that row is refreshed. This
        // relies on positions in mList matching the adapter's rows.
        mList.get(position).setMu_status(1);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Nullable
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_message_layout;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        mPresenter.getMessageList("0");
    }

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter(_mActivity);
    }
}
