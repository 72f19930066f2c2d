/*
 * Binds the fragment's annotated fields to views found by id in the inflated layout, and routes
 * clicks on the category row and the commit button to onViewClicked. The constructor must receive
 * the root view; each lookup is required, so a missing or wrongly typed view throws there. unbind
 * reverses every assignment and clears both click listeners. A second call to unbind throws
 * because target is already null.
 */
package com.ixderel.djs.dsr.ui.documents.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixderel.djs.dsr.R;

public class DocumentsEditFragment_ViewBinding implements Unbinder {
  private DocumentsEditFragment target;

  /**
   * Click views are kept so that unbind can remove their listeners after the fragment's fields are
   * nulled.
   */
  private View llDocTypeView;
  private View btnDocCommitView;

  @UiThread
  public DocumentsEditFragment_ViewBinding(final DocumentsEditFragment target, View source) {
    this.target = target;

    target.mTvDocType = Utils.findRequiredViewAsType(source, R.id.tv_doc_type, "field 'mTvDocType'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports which
    // bindings need this view.
    View view = Utils.findRequiredView(source, R.id.ll_doc_type, "field 'mLlDocType' and method 'onViewClicked'");
    target.mLlDocType = Utils.castView(view, R.id.ll_doc_type, "field 'mLlDocType'", LinearLayout.class);
    llDocTypeView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // double tap does not open two dialogs or start two payment screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDocPrice = Utils.findRequiredViewAsType(source, R.id.tv_doc_price, "field 'mTvDocPrice'", TextView.class);
    target.mEtDocDescription = Utils.findRequiredViewAsType(source, R.id.et_doc_description, "field 'mEtDocDescription'", EditText.class);
    target.mTvDocEditMaxNum = Utils.findRequiredViewAsType(source, R.id.tv_doc_edit_max_num, "field 'mTvDocEditMaxNum'", TextView.class);
    target.mCbDocAgreement = Utils.findRequiredViewAsType(source, R.id.cb_doc_agreement, "field 'mCbDocAgreement'", CheckBox.class);
    target.mTvDocAgreementContent = Utils.findRequiredViewAsType(source, R.id.tv_doc_agreement_content, "field 'mTvDocAgreementContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_doc_commit, "field 'mBtnDocCommit' and method 'onViewClicked'");
    target.mBtnDocCommit = Utils.castView(view, R.id.btn_doc_commit, "field 'mBtnDocCommit'", Button.class);
    btnDocCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvDocStatus = Utils.findRequiredViewAsType(source, R.id.rv_doc_status, "field 'mRvDocStatus'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentsEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeat call fails the check above instead of touching the views
    // twice.
    this.target = null;

    target.mTvDocType = null;
    target.mLlDocType = null;
    target.mTvDocPrice = null;
    target.mEtDocDescription = null;
    target.mTvDocEditMaxNum = null;
    target.mCbDocAgreement = null;
    target.mTvDocAgreementContent = null;
    target.mBtnDocCommit = null;
    target.mRvDocStatus = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which
    // reference the fragment.
    llDocTypeView.setOnClickListener(null);
    llDocTypeView = null;
    btnDocCommitView.setOnClickListener(null);
    btnDocCommitView = null;
  }
}
