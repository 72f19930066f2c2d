/*
 * Lists downloaded files and opens one in an outside viewer when it is tapped. onInitData starts a
 * DownloadList task with this fragment as its callback. When the task reports the list through
 * DownloadList(...), a new DownLoadAdapter is built around it and attached, with this fragment as
 * the item click listener. onClick turns the item's file path into a content URI and fires an
 * ACTION_VIEW intent typed as a spreadsheet.
 */
package com.ixderel.djs.dsr.fragment.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.like.longshaolib.adapter.rvhelper.DividerItemDecoration;
import com.like.longshaolib.base.BaseToolbarFragment;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.adapter.me.DownLoadAdapter;
import com.ixderel.djs.dsr.listener.OnItemClickListener;
import com.ixderel.djs.dsr.mvp.presenter.me.DownloadPresenter;
import com.ixderel.djs.dsr.mvp.view.me.IDownloadView;
import com.ixderel.djs.dsr.util.DownloadList;

import java.io.File;
import java.util.List;

public class DownloadFrgment extends BaseToolbarFragment<DownloadPresenter> implements IDownloadView, DownloadList.IDownload,OnItemClickListener<DownloadInfo> {

    private RecyclerView download_recycler;

    private DownLoadAdapter mAdapter;

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        onBack();
        setToolbarTitle("我的下载");
        download_recycler = findViewById(R.id.download_recycler);
        // The layout manager and divider are set before any adapter exists, and the divider takes
        // the same vertical orientation.
        LinearLayoutManager linearLayoutManagen = new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false);
        download_recycler.setLayoutManager(linearLayoutManagen);
        download_recycler.addItemDecoration(new DividerItemDecoration(_mActivity, linearLayoutManagen.getOrientation()));
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        // The recycler has no adapter until this task calls DownloadList back, so the list stays
        // empty until then.
        new DownloadList().setIDownload(this).execute();
    }

    @Override
    public Object getResId() {
        return R.layout.fragment_download_layout;
    }


    @Override
    public void DownloadList(List<DownloadInfo> downloadInfos) throws Exception {
        // Each callback builds a new adapter and replaces the old one instead of updating it.
        mAdapter = new DownLoadAdapter(downloadInfos);
        mAdapter.setOnItemClickListener(this);
        download_recycler.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view, DownloadInfo object) {
        File  file  =  new  File(object.getFilePath());
        Intent intent = new  Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
        // a file:// Uri may not leave the app (API 24+): the file is shared through the FileProvider
        Uri uri = FileProvider.getUriForFile(_mActivity, _mActivity.getPackageName() + ".fileprovider", file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Every file is sent with the same spreadsheet MIME type, so the viewer chosen depends on
        // that type rather than on the file's own extension.
        intent.setDataAndType(uri, "application/vnd.ms-excel");
        startActivity(intent);
    }
}
