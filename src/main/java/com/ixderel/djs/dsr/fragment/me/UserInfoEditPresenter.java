/*
 * Sends a user's profile edits to the server and reads the profile back, for a view that
 * implements UserInfoEditView. Both public methods put their fields into the shared map from
 * getMaps() and pass it to AsyncStringData, which later calls back with those parameters.
 * getUserInfo supplies an inline callback that posts them form-encoded, while editUserInfo routes
 * them to this presenter's own onAsyncResult, which sends them as multipart parts plus an optional
 * avatar file. Replies arrive through AbCallback and their data goes to the view; any error is
 * only printed.
 */
package com.ixderel.djs.dsr.fragment.me;

import android.content.Context;

import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.dbdata.request.async.onShowLoadinglistener;
import com.ixderel.djs.dsr.model.account.UserModel;
import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;
import com.dalveria.mvp.common.MvpView;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public class UserInfoEditPresenter extends AbBaseMvpPresenter<UserInfoEditPresenter.UserInfoEditView> implements OnAsyncForResult,
        onShowLoadinglistener {
    private final String MEDIATYPE_ENCOED = "application/x-www-form-urlencoded";
    private final String MEDIATYPE_DATA = "multipart/form-data";
    /**
     * Avatar file path handed from editUserInfo to onAsyncResult; it must be set before the async
     * task calls back, and null means no file part is sent.
     */
    private String mAvatar = null;

    public UserInfoEditPresenter(Context context) {
        super(context);
    }

    /**
     * 修改用户信息
     *
     * @param avatar 头像文件路径
     */
    public void editUserInfo(String avatar, String userId, String gender, String nickName) {
        mAvatar = avatar;
        getMaps().put("user_id", userId);
        getMaps().put("user_sex", gender);
        getMaps().put("user_nickname", nickName);
        // Passing this as the callback routes the parameters to onAsyncResult below, which builds
        // the multipart upload; request code 0 is not checked there.
        new AsyncStringData(this, 0).setToken(mContext).setLoadinglistener(this).execute(getMaps());
    }

    /**
     * 获取用户信息
     *
     * @param accountId 用户id
     */
    public void getUserInfo(String accountId) {
        getMaps().put("user_id", accountId);
        new AsyncStringData(new OnAsyncForResult() {
            @Override
            public void onAsyncResult(Map<String, String> params, int requestCode) throws Exception {
                mCall = buildApi(UserInfoEditApi.class).getUserInfdo(params);
                mCall.enqueue(new AbCallback<DataBeanResultForObject<UserModel>>(getView(), params) {
                    @Override
                    public void onResponse(Call<DataBeanResultForObject<UserModel>> call, Response<DataBeanResultForObject<UserModel>> response) {
                        super.onResponse(call, response);
                        try {
                            // A null response body throws here and is only printed, so the view
                            // then receives no result.
                            getView().userInfoForResult(response.body().getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }, 0).setToken(mContext).setLoadinglistener(this).execute(getMaps());
    }

    @Override
    public void onAsyncResult(Map<String, String> params, int requestCode) throws Exception {
        Map<String, RequestBody> files = new HashMap<>();
        try {
            if (mAvatar != null) {
                File avatar = new File(mAvatar);
                files.put("user_icon\";filename=\"" + avatar.getName(), RequestBody.create(MediaType.parse(MEDIATYPE_DATA), avatar));
            }
            Set<String> keySet = params.keySet();
            Iterator<String> iter = keySet.iterator();
            // Each text field becomes its own part; for example, the user_sex entry becomes a part
            // named user_sex whose body is the gender string.
            while (iter.hasNext()) {
                String key = iter.next();
                files.put(key, RequestBody.create(MediaType.parse(MEDIATYPE_ENCOED), params.get(key)));
            }
            mCall = buildApi(UserInfoEditApi.class).updateUserInfo(files);
            mCall.enqueue(new AbCallback<DataBeanResultForObject<String>>(getView(), params) {
                @Override
                public void onResponse(Call<DataBeanResultForObject<String>> call, Response<DataBeanResultForObject<String>> response) {
                    super.onResponse(call, response);
                    try {
                        getView().updateForReuslt(response.body().getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showLoading() {
        // Registered on both AsyncStringData tasks through setLoadinglistener, so the view shows
        // its loading dialog for the edit and the fetch alike.
        getView().showLoading(MvpView.LOADING_DIALOG, true, -1);
    }

    public interface UserInfoEditView extends MvpView {
        void userInfoForResult(UserModel userModel) throws Exception;

        void updateForReuslt(String result) throws Exception;
    }

    public interface UserInfoEditApi {
        @FormUrlEncoded
        @POST("user/user/user_info")
        Call<DataBeanResultForObject<UserModel>> getUserInfdo(@FieldMap Map<String, String> params);

        /**
         * Multipart lets the avatar file and the text fields built in onAsyncResult travel in one
         * request.
         */
        @Multipart
        @POST("user/user/edit_user")
        Call<DataBeanResultForObject<String>> updateUserInfo(@PartMap Map<String, RequestBody> params);
    }
}
