/*
 * Presenter for the bind screen. getWechatInfo calls Retrofit directly. bindPhone and sendCode put
 * their fields into the map from getMaps() and run AsyncStringData with a request code, which
 * calls back onAsyncResult. There the matching BindApi call is enqueued, and its response is
 * passed to the view.
 */
package com.ixderel.djs.dsr.ui.account;

import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.model.account.UserModel;
import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;
import com.ixderel.djs.dsr.wxapi.TokenApi;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class BindPresenter extends AbBaseMvpPresenter<BindView> implements OnAsyncForResult {

    /**
     * Request codes passed to AsyncStringData; onAsyncResult uses them to pick the endpoint.
     */
    private static final int CODE_BIND_PHONE = 0;
    private static final int CODE_SEND_CODE = 1;

    public void getWechatInfo(String token, String oppenId) {
        getMaps().put("access_token", token);
        getMaps().put("openid", oppenId);
        // @Url overrides the base URL, so the request goes to TokenApi.HOST plus "sns/userinfo".
        Call<WechatResultInfoBean> wechatInfo = buildApi(BindApi.class).getWechatInfo(TokenApi.HOST + "sns/userinfo", getMaps());
        wechatInfo.enqueue(new AbCallback<WechatResultInfoBean>(getView(), getMaps()) {
            @Override
            public void onResponse(Call<WechatResultInfoBean> call, Response<WechatResultInfoBean> response) {
                super.onResponse(call, response);
                try {
                    // The body may be null on an error response; the view receives it unchanged.
                    getView().wechatInfoResult(response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void bindPhone(String user_openid, String user_nickname, String user_icon, String user_phone, String user_pass, String verify_code) {

        getMaps().put("user_openid",user_openid);
        getMaps().put("user_nickname",user_nickname);
        getMaps().put("user_icon",user_icon);
        getMaps().put("user_phone",user_phone);
        getMaps().put("user_pass",user_pass);
        getMaps().put("verify_code",verify_code);
        // No request starts here; the map and code return through onAsyncResult, which sends the
        // params it is given.
        new AsyncStringData(this, CODE_BIND_PHONE).execute(getMaps());
    }


    public void sendCode(String phone) {

        getMaps().put("phone", phone);
        getMaps().put("code_type", "0");
        getMaps().put("user_role", "0");
        new AsyncStringData(this, CODE_SEND_CODE).execute(getMaps());
    }

    @Override
    public void onAsyncResult(Map<String, String> params, int requestCode) throws Exception {
        // CODE_BIND_PHONE (0) posts the bind form, and CODE_SEND_CODE (1) posts the code request.
        if(requestCode==CODE_BIND_PHONE){
            Call<DataBeanResultForObject<UserModel>> userInfo = buildApi(BindApi.class).bindWechatUserInfo(params);
            userInfo.enqueue(new AbCallback<DataBeanResultForObject<UserModel>>(getView(), params) {
                @Override
                public void onResponse(Call<DataBeanResultForObject<UserModel>> call, Response<DataBeanResultForObject<UserModel>> response) {
                    super.onResponse(call, response);
                    try {
                        // A null body or data throws and is only printed, so the view is never
                        // told the bind failed.
                        getView().bindForResult(response.body().getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }else if(requestCode==CODE_SEND_CODE){
            Call<DataBeanResultForObject<String>> objectCall = buildApi(BindApi.class).getCode(params);
            objectCall.enqueue(new AbCallback<DataBeanResultForObject<String>>(getView(), params){
                @Override
                public void onResponse(Call<DataBeanResultForObject<String>> call, Response<DataBeanResultForObject<String>> response) {
                    super.onResponse(call, response);
                    try {
                        // Status 1 shows a fixed success text; any other status shows the data
                        // string unchanged.
                        if(response.body().getStatus()==1){
                            getView().onCodeResult("短信发送成功");
                        }else{
                            getView().onCodeResult(response.body().getData());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
