/*
 * Form for ordering an individual document service. It shows a four-step status bar, loads the
 * document types through the presenter, and collects a type, a description of at most 200
 * characters, a name, a phone number, a district, an address and agreement consent. Dialog
 * fragments report the chosen type and district back through onSelect and
 * onDistrictSelectForResult, which store them in fields. On commit, checkCommit validates
 * everything in a fixed order and builds a CreatePayOrderBean. A positive price opens the payment
 * page; otherwise the order is created directly and CreateOrderForResult opens the new document's
 * details.
 */
package com.ixderel.djs.dsr.ui.service.edit;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseViewStateFragment;
import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.ui.common.ServiceStatusAdapter;
import com.ixderel.djs.dsr.ui.common.ServiceStatusBean;
import com.ixderel.djs.dsr.ui.district.DistrictBean;
import com.ixderel.djs.dsr.ui.district.DistrictListDialogFragment;
import com.ixderel.djs.dsr.ui.documents.async.AsyncDocServiceStatus;
import com.ixderel.djs.dsr.ui.documents.async.OnAsyncServiceStatusResult;
import com.ixderel.djs.dsr.ui.documents.details.DocumentDetailsFragment;
import com.ixderel.djs.dsr.ui.documents.edit.DocCaseTypeDialogFragment;
import com.ixderel.djs.dsr.ui.documents.edit.DocTypeListBean;
import com.ixderel.djs.dsr.ui.documents.pay.DocDetailsPayFragment;
import com.ixderel.djs.dsr.ui.pay.mvp.model.CreatePayOrderBean;
import com.ixderel.djs.dsr.ui.pay.mvp.model.RequestPayBean;
import com.ixderel.djs.dsr.util.CheckUtils;

import java.util.ArrayList;

