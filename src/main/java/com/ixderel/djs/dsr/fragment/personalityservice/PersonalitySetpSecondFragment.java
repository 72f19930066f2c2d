/*
 * Runs the second step of a personal-service request form. The user picks a document type from a
 * dialog, writes a description capped at 200 characters, enters a name, phone, region and street
 * address, ticks an agreement box, and submits. onInitView binds the views and click handlers.
 * onInitData then starts an async load of four progress-step titles into a grid and attaches the
 * length filter and the watcher. The type list is fetched from the presenter on the first tap and
 * cached, and the dialog callbacks store the chosen type and district in fields that onSubmit
 * checks before it builds the release params.
 */
package com.ixderel.djs.dsr.fragment.personalityservice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.like.longshaolib.base.BaseToolbarFragment;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.model.params.PersonServiceReleaseParams;
import com.ixderel.djs.dsr.mvp.presenter.personalityservice.PersonalitySetpFristPresenter;
import com.ixderel.djs.dsr.mvp.view.personalityservice.IPersonalitySetpFristView;
import com.ixderel.djs.dsr.ui.common.ServiceStatusAdapter;
import com.ixderel.djs.dsr.ui.common.ServiceStatusBean;
import com.ixderel.djs.dsr.ui.district.DistrictBean;
import com.ixderel.djs.dsr.ui.district.DistrictListDialogFragment;
import com.ixderel.djs.dsr.ui.documents.async.AsyncDocServiceStatus;
import com.ixderel.djs.dsr.ui.documents.async.OnAsyncServiceStatusResult;
import com.ixderel.djs.dsr.ui.documents.edit.DocCaseTypeDialogFragment;
import com.ixderel.djs.dsr.ui.documents.edit.DocTypeListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能说明: 个性服务
 */
public class PersonalitySetpSecondFragment extends BaseToolbarFragment<PersonalitySetpFristPresenter> implements OnAsyncServiceStatusResult, View.OnClickListener, IPersonalitySetpFristView, DistrictListDialogFragment.onDialogSelect, DocCaseTypeDialogFragment.OnSelectForResult {
    /**
     * Request code passed to the async status loader and handed back to onAsyncServiceForResult,
     * which does not inspect it.
     */
    private final static int MSG_LOAD_STATUS = 0x101;
    private RecyclerView rv_doc_status;
    private LinearLayout ll_doc_type;
    private TextView tv_doc_type;
    private TextView tv_doc_price;
    private EditText et_doc_description;
    private TextView tv_doc_edit_max_num;
    private CheckBox cb_doc_agreement;
    private EditText person_name_et;
    private EditText person_phone_et;
    private TextView person_regsion_tv;
    private LinearLayout person_regsion_layout;
    private EditText person_detail_city_et;
    private Button btn_doc_commit;
    private ServiceStatusAdapter mStatusAdapter;
    private DocCaseTypeDialogFragment mDialogFragment;
    /**
     * Stays null until the presenter first returns the type list. Once it is set, tapping the type
     * row opens the dialog directly instead of fetching.
     */
    private ArrayList<DocTypeListBean> mTypeList;
    /**
     * Chosen document type; while it is null, onSubmit stops at its first check with a toast.
     */
    private DocTypeListBean selectTypeBean;
    /**
     * Character cap shared by the LengthFilter, the trim loop in the watcher and the counter text.
     */
    private final int mMaxNum = 200;
    private TextWatcher mTextWatcher;
    private DistrictListDialogFragment mDistrictListDialogFragment;
    /**
     * Region chosen in the district dialog; onSubmit refuses to send while it is null.
     */
    private DistrictBean selectDistrictBean;

