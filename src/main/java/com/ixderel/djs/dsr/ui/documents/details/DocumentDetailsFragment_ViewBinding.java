/*
 * Binds the details fragment's view fields to views found under a given root and routes taps on
 * its two clickable views to onViewClicked. The constructor looks up every field by id, and
 * ButterKnife's lookup fails when a view is missing or has the wrong type. It keeps the two
 * clickable views in fields so that unbind can detach their listeners. unbind reverses all of this
 * once: it clears the target, every field and both listeners, and a second call throws.
 */
package com.ixderel.djs.dsr.ui.documents.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.widget.ExpandableTextView;

public class DocumentDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there is how a repeated unbind is detected.
   */
  private DocumentDetailsFragment target;

  /**
   * The download area and the evaluate button, kept here only so unbind can remove their click
   * listeners.
   */
  private View view2131231200;
  private View view2131230801;

  @UiThread
  public DocumentDetailsFragment_ViewBinding(final DocumentDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.mRvDocDetailsStatus = Utils.findRequiredViewAsType(source, R.id.rv_doc_details_status, "field 'mRvDocDetailsStatus'", RecyclerView.class);
    target.mIvDocDetailsAvatar = Utils.findRequiredViewAsType(source, R.id.iv_doc_details_avatar, "field 'mIvDocDetailsAvatar'", ImageView.class);
    target.mTvDocDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_doc_details_name, "field 'mTvDocDetailsName'", TextView.class);
    target.mTvDocDetailsType = Utils.findRequiredViewAsType(source, R.id.tv_doc_details_type, "field 'mTvDocDetailsType'", TextView.class);
    target.mTvDocDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_doc_details_time, "field 'mTvDocDetailsTime'", TextView.class);
    target.mTvDocDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_doc_details_price, "field 'mTvDocDetailsPrice'", TextView.class);
    target.mExpandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'mExpandableText'", TextView.class);
    target.mExpandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'mExpandCollapse'", ImageButton.class);
    target.mEtvDocDetailsDescription = Utils.findRequiredViewAsType(source, R.id.etv_doc_details_description, "field 'mEtvDocDetailsDescription'", ExpandableTextView.class);
    target.mLlEntrustedType = Utils.findRequiredViewAsType(source, R.id.ll_entrusted_type, "field 'mLlEntrustedType'", LinearLayout.class);
    target.mTvShoujianrenName = Utils.findRequiredViewAsType(source, R.id.tv_shoujianren_name, "field 'mTvShoujianrenName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvLawyerWaiting = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_waiting, "field 'mTvLawyerWaiting'", TextView.class);
    target.mIvDocDetailsLawyerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_doc_details_lawyer_avatar, "field 'mIvDocDetailsLawyerAvatar'", ImageView.class);
    target.mTvDocDetailsLawyerName = Utils.findRequiredViewAsType(source, R.id.tv_doc_details_lawyer_name, "field 'mTvDocDetailsLawyerName'", TextView.class);
    // Looked up as a plain View first, so the same object can be cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.rl_doc_details_download, "field 'mRlDocDetailsDownload' and method 'onViewClicked'");
    target.mRlDocDetailsDownload = Utils.castView(view, R.id.rl_doc_details_download, "field 'mRlDocDetailsDownload'", RelativeLayout.class);
    view2131231200 = view;
    // DebouncingOnClickListener ignores a tap that comes right after another, so a quick double
    // tap calls onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRatingBarEvaluateScore = Utils.findRequiredViewAsType(source, R.id.ratingBar_evaluate_score, "field 'mRatingBarEvaluateScore'", RatingBar.class);
    target.mTvEvaluateContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_content, "field 'mTvEvaluateContent'", TextView.class);
    target.mLlLawyerInfo = Utils.findRequiredViewAsType(source, R.id.ll_lawyer_info, "field 'mLlLawyerInfo'", LinearLayout.class);
    target.mCardEvaluateContent = Utils.findRequiredViewAsType(source, R.id.card_evaluate_content, "field 'mCardEvaluateContent'", CardView.class);
    target.mLlLawyerTag = Utils.findRequiredViewAsType(source, R.id.ll_lawyer_tag, "field 'mLlLawyerTag'", LinearLayout.class);
    target.mLlShowAddress = Utils.findRequiredViewAsType(source, R.id.ll_show_address, "field 'mLlShowAddress'", LinearLayout.class);
    // Same pattern as the download area: one lookup serves both the button field and its listener.
    view = Utils.findRequiredView(source, R.id.btn_evaluate, "field 'mBtnEvaluate' and method 'onViewClicked'");
    target.mBtnEvaluate = Utils.castView(view, R.id.btn_evaluate, "field 'mBtnEvaluate'", Button.class);
    view2131230801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentDetailsFragment target = this.target;
    // Clears target before the fields, so calling unbind twice fails at once and does not null the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDocDetailsStatus = null;
    target.mIvDocDetailsAvatar = null;
    target.mTvDocDetailsName = null;
    target.mTvDocDetailsType = null;
    target.mTvDocDetailsTime = null;
    target.mTvDocDetailsPrice = null;
    target.mExpandableText = null;
    target.mExpandCollapse = null;
    target.mEtvDocDetailsDescription = null;
    target.mLlEntrustedType = null;
    target.mTvShoujianrenName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mTvLawyerWaiting = null;
    target.mIvDocDetailsLawyerAvatar = null;
    target.mTvDocDetailsLawyerName = null;
    target.mRlDocDetailsDownload = null;
    target.mRatingBarEvaluateScore = null;
    target.mTvEvaluateContent = null;
    target.mLlLawyerInfo = null;
    target.mCardEvaluateContent = null;
    target.mLlLawyerTag = null;
    target.mLlShowAddress = null;
    target.mBtnEvaluate = null;

    // The listeners hold the fragment, so detaching them stops these views from keeping it in
    // memory after unbind.
    view2131231200.setOnClickListener(null);
    view2131231200 = null;
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
  }
}
