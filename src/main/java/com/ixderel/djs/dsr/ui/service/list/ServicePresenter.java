package com.ixderel.djs.dsr.ui.service.list;

import android.content.Context;

import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.model.homecase.DocumentItemModel;
import com.ixderel.djs.dsr.ui.service.IndividualServiceApi;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ServicePresenter extends AbBaseMvpPresenter<ServiceListView> implements OnAsyncForResult {
    private final int GET_DOCUMENT_PERSON_LIST = 1;
    /**
     * The page counter starts at 1. A refresh resets it and each load-more adds one; a failed
     * load-more takes it back, so that page is asked for again.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Keeps the mode of the latest request; each request's callback keeps its own copy.
     */
    private boolean isRefresh = false;

    public ServicePresenter(Context context) {
        super(context);
    }

    //获取个性服务列表
    public void getDocumentPersonList(int type, boolean isRefreh) {
        isRefresh = isRefreh;
        if (isRefreh) {
            page = 1;
        } else {
            page++;
        }
        getMaps().put("page", String.valueOf(page));
        getMaps().put("pagesize", String.valueOf(pageSize));
        // These keys overwrite those from earlier calls in the shared map, so each request carries
        // the current page.
        getMaps().put("document_type", String.valueOf(type));
        new AsyncStringData(ServicePresenter.this, GET_DOCUMENT_PERSON_LIST).setToken(mContext).execute(getMaps());
    }

    @Override
    public void onAsyncResult(Map<String, String> paramMap, int requestCode) throws Exception {
        // requestCode is ignored because this presenter makes only one kind of request.
        final boolean refresh = isRefresh;
        Call<DataBeanResultForListObject<DocumentItemModel>> objectCall = buildApi(IndividualServiceApi.class).getDocumentPersonList(paramMap);
        objectCall.enqueue(new AbCallback<DataBeanResultForListObject<DocumentItemModel>>(getView(), paramMap) {
            @Override
            public void onResponse(Call<DataBeanResultForListObject<DocumentItemModel>> call, Response<DataBeanResultForListObject<DocumentItemModel>> response) {
                super.onResponse(call, response);
                try {
                    // The refresh flag is the one this request was sent with.
                    ServicePresenter.this.getView().onGetDocumentPersonResult(response.body().getData(), refresh);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<DataBeanResultForListObject<DocumentItemModel>> call, Throwable t) {
                super.onFailure(call, t);
                if (!refresh) page--;
            }

        });
    }
}
