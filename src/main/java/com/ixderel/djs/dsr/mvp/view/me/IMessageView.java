/*
 * Receives the message list and, on a successful read, the position of the affected item.
 */
package com.ixderel.djs.dsr.mvp.view.me;

import com.ixderel.djs.dsr.model.me.MessageModel;

import java.util.List;

public interface IMessageView {
    void onMessageListResult(List<MessageModel> result);

    void onMessageReadSuccess(int position);
}
