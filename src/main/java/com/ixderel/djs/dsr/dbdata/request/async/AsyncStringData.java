/*
 * A background task adds account fields and a signature to a request parameter map, then hands the
 * signed map back on the main thread. Build it with either a Handler or an OnAsyncForResult
 * listener, optionally chain setLoadinglistener and setToken, and execute it with the map. The
 * context given to setToken only turns on the account fields and is not used otherwise.
 */
package com.ixderel.djs.dsr.dbdata.request.async;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.ixderel.djs.dsr.model.account.UserModel;
import com.ixderel.djs.dsr.util.AppPreference;
import com.ixderel.djs.dsr.util.MD5Utils;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class AsyncStringData extends AsyncTask<Map<String, String>, Void, Map<String, String>> {
    private static final String TAG = "AsyncStringData";
    private Handler mHandler;
    /**
     * Both constructors overwrite this default with their whatCode.
     */
    private int mWhat = 18;
    private OnAsyncForResult mResult;
    private Context mContext = null;
    private onShowLoadinglistener mLoadinglistener;

    public AsyncStringData(Handler handler, int whatCode) {
        this.mHandler = handler;
        this.mWhat = whatCode;
    }

    public AsyncStringData(OnAsyncForResult listener, int whatCode) {
        this.mResult = listener;
        this.mWhat = whatCode;
    }

    public AsyncStringData setLoadinglistener(onShowLoadinglistener loadinglistener) {
        mLoadinglistener = loadinglistener ;
        return this;
    }

    public AsyncStringData setToken(Context context) {
        mContext = context;
        return this;
    }


    @Override
    protected Map<String, String> doInBackground(Map<String, String>[] maps) {
        Map<String, String> params = null;
        // Executing with no map makes maps[0] throw, and a key-sorted empty TreeMap is used
        // instead.
        try{
            params = maps[0];
        }catch (Exception e){
            params = new TreeMap<String, String>(new Comparator<String>() {
                @Override
                public int compare(String obj1, String obj2) {
                    return obj1.compareTo(obj2);
                }
            });
        }finally {
            try{
                // The token, user_id and a fixed user_role of "0" are added only when a context
                // was set. Any failure while reading the stored account is printed, and signing
                // still goes ahead.
                if(mContext!=null){
                    UserModel userInfo = AppPreference.getIntance().getAccountData();
                    params.put("token",userInfo.getToken());
                    params.put("user_role",String.valueOf(0));
                    params.put("user_id",String.valueOf(userInfo.getUser_id()));

                }

            }catch (Exception e){
                if(mContext!=null){
                    e.printStackTrace();
                }
            }
            // The signature is computed after the account fields are added, so they are covered by
            // it.
            params.put("sign", sign(params));
        }
        return params;
    }

    /** Sign: concatenated key/value pairs of non-null params plus the salt, MD5 upper-cased. */
    public static String sign(Map<String, ?> params) {
        StringBuilder strData = new StringBuilder();
        Set<String> keySet = params.keySet();
        Iterator<String> iter = keySet.iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            if (params.get(key) != null) {
                strData.append(key).append(params.get(key));
            }
        }
        strData.append("SIGN_SALT_PLACEHOLDER");
        return MD5Utils.md5(strData.toString()).toUpperCase();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (mLoadinglistener != null) {
            mLoadinglistener.showLoading();
        }
    }

    @Override
    protected void onPostExecute(Map<String, String> stringStringMap) {
        super.onPostExecute(stringStringMap);
        // The listener is used only when no Handler was given; any exception it throws is printed
        // and swallowed. Otherwise the map goes out as a Message with mWhat as its what.
        if (mHandler == null && mResult != null) {
            try {
                mResult.onAsyncResult(stringStringMap, mWhat);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Message msg = new Message();
            msg.what = mWhat;
            msg.obj = stringStringMap;
            mHandler.sendMessage(msg);
        }
    }
}
