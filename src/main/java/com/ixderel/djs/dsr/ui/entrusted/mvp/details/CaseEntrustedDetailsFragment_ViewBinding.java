/*
 * Sets the fragment's bound view fields from a root view by id and attaches the click handlers;
 * unbind undoes both. The fragment's onCreateView creates it through ButterKnife.bind, and the
 * fragment calls unbind from onDestroyView, so the fields are only valid between those two calls.
 * Each required lookup fails with a message naming the field, and the method for clickable views,
 * when an id is missing from the layout or has the wrong type. The three clickable views are also
 * kept here so that unbind can detach their listeners.
 */
package com.ixderel.djs.dsr.ui.entrusted.mvp.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixderel.djs.dsr.R;

public class CaseEntrustedDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this object fills; nulled in unbind, which is how a second unbind is
   * detected.
   */
  private CaseEntrustedDetailsFragment target;

  /**
   * Kept only so unbind can remove these views' click listeners.
   */
  private View llEntrustedTypeView;
  private View rvEntrustedActionView;
  private View btnCaseProgressView;

  @UiThread
  public CaseEntrustedDetailsFragment_ViewBinding(final CaseEntrustedDetailsFragment target,
      View source) {
    this.target = target;

    // Each lookup both finds and casts, so a layout change that swaps a view's class fails here
    // instead of at first use.
    target.mRvDocDetailsStatus = Utils.findRequiredViewAsType(source, R.id.rv_doc_details_status, "field 'mRvDocDetailsStatus'", RecyclerView.class);
    target.mIvEntrustedDetailsAvatar = Utils.findRequiredViewAsType(source, R.id.iv_entrusted_details_avatar, "field 'mIvEntrustedDetailsAvatar'", ImageView.class);
    target.mTvEntrustedDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_entrusted_details_name, "field 'mTvEntrustedDetailsName'", TextView.class);
    target.mTvEntrustedDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_entrusted_details_time, "field 'mTvEntrustedDetailsTime'", TextView.class);
    target.mTvEntrustedDetailsMoney = Utils.findRequiredViewAsType(source, R.id.tv_entrusted_details_money, "field 'mTvEntrustedDetailsMoney'", TextView.class);
    target.mTvEntrustedDetailsType = Utils.findRequiredViewAsType(source, R.id.tv_entrusted_details_type, "field 'mTvEntrustedDetailsType'", TextView.class);
    // Lookup and cast are separate steps for clickable views because the plain View is also needed
    // to attach the listener and to store for unbind.
    View view = Utils.findRequiredView(source, R.id.ll_entrusted_type, "field 'mLlEntrustedType' and method 'onViewClicked'");
    target.mLlEntrustedType = Utils.castView(view, R.id.ll_entrusted_type, "field 'mLlEntrustedType'", LinearLayout.class);
    llEntrustedTypeView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding to the
    // fragment's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvEntrustedDetailsWeituoName = Utils.findRequiredViewAsType(source, R.id.tv_entrusted_details_weituo_name, "field 'mTvEntrustedDetailsWeituoName'", TextView.class);
    target.mTvEntrustedDetailsDistrict = Utils.findRequiredViewAsType(source, R.id.tv_entrusted_details_district, "field 'mTvEntrustedDetailsDistrict'", TextView.class);
    target.mRlEntrustedDetailsDownload = Utils.findRequiredViewAsType(source, R.id.rl_entrusted_details_download, "field 'mRlEntrustedDetailsDownload'", RelativeLayout.class);
    target.mIvEntrustedDetailsStatus = Utils.findRequiredViewAsType(source, R.id.iv_entrusted_details_status, "field 'mIvEntrustedDetailsStatus'", ImageView.class);
    target.mIvLawyerInfoAvatar = Utils.findRequiredViewAsType(source, R.id.iv_lawyer_info_avatar, "field 'mIvLawyerInfoAvatar'", ImageView.class);
    target.mTvLawyerInfoLawyerName = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_info_lawyer_name, "field 'mTvLawyerInfoLawyerName'", TextView.class);
    target.mTvLawyerInfoLawyerDistrict = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_info_lawyer_district, "field 'mTvLawyerInfoLawyerDistrict'", TextView.class);
    target.mLlLawyerInfoParent = Utils.findRequiredViewAsType(source, R.id.ll_lawyer_info_parent, "field 'mLlLawyerInfoParent'", LinearLayout.class);
    target.mRatingBarEvaluateScore = Utils.findRequiredViewAsType(source, R.id.ratingBar_evaluate_score, "field 'mRatingBarEvaluateScore'", RatingBar.class);
    target.mTvEvaluateContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_content, "field 'mTvEvaluateContent'", TextView.class);
    target.mVsLayoutConsultDetailsBtn = Utils.findRequiredViewAsType(source, R.id.vs_layout_consult_details_btn, "field 'mVsLayoutConsultDetailsBtn'", ViewStub.class);
    target.mTvEntrustedCallback = Utils.findRequiredViewAsType(source, R.id.detail_tv_entrusted_callback, "field 'mTvEntrustedCallback'", TextView.class);
    target.mTvEntrustedSign = Utils.findRequiredViewAsType(source, R.id.detail_tv_entrusted_sign, "field 'mTvEntrustedSign'", TextView.class);
    target.mEntrustedWait = Utils.findRequiredViewAsType(source, R.id.ll_detail_entrusted_wait, "field 'mEntrustedWait'", LinearLayout.class);
    target.mCvAction = Utils.findRequiredViewAsType(source, R.id.detail_cv_entrusted_action, "field 'mCvAction'", CardView.class);
    // The local view is reused for each clickable view; its value is already stored in
    // llEntrustedTypeView.
    view = Utils.findRequiredView(source, R.id.rv_detail_entrusted_action, "field 'mRvEntrustedAction' and method 'onViewClicked'");
    target.mRvEntrustedAction = Utils.castView(view, R.id.rv_detail_entrusted_action, "field 'mRvEntrustedAction'", RelativeLayout.class);
    rvEntrustedActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the case progress button, which shares onViewClicked with the other two.
    view = Utils.findRequiredView(source, R.id.btn_case_progress, "field 'mBtnCaseProgress' and method 'onViewClicked'");
    target.mBtnCaseProgress = Utils.castView(view, R.id.btn_case_progress, "field 'mBtnCaseProgress'", Button.class);
    btnCaseProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCardEvaluateContent = Utils.findRequiredViewAsType(source, R.id.card_evaluate_content, "field 'mCardEvaluateContent'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseEntrustedDetailsFragment target = this.target;
    // target is cleared before the fields, so any later call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every bound reference so the fragment holds no views once its view is destroyed.
    target.mRvDocDetailsStatus = null;
    target.mIvEntrustedDetailsAvatar = null;
    target.mTvEntrustedDetailsName = null;
    target.mTvEntrustedDetailsTime = null;
    target.mTvEntrustedDetailsMoney = null;
    target.mTvEntrustedDetailsType = null;
    target.mLlEntrustedType = null;
    target.mTvEntrustedDetailsWeituoName = null;
    target.mTvEntrustedDetailsDistrict = null;
    target.mRlEntrustedDetailsDownload = null;
    target.mIvEntrustedDetailsStatus = null;
    target.mIvLawyerInfoAvatar = null;
    target.mTvLawyerInfoLawyerName = null;
    target.mTvLawyerInfoLawyerDistrict = null;
    target.mLlLawyerInfoParent = null;
    target.mRatingBarEvaluateScore = null;
    target.mTvEvaluateContent = null;
    target.mVsLayoutConsultDetailsBtn = null;
    target.mTvEntrustedCallback = null;
    target.mTvEntrustedSign = null;
    target.mEntrustedWait = null;
    target.mCvAction = null;
    target.mRvEntrustedAction = null;
    target.mBtnCaseProgress = null;
    target.mCardEvaluateContent = null;

    // The anonymous listeners hold the fragment, so they are detached from the views before the
    // view references are dropped.
    llEntrustedTypeView.setOnClickListener(null);
    llEntrustedTypeView = null;
    rvEntrustedActionView.setOnClickListener(null);
    rvEntrustedActionView = null;
    btnCaseProgressView.setOnClickListener(null);
    btnCaseProgressView = null;
  }
}
