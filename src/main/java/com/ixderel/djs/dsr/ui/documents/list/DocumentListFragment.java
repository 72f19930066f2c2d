/*
 * Shows a single-column list of documents of one type and opens a document's details when one is
 * tapped. onCreate reads title and type from the arguments, and initView wires up the toolbar,
 * adapter and click listener. loadData asks DocumentPresenter for the list, which calls back
 * getDocumentListForResult to refill the shared mList the adapter displays. ButterKnife binding in
 * onCreateView and unbinding in onDestroyView bracket the life of the view.
 */
package com.ixderel.djs.dsr.ui.documents.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.OnRecycleItemClickListener;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.adapter.homecase.DocumentPersonAdapter;
import com.ixderel.djs.dsr.base.BaseViewStateFragment;
import com.ixderel.djs.dsr.model.homecase.DocumentItemModel;
import com.ixderel.djs.dsr.ui.documents.details.DocumentDetailsFragment;

import java.util.ArrayList;
import java.util.List;

public class DocumentListFragment
        extends BaseViewStateFragment<DocumentPresenter.DocumentListView, DocumentPresenter>
        implements DocumentPresenter.DocumentListView {

      private static final String TITLE = "title";
      private static final String TYPE  = "type";
      @BindView(R.id.recycler_list_view) RecyclerView mRecyclerListView;

      private   String                 mTitle;
      private   String                 mType;
      private   DocumentPersonAdapter  mAdapter;
      /**
       * Owned here and handed to the adapter; it is cleared and refilled in place, so the adapter
       * and the click listener keep indexing the same list object.
       */
      private   List<DocumentItemModel> mList   = new ArrayList<>();

      public     static     DocumentListFragment newInstance(String title, String type) {
            Bundle bundle = new Bundle();
            bundle.putString(TITLE, title);
            bundle.putString(TYPE, type);
            DocumentListFragment fragment = new DocumentListFragment();
            fragment.setArguments(bundle);
            return fragment;
      }

      @Override public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bundle arguments = getArguments();
            if (arguments != null) {
                  mTitle = arguments.getString(TITLE);
                  mType = arguments.getString(TYPE);
            }
      }


      @Nullable @Override protected int getLayoutResource() {
            return R.layout.fragment_title_list_refresh;
      }

      @Override protected void initView() {
            super.initView();
            initNavigationIcon();
            mTvToolbarTitle.setText(mTitle);
            mLoadStatusLayout.setContentView(mRecyclerListView);
            mAdapter = new DocumentPersonAdapter(getContext(), mList);
            mAdapter.setGridLayoutManager(mRecyclerListView, 1);
            mRecyclerListView.setAdapter(mAdapter);
            mRecyclerListView.addOnItemTouchListener(new OnRecycleItemClickListener() {
                  @Override public void onItemClick(BaseRecyleAdapter adapter, View view,
                                                    int position) {
                        // position indexes mList, which lines up with the rows shown because
                        // getDocumentListForResult hands this same list to the adapter.
                        String document_id = mList.get(position).getDocument_id();
                        // Type "0" passes 1 as the third argument and any other type passes 2; for
                        // example, type "3" gives 2.
                        start(DocumentDetailsFragment.newInstance(document_id,false,mType.equals("0") ? 1 : 2));
                  }
            });
      }

      @Override public   void  loadData(boolean pullToRefresh) {
            // pullToRefresh is forwarded so the presenter can pick the refresh or the state
            // loading style for this request.
            getPresenter().getList(mType,pullToRefresh);

      }

      @Override public   DocumentPresenter  createPresenter() {
            return new DocumentPresenter(_mActivity);
      }

      @Override
      public void getDocumentListForResult(List<DocumentItemModel> result) throws Exception {
            // Replaces rather than appends, because the presenter always requests page 1, so each
            // result is the whole list.
            mList.clear();
            mList.addAll(result);
            mAdapter.updata(mList);
      }
      Unbinder unbinder;

      @Override public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                                         Bundle savedInstanceState) {
            View rootView = super.onCreateView(inflater, container, savedInstanceState);
            // Binding must follow super.onCreateView, which supplies the root view; the Unbinder
            // is kept for onDestroyView.
            unbinder = ButterKnife.bind(this, rootView);
            return rootView;
      }

      @Override public void onDestroyView() {
            super.onDestroyView();
            // Clears the bound view reference so the fragment stops pointing at the destroyed
            // view.
            unbinder.unbind();
      }
}
