/*
 * Adds a category request to the list presenter. getGoodsType stores the parent id and starts
 * AsyncStringData with GET_TYPE. Both request codes come back through onAsyncResult: the
 * superclass handles GET_LIST and this class handles GET_TYPE. The category response goes to
 * getTypeResult, with a fixed extra first entry when the parent id was "0".
 */
package com.ixderel.djs.dsr.ui.template;

import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.ui.template.model.TemplateType;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class TemplatePresenter extends TemplateListPresenter<TemplatePresenter.TemplateView> implements OnAsyncForResult{
    private final int GET_TYPE = 257;
    /**
     * The parent id of the latest getGoodsType call, kept so the response handler can check
     * whether it was "0".
     */
    private String mTypeId;

    public void getGoodsType(String parent_id) {
        mTypeId = parent_id;
        getMaps().put("gtype_id",parent_id);
        // No loading listener is set, so fetching categories does not call showLoading.
        new AsyncStringData(this, GET_TYPE).execute(getMaps());
    }

    @Override
    public void onAsyncResult(Map<String, String> params, int what) throws Exception {
        // The superclass acts only on GET_LIST, so calling it first leaves GET_TYPE to be handled
        // below.
        super.onAsyncResult(params, what);
        if (what==GET_TYPE){
            mCall = buildApi(TemplateApi.class).getGoodsType(params);
            // This callback is built without a loading method, unlike the list request.
            mCall.enqueue(new AbCallback<DataBeanResultForListObject<TemplateType>>(getView(),params){
                @Override
                public void onResponse(Call<DataBeanResultForListObject<TemplateType>> call, Response<DataBeanResultForListObject<TemplateType>> response) {
                    super.onResponse(call, response);
                    try {
                        List<TemplateType> result = response.body().getData();
                        // Example: getGoodsType("0") puts a row with id -1 at index 0, so the type
                        // popup shows it first and picking it sends gtype_one_id "-1".
                        if (mTypeId.equals("0")) {
                            TemplateType templateType = new TemplateType();
                            templateType.setGtype_id(-1);
                            templateType.setGtype_name("精选资讯");
                            templateType.setGtype_ename("JINGXUANZIXUN");
                            templateType.setGtype_color("47BEF8");
                            result.add(0, templateType);
                        }
                        getView().getTypeResult(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Extends the list callback with category results, so one fragment can receive both kinds of
     * answer.
     */
    public interface TemplateView extends TemplateListView {
        void getTypeResult(List<TemplateType> result) throws Exception;
    }


}