    public PersonalitySetpSecondFragment() {
        // The watcher is built here so the same instance can detach and reattach itself in
        // afterTextChanged. It reads et_doc_description, which is only assigned in onInitView, and
        // it is attached in onInitData after that.
        mTextWatcher = new TextWatcher() {

            private int editStart;

            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                /** 得到光标开始和结束位置 ,超过最大数后记录刪除 **/
                editStart = et_doc_description.getSelectionStart();
                editEnd = et_doc_description.getSelectionEnd();
                // Detaching first keeps s.delete from calling back into this method while the text
                // is being trimmed.
                et_doc_description.removeTextChangedListener(mTextWatcher);
                // Each pass deletes the character just before the cursor, together with any
                // selected range, and moves the selection back one. For example, 201 characters
                // with the cursor at 50 deletes index 49, leaving 200 characters and the cursor at
                // 49.
                while (calculateLength(s.toString()) > mMaxNum){
                    s.delete(editStart - 1, editEnd);
                    editStart--;
                    editEnd--;
                }
                // Reattaching lets later edits be trimmed too, and setLeftCount then refreshes the
                // counter from the trimmed text.
                et_doc_description.addTextChangedListener(mTextWatcher);
                setLeftCount();
            }
        };
    }

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        onBack();
        setToolbarTitle("个性服务");
        rv_doc_status = findViewById(R.id.rv_doc_status);
        ll_doc_type = findViewById(R.id.ll_doc_type);
        tv_doc_type = findViewById(R.id.tv_doc_type);
        tv_doc_price = findViewById(R.id.tv_doc_price);
        et_doc_description = findViewById(R.id.et_doc_description);
        tv_doc_edit_max_num = findViewById(R.id.tv_doc_edit_max_num);
        person_name_et = findViewById(R.id.person_name_et);
        person_phone_et = findViewById(R.id.person_phone_et);
        person_regsion_tv = findViewById(R.id.person_regsion_tv);
        person_regsion_layout = findViewById(R.id.person_regsion_layout);
        person_detail_city_et = findViewById(R.id.person_detail_city_et);
        cb_doc_agreement = findViewById(R.id.cb_doc_agreement);
        btn_doc_commit = findViewById(R.id.btn_doc_commit);
        ll_doc_type.setOnClickListener(this);
        person_regsion_layout.setOnClickListener(this);
        btn_doc_commit.setOnClickListener(this);
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        // Four columns, one for each of the four step titles passed below.
        rv_doc_status.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        rv_doc_status.setFocusable(false);
        String[] titles = {"发布需求", "律师服务", "待评价", "完成"};
        // The loaded statuses arrive in onAsyncServiceForResult, which builds the adapter for this
        // grid.
        new AsyncDocServiceStatus(MSG_LOAD_STATUS, this)
                .setTitles(titles)
                .execute(0);
        // LengthFilter already blocks input past 200 characters as it is typed, so the watcher's
        // loop acts as a second bound.
        et_doc_description.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxNum)});
        et_doc_description.addTextChangedListener(mTextWatcher);
    }

    @Override
    public Object getResId() {
        return R.layout.fragment_personality_setp_frist_layout;
    }

    @Override
    public void onAsyncServiceForResult(ArrayList<ServiceStatusBean> result, int requestCode) throws Exception {
        mStatusAdapter = new ServiceStatusAdapter(result);
        rv_doc_status.setAdapter(mStatusAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_doc_commit:
                onSubmit();
                break;
            case R.id.ll_doc_type:
                // The first tap only asks the presenter for the list. onGetDocumentTypeListResult
                // opens the dialog when the list arrives, so the user does not need to tap again.
                if (mTypeList == null) {
                    mPresenter.getDocumentTypeList(1);
                    return;
                }
                mDialogFragment = DocCaseTypeDialogFragment.newInstance(mTypeList);
                mDialogFragment.setOnSelect(this);
                mDialogFragment.show(getChildFragmentManager(), "DocCaseTypeDialogFragment()");
                break;
            case R.id.person_regsion_layout:
                // Integer.MAX_VALUE is passed to newInstance as it stands.
                mDistrictListDialogFragment = DistrictListDialogFragment.newInstance(Integer.MAX_VALUE);
                mDistrictListDialogFragment.setOnDialogSelect(this);
                mDistrictListDialogFragment.show(getChildFragmentManager(), mDistrictListDialogFragment.getClass().getName());
                break;
        }
    }

    @Override
    public void onGetDocumentTypeListResult(List<DocTypeListBean> list) {
        // The cast requires the presenter to deliver an ArrayList; any other List implementation
        // throws ClassCastException here.
        mTypeList = (ArrayList<DocTypeListBean>) list;
        mDialogFragment = DocCaseTypeDialogFragment.newInstance(mTypeList);
        mDialogFragment.setOnSelect(this);
        mDialogFragment.show(getChildFragmentManager(), "DocCaseTypeDialogFragment()");
    }

    @Override
    public void onReleaseResult(String result) {

    }

    /**
     * 选择案例类型
     */
    @Override
    public void onSelect(DocTypeListBean record) {
        // The dialog is dismissed and dropped, so the next tap builds a fresh one from the cached
        // list.
        mDialogFragment.dismiss();
        mDialogFragment = null;
        selectTypeBean = record;
        tv_doc_type.setText(record.getDt_name());
        // A price of 50 from getDt_price shows as "￥50/份".
        tv_doc_price.setText(String.format("￥%s/份", record.getDt_price()));
    }

    @Override
    public void onDistrictSelectForResult(DistrictBean result) throws Exception {
        // Same dismiss-and-drop pattern as the type dialog, so each tap on the region row creates
        // a new dialog.
        mDistrictListDialogFragment.dismiss();
        mDistrictListDialogFragment = null;
        selectDistrictBean = result;
        person_regsion_tv.setText(result.getMergename());
    }


    /**
     * Checks run in a fixed order: type, description, name, phone, region, address, then the
     * agreement box. The first failure shows a toast and returns. Text fields are trimmed and
     * checked only for emptiness, and the params are built and handed to the presenter only when
     * every check passes.
     */
    private void onSubmit() {
        if (selectTypeBean == null) {
            showToast("请选择文书类型");
            return;
        }
        String description_content = et_doc_description.getText().toString().trim();
        if (TextUtils.isEmpty(description_content)) {
            showToast(getResources().getString(R.string.document_hint));
            return;
        }
        String userName = person_name_et.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            showToast("请输入真实姓名");
            return;
        }
        String userPhone = person_phone_et.getText().toString().trim();
        if (TextUtils.isEmpty(userPhone)) {
            showToast("请输入联系人真实电话号码");
            return;
        }
        if (selectDistrictBean == null) {
            showToast("请选择省/市、区");
            return;
        }
        String userPlace = person_detail_city_et.getText().toString().trim();
        if (TextUtils.isEmpty(userPlace)) {
            showToast("请输入路名或街道地址、门牌号");
            return;
        }
        if (!cb_doc_agreement.isChecked()) {
            showToast("请勾选独角兽平台申明");
            return;
        }
        PersonServiceReleaseParams params = new PersonServiceReleaseParams();
        params.setAreaBean(selectDistrictBean);
        params.setDescription_content(description_content);
        params.setTypeListBean(selectTypeBean);
        params.setUserName(userName);
        params.setUserPhone(userPhone);
        params.setUserPlace(userPlace);
        mPresenter.onReleaseService(params);
    }

    /**
     * 计算输入内容的长度
     */
    private long calculateLength(CharSequence cs) {
        // Adds 1 for every character on either branch, so the result equals cs.length(); for
        // example, "ab中" gives 3.
        double len = 0;
        for (int i = 0; i < cs.length(); i++) {
            int tmp = cs.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 1;
            } else {
                len += 1;
            }
        }
        // Math.round on a double returns a long, which matches the return type.
        return Math.round(len);
    }

    /**
     * 刷新输入字数
     */
    private void setLeftCount() {
        // The expression reduces to getInputCount(), so 37 typed characters display as "37/200".
        tv_doc_edit_max_num.setText(String.valueOf(mMaxNum - (mMaxNum - getInputCount())) + "/" + mMaxNum);
    }

    /**
     * 获取用户输入的内容字数
     */
    private long getInputCount() {
        return calculateLength(et_doc_description.getText().toString());
    }
}
