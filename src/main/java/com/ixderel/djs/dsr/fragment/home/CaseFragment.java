/*
 * Home tab for case services with five entries: two open DocumentListActivity with a title and a
 * flag, two push ConsultListFragment or MyCaseListFragment, and one dials customer service.
 * Dialing is a chain of steps. The click requests CALL_PHONE with request code 100, and
 * PermissionGen routes the outcome to callPHoneSuccess or failCallPhone. callPhone either dials
 * the cached mServicePhone or first asks the presenter, whose PhoneResult stores the number and
 * calls callPhone again.
 */
package com.ixderel.djs.dsr.fragment.home;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.like.longshaolib.base.bottom.BottomItemFragment;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.fragment.homecase.MyCaseListFragment;
import com.ixderel.djs.dsr.mvp.presenter.home.CasePresenter;
import com.ixderel.djs.dsr.mvp.view.home.ICaseView;
import com.ixderel.djs.dsr.ui.consult.list.ConsultListFragment;
import com.ixderel.djs.dsr.ui.documents.list.DocumentListActivity;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 案例首页
 */
public class CaseFragment extends BottomItemFragment<CasePresenter> implements ICaseView, View.OnClickListener{

    private TextView case_customer_tv;
    private TextView case_legal_tv;
    private TextView case_me_tv;
    private TextView case_document_tv;
    private TextView case_personality_service_tv;
    /**
     * Null until the first PhoneResult; later taps reuse the cached number without another
     * request.
     */
    private String mServicePhone = null;

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {
        case_customer_tv = findViewById(R.id.case_customer_tv);
        case_legal_tv = findViewById(R.id.case_legal_tv);
        case_me_tv = findViewById(R.id.case_me_tv);
        case_document_tv = findViewById(R.id.case_document_tv);
        case_personality_service_tv = findViewById(R.id.case_personality_service_tv);
        //拨打电话
        case_customer_tv.setOnClickListener(this);
        //法律顾问
        case_legal_tv.setOnClickListener(this);
        //案例管理
        case_me_tv.setOnClickListener(this);
        //代写文书
        case_document_tv.setOnClickListener(this);
        //个性服务
        case_personality_service_tv.setOnClickListener(this);
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public Object getResId() {
        return R.layout.fragment_case_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //拨打电话
            case R.id.case_customer_tv:
                // Request code 100 must match the PermissionSuccess and PermissionFail annotations
                // below, or neither handler runs.
                PermissionGen.with(this).addRequestCode(100).permissions(
                        Manifest.permission.CALL_PHONE).request();
                break;
            //代写文书
            case R.id.case_document_tv:
                // The third argument is "0" here and "1" for the personality service entry,
                // sharing one list activity.
                DocumentListActivity.startDocumentListActivity(_mActivity, "代写文书","0");
                break;
            //法律顾问
            case R.id.case_legal_tv:
                start(new ConsultListFragment());
                break;
            //案例管理
            case R.id.case_me_tv:
                start(new MyCaseListFragment());
                break;
            //个性服务
            case R.id.case_personality_service_tv:
                DocumentListActivity.startDocumentListActivity(_mActivity, "个性服务", "1");
                break;

        }
    }

    /**
     * 拨打客服电话，号码未获取时先请求号码
     */
    private void callPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        if (mServicePhone != null) {
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + mServicePhone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityForResult(intent, 0);
        } else {
            mPresenter.getServicePhone();
        }
    }


    @Override
    public void PhoneResult(String number) throws Exception {
        // Caching the number before calling callPhone makes it take the dial branch; a null number
        // sends it back to the presenter.
        mServicePhone = number;
        callPhone();
    }

    /**
     * 获取拨打电话权限成功
     */
    @PermissionSuccess(requestCode = 100)
    public void callPHoneSuccess() {
        callPhone();
    }

    /**
     * 权限拒绝
     */
    @PermissionFail(requestCode = 100)
    public void failCallPhone(){
        // Only informs the user; no new permission request is made.
        Toast.makeText(getActivity(), "您已取消拨打电话请求",Toast.LENGTH_SHORT).show();
    }

}
