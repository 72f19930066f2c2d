/*
 * Builds paged requests for the consultation list and hands the results back to the view.
 * getLegalAdviceList moves the page counter, puts is_mine, page and pagesize into the map from
 * getMaps, and runs AsyncStringData with this presenter as its callback. onAsyncResult then sends
 * those params through ConsultApi.getConsultList and forwards the data list to the view.
 */
package com.ixderel.djs.dsr.ui.consult.list;

import android.content.Context;

import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.model.homecase.LegalAdviceItemModel;
import com.ixderel.djs.dsr.ui.consult.ConsultApi;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ConsultListPresenter extends AbBaseMvpPresenter<ConsultListView> implements OnAsyncForResult {
    /**
     * One counter serves both types: a refresh resets it to 1 and each load-more adds 1, so a
     * refresh followed by two load-mores sends 1, 2, 3.
     */
    private int page = 1;
    private int pageSize = 10;

    public ConsultListPresenter(Context mContext) {
        super(mContext);
    }

    /**
     * 获取法律咨询列表
     */
    public void getLegalAdviceList(int is_mine, boolean isRefreh) {
        if (isRefreh) {
            page = 1;
        } else {
            page = page + 1;
        }
        getMaps().put("is_mine", String.valueOf(is_mine));
        getMaps().put("page", String.valueOf(page));
        getMaps().put("pagesize", String.valueOf(pageSize));
        // Request code 0; onAsyncResult does not read it.
        AsyncStringData asyncStringData = new AsyncStringData(this, 0);
        asyncStringData.setToken(this.mContext);
        asyncStringData.execute(getMaps());
    }

    @Override
    public void onAsyncResult(Map<String, String> params, int requestCode) throws Exception {
        Call<DataBeanResultForListObject<LegalAdviceItemModel>> call = buildApi(ConsultApi.class).getConsultList(params);
        call.enqueue(new AbCallback<DataBeanResultForListObject<LegalAdviceItemModel>>(getView(), params) {
            @Override
            public void onResponse(Call<DataBeanResultForListObject<LegalAdviceItemModel>> call, Response<DataBeanResultForListObject<LegalAdviceItemModel>> response) {
                super.onResponse(call, response);
                // page is read when the response arrives, so a newer call made in the meantime
                // decides whether this result replaces or appends.
                try {
                    // Page 1 is a refresh or a new tab and replaces the list; later pages append.
                    getView().onGetLeaglAdviceResult(response.body().getData(), page == 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