public class IndividualServiceFragment extends BaseViewStateFragment<IndividualServiceView, IndividualServicePresenter> implements IndividualServiceView,
        OnAsyncServiceStatusResult, DocCaseTypeDialogFragment.OnSelectForResult, DistrictListDialogFragment.onDialogSelect {

    @BindView(R.id.rv_service_status)
    RecyclerView mRvServiceStatus;
    @BindView(R.id.tv_service_type)
    TextView mTvServiceType;
    @BindView(R.id.ll_service_type)
    LinearLayout mLlServiceType;
    @BindView(R.id.tv_service_price)
    TextView mTvServicePrice;
    @BindView(R.id.tv_service_edit_max_num)
    TextView mTvServiceEditMaxNum;
    @BindView(R.id.et_service_description)
    EditText mEtServiceDescription;
    @BindView(R.id.et_service_name)
    EditText mEtServiceName;
    @BindView(R.id.et_service_contacts)
    EditText mEtServiceContacts;
    @BindView(R.id.tv_service_district)
    TextView mTvServiceDistrict;
    @BindView(R.id.ll_service_district)
    LinearLayout mLlServiceDistrict;
    @BindView(R.id.et_service_address_details)
    EditText mEtServiceAddressDetails;
    @BindView(R.id.btn_service_commit)
    Button mBtnServiceCommit;
    @BindView(R.id.tv_service_agreement_content)
    TextView mTvServiceAgreementContent;
    @BindView(R.id.cb_service_agreement)
    CheckBox mCbServiceAgreement;
    Unbinder unbinder;


    /**
     * Kept so onSelect can dismiss the dialog once a type is picked.
     */
    private DocCaseTypeDialogFragment mDialogFragment;
    /**
     * Stays null until docTypeForResult delivers the list; both the type dialog and the commit
     * check read it.
     */
    private ArrayList<DocTypeListBean> mDocTypeListBeans;
    /**
     * The chosen type; its id, name and price go into the order, and its price decides free versus
     * paid.
     */
    private DocTypeListBean mDocTypeListBean;
    /**
     * Limit shared by the length filter, the trimming loop in the watcher and the counter text.
     */
    private final int mMaxNum = 200;
    private boolean mIsCheckArgeement = false;
    private DistrictListDialogFragment mDistrictListDialogFragment;
    //市ID
    private String mCityId = null;
    //地区
    private String mDistrict = null;


    @Nullable
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_individual_service;
    }

    @Override
    protected void initView() {
        super.initView();
        initNavigationIcon();
        mTvToolbarTitle.setText("个性服务");
        //隐藏虚拟键
        //得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides any open soft keyboard using the description field's window token, so the form
        // opens without it.
        imm.hideSoftInputFromWindow(mEtServiceDescription.getWindowToken(), 0);
        //监听输入框 最多200字
        mEtServiceDescription.setHint(R.string.document_hint);
        // The standard length filter already refuses input beyond 200 characters; the watcher
        // below trims again as a second guard and refreshes the counter.
        mEtServiceDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxNum)});
        mEtServiceDescription.addTextChangedListener(mTextWatcher);
        setLeftCount();
        //选中状态
        mRvServiceStatus.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        mRvServiceStatus.setFocusable(false);
        String[] titles = new String[]{"发布需求", "律师服务", "待评价", "完成"};
        // The status beans are built asynchronously and come back in onAsyncServiceForResult.
        new AsyncDocServiceStatus(0, this).setTitles(titles).execute(0);

        //获取文书类型
        mPresenter.getDocTypeList("1");

        // Mirrors the checkbox into mIsCheckArgeement, which checkCommit tests last.
        mCbServiceAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIsCheckArgeement = isChecked;
            }
        });
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        private int editStart;
        private int editEnd;

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Reads the cursor range first, then detaches the watcher so the deletions below do not
        // re-enter it.
        public void afterTextChanged(Editable s) {
            editStart = mEtServiceDescription.getSelectionStart();
            editEnd = mEtServiceDescription.getSelectionEnd();
            mEtServiceDescription.removeTextChangedListener(mTextWatcher);

            // Deletes the character before the cursor until the text fits. For example, 203
            // characters with the cursor at 203 removes positions 202, 201 and 200, leaving 200.
            while (calculateLength(s.toString()) > mMaxNum) {
                s.delete(editStart - 1, editEnd);
                editStart--;
                editEnd--;
            }
            // Re-attached only after trimming, then the counter is refreshed to the final length.
            mEtServiceDescription.addTextChangedListener(mTextWatcher);
            setLeftCount();
        }
    };


    /**
     * mMaxNum - (mMaxNum - n) reduces to n, so the counter shows the characters used: 35 typed
     * gives "35/200".
     */
    private void setLeftCount() {
        mTvServiceEditMaxNum.setText(String
                .valueOf((mMaxNum - (mMaxNum - getInputCount()))) + "/200");
    }

    private long getInputCount() {
        return calculateLength(mEtServiceDescription.getText().toString());
    }

    /**
     * Both branches add one, so every character counts as one and the result equals c.length();
     * rounding the double sum changes nothing.
     */
    private long calculateLength(CharSequence c) {
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 1;
            } else {
                len += 1;
            }
        }
        return Math.round(len);
    }

    @Override
    public void loadData(boolean isLoadMore) {
    }

    @Override
    public IndividualServicePresenter createPresenter() {
        return new IndividualServicePresenter(_mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding happens after the base class has built the root view; the unbinder is kept for
        // onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references once the view is gone, since the fragment itself may
        // outlive its view.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_service_commit,R.id.ll_service_district,R.id.ll_service_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_service_commit:
                //提交
                checkCommit();
                break;
            case R.id.ll_service_district:
                //选择地区
                if (mDistrictListDialogFragment != null) {
                    mDistrictListDialogFragment = null;
                }
                // A new dialog is created on every click; the reference is kept so
                // onDistrictSelectForResult can dismiss it.
                mDistrictListDialogFragment = DistrictListDialogFragment.newInstance(Integer.MAX_VALUE);
                mDistrictListDialogFragment.setOnDialogSelect(this);
                mDistrictListDialogFragment.show(getChildFragmentManager(), mDistrictListDialogFragment.getClass().getName());
                break;
            case R.id.ll_service_type:
                //选择文书类型
                if (mDialogFragment != null) {
                    mDialogFragment = null;
                }
                // Passes the current type list, which is still null if docTypeForResult has not
                // arrived yet.
                mDialogFragment = DocCaseTypeDialogFragment.newInstance(mDocTypeListBeans);
                mDialogFragment.setOnSelect(this);
                mDialogFragment.show(getChildFragmentManager(), "DocCaseTypeDialogFragment()");
                break;
        }
    }

    private void checkCommit() {
        String strName, strPhone, mDesc, mAddressDetails;
        try {
            strName = mEtServiceName.getText().toString();
            strPhone = mEtServiceContacts.getText().toString();
            mDesc = mEtServiceDescription.getText().toString();
            // Checks run in this order and the first failure wins: type list, chosen type,
            // description, name, phone, district, address, agreement. Its RuntimeException message
            // is toasted and the commit stops.
            CheckUtils.checkArrayListIsNull(mDocTypeListBeans, "请选择文书类型");
            CheckUtils.checkObjectIsNull(mDocTypeListBean, "请选择文书类型");
            CheckUtils.checkStringIsNull(mDesc, getResources().getString(R.string.document_hint));
            mAddressDetails = mEtServiceAddressDetails.getText().toString();
            CheckUtils.checkStringIsNull(strName, "请输入真实姓名");
            CheckUtils.checkPhone(strPhone, "请输入联系人号码");
            CheckUtils.checkStringIsNull(mDistrict, "请选择地区");
            CheckUtils.checkStringIsNull(mAddressDetails, "请输入详细地址");
            CheckUtils.checkBooleanIsFalse(mIsCheckArgeement, "勾选独角兽平台申明");
        } catch (RuntimeException e) {
            Toast.makeText(_mActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only a price above zero takes the paid path: 9.9 opens the payment page, while 0 creates
        // the order at once as a free trial. The shipping address is the district and the details
        // joined by one space. Any exception on the way is only printed.
        try {
            //构建传入参数
            CreatePayOrderBean orderBean = new CreatePayOrderBean();
            //文书类型
            orderBean.setDocument_type(1);
            //文书ID
            orderBean.setDt_id(mDocTypeListBean.getDt_id());
            //文书类型名称
            orderBean.setDt_name(mDocTypeListBean.getDt_name());
            //需求描述
            orderBean.setDocument_content(mDesc);
            //价格
            orderBean.setPrice(mDocTypeListBean.getDt_price());
            //获取详细地址
            orderBean.setDocument_ship_address(mDistrict + " " + mAddressDetails);
            //收货人
            orderBean.setDocument_ship_name(strName);
            //收货人电话
            orderBean.setDocument_ship_hpone(strPhone);
            //判断是否是 免费体验
            if (Float.valueOf(mDocTypeListBean.getDt_price()) > 0) {
                //付费
                paySend(orderBean);
            } else {
                //免费体验
                freeSend(orderBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 免费体验
     */
    private void freeSend(CreatePayOrderBean orderBean) {
        // Pay type 0 is set only on the free path; the created order comes back in
        // CreateOrderForResult.
        orderBean.setPay_type(0);
        getPresenter().createDoc(orderBean);
    }

    /**
     * 付费体验
     */
    private void paySend(CreatePayOrderBean orderBean) {
        // The paid path hands the filled bean to the payment page without creating the order here.
        start(DocDetailsPayFragment.newInstance(orderBean));
    }


    /******************业务逻辑部分*********************/


    /**
     * 服务进度状态返回
     */
    @Override
    public void onAsyncServiceForResult(ArrayList<ServiceStatusBean> result, int requestCode) throws Exception {
        //设置顶部进度条数据
        ServiceStatusAdapter mStatusAdapter = new ServiceStatusAdapter(result);
        // A new adapter is made for each result, replacing any earlier one.
        mRvServiceStatus.setAdapter(mStatusAdapter);
        mStatusAdapter.notifyDataSetChanged();
    }

    /**
     * 文书类型列表返回
     */
    @Override
    public void docTypeForResult(DataBeanResultForListObject<DocTypeListBean> result) throws Exception {
        // The cast requires the delivered list to be an ArrayList; any other List type throws a
        // ClassCastException to the caller.
        mDocTypeListBeans = (ArrayList<DocTypeListBean>) result.getData();
    }

    @Override
    public void CreateOrderForResult(RequestPayBean result) throws Exception {
        // Opens the details of the newly created document, using the id carried in the result.
        startWithPop(DocumentDetailsFragment.newInstance(result.getDocument_id(), true, 2));
    }

    @Override
    public void onSelect(DocTypeListBean record) {
        // Dismisses the dialog that delivered the choice, then stores the choice so checkCommit
        // can use its id, name and price.
        if (mDialogFragment != null) {
            mDialogFragment.dismiss();
        }
        mDocTypeListBean = record;
        mTvServiceType.setText(mDocTypeListBean.getDt_name());
        // For example, a price of 50 is shown as ￥50/份.
        mTvServicePrice.setText(String.format("￥%s/份", mDocTypeListBean.getDt_price()));
    }

    @Override
    public void onDistrictSelectForResult(DistrictBean result) throws Exception {
        if (mDistrictListDialogFragment != null) {
            mDistrictListDialogFragment.dismiss();
        }
        // The district name is what checkCommit validates and puts into the shipping address; the
        // id is kept separately as a string in mCityId.
        mDistrict = result.getName();
        mTvServiceDistrict.setText(mDistrict);
        mCityId = String.valueOf(result.getId());
    }
}
