/*
 * Loads the message list and marks single messages read, both through AsyncStringData tasks whose
 * request ids choose the branch in onAsyncResult. getMessageList and setMessageRead write their
 * fields into the map from getMaps and start a task with setToken(mContext). onAsyncResult sends
 * the map it receives to getMsgList or setMessageRead on YesTokenApi. The list's data goes to
 * onMessageListResult, and a read reply with a body reports its row position to
 * onMessageReadSuccess. Exceptions thrown by these view callbacks are printed and not passed on.
 */
package com.ixderel.djs.dsr.mvp.presenter.me;

import android.content.Context;

import com.ixderel.djs.dsr.api.YesTokenApi;
import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;
import com.ixderel.djs.dsr.model.me.MessageModel;
import com.dalveria.mvp.common.MvpView;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class MessagePresenter extends AbBaseMvpPresenter<MessagePresenter.MessageView>
        implements OnAsyncForResult {

    /**
     * Request ids that select the switch branch in onAsyncResult. Any other id matches no case and
     * sends nothing.
     */
    private static final int MSG_LIST = 1;
    private static final int MSG_READ = 2;

    /**
     * Holds the list position of the last setMessageRead call until its request is sent; each
     * read callback keeps the position of its own request. It stays -1 until that is called.
     */
    private int mPosition = -1;

    public MessagePresenter(Context context) {
        super(context);
    }

    public void getMessageList(String msgType) {
        getMaps().put("message_type", msgType);
        // The list request always sends mu_status as the string "1".
        getMaps().put("mu_status", String.valueOf(1));
        new AsyncStringData(this, MSG_LIST)
                .setToken(mContext).execute(getMaps());
    }

    public void setMessageRead(String messageId, int position) {
        // Stored before the request; onAsyncResult hands it to that request's callback.
        mPosition = position;

        getMaps().put("mu_id", messageId);
        new AsyncStringData(this, MSG_READ)
                .setToken(mContext).execute(getMaps());
    }

    @Override
    public void onAsyncResult(Map<String, String> map, int requestId) throws Exception {
        switch (requestId) {
            case MSG_LIST:
                // super.onResponse runs before the body is read. A null body makes getData()
                // throw, and the catch prints the error, so the view gets no list.
                buildApi(YesTokenApi.class).getMsgList(map).enqueue(new AbCallback<DataBeanResultForListObject<MessageModel>>(getView(), map) {
                    @Override
                    public void onResponse(Call<DataBeanResultForListObject<MessageModel>> call,
                                           Response<DataBeanResultForListObject<MessageModel>> response) {
                        super.onResponse(call, response);
                        try {
                            getView().onMessageListResult(response.body().getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case MSG_READ:
                final int position = mPosition;
                buildApi(YesTokenApi.class).setMessageRead(map).enqueue(new AbCallback<DataBeanResultForObject<String>>(getView(), map) {
                    @Override
                    public void onResponse(Call<DataBeanResultForObject<String>> call,
                                           Response<DataBeanResultForObject<String>> response) {
                        super.onResponse(call, response);
                        try {
                            // Only a reply with a body marks the row read; an error reply has none.
                            if (response.body() != null) getView().onMessageReadSuccess(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }
    }

    /**
     * View contract. Both methods may throw, and the presenter catches and prints those
     * exceptions.
     */
    public interface MessageView extends MvpView {
        void onMessageListResult(List<MessageModel> mMessageList) throws Exception;

        void onMessageReadSuccess(int position) throws Exception;
    }
}
