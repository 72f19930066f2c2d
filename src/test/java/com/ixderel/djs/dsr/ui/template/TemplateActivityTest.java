/*
 * Exercises the template mall with Robolectric against the in-memory backend: a card's list and
 * its three sort drop-downs, a template's details and banner, and buying through the pay sheet.
 * The PaidTask shadow named in @Config decides, through its static pays flag, whether a pay step
 * succeeds, so the buying test sets the flag before each attempt. The helpers below all open
 * something and then poll with HomeKit.waitFor until a view or a store row changes. Lists are laid
 * out first so their rows exist. A store row changed for one check is put back in a finally block.
 */
package com.ixderel.djs.dsr.ui.template;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixderel.djs.dsr.AppTestRunner;
import com.ixderel.djs.dsr.PaidTask;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.fragment.home.HomeKit;
import com.ixderel.djs.dsr.ui.dialog.DialogPay;
import com.ixderel.djs.dsr.wxapi.WXPayEntryActivity;
import com.ixderel.djs.dsr.wxapi.WeChatApp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Store;
import cn.bingoogolapple.bgabanner.BGABanner;

/** J33 browsing and sorting templates, J34b a template's details, J35 buying and downloading one. */
@RunWith(AppTestRunner.class)
@Config(shadows = PaidTask.class)
public class TemplateActivityTest {

    @Test
    public void mallCardListsItsTemplatesAndTheDropDownsResort() {
        Intent card = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.PARENT_ID, "1");
        TemplateActivity a = Robolectric.buildActivity(TemplateActivity.class, card).setup().get();
        RecyclerView grid = HomeKit.await(a, R.id.my_case_recycle);
        showsInOrder(grid, "个人借款合同", "企业借款合同", "房屋租赁合同");

        // Entry 1 of the price drop-down sorts from high to low: 企业借款合同 at 19.90 leads and 房屋租赁合同,
        // shown at ￥5.00 in the details test, comes last.
        pick(a, R.id.ll_sort_price, 1);
        showsInOrder(grid, "企业借款合同", "个人借款合同", "房屋租赁合同");
        assertEquals("￥：19.90", text(row(grid, 0), R.id.tv_template_price));
        // Entry 1 of the sales drop-down puts the best seller first: 房屋租赁合同 with 300 sales.
        pick(a, R.id.ll_sort_sales, 1);
        showsInOrder(grid, "房屋租赁合同", "个人借款合同", "企业借款合同");
        assertEquals("销量：300", text(row(grid, 0), R.id.tv_template_sales_num));
        // Entry 0 of the type drop-down is 借款合同, and it leaves only the two loan contracts.
        RecyclerView types = pick(a, R.id.ll_sort_type, 0);
        assertEquals("借款合同", text(types.getChildAt(0), R.id.tv_template_sort_content));
        showsInOrder(grid, "个人借款合同", "企业借款合同");

