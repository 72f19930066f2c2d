/*
 * Screen where the user picks a document category, writes a description of up to 200 characters,
 * ticks the agreement checkbox and moves on to a payment screen. initView sets up the input limit
 * and the counter. It also starts an AsyncDocServiceStatus task whose result fills a four-column
 * status grid, and asks the presenter for the category list, which comes back through
 * docTypeForResult. Tapping the category row opens a dialog built from that list; the choice
 * returns through onSelect and is kept in mDocTypeListBean. checkCommit needs that choice,
 * non-empty text and the agreement flag before it builds a CreatePayOrderBean and starts
 * DocDetailsPayFragment.
 */
package com.ixderel.djs.dsr.ui.documents.edit;

import android.annotation.SuppressLint;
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
import com.ixderel.djs.dsr.ui.documents.async.AsyncDocServiceStatus;
import com.ixderel.djs.dsr.ui.documents.async.OnAsyncServiceStatusResult;
import com.ixderel.djs.dsr.ui.documents.pay.DocDetailsPayFragment;
import com.ixderel.djs.dsr.ui.pay.mvp.model.CreatePayOrderBean;

import java.util.ArrayList;

public class DocumentsEditFragment extends BaseViewStateFragment<DocEditView, DocEditPresenter> implements DocEditView,
        DocCaseTypeDialogFragment.OnSelectForResult ,OnAsyncServiceStatusResult {

    /**
     * Passed to AsyncDocServiceStatus as the request code; it comes back as the what argument of
     * onAsyncServiceForResult, which does not read it.
     */
    private static final int MSG_LOAD_STATUS = 257;

    @BindView(R.id.tv_doc_type)
    TextView mTvDocType;
    @BindView(R.id.ll_doc_type)
    LinearLayout mLlDocType;
    @BindView(R.id.tv_doc_price)
    TextView mTvDocPrice;
    @BindView(R.id.et_doc_description)
    EditText mEtDocDescription;
    @BindView(R.id.tv_doc_edit_max_num)
    TextView mTvDocEditMaxNum;
    @BindView(R.id.cb_doc_agreement)
    CheckBox mCbDocAgreement;
    @BindView(R.id.tv_doc_agreement_content)
    TextView mTvDocAgreementContent;
    @BindView(R.id.btn_doc_commit)
    Button mBtnDocCommit;
    Unbinder unbinder;
    @BindView(R.id.rv_doc_status)
    RecyclerView mRvDocStatus;

    /**
     * Character limit shared by the LengthFilter, the watcher's trimming loop and the counter
     * text.
     */
    private final int mMaxNum = 200;
    private ArrayList<DocTypeListBean> mDocTypeListBeans;
    private ServiceStatusAdapter mStatusAdapter;
    /**
     * Mirrors the checkbox through the listener set in initView; checkCommit reads this flag
     * rather than the CheckBox itself.
     */
    private boolean mIsCheckArgeement = false;    //是否同意
    /**
     * Dialog currently shown for picking a category, kept so that onSelect can dismiss it.
     */
    private DocCaseTypeDialogFragment mDialogFragment;


    @Nullable
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_documents;
    }

    @Override
    @SuppressLint("NewApi")
    protected void initView() {
        super.initView();

        initNavigationIcon();

        mTvToolbarTitle.setText("代写文书");

        mEtDocDescription.setHint(R.string.document_hint);
        // Hard cap of mMaxNum chars at input time; the watcher below is a second guard.
        mEtDocDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxNum)});
        mEtDocDescription.addTextChangedListener(mTextWatcher);
        // Sets the counter before any typing, so it starts at the current length, for example
        // 0/200.
        setLeftCount();


        // Four columns, matching the four step titles passed to the async task below.
        mRvDocStatus.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        mRvDocStatus.setFocusable(false);

        String[] titles={"发布需求","律师服务","待评价","完成"};
        // The built status list is delivered to onAsyncServiceForResult, which creates the
        // adapter; until then the grid has no adapter.
        new AsyncDocServiceStatus(MSG_LOAD_STATUS,this).setTitles(titles).execute(0);

        //获取文书分类
        mPresenter.getDocTypeList("0");

        mCbDocAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIsCheckArgeement = isChecked;
            }
        });
    }

    /**
     * 显示已输入字数
     */
    private void setLeftCount() {
        // Reduces to the current count: with 35 characters typed, 200 - (200 - 35) = 35, shown as
        // 35/200.
        long leftNum = mMaxNum - (mMaxNum - getInputCount());
        mTvDocEditMaxNum.setText(leftNum + "/" + mMaxNum);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        // Selection bounds captured on each change; the trimming loop deletes backwards from them.
        private int editStart;
        private int editEnd;
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            editStart = mEtDocDescription.getSelectionStart();
            editEnd = mEtDocDescription.getSelectionEnd();
            // 先去掉监听器，否则会出现栈溢出
            mEtDocDescription.removeTextChangedListener(mTextWatcher);

            // Each pass removes the character just before the cursor and moves both bounds left by
            // one, so 202 characters with the cursor at the end lose their last two. The
            // LengthFilter already holds input at 200, so the loop normally does not run.
            while (calculateLength(editable.toString()) > mMaxNum) { // 当输入字符个数超过限制的大小时，进行截断操作
                editable.delete(editStart - 1, editEnd);
                editStart--;
                editEnd--;
            }
            // Reattached after trimming so later edits are watched again.
            mEtDocDescription.addTextChangedListener(mTextWatcher);

            // Refreshed after trimming so the counter shows the final length.
            setLeftCount();
        }
    };

    private long getInputCount() {
        return calculateLength(mEtDocDescription.getText().toString());
    }

    /**
     * Both branches add one, so every char counts as 1 and the result equals c.length(); the
     * double and Math.round leave that whole number unchanged.
     */
    private long calculateLength(CharSequence c) {
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len++;
            } else {
                len++;
            }
        }
        return Math.round(len);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public DocEditPresenter createPresenter() {
        return new DocEditPresenter(_mActivity);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings once the view is gone, which relies on bind having run
        // in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_doc_type, R.id.btn_doc_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_doc_type:
                //选择文书类别
                if(mDialogFragment!=null){
                    mDialogFragment=null;
                }
                // A new dialog on each tap, built from the list docTypeForResult last stored; that
                // list is null until the result arrives.
                mDialogFragment=DocCaseTypeDialogFragment.newInstance(mDocTypeListBeans);
                mDialogFragment.setOnSelect(this);
                // Shown through the child fragment manager so the dialog belongs to this fragment.
                mDialogFragment.show(getChildFragmentManager(),"DocCaseTypeDialogFragment()");
                break;
            case R.id.btn_doc_commit:
                //提交
                checkCommit();
                break;
            default:
                break;
        }
    }

    private DocTypeListBean mDocTypeListBean;    //选择的保存文书类型

    /**
     * Checks in this order: a category is chosen, the text is non-empty, the agreement is ticked.
     * The first failure shows a toast and stops. Whitespace-only text counts as non-empty.
     */
    private void checkCommit() {
        if (mDocTypeListBean == null) {
            Toast.makeText(_mActivity, "请选择文书类型", Toast.LENGTH_SHORT).show();
            return;
        }
        String mDesc = mEtDocDescription.getText().toString();
        if (mDesc.isEmpty()) {
            Toast.makeText(_mActivity, getResources().getString(R.string.document_hint), Toast.LENGTH_SHORT).show();
        } else {
            if (!mIsCheckArgeement) {
                Toast.makeText(_mActivity, "勾选独角兽平台申明", Toast.LENGTH_SHORT).show();
            } else {
                CreatePayOrderBean orderBean=new CreatePayOrderBean();
                // The id, name and price come from the chosen category and the content from the
                // text field; the order is then handed to DocDetailsPayFragment.
                orderBean.setDocument_type(0);
                orderBean.setDt_id(mDocTypeListBean.getDt_id());
                orderBean.setDt_name(mDocTypeListBean.getDt_name());
                orderBean.setDocument_content(mDesc);
                orderBean.setPrice(mDocTypeListBean.getDt_price());
                start(DocDetailsPayFragment.newInstance(orderBean));
            }
        }
    }

    @Override
    public void onSelect(DocTypeListBean docTypeListBean) {
        // Dismisses the picker, then stores the choice that checkCommit requires and shows its
        // name and unit price.
        if(mDialogFragment!=null){
            mDialogFragment.dismiss();
        }
        mDocTypeListBean = docTypeListBean;
        mTvDocType.setText(mDocTypeListBean.getDt_name());
        mTvDocPrice.setText(String.format("￥%s/份",mDocTypeListBean.getDt_price()));
    }

    //文书类别
    @Override
    public void docTypeForResult(DataBeanResultForListObject<DocTypeListBean> docTypes) throws Exception {
        // Replaces the stored list; a category already picked stays in mDocTypeListBean.
        mDocTypeListBeans = (ArrayList<DocTypeListBean>) docTypes.getData();
    }

    @Override
    public void onAsyncServiceForResult(ArrayList<ServiceStatusBean> arrayList, int what) throws Exception {
        // A fresh adapter for each result, so the grid shows only the latest list.
        mStatusAdapter = new ServiceStatusAdapter(arrayList);
        mRvDocStatus.setAdapter(mStatusAdapter);
        mStatusAdapter.notifyDataSetChanged();
    }
}
