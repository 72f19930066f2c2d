/*
 * Fragment showing one level of the district tree: it asks its presenter for the children of the
 * district it was opened for, or of id 0 at the top, and lists them. Taps build a space-joined
 * name path and are reported to the OnDistrict host, either as a request to open the next level or
 * as a final pick. When the server returns no children, the district this level was opened for is
 * reported as the pick instead.
 */
package com.ixderel.djs.dsr.ui.district;

import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseViewStateFragment;
import com.ixderel.djs.dsr.listener.OnItemClickListener;

import java.util.List;

public class DistrictListFragment extends BaseViewStateFragment<DistrictView, DistrictPresenter> implements DistrictView, OnItemClickListener<DistrictBean> {

    private static final String DISTRICT_ID = "district_id";
    private static final String LOAD_LEVEL = "load_level";
    @BindView(R.id.recyclerListView_id)
    RecyclerView mRecyclerListViewId;
    Unbinder unbinder;
    private DistrictListAdapter mDistrictListAdapter;

    /**
     * District this level was opened for, carrying the joined name path of its ancestors; null for
     * the top level.
     */
    private DistrictBean mDistrictRecord;
    private String mDistrictId = "0";//默认查询第一集数据

    private OnDistrict mOnDistrict;

    private int mLevel = 3;

    public void setOnDistrict(OnDistrict onDistrict) {
        mOnDistrict = onDistrict;
    }

    public interface OnDistrict {
        void onDistrictForResult(DistrictBean districtBean);

        void onSelectForResult(DistrictBean districtBean);
    }

    public static DistrictListFragment newInstance(DistrictBean districtBean, int level) {
        Bundle args = new Bundle();
        args.putParcelable(DISTRICT_ID, districtBean);
        args.putInt(LOAD_LEVEL, level);
        DistrictListFragment fragment = new DistrictListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argument = getArguments();
        if (null != argument) {
            mDistrictRecord = argument.getParcelable(DISTRICT_ID);
            mLevel = argument.getInt(LOAD_LEVEL);
        }
    }

    @Override
    public void districtForResult(List<DistrictBean> districtBeanList) throws Exception {
        // A non-empty list fills the adapter; a null or empty one means the parent district has no
        // children, so it becomes the selection. At the top level the record is null and nothing
        // is reported.
        if (null != districtBeanList && (null == districtBeanList || districtBeanList.size() != 0)) {
            mDistrictListAdapter.setDistrictBeans(districtBeanList);
            mDistrictListAdapter.notifyDataSetChanged();
        } else if (null != mOnDistrict && null != mDistrictRecord)
            mOnDistrict.onSelectForResult(mDistrictRecord);
    }

    @Nullable
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_list;
    }


    @Override
    protected void initView() {
        LinearLayoutManager mLinLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRecyclerListViewId.setLayoutManager(mLinLayoutManager);
        mRecyclerListViewId.addItemDecoration(new DividerItemDecoration(_mActivity, mLinLayoutManager.getOrientation()));

        mDistrictListAdapter = new DistrictListAdapter();
        mDistrictListAdapter.setOnItemClickListener(this);
        mRecyclerListViewId.setAdapter(mDistrictListAdapter);

        // The request id is the parent district's id, or "0" for the top level.
        mDistrictId = mDistrictRecord == null ? "0" : String.valueOf(mDistrictRecord.getId());
        mPresenter.getDistrictList(mDistrictId);
    }

    /**
     * Left empty; loading starts from initView instead.
     */
    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public DistrictPresenter createPresenter() {
        return new DistrictPresenter(_mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so this fragment keeps no reference to the destroyed view.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view, DistrictBean districtBean) {
        if (null != mOnDistrict) {
            // Only levels below the top join names; the top level forwards the raw bean so its
            // name starts the path.
            if (null != mDistrictRecord) {
                String district = mDistrictRecord.getName() + " " + districtBean.getName();
                // The joined path goes on a copy of the clicked bean, so the row keeps its own
                // name and clicking it again after going back joins the same path.
                Parcel copy = Parcel.obtain();
                districtBean.writeToParcel(copy, 0);
                copy.setDataPosition(0);
                districtBean = DistrictBean.CREATOR.createFromParcel(copy);
                copy.recycle();
                districtBean.setName(district);
                String[] districts = district.split(" ");
                // With mLevel 3: a top tap on A opens a level for A; tapping B there gives "A B",
                // two parts, so another level opens; tapping C gives "A B C", three parts, which
                // is a final pick.
                if (districts.length == mLevel)
                    mOnDistrict.onSelectForResult(districtBean);
                else
                    mOnDistrict.onDistrictForResult(districtBean);
            } else
                mOnDistrict.onDistrictForResult(districtBean);
        }
    }
}