        // Under the type filter, row 1 is 企业借款合同, whose goods id is 2.
        HomeKit.tap(grid, 1);
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TemplateDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra(TemplateDetailsActivity.GOODS_ID));
    }

    @Test
    public void detailsShowTheTemplateAndItsBannerAnswersATap() {
        HomeKit.login("13900000301");
        TemplateDetailsActivity a = details("3");
        assertEquals("房屋租赁合同", text(a.getWindow().getDecorView(), R.id.toolbar_title));
        assertEquals("￥5.00", text(a.getWindow().getDecorView(), R.id.tv_template_price));
        assertEquals("销量：300", text(a.getWindow().getDecorView(), R.id.tv_template_sales_num));
        assertEquals("住宅出租通用。", text(a.getWindow().getDecorView(), R.id.tv_template_content));

        BGABanner banner = a.findViewById(R.id.bg_template_img);
        // Two banner views means the template has two images. The pager is measured and laid out
        // below so that it has a child to click, and the click only has to not throw.
        assertEquals(2, banner.getViews().size());
        ViewPager pager = banner.getViewPager();
        pager.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 720, 400);
        pager.getChildAt(0).performClick();  // the click delegate receives one of the image paths
    }

    @Test
    public void buyingFailsUnpaidThenDownloadsOncePaid() {
        PaidTask.pays = false;
        JsonObject me = HomeKit.login("13900000302");
        TemplateDetailsActivity a = details("1");

        DialogPay pay = buy(a);
        assertEquals("9.90", text(pay.getDialog().getWindow().getDecorView(), R.id.tv_price));
        CheckBox points = pay.getDialog().findViewById(R.id.cb_integral);
        // The label follows the server's integralLabel. The points are the smaller of the user's
        // points and floor(price × integral_per_yuan), shown as points ÷ integral_per_yuan yuan.
        // 100 points giving 1.00 yuan means 100 points per yuan, and floor(9.90 × 100) = 990
        // exceeds 100, so the user holds 100 points.
        assertEquals("使用100积分抵扣1.00元", points.getText().toString());
        points.setChecked(true);
        pay.getDialog().findViewById(R.id.btn_commit_pay).performClick();
        HomeKit.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), "the unpaid stand-in's answer");
        // The server writes order_integral when it creates the order, before any payment, so the
        // 100 points are on the order even though paying failed.
        assertEquals(100, Store.lng(lastOrder(me), "order_integral"));

        pay = buy(a);
        pay.getDialog().findViewById(R.id.rb_wechatpay).performClick();
        pay.getDialog().findViewById(R.id.btn_commit_pay).performClick();
        // Choosing WeChat shows up as order_pay_method 2 on this user's newest order.
        HomeKit.waitFor(() -> Store.lng(lastOrder(me), "order_pay_method") == 2, "the WeChat order");
        long replied = System.currentTimeMillis() + 1000;  // its reply reaches the app; WeChat answers later
        HomeKit.waitFor(() -> System.currentTimeMillis() > replied, "the reply");
        PayResp cancelled = new PayResp();
        cancelled.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        WeChatApp.deliver(WXPayEntryActivity.class, cancelled);
        // The server's download route refuses with 订单未支付 because the cancelled order's
        // order_pay_status is not 1.
        HomeKit.waitFor(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()), "the download refused for the cancelled order");

        PaidTask.pays = true;
        buy(a).getDialog().findViewById(R.id.btn_commit_pay).performClick();
        HomeKit.waitFor(() -> "文档开始下载".equals(ShadowToast.getTextOfLatestToast()), "the download after paying");
        DownloadManager dm = (DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE);
        // The store's goods_url is relative, and the request the DownloadManager gets has a host
        // put in front of it.
        assertEquals("http://download.example/static/goods1.doc", shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
        // The order is now paid (order_pay_status 1), which is what the download route requires.
        assertEquals(1, Store.lng(lastOrder(me), "order_pay_status"));

        JsonObject goods = HomeKit.store().byId("goods", 1);
        String relative = Store.str(goods, "goods_url");
        goods.addProperty("goods_url", "https://files.example/goods1.doc");  // a full address this time
        try {
            buy(a).getDialog().findViewById(R.id.btn_commit_pay).performClick();
            // A full address must reach the DownloadManager unchanged, as the second request, at
            // index 1, shows.
            HomeKit.waitFor(() -> shadowOf(dm).getRequestCount() == 2, "the second download");
            assertEquals("https://files.example/goods1.doc", shadowOf(shadowOf(dm).getRequest(1)).getUri().toString());
        } finally {
            // Restoring in finally keeps the relative goods_url for later checks, even when an
            // assertion above fails.
            goods.addProperty("goods_url", relative);
        }
    }

    private static TemplateDetailsActivity details(String goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateDetailsActivity.class)
                .putExtra(TemplateDetailsActivity.GOODS_ID, goodsId);
        TemplateDetailsActivity a = Robolectric.buildActivity(TemplateDetailsActivity.class, intent).setup().get();
        // tv_template_title stays empty until the server's details have arrived.
        HomeKit.waitFor(() -> text(a.getWindow().getDecorView(), R.id.tv_template_title).length() > 0, "the template's details");
        return a;
    }

    /** Taps 购买 and waits for the pay sheet. */
    private static DialogPay buy(FragmentActivity a) {
        // Waiting for the old sheet to go first stops dialog(a) from returning the previous
        // DialogPay instead of the new one.
        HomeKit.waitFor(() -> dialog(a) == null, "no pay sheet open");
        a.findViewById(R.id.btn_buy).performClick();
        HomeKit.waitFor(() -> dialog(a) != null && dialog(a).getDialog() != null, "the pay sheet");
        return dialog(a);
    }

    /**
     * Gives the first DialogPay still added to the activity, or null.
     */
    private static DialogPay dialog(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogPay && f.isAdded()) {
                return (DialogPay) f;
            }
        }
        return null;
    }

    /**
     * Gives the user's newest order: rows come in table order, so the last match is the last one
     * inserted. With no order for the user, get throws.
     */
    private static JsonObject lastOrder(JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : HomeKit.store().table("order")) {
            if (Store.lng(o, "order_user_id") == Store.lng(user, "user_id")) {
                mine.add(o);
            }
        }
        return mine.get(mine.size() - 1);
    }

    /** Opens a sort drop-down and taps its entry at this position; returns the drop-down's list. */
    private static RecyclerView pick(Activity a, int bar, int position) {
        a.findViewById(bar).performClick();
        // The drop-down is a PopupWindow, so it is found through the shadow application's latest
        // popup rather than among the activity's views.
        HomeKit.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing(), "the drop-down");
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_recyclerList);
        HomeKit.tap(list, position);
        return list;
    }

    private static void showsInOrder(RecyclerView grid, String... names) {
        HomeKit.waitFor(() -> titles(grid).equals(Arrays.asList(names)), Arrays.toString(names));
    }

    private static List<String> titles(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < HomeKit.count(grid); i++) {
            titles.add(text(row(grid, i), R.id.tv_template_title));
        }
        return titles;
    }

    /**
     * The grid is measured 720 wide with up to 4000 pixels of height and then laid out, so the
     * layout manager has row views. findViewByPosition gives null for a position that is not laid
     * out, and text turns that null into "".
     */
    private static View row(RecyclerView grid, int position) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 720, grid.getMeasuredHeight());
        return grid.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Gives "" for a missing root or view, so polling conditions can compare text without null
     * checks.
     */
    private static String text(View root, int id) {
        TextView v = root == null ? null : root.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }
}
