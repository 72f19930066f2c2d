/*
 * Runs three requests for entrusting a case: the questions of a case type, the lawyers for a city
 * and case type, and the commit of the filled-in case. Each public method puts its parameters into
 * the map from getMaps and starts AsyncStringData on its request code after setToken(mContext).
 * onAsyncResult switches on that code, builds the Retrofit call (questions from CaseEntrustedApi,
 * lawyers and commit from LawyerApi), enqueues it with an AbCallback, and hands the parsed data to
 * the matching CaseEntrustedView method.
 */
package com.ixderel.djs.dsr.ui.entrusted.mvp.entrusted;

import android.content.Context;

import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;
import com.ixderel.djs.dsr.ui.entrusted.mvp.CaseEntrustedApi;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.IssueBean;
import com.ixderel.djs.dsr.ui.lawyer.LawyerApi;
import com.ixderel.djs.dsr.ui.lawyer.LawyerInfoBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 案件委托: loads the questions of a case type and the lawyers for a city and type, and commits
 * the case as JSON.
 */
public class CaseEntrustedPresenter extends AbBaseMvpPresenter<CaseEntrustedView> implements OnAsyncForResult {
    /**
     * The three codes must stay distinct, because the switch in onAsyncResult picks the call by
     * code alone.
     */
    private static final int GET_QUESTION = 0;
    private static final int GET_LAWYER_LIST = 1;
    private static final int COMMIT_CONTENT = 2;

    public CaseEntrustedPresenter(Context context) {
        super(context);
    }

    public void getQuestion(String ctId) {
        getMaps().put("ct_id", ctId);
        new AsyncStringData(this, GET_QUESTION).setToken(mContext).execute(getMaps());
    }

    public void getLawyerList(String cityId, String ctId) {
        getMaps().put("city_id", cityId);
        getMaps().put("ct_id", ctId);
        new AsyncStringData(this, GET_LAWYER_LIST).setToken(mContext).execute(getMaps());
    }

    /**
     * json is the whole case as one string, stored under content; CaseEntrustedInputInfo describes
     * this payload.
     */
    public void commitContent(String json) {
        getMaps().put("content", json);
        new AsyncStringData(this, COMMIT_CONTENT).setToken(mContext).execute(getMaps());
    }

    @Override
    public void onAsyncResult(Map<String, String> maps, int requestCode) throws Exception {
        switch (requestCode) {
            case GET_QUESTION:
                Call<DataBeanResultForListObject<IssueBean>> questions = buildApi(CaseEntrustedApi.class).getQuestionList(maps);
                questions.enqueue(new AbCallback<DataBeanResultForListObject<IssueBean>>(getView(), maps) {
                    @Override
                    public void onResponse(Call<DataBeanResultForListObject<IssueBean>> call, Response<DataBeanResultForListObject<IssueBean>> response) {
                        // The base AbCallback handling runs before the view is given the list.
                        super.onResponse(call, response);
                        try {
                            getView().IssueForResult(response.body().getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case GET_LAWYER_LIST:
                // Follows the same pattern as the questions request: base handling, then the
                // lawyer list goes to the view, and failures are printed and dropped.
                Call<DataBeanResultForListObject<LawyerInfoBean>> lawyers = buildApi(LawyerApi.class).getLawyerList(maps);
                lawyers.enqueue(new AbCallback<DataBeanResultForListObject<LawyerInfoBean>>(getView(), maps) {
                    @Override
                    public void onResponse(Call<DataBeanResultForListObject<LawyerInfoBean>> call, Response<DataBeanResultForListObject<LawyerInfoBean>> response) {
                        super.onResponse(call, response);
                        try {
                            getView().onLawyerListForResult(response.body().getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case COMMIT_CONTENT:
                // The commit goes through LawyerApi, not CaseEntrustedApi; its string result
                // reaches the view as the litigation id.
                Call<DataBeanResultForObject<String>> commit = buildApi(LawyerApi.class).commitContent(maps);
                commit.enqueue(new AbCallback<DataBeanResultForObject<String>>(getView(), maps) {
                    @Override
                    public void onResponse(Call<DataBeanResultForObject<String>> call, Response<DataBeanResultForObject<String>> response) {
                        super.onResponse(call, response);
                        try {
                            getView().onCommitForResult(response.body().getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            // Unknown codes are ignored, so no request is sent.
            default:
                break;
        }
    }
}
