/*
 * Binds BillModel orders to recycle_bill_layout rows: pay time, a short type label, the amount in
 * yuan and a description plus order id. The two private lookups share the same order_type codes, 0
 * to 4.
 */
package com.ixderel.djs.dsr.adapter.me;

import android.content.Context;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.BaseViewHolder;
import com.like.longshaolib.util.DateUtil;
import com.like.longshaolib.util.helper.DateStyle;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.model.me.BillModel;

import java.util.Date;
import java.util.List;

public class BillAdapter extends BaseRecyleAdapter<BillModel> {
    public BillAdapter(Context context, List<BillModel> list) {
        super(context, R.layout.recycle_bill_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, BillModel item) {

        // Pay time is in seconds; Date takes milliseconds.
        holder.setText(R.id.pay_time_tv, DateUtil.DateToString(new Date(item.getOrder_pay_time() * 1000L), DateStyle.YYYY_MM_DD_HH_MM));
        holder.setText(R.id.type_tv, getType(item.getOrder_type()));
        // An amount exactly equal to zero gets the fixed text 0.00元. Any other amount is formatted
        // to two decimals, e.g. 3.5 becomes 3.50元.
        if (item.getOrder_money() == 0) {
            holder.setText(R.id.price_type_tv, "0.00元");
        } else {
            holder.setText(R.id.price_type_tv, String.format("%.2f", item.getOrder_money()) + "元");
        }
        // The phrase from getOrderType already ends in 订单号：, so the id follows it directly. For
        // type 1 and id 77 the row reads 发布代写文书，订单号：77.
        holder.setText(R.id.order_content_tv, getOrderType(item.getOrder_type()) + item.getOrder_id());
    }

    /**
     * Maps order_type 0–4 to a short label. Any other code leaves the label as an empty string, so
     * the type view shows nothing.
     */
    private String getType(int type) {
        String typeMessage = "";
        switch (type) {
            case 0:
                typeMessage = "服务咨询";
                break;
            case 1:
                typeMessage = "代写文书";
                break;
            case 2:
                typeMessage = "个性服务";
                break;
            case 3:
                typeMessage = "案件委托";
                break;
            case 4:
                typeMessage = "咨询收听";
                break;
        }
        return typeMessage;
    }

    /**
     * Uses the same codes as getType but returns a longer phrase. An unknown code yields an empty
     * prefix, so only the bare order id appears.
     */
    private String getOrderType(int type) {
        String typeMessage = "";
        switch (type) {
            case 0:
                typeMessage = "悬赏发布法律咨询，订单号：";
                break;
            case 1:
                typeMessage = "发布代写文书，订单号：";
                break;
            case 2:
                typeMessage = "咨询个性服务，订单号：";
                break;
            case 3:
                typeMessage = "发布案件委托，订单号：";
                break;
            case 4:
                typeMessage = "专家咨询收听，订单号：";
                break;
        }
        return typeMessage;
    }
}
