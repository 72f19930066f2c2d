package com.ixderel.djs.dsr.ui.consult;

import static com.ixderel.djs.dsr.fragment.home.HomeKit.store;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.tap;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixderel.djs.dsr.model.account.UserModel;
import com.ixderel.djs.dsr.util.AppPreference;

import java.util.List;

import backend.Store;

/** Shared steps of the consultation / document / service tests. */
public final class ConsultTestKit {
    private ConsultTestKit() {
    }

    /** Stores the seed user (13800000001) as the signed-in account, as the login screen does. */
    public static JsonObject login() {
        JsonObject u = store().userByPhone("13800000001");
        AppPreference.getIntance().setAccountData(new Gson().fromJson(u, UserModel.class));
        return u;
    }

    /** A paid document (type 0) or service (type 1) order of the user, as a lawyer left it. */
    public static JsonObject document(JsonObject user, int type, int status, String dtName, String file) {
        JsonObject d = new JsonObject();
        d.addProperty("document_user_id", Store.lng(user, "user_id"));
        d.addProperty("document_type", type);
        d.addProperty("document_dt_name", dtName);
        d.addProperty("document_content", dtName + "的需求");
        d.addProperty("document_money", "50.00");
        d.addProperty("document_status", status);
        d.addProperty("document_pay_status", 1);
        d.addProperty("document_add_time", Store.now());
        d.addProperty("document_ship_address", "");
        d.addProperty("assign_waiter_id", status > 0 ? 1 : 0);
        if (file != null) {
            d.addProperty("sl_file", file);
        }
        d.addProperty("evaluate_score", 0);
        d.addProperty("evaluate_content", "");
        return store().insert("document", d);
    }

    /** The visible page on top of a fragment manager's stack. */
    public static Fragment top(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f != null && f.isAdded() && !f.isHidden() && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T view(FragmentManager fm, int id) {
        Fragment top = top(fm);
        return top == null ? null : (T) top.getView().findViewById(id);
    }

    public static <T extends Fragment> T topOf(FragmentManager fm, Class<T> type) {
        Fragment top = top(fm);
        return type.isInstance(top) ? type.cast(top) : null;
    }

    /** Waits until the list shows a row with this text, then taps it where it listens for taps. */
    public static void clickRow(RecyclerView list, String text) {
        waitFor(() -> row(list, text) != null, "row " + text);
        View v = row(list, text);
        while (!v.hasOnClickListeners() && v.getParent() != list) {
            v = (View) v.getParent();
        }
        if (v.hasOnClickListeners()) {
            tap(v);
            return;
        }
        // rows that the list itself watches for taps (an item touch listener)
        long now = SystemClock.uptimeMillis();
        float x = (v.getLeft() + v.getRight()) / 2f;
        float y = (v.getTop() + v.getBottom()) / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the list shows a row with this text (laying the list out first). */
    public static boolean shows(RecyclerView list, String text) {
        return row(list, text) != null;
    }

    /**
     * Picks an entry in each level of a picker dialog (case type, document type, district) that
     * the host fragment shows under the tag.
     */
    public static void pick(Fragment host, String tag, String... path) {
        for (String name : path) {
            waitFor(() -> level(host, tag) != null, "picker " + tag);
            clickRow(level(host, tag), name);
        }
    }

    private static RecyclerView level(Fragment host, String tag) {
        Fragment dialog = host.getChildFragmentManager().findFragmentByTag(tag);
        if (dialog == null || !dialog.isAdded()) {
            return null;
        }
        List<Fragment> levels = dialog.getChildFragmentManager().getFragments();
        Fragment last = levels.isEmpty() ? null : levels.get(levels.size() - 1);
        return last == null || last.getView() == null ? null
                : (RecyclerView) last.getView().findViewById(com.ixderel.djs.dsr.R.id.recyclerListView_id);
    }

    private static View row(RecyclerView list, String text) {
        if (list.getAdapter() == null || list.getAdapter().getItemCount() == 0) {
            return null;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View found = withText(list.getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view itself or a descendant that is a TextView showing exactly this text. */
    public static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String text(View v) {
        return ((TextView) v).getText().toString();
    }
}
