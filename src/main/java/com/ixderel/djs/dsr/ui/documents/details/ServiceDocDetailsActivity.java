package com.ixderel.djs.dsr.ui.documents.details;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseActivity;

/**
 * Hosts the details of a document (doc_type 1) or individual service (doc_type 2) order; a push
 * message opens it with the order id in doc_service_id.
 */
public class ServiceDocDetailsActivity extends BaseActivity {

    public static final String DOC_SERVICE_ID = "doc_service_id";
    public static final String DOC_TYPE = "doc_type";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadRootFragment(R.id.content_id, DocumentDetailsFragment.newInstance(
                getIntent().getStringExtra(DOC_SERVICE_ID), true, getIntent().getIntExtra(DOC_TYPE, 1)));
    }
}
