/*
 * Handles the broadcast sent when a push notification is opened. It parses the push JSON extra
 * into a PushBean, chooses a target screen from its message type and service type, adds the
 * service id and the original extras to the intent, and starts it. Any exception is caught and
 * printed, including one from a missing or malformed payload, so a bad push opens nothing.
 */
package com.ixderel.djs.dsr.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.ixderel.djs.dsr.fragment.me.MessageListActivity;
import com.ixderel.djs.dsr.ui.consult.details.ConsultDetailsActivity;
import com.ixderel.djs.dsr.ui.documents.details.ServiceDocDetailsActivity;
import com.ixderel.djs.dsr.ui.entrusted.mvp.details.CaseDetailsActivity;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // Only the notification-opened action is handled; every other action is ignored.
            if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                //打开自定义的Activity
                Intent i = null;
                // If the extra is absent, Gson returns null and the next call throws, which lands
                // in the catch below.
                PushBean pushBean = new Gson().fromJson(bundle.getString("cn.jpush.android.EXTRA"), PushBean.class);
                pushBean.getMessage_type();
                // Message type 0 goes to the message list; any other value is treated as a service
                // push and routed by mu_services_type.
                if (pushBean.getMessage_type() == 0) {//消息
                    i = new Intent(context, MessageListActivity.class);
                    //自定义参数
                    i.putExtras(bundle);
                } else {
                    String mu_services_type = pushBean.getMu_services_type();
                    // A null or empty service type also falls back to the message list.
                    if (mu_services_type == null || mu_services_type.equals("")) {
                        //消息
                        i = new Intent(context, MessageListActivity.class);
                    } else {
                        if (mu_services_type != null) {
                            // For example, "1" and "2" open the same document screen and differ
                            // only in doc_type (1 or 2), while "0" and "3" open consult and case
                            // details keyed by the same service id.
                            switch (mu_services_type) {
                                case "0"://在线法律咨询 跳转   网络咨询详情
                                    i = new Intent(context, ConsultDetailsActivity.class);
                                    //自定义参数  咨询详情界面
                                    i.putExtra("CONSULT_ID", pushBean.getMu_services_id());
                                    break;
                                case "1"://法律文书服务
                                    i = new Intent(context, ServiceDocDetailsActivity.class);
                                    //自定义参数  订单ID
                                    i.putExtra("doc_service_id", pushBean.getMu_services_id());
                                    //自定义参数  文书类型
                                    i.putExtra("doc_type", 1);
                                    break;
                                case "2"://个人规划
                                    i = new Intent(context, ServiceDocDetailsActivity.class);
                                    //自定义参数  订单ID
                                    i.putExtra("doc_service_id", pushBean.getMu_services_id());
                                    //自定义参数  文书类型
                                    i.putExtra("doc_type", 2);
                                    break;
                                case "3"://委托案件   跳转  跳转   委托详情
                                    i = new Intent(context, CaseDetailsActivity.class);
                                    //自定义参数  订单ID
                                    i.putExtra("details_id", pushBean.getMu_services_id());
                                    break;
                                // Any other string, such as "4" to "7", shows the message list.
                                default://其他服务类型  消息
                                    i = new Intent(context, MessageListActivity.class);
                                    break;
                            }
                        }
                    }
                }

                //自定义参数
                i.putExtras(bundle);
                // NEW_TASK is needed because a receiver's context is not an activity. CLEAR_TOP
                // clears any activities above an existing instance of the target.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);

            }
        } catch (Exception e) {
            // Failures are only logged; the user sees nothing.
            e.printStackTrace();
        }
    }
}
