/*
 * Connects a ConsultDetailsFragment to its inflated layout. The constructor finds each required
 * view by id, casts it to the field's type and stores it on the fragment, and routes clicks on the
 * recording image and the evaluate button to onViewClicked. unbind reverses this, nulling every
 * view field and detaching both click listeners. The fragment's ButterKnife.bind call in
 * onCreateView yields it and onDestroyView calls unbind, so the fields are usable only between
 * those two calls.
 */
package com.ixderel.djs.dsr.ui.consult.details;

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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.widget.ExpandableTextView;

public class ConsultDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private ConsultDetailsFragment target;

  /**
   * Kept so unbind can remove the recording image's click listener.
   */
  private View view2131231171;

  /**
   * Kept so unbind can remove the evaluate button's click listener.
   */
  private View view2131230801;

  @UiThread
  public ConsultDetailsFragment_ViewBinding(final ConsultDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has another type.
    target.mRvDocStatus = Utils.findRequiredViewAsType(source, R.id.rv_doc_status, "field 'mRvDocStatus'", RecyclerView.class);
    target.mHeaderImg = Utils.findRequiredViewAsType(source, R.id.header_img, "field 'mHeaderImg'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTv'", TextView.class);
    target.mExpandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'mExpandableText'", TextView.class);
    target.mExpandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'mExpandCollapse'", ImageButton.class);
    target.mEtvConsultDetailsDescription = Utils.findRequiredViewAsType(source, R.id.etv_consult_details_description, "field 'mEtvConsultDetailsDescription'", ExpandableTextView.class);
    target.mLawyerHeaderImg = Utils.findRequiredViewAsType(source, R.id.lawyer_header_img, "field 'mLawyerHeaderImg'", ImageView.class);
    target.mLawyerNameTv = Utils.findRequiredViewAsType(source, R.id.lawyer_name_tv, "field 'mLawyerNameTv'", TextView.class);
    // Clickable views are first found as plain views, so the same instance gets both the typed
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.recording_img, "field 'mRecordingImg' and method 'onViewClicked'");
    target.mRecordingImg = Utils.castView(view, R.id.recording_img, "field 'mRecordingImg'", ImageView.class);
    view2131231171 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled,
    // then forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecordingTimeTv = Utils.findRequiredViewAsType(source, R.id.recording_time_tv, "field 'mRecordingTimeTv'", TextView.class);
    target.mListenerRecycle = Utils.findRequiredViewAsType(source, R.id.listener_recycle, "field 'mListenerRecycle'", RecyclerView.class);
    target.mListenerNumberTv = Utils.findRequiredViewAsType(source, R.id.listener_number_tv, "field 'mListenerNumberTv'", TextView.class);
    target.mRatingBarEvaluateScore = Utils.findRequiredViewAsType(source, R.id.ratingBar_evaluate_score, "field 'mRatingBarEvaluateScore'", RatingBar.class);
    target.mTvEvaluateContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_content, "field 'mTvEvaluateContent'", TextView.class);
    target.mCardEvaluateContent = Utils.findRequiredViewAsType(source, R.id.card_evaluate_content, "field 'mCardEvaluateContent'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_evaluate, "field 'mBtnEvaluate' and method 'onViewClicked'");
    target.mBtnEvaluate = Utils.castView(view, R.id.btn_evaluate, "field 'mBtnEvaluate'", Button.class);
    view2131230801 = view;
    // Same forwarding as the recording image; onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlLawyerTag = Utils.findRequiredViewAsType(source, R.id.ll_lawyer_tag, "field 'mLlLawyerTag'", LinearLayout.class);
    target.mLawyerInfo = Utils.findRequiredViewAsType(source, R.id.ll_lawyer_info, "field 'mLawyerInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultDetailsFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed views be collected while the fragment lives on.
    target.mRvDocStatus = null;
    target.mHeaderImg = null;
    target.mNameTv = null;
    target.mTimeTv = null;
    target.mTypeTv = null;
    target.mExpandableText = null;
    target.mExpandCollapse = null;
    target.mEtvConsultDetailsDescription = null;
    target.mLawyerHeaderImg = null;
    target.mLawyerNameTv = null;
    target.mRecordingImg = null;
    target.mRecordingTimeTv = null;
    target.mListenerRecycle = null;
    target.mListenerNumberTv = null;
    target.mRatingBarEvaluateScore = null;
    target.mTvEvaluateContent = null;
    target.mCardEvaluateContent = null;
    target.mBtnEvaluate = null;
    target.mLlLawyerTag = null;
    target.mLawyerInfo = null;

    // The listeners hold the fragment, so they are detached as well.
    view2131231171.setOnClickListener(null);
    view2131231171 = null;
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
  }
}
