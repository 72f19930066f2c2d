package com.ixderel.djs.dsr;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import backend.BackendServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixderel.djs.dsr.model.account.UserModel;
import com.ixderel.djs.dsr.util.AppPreference;
import java.util.function.BooleanSupplier;

/** Waits for the app's network calls: idles the main looper until a condition holds. */
public final class TestSupport {
    private TestSupport() {
    }

    public static void idleUntil(BooleanSupplier condition, String what) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Creates the user in the replacement server's store (unless that phone exists) and stores it as
     * the signed-in account, as the login screen does.
     */
    public static UserModel registerAndLogin(String phone, String password) {
        JsonObject row = BackendServer.current().store.userByPhone(phone);
        if (row == null) {
            row = BackendServer.current().store.createUser(phone, password);
        }
        UserModel user = new Gson().fromJson(row, UserModel.class);
        AppPreference.getIntance().setAccountData(user);
        AppPreference.getIntance().setAccountPassword(password);
        AppPreference.getIntance().setAccountName(phone);
        AppPreference.getIntance().setAccountLonginState(true);
        return user;
    }
}
