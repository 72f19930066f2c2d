/*
 * Builds the list of progress-step beans for a document's workflow on a background thread, making
 * one ServiceStatusBean per title. Each step is styled by whether its position is before, at or
 * after the index passed to execute. setTitles must be called before execute. The finished list
 * goes back to OnAsyncServiceStatusResult on the UI thread together with msgWhat, which lets one
 * listener tell several tasks apart.
 */
package com.ixderel.djs.dsr.ui.documents.async;

import android.os.AsyncTask;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.ui.common.ServiceStatusBean;

import java.util.ArrayList;

/**
 *  文书流程进度数据返回
 */

public class AsyncDocServiceStatus extends AsyncTask<Integer,Void,ArrayList<ServiceStatusBean>> {

    /**
     * Returned to the listener unchanged as the request code.
     */
    private int msgWhat;
    private String[] titles = null;
    private OnAsyncServiceStatusResult mOnAsyncServiceStatusResult;

    public AsyncDocServiceStatus(int msgWhat, OnAsyncServiceStatusResult onAsyncServiceStatusResult) {
        this.msgWhat = msgWhat;
        this.mOnAsyncServiceStatusResult = onAsyncServiceStatusResult;
    }

    public AsyncDocServiceStatus setTitles(String[] titles) {
        this.titles = titles;
        return this;
    }

    @Override
    protected ArrayList<ServiceStatusBean> doInBackground(Integer... integers) {

        // Only the first argument is read. Calling execute with no arguments fails on this index,
        // and a null Integer fails when it is unboxed at the first comparison.
        Integer index = integers[0];
        ArrayList<ServiceStatusBean> status = new ArrayList<>();

        // Without titles the result is null rather than an empty list, so the listener must handle
        // null.
        if (titles == null) {
            status = null;
        }else {
            for (int i = 0; i < titles.length; i++) {
                ServiceStatusBean bean = new ServiceStatusBean();

                // Example with three titles and index 1: step 0 gets the normaled icon with the
                // selected text style, step 1 gets the selected icon and style, and step 2 gets
                // the normal icon with the plain style. An index past the end marks every step as
                // done.
                if (index == i) {
                    bean.setServiceStatus(R.drawable.ic_entrusted_selected);
                    bean.setServiceTextViewStatus(R.style.case_entrusted_TextViewStyle_Selected);
                }else {
                    if (i < index) {
                        bean.setServiceStatus(R.drawable.ic_entrusted_normaled);
                        bean.setServiceTextViewStatus(R.style.case_entrusted_TextViewStyle_Selected);
                    }else if (i > index) {
                        bean.setServiceStatus(R.drawable.ic_entrusted_normal);
                        bean.setServiceTextViewStatus(R.style.case_entrusted_TextViewStyle);
                    }
                }
                bean.setTitle(titles[i]);
                status.add(bean);
            }
        }

        return status;
    }

    @Override
    protected void onPostExecute(ArrayList<ServiceStatusBean> serviceStatusBeans) {
        super.onPostExecute(serviceStatusBeans);

        if (mOnAsyncServiceStatusResult != null) {
            try {
                // Exceptions from the listener are caught and printed here, so they never leave
                // onPostExecute.
                mOnAsyncServiceStatusResult.onAsyncServiceForResult(serviceStatusBeans,msgWhat);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
