/*
 * Presenter for the news detail screen. Each public request puts its parameters into the map from
 * getMaps, then starts an AsyncStringData task tagged with a request code, with its token set from
 * mContext and this presenter as its OnAsyncForResult listener. onAsyncResult receives the map and
 * the code, builds the matching Retrofit API, stores the call in mCall and enqueues it. Each
 * callback first runs AbCallback's own handling, then passes a non-null body to the view: details
 * go to detailsForResult, while both add and cancel go to collectForResult.
 */
package com.ixderel.djs.dsr.activity;

import android.content.Context;

import com.ixderel.djs.dsr.activity.model.InformationDetailsBean;
import com.ixderel.djs.dsr.api.CollectApi;
import com.ixderel.djs.dsr.api.InfoApi;
import com.ixderel.djs.dsr.api.ResultStatus;
import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;
import com.dalveria.mvp.common.MvpView;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 资讯详情
 */

public class InformationDetailPresenter extends AbBaseMvpPresenter<InformationDetailPresenter.IInformationDetailView>
        implements OnAsyncForResult {

    /**
     * Request codes given to AsyncStringData and matched in onAsyncResult to choose the API call.
     */
    private static final int DETAILS = 0x100;
    private static final int ADD_COLLECT = 0x101;
    private static final int CANCEL_COLLECT = 0x102;

    public InformationDetailPresenter(Context context) {
        super(context);
    }

    public void getDetails(String newsId) {
        // The map is passed to the task's execute; the DETAILS code later selects the detail call.
        getMaps().put("news_id", newsId);
        new AsyncStringData(this, DETAILS)
                .setToken(mContext)
                .execute(getMaps());
    }

    public void addCollect(String infoId) {
        getMaps().put("collect_object_id", infoId);
        new AsyncStringData(this, ADD_COLLECT)
                .setToken(mContext)
                .execute(getMaps());
    }

    public void cancelCollect(String collectId, String userId) {
        // Cancelling needs both the collect record id and the user id.
        getMaps().put("collect_id", collectId);
        getMaps().put("collect_person_id", userId);
        new AsyncStringData(this, CANCEL_COLLECT)
                .setToken(mContext)
                .execute(getMaps());
    }

    @Override
    public void onAsyncResult(Map<String, String> maps, int what) throws Exception {

        switch (what) {
            case DETAILS:
                // mCall holds only the most recently started call.
                mCall = buildApi(InfoApi.class).getDetails(maps);
                mCall.enqueue(new AbCallback<DataBeanResultForObject<InformationDetailsBean>>(getView(), maps) {
                    @Override
                    public void onResponse(Call<DataBeanResultForObject<InformationDetailsBean>> call, Response<DataBeanResultForObject<InformationDetailsBean>> response) {
                        // The base callback handling runs before the view is updated.
                        super.onResponse(call, response);

                        try {
                            // A null body is dropped, and exceptions thrown by the view are
                            // printed rather than passed on.
                            if (response.body() != null) {
                                InformationDetailPresenter.this.getView().detailsForResult(response.body());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                break;
            case ADD_COLLECT:
                mCall = buildApi(CollectApi.class).addCollect(maps);
                mCall.enqueue(new AbCallback<ResultStatus>(getView(), maps) {
                    @Override
                    public void onResponse(Call<ResultStatus> call, Response<ResultStatus> response) {
                        super.onResponse(call, response);

                        try {
                            if (response.body() != null) {
                                // Adding uses the same view callback as cancelling, and that
                                // callback flips the collect state.
                                InformationDetailPresenter.this.getView().collectForResult(response.body());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case CANCEL_COLLECT:
                mCall = buildApi(CollectApi.class).delCollect(maps);
                mCall.enqueue(new AbCallback<ResultStatus>(getView(), maps) {
                    @Override
                    public void onResponse(Call<ResultStatus> call, Response<ResultStatus> response) {
                        super.onResponse(call, response);

                        try {
                            if (response.body() != null) {
                                InformationDetailPresenter.this.getView().collectForResult(response.body());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }

    }

    /**
     * Callbacks the activity implements; both may throw, and the presenter catches and prints
     * those exceptions.
     */
    public interface IInformationDetailView extends MvpView {
        void detailsForResult(DataBeanResultForObject<InformationDetailsBean> result) throws Exception;

        void collectForResult(ResultStatus result) throws Exception;
    }
}
