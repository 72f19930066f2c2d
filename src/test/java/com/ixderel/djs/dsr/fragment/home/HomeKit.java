package com.ixderel.djs.dsr.fragment.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.activity.HomeActivity;
import com.ixderel.djs.dsr.model.account.UserModel;
import com.ixderel.djs.dsr.TestSupport;
import com.ixderel.djs.dsr.util.AppPreference;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

import backend.BackendServer;
import backend.Store;

/** Shared steps of the home, news, case, Q&A and mall tests. */
public final class HomeKit {
    private HomeKit() {
    }

    public static Store store() {
        return BackendServer.current().store;
    }

    /** Stores the user with this phone (created in the server if new) as the signed-in account. */
    public static JsonObject login(String phone) {
        JsonObject u = store().userByPhone(phone);
        if (u == null) {
            u = store().createUser(phone, "123456");
        }
        AppPreference.getIntance().setAccountData(new Gson().fromJson(u, UserModel.class));
        return u;
    }

    /** Opens the home screen and, for index > 0, taps that bottom tab. */
    public static HomeActivity home(int tab) {
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.base_bottom_bar) != null, "bottom bar");
        if (tab > 0) {
            ((ViewGroup) a.findViewById(R.id.base_bottom_bar)).getChildAt(tab).performClick();
        }
        return a;
    }

    /** Runs the main looper, letting delayed loads fire, until the condition holds. */
    public static void waitFor(BooleanSupplier condition, String what) {
        TestSupport.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        }, what);
    }

    /** The page on top of the activity's stack. */
    public static Fragment top(FragmentActivity a) {
        List<Fragment> fragments = a.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f != null && f.isAdded() && !f.isHidden() && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /** Waits for the page of this type on top of the activity's stack. */
    public static <T extends Fragment> T page(FragmentActivity a, Class<T> type) {
        waitFor(() -> type.isInstance(top(a)), type.getSimpleName());
        return type.cast(top(a));
    }

    /** Waits until the list holds at least n rows. */
    public static void rows(RecyclerView list, int n) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n, n + " rows");
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The shown view with this id (hidden tabs and pages below are skipped). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T shown(Activity a, int id) {
        return (T) find(a.getWindow().getDecorView(), id);
    }

    private static View find(View v, int id) {
        if (!v.isShown()) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the shown view with this id. */
    public static <T extends View> T await(Activity a, int id) {
        waitFor(() -> shown(a, id) != null, "view " + a.getResources().getResourceEntryName(id));
        return shown(a, id);
    }

    /** Taps the row at this position, as a finger would (the lists listen to touches); returns the row. */
    public static View tap(RecyclerView list, int position) {
        rows(list, position + 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = (row.getLeft() + row.getRight()) / 2f;
        float y = (row.getTop() + row.getBottom()) / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        return row;
    }

    /** Taps the view, then lets the main looper run (the bound views' click debouncing ignores a second tap until it has). */
    public static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with this id under root, then lets the click debouncing of the bound views reset. */
    public static void click(View root, int id) {
        tap(root.findViewById(id));
    }

    /** Types the text into the field with this id under root. */
    public static void text(View root, int id, String s) {
        ((EditText) root.findViewById(id)).setText(s);
    }

    /** Waits until the app starts the home screen. */
    public static void waitHome() {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && HomeActivity.class.getName().equals(next.getComponent().getClassName());
        }, "home");
    }
}
