/*
 * Shows a lawyer's profile. The id comes from the arguments set by newIntance and is read in
 * onInitData, which also wires the evaluation list. The detail request is made in onLazyInitView,
 * and its result fills the header image, name, rating, city, years of practice, certificate
 * number, introduction, field tags and short evaluations. The model is kept for the tap that opens
 * the full evaluation list, and isOpen tracks whether the introduction is expanded or collapsed.
 */
package com.ixderel.djs.dsr.fragment.platform;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.like.longshaolib.adapter.rvhelper.DividerItemDecoration;
import com.like.longshaolib.base.BaseToolbarFragment;
import com.like.longshaolib.util.LoadImageUtil;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.adapter.platform.LawyerDeatilEvaluateListAdapter;
import com.ixderel.djs.dsr.model.platform.LawyerDetailModel;
import com.ixderel.djs.dsr.model.platform.LawyerEvaluateShortModel;
import com.ixderel.djs.dsr.mvp.presenter.platform.LawyerDetailPresenter;
import com.ixderel.djs.dsr.mvp.view.platform.ILawyerDetailView;
import com.ixderel.djs.dsr.util.AppCommonUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LawyerDetailFragment extends BaseToolbarFragment<LawyerDetailPresenter> implements ILawyerDetailView, View.OnClickListener {
    /**
     * Bundle key under which newIntance stores the lawyer id and onInitData reads it.
     */
    private static final String PARAMS_ID = "PARAMS_ID";
    private ImageView lawyer_header_img;
    private TextView lawyer_name_tv;
    private RatingBar lawyer_rating;
    private TextView lawyer_time_tv;
    private TextView lawyer_area_tv;
    private TextView lawyer_occupation_code_tv;
    private TextView lawyer_introduce_tv;
    private ImageView lawyer_introduce_more_img;
    private TagFlowLayout lawyer_tag_layout;
    private ImageView lawyer_evaluate_more_img;
    private RecyclerView lawyer_evaluate_recycle;
    /**
     * Empty until onInitData reads the argument; without arguments, the detail request is sent
     * with "".
     */
    private String mId = "";
    private LawyerDeatilEvaluateListAdapter evaluateAdapter;
    /**
     * Backing list handed to the evaluation adapter; it starts empty until the detail result
     * arrives.
     */
    private List<LawyerEvaluateShortModel> evaluateList = new ArrayList<>();
    /**
     * Stays null until the first non-null detail result, and the evaluate-more tap does nothing
     * while it is null.
     */
    private LawyerDetailModel mModel;
    private boolean isOpen =false;//是否展开全部介绍

    public static LawyerDetailFragment newIntance(String id) {
        LawyerDetailFragment fragment = new LawyerDetailFragment();
        Bundle args = new Bundle();
        args.putString(PARAMS_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onGetDetailResult(LawyerDetailModel model) {
        // A null model leaves every view unchanged and mModel as it was.
        if (model != null) {
            mModel = model;
            //更新数据
            LoadImageUtil.loadRoundImage(getContext(), lawyer_header_img, AppCommonUtil.getImgUrl(model.getWaiter_icon()));
            lawyer_name_tv.setText(model.getWaiter_name());
            lawyer_rating.setRating(model.getWaiter_score());
            lawyer_area_tv.setText(model.getWl_city_name());
            lawyer_time_tv.setText("执业" + model.getWl_length() + "年");
            lawyer_occupation_code_tv.setText("执业证号：" + model.getWl_practice());
            lawyer_introduce_tv.setText(model.getWl_profile());
            evaluateAdapter.updata(model.getEvaluate());
            // Posting defers the line count until the new text has been laid out; before layout,
            // getLineCount can report 0.
            lawyer_introduce_tv.post(new Runnable() {
                @Override
                public void run() {
                    int count = lawyer_introduce_tv.getLineCount();
                    // At four or more lines the toggle arrow is shown and the text follows isOpen,
                    // collapsed at first; 500 lines stands in for no limit.
                    if (count >= 4) {
                        lawyer_introduce_more_img.setVisibility(View.VISIBLE);
                        lawyer_introduce_tv.setMaxLines(isOpen ? 500 : 4);

                    } else {
                        lawyer_introduce_more_img.setVisibility(View.GONE);
                        lawyer_introduce_tv.setMaxLines(4);
                    }
                }
            });
            //更新标签
            if (!TextUtils.isEmpty(model.getWl_field_names())) {
                lawyer_tag_layout.setVisibility(View.VISIBLE);
                String[] strings = model.getWl_field_names().split(",");
                List<String> tagStrings = Arrays.asList(strings);
                lawyer_tag_layout.setAdapter(new TagAdapter<String>(tagStrings) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        // Each tag view is inflated from tag_layout without being attached, and
                        // the flow layout adds it itself.
                        TextView textview = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tag_layout, parent, false);
                        textview.setText(o);
                        return textview;
                    }
                });
            } else {
                lawyer_tag_layout.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        onBack();
        setToolbarTitle("律师资料");
        lawyer_header_img = findViewById(R.id.lawyer_header_img);
        lawyer_name_tv = findViewById(R.id.lawyer_name_tv);
        lawyer_rating = findViewById(R.id.lawyer_rating);
        lawyer_time_tv = findViewById(R.id.lawyer_time_tv);
        lawyer_area_tv = findViewById(R.id.lawyer_area_tv);
        lawyer_occupation_code_tv = findViewById(R.id.lawyer_occupation_code_tv);
        lawyer_introduce_tv = findViewById(R.id.lawyer_introduce_tv);
        lawyer_introduce_more_img = findViewById(R.id.lawyer_introduce_more_img);
        lawyer_tag_layout = findViewById(R.id.lawyer_tag_layout);
        lawyer_evaluate_more_img = findViewById(R.id.lawyer_evaluate_more_img);
        lawyer_evaluate_recycle = findViewById(R.id.lawyer_evaluate_recycle);
        lawyer_introduce_more_img.setOnClickListener(this);
        lawyer_evaluate_more_img.setOnClickListener(this);
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            mId = args.getString(PARAMS_ID);
        }
        evaluateAdapter = new LawyerDeatilEvaluateListAdapter(getContext(), evaluateList);
        // The adapter's own helper attaches a vertical layout manager to the list.
        evaluateAdapter.setLayoutManager(lawyer_evaluate_recycle, LinearLayoutManager.VERTICAL);
        lawyer_evaluate_recycle.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        lawyer_evaluate_recycle.setAdapter(evaluateAdapter);

    }

    @Override
    public Object getResId() {
        return R.layout.fragment_lawyer_detail_layout;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Runs after onInitData has filled mId, so the request uses the id from the arguments.
        mPresenter.getLawyerDetail(mId);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lawyer_evaluate_more_img:

                if (mModel != null) {
                    // The full list is opened with the waiter id from the loaded model, not with
                    // mId.
                    start(LawyerEvaluateListFragment.newIntance(mModel.getWaiter_id()));
                }
                break;
            case R.id.lawyer_introduce_more_img:
                // The arrow icon and the line limit flip together; 500 is the same value used in
                // the posted layout check.
                isOpen = !isOpen;
                lawyer_introduce_more_img.setImageResource(isOpen ? R.drawable.pub_drop_up_more : R.drawable.pub_drop_down_more);
                lawyer_introduce_tv.setMaxLines(isOpen ? 500 : 4);
                break;
        }
    }
}
