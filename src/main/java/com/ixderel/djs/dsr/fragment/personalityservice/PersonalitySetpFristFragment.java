/*
 * Collects the first step of a personal service request: a document type, a description of up to
 * 200 characters, a contact name and phone, a region with street address, and agreement to the
 * terms. On start it loads four status labels asynchronously into a four-column grid. Document
 * types are fetched from the presenter on first use and cached. The type and region pickers report
 * back through callbacks that store the choice and update the labels. onSubmit checks the fields
 * in order and, once all pass, packs them into PersonServiceReleaseParams for the presenter.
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

public class PersonalitySetpFristFragment extends BaseToolbarFragment<PersonalitySetpFristPresenter> implements
        OnAsyncServiceStatusResult, View.OnClickListener, IPersonalitySetpFristView, DistrictListDialogFragment.onDialogSelect, DocCaseTypeDialogFragment.OnSelectForResult {
    /**
     * Request code passed to AsyncDocServiceStatus; onAsyncServiceForResult does not check it.
     */
    private final static int MSG_LOAD_STATUS = 257;

    private DistrictListDialogFragment mDistrictListDialogFragment;
    /**
     * 服务流程
     */
    private RecyclerView rv_doc_status;
    private ServiceStatusAdapter mStatusAdapter;
    /**
     * 文书类型
     */
    private LinearLayout ll_doc_type;//点击打开选择类型列表
    private TextView tv_doc_type;//显示选择的类型
    private TextView tv_doc_price;//显示类型对应金额
    private DocCaseTypeDialogFragment mDialogFragment;

    private EditText et_doc_description;//描述
    private TextView tv_doc_edit_max_num;//输入字符限制提示
    /**
     * Enforced both by the LengthFilter and by the watcher's trimming loop, and shown as the
     * denominator of the counter.
     */
    private final int mMaxNum = 200;

    private EditText person_name_et;//联系人真实姓名
    private EditText person_phone_et;//联系人手机号

    private TextView person_regsion_tv;//选择城市
    private LinearLayout person_regsion_layout;//选择的区域，使用地点


    private EditText person_detail_city_et;//详细地址

    private CheckBox cb_doc_agreement;//协议选择
    private Button btn_doc_commit;//提交按钮

    /**
     * 选择的文书类型
     */
    private DocTypeListBean selectTypeBean;
    /**
     * 文书类型列表
     */
    private ArrayList<DocTypeListBean> mTypeList;
    /**
     * 选择的区域
     */
    private DistrictBean selectDistrictBean;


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

        // Only these three views react to clicks, and all of them route to onClick below.
        ll_doc_type.setOnClickListener(this);
        person_regsion_layout.setOnClickListener(this);
        btn_doc_commit.setOnClickListener(this);
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        // Four columns, one for each status title below.
        rv_doc_status.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        rv_doc_status.setFocusable(false);
        String[] titles = {"发布需求", "律师服务", "待评价", "完成"};
        // The status items are built by the async task, and the list arrives in
        // onAsyncServiceForResult, which creates the adapter.
        new AsyncDocServiceStatus(MSG_LOAD_STATUS, this).setTitles(titles).execute(0);

        // The filter stops input past 200 characters, and the watcher keeps the counter in step
        // with the text.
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
                // The type list is requested only on the first tap; onGetDocumentTypeListResult
                // caches it and opens the dialog, so later taps open the dialog at once.
                if (mTypeList == null) {
                    mPresenter.getDocumentTypeList(1);
                } else {
                    mDialogFragment = DocCaseTypeDialogFragment.newInstance(mTypeList);
                    mDialogFragment.setOnSelect(this);
                    mDialogFragment.show(getChildFragmentManager(), "DocCaseTypeDialogFragment()");
                }
                break;
            case R.id.person_regsion_layout:
                mDistrictListDialogFragment = DistrictListDialogFragment.newInstance(Integer.MAX_VALUE);
                mDistrictListDialogFragment.setOnDialogSelect(this);
                mDistrictListDialogFragment.show(getChildFragmentManager(), mDistrictListDialogFragment.getClass().getName());
                break;
        }
    }


    @Override
    public void onGetDocumentTypeListResult(List<DocTypeListBean> list) {
        // The cast requires the presenter to deliver an ArrayList; any other List type throws
        // ClassCastException.
        mTypeList = (ArrayList<DocTypeListBean>) list;
        mDialogFragment = DocCaseTypeDialogFragment.newInstance(mTypeList);
        mDialogFragment.setOnSelect(this);
        mDialogFragment.show(getChildFragmentManager(), "DocCaseTypeDialogFragment()");
    }

    @Override
    public void onReleaseResult(String result) {

    }

    @Override
    public void onSelect(DocTypeListBean record) {
        // The dialog is dropped after each pick, and the next tap on the type row builds a new
        // one.
        mDialogFragment.dismiss();
        mDialogFragment = null;
        selectTypeBean = record;
        tv_doc_type.setText(record.getDt_name());
        // A price of 50 is shown as ￥50/份.
        tv_doc_price.setText(String.format("￥%s/份", record.getDt_price()));
    }

    @Override
    public void onDistrictSelectForResult(DistrictBean result) throws Exception {
        mDistrictListDialogFragment.dismiss();
        mDistrictListDialogFragment = null;
        selectDistrictBean = result;
        // The text from getMergename() is shown, while the bean itself is kept for the release
        // parameters.
        person_regsion_tv.setText(result.getMergename());
    }

    /**
     * 提交
     */
    private void onSubmit() {
        // Checks run in screen order and stop at the first failure, so one tap shows at most one
        // toast; text fields are trimmed, so spaces alone count as empty.
        if (selectTypeBean == null) {
            showToast("请选择文书类型");
            return;
        }
        String description_content = et_doc_description.getText().toString().trim();//描述
        if (TextUtils.isEmpty(description_content)) {
            showToast(getResources().getString(R.string.document_hint));
            return;
        }

        String userName = person_name_et.getText().toString().trim();//联系人
        if (TextUtils.isEmpty(userName)) {
            showToast("请输入真实姓名");
            return;
        }
        String userPhone = person_phone_et.getText().toString().trim();//联系人电话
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

        // Reached only when every check passed; the agreement flag itself is not copied into the
        // parameters.
        PersonServiceReleaseParams params = new PersonServiceReleaseParams();
        params.setAreaBean(selectDistrictBean);
        params.setDescription_content(description_content);
        params.setTypeListBean(selectTypeBean);

        params.setUserName(userName);
        params.setUserPhone(userPhone);
        params.setUserPlace(userPlace);
        mPresenter.onReleaseService(params);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        private int editStart;//起始位置
        private int editEnd;//结束位置

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            editStart = et_doc_description.getSelectionStart();
            editEnd = et_doc_description.getSelectionEnd();
            // The listener is removed while deleting so the edits below do not call
            // afterTextChanged again.
            et_doc_description.removeTextChangedListener(mTextWatcher);
            // Deletes the character before the cursor until the count fits; with 201 characters
            // and the cursor at 201, one pass removes index 200 and leaves 200.
            while (calculateLength(editable.toString()) > mMaxNum) {
                editable.delete(editStart - 1, editEnd);
                editStart--;
                editEnd--;
            }
            et_doc_description.addTextChangedListener(mTextWatcher);
            setLeftCount();
        }
    };

    /**
     * 刷新输入字数提示
     */
    private void setLeftCount() {
        // The inner arithmetic cancels out to the count itself, so 37 characters give 37/200.
        tv_doc_edit_max_num.setText("" + (mMaxNum - (mMaxNum - getInputCount())) + "/" + mMaxNum);
    }

    /**
     * 获取用户输入的字数
     */
    private long getInputCount() {
        return calculateLength(et_doc_description.getText().toString());
    }

    /**
     * 计算输入内容的字数，每个字符计为一个字
     */
    private long calculateLength(CharSequence c) {
        // Both branches add one, so the result equals the number of chars; for example, "ab中"
        // gives 3.
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 1;
            } else {
                len++;
            }
        }
        return Math.round(len);
    }
}
