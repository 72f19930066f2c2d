/*
 * Simulates opening a push notification and checks which activity the app's receiver starts.
 * open() sends the notification-opened broadcast with a JSON extra, runs the main looper, and
 * returns the Intent that was started. Service types "0", "2" and "3" map to their own detail
 * screens, while an empty or other type, and message_type 0, open the message list.
 */
package com.ixderel.djs.dsr.push;

import static com.ixderel.djs.dsr.fragment.home.HomeKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixderel.djs.dsr.AppTestRunner;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.fragment.me.MessageListActivity;
import com.ixderel.djs.dsr.model.account.UserModel;
import com.ixderel.djs.dsr.ui.consult.details.ConsultDetailsActivity;
import com.ixderel.djs.dsr.ui.documents.details.ServiceDocDetailsActivity;
import com.ixderel.djs.dsr.ui.entrusted.mvp.details.CaseDetailsActivity;
import com.ixderel.djs.dsr.util.AppPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Opening a notification (J59): the declared receiver routes its extra to the screen it names; messages open the list (J13). */
@RunWith(AppTestRunner.class)
public class MyReceiverTest {

    /**
     * The broadcast carries the package name as its category and the JSON as a string extra. The
     * return value is null if the receiver started nothing.
     */
    private static Intent open(String extra) {
        Application app = RuntimeEnvironment.getApplication();
        Intent tapped = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        tapped.addCategory(app.getPackageName());
        tapped.putExtra("cn.jpush.android.EXTRA", extra);
        app.sendBroadcast(tapped);
        // The receiver runs only when the main looper is idled, so the started activity is read
        // after this call.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachKindOpensItsScreen() {
        // Type "0" opens the consult details with the id in CONSULT_ID. Type "2" opens the
        // document details with a string id and an int doc_type of 2. Type "3" opens the case
        // details with details_id.
        Intent i = open("{\"message_type\":1,\"mu_services_type\":\"0\",\"mu_services_id\":\"7\"}");
        assertEquals(ConsultDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("7", i.getStringExtra("CONSULT_ID"));

        i = open("{\"message_type\":1,\"mu_services_type\":\"2\",\"mu_services_id\":\"8\"}");
        assertEquals(ServiceDocDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("8", i.getStringExtra("doc_service_id"));
        assertEquals(2, i.getIntExtra("doc_type", 0));

        i = open("{\"message_type\":1,\"mu_services_type\":\"3\",\"mu_services_id\":\"9\"}");
        assertEquals(CaseDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("9", i.getStringExtra("details_id"));

        // An empty service type falls back to the message list.
        i = open("{\"message_type\":1,\"mu_services_type\":\"\"}");
        assertEquals(MessageListActivity.class.getName(), i.getComponent().getClassName());
        i = open("{\"message_type\":1,\"mu_services_type\":\"5\"}");
        assertEquals("a service type without its own screen opens the messages", MessageListActivity.class.getName(), i.getComponent().getClassName());
    }

    @Test
    public void aMessageOpensTheMessageList() {
        // The user is created in the backend store and saved as the account, so the message list
        // loads that user's messages.
        JsonObject u = BackendServer.current().store.createUser("13800001020", "123456");
        AppPreference.getIntance().setAccountData(new Gson().fromJson(u, UserModel.class));
        Intent i = open("{\"message_type\":0}");
        // The activity is started from a receiver's context rather than from an activity, so it
        // must carry FLAG_ACTIVITY_NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        MessageListActivity a = Robolectric.buildActivity(MessageListActivity.class, i).setup().get();
        // The list or its adapter may not exist yet on early polls, hence the null checks before
        // the item count is compared with 2.
        waitFor(() -> {
            RecyclerView list = a.findViewById(R.id.message_recycler);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        }, "the user's two messages");
    }
}
