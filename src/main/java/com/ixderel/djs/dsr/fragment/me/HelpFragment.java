/*
 * Shows help text on a toolbar screen: onInitView sets up back navigation, the title and the text
 * view, and onLazyInitView asks the presenter for the content. The presenter answers through
 * onGetHelpContentResult, which renders the returned string as HTML into help_tv.
 */
package com.ixderel.djs.dsr.fragment.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.like.longshaolib.base.BaseToolbarFragment;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.mvp.presenter.me.HelpPresenter;
import com.ixderel.djs.dsr.mvp.view.me.IHelpView;

public class HelpFragment extends BaseToolbarFragment<HelpPresenter> implements IHelpView {
    private TextView help_tv;

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        onBack();
        setToolbarTitle("帮助");
        help_tv = findViewById(R.id.help_tv);
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mPresenter.getHelpContent();
    }

    @Override
    public Object getResId() {
        return R.layout.fragment_help_layout;
    }

    @Override
    public void onGetHelpContentResult(String content) {
        // Html.fromHtml turns markup in the content into styled text instead of showing the tags
        // literally.
        help_tv.setText(Html.fromHtml(content));
    }
}
