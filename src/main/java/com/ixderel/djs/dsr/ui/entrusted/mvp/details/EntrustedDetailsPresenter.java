/*
 * Loads one entrusted case's details and sends the user's accept or refuse of the lawyer's plan.
 * Each public method puts its parameters into the map from getMaps and starts AsyncStringData with
 * this presenter and a request code, after setToken(mContext). onAsyncResult receives the map and
 * that code, builds the matching CaseEntrustedApi call and enqueues it. Results go to the
 * EntrustedDetailsView from getView.
 */
package com.ixderel.djs.dsr.ui.entrusted.mvp.details;

import android.content.Context;

import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;
import com.ixderel.djs.dsr.ui.entrusted.mvp.CaseEntrustedApi;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.CaseEntrustedDetailsBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads an entrusted case's details and accepts or refuses the lawyer's plan for it.
 */
public class EntrustedDetailsPresenter extends AbBaseMvpPresenter<EntrustedDetailsView> implements OnAsyncForResult {
    /**
     * The two codes must differ, because onAsyncResult picks the call by code; any other code
     * sends nothing.
     */
    private static final int DETAILS = 0x100;
    private static final int ACCEPT = 0x101;

    public EntrustedDetailsPresenter(Context context) {
        super(context);
    }

    public void getDetails(String litigationId) {
        getMaps().put("litigation_id", litigationId);
        new AsyncStringData(this, DETAILS).setToken(mContext).execute(getMaps());
    }

    /**
     * @param action "1" accepts the plan, "2" refuses it
     */
    public void setAcceptOrRefuse(String slId, String litigationId, String action) {
        // Puts the plan id, the case id and the action under sl_id, litigation_id and type, then
        // sends them on the ACCEPT code.
        getMaps().put("sl_id", slId);
        getMaps().put("litigation_id", litigationId);
        getMaps().put("type", action);
        new AsyncStringData(this, ACCEPT).setToken(mContext).execute(getMaps());
    }

    @Override
    public void onAsyncResult(Map<String, String> params, int requestCode) throws Exception {
        if (requestCode == DETAILS) {
            Call<DataBeanResultForObject<CaseEntrustedDetailsBean>> details = buildApi(CaseEntrustedApi.class).getEntrustedDetails(params);
            details.enqueue(new AbCallback<DataBeanResultForObject<CaseEntrustedDetailsBean>>(getView(), params) {
                @Override
                public void onResponse(Call<DataBeanResultForObject<CaseEntrustedDetailsBean>> call, Response<DataBeanResultForObject<CaseEntrustedDetailsBean>> response) {
                    // The base AbCallback handling runs first; after it, the parsed data goes to
                    // the view.
                    super.onResponse(call, response);
                    try {
                        getView().detailsForResult(response.body().getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (requestCode == ACCEPT) {
            Call<DataBeanResultForObject<String>> accept = buildApi(CaseEntrustedApi.class).setAcceptOrRefuse(params);
            accept.enqueue(new AbCallback<DataBeanResultForObject<String>>(getView(), params) {
                @Override
                public void onResponse(Call<DataBeanResultForObject<String>> call, Response<DataBeanResultForObject<String>> response) {
                    super.onResponse(call, response);
                    try {
                        getView().acceptForResult(response.body().getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
