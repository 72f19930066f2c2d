/*
 * Connects TemplateDetailsFragment's BindView fields and its buy-button click to the inflated
 * layout, and undoes both in unbind. The constructor runs from ButterKnife.bind in onCreateView
 * and unbind runs from onDestroyView. target becomes null once the bindings are cleared.
 */
package com.ixderel.djs.dsr.ui.template;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.ixderel.djs.dsr.R;

public class TemplateDetailsFragment_ViewBinding implements Unbinder {
    private TemplateDetailsFragment target;

    /**
     * Kept so unbind can detach the click listener from the buy button.
     */
    private View view2131230791;

    @UiThread
    public TemplateDetailsFragment_ViewBinding(final TemplateDetailsFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id or a wrong view type throws, with the field name
        // in the message.
        target.mBgTemplateImg = Utils.findRequiredViewAsType(source, R.id.bg_template_img, "field 'mBgTemplateImg'", BGABanner.class);
        target.mTvTemplateTitle = Utils.findRequiredViewAsType(source, R.id.tv_template_title, "field 'mTvTemplateTitle'", TextView.class);
        target.mTvTemplateContent = Utils.findRequiredViewAsType(source, R.id.tv_template_content, "field 'mTvTemplateContent'", TextView.class);
        target.mTvTemplatePrice = Utils.findRequiredViewAsType(source, R.id.tv_template_price, "field 'mTvTemplatePrice'", TextView.class);
        target.mTvTemplateSalesNum = Utils.findRequiredViewAsType(source, R.id.tv_template_sales_num, "field 'mTvTemplateSalesNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onViewClicked'");
        target.mBtnBuy = Utils.castView(view, R.id.btn_buy, "field 'mBtnBuy'", Button.class);
        view2131230791 = view;
        // The debouncing listener drops taps that come in quick succession before it calls
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TemplateDetailsFragment target = this.target;
        // target doubles as the bound flag, so a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBgTemplateImg = null;
        target.mTvTemplateTitle = null;
        target.mTvTemplateContent = null;
        target.mTvTemplatePrice = null;
        target.mTvTemplateSalesNum = null;
        target.mBtnBuy = null;

        // Removing the listener drops its reference to the fragment.
        view2131230791.setOnClickListener(null);
        view2131230791 = null;
    }
}
