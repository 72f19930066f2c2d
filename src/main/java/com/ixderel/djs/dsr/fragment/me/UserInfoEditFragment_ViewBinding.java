/*
 * Connects UserInfoEditFragment's view fields to views found by id under the given root view, and
 * routes clicks on header_layout and send_bt to onViewClicked. The constructor fills every field
 * and keeps the two clickable views so unbind can detach their listeners. unbind clears all of
 * them and may run only once.
 */
package com.ixderel.djs.dsr.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixderel.djs.dsr.R;

public class UserInfoEditFragment_ViewBinding implements Unbinder {
  private UserInfoEditFragment target;

  private View headerLayoutView;

  private View sendBtView;

  @UiThread
  public UserInfoEditFragment_ViewBinding(final UserInfoEditFragment target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the view is missing or has
    // another type.
    target.mHeaderImg = Utils.findRequiredViewAsType(source, R.id.header_img, "field 'mHeaderImg'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.header_layout, "field 'mHeaderLayout' and method 'onViewClicked'");
    target.mHeaderLayout = Utils.castView(view, R.id.header_layout, "field 'mHeaderLayout'", LinearLayout.class);
    headerLayoutView = view;
    // DebouncingOnClickListener ignores clicks that follow another one too closely, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAccountNameEt = Utils.findRequiredViewAsType(source, R.id.account_name_et, "field 'mAccountNameEt'", EditText.class);
    target.mSexBodyRad = Utils.findRequiredViewAsType(source, R.id.sex_body_rad, "field 'mSexBodyRad'", RadioButton.class);
    target.mSexGrilRad = Utils.findRequiredViewAsType(source, R.id.sex_gril_rad, "field 'mSexGrilRad'", RadioButton.class);
    target.mSexRag = Utils.findRequiredViewAsType(source, R.id.sex_rag, "field 'mSexRag'", RadioGroup.class);
    target.mPhoneNumberTv = Utils.findRequiredViewAsType(source, R.id.phoneNumber_tv, "field 'mPhoneNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_bt, "field 'mSendBt' and method 'onViewClicked'");
    target.mSendBt = Utils.castView(view, R.id.send_bt, "field 'mSendBt'", Button.class);
    sendBtView = view;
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
    UserInfoEditFragment target = this.target;
    // target is cleared first, so a second call to unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderImg = null;
    target.mHeaderLayout = null;
    target.mAccountNameEt = null;
    target.mSexBodyRad = null;
    target.mSexGrilRad = null;
    target.mSexRag = null;
    target.mPhoneNumberTv = null;
    target.mSendBt = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // the fragment.
    headerLayoutView.setOnClickListener(null);
    headerLayoutView = null;
    sendBtView.setOnClickListener(null);
    sendBtView = null;
  }
}
