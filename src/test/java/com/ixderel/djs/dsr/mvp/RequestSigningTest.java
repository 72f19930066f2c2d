/*
 * Checks that two request paths, APPresenter.paramsMd5 and AsyncStringData.doInBackground, give
 * the same sign for the same parameters. It also checks the token, user_id and user_role fields
 * the typed path adds from the stored account. The last step clears the preferences and checks
 * that the account and token are gone.
 */
package com.ixderel.djs.dsr.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.model.account.UserModel;
import com.ixderel.djs.dsr.util.AppPreference;
import com.like.longshaolib.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.ixderel.djs.dsr.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.TreeMap;

/** The request signature of both request paths and the account fields they add. */
@RunWith(AppTestRunner.class)
public class RequestSigningTest {

    /** MD5 of "keywords婚姻page1pagesize10" + salt, upper case. */
    private static final String SIGN_PLAIN = "7A1C0255B701701D7FF647949F956E1E";
    /** The same with token "tk-7", user_id 7 and user_role 0 between, in key order. */
    private static final String SIGN_WITH_ACCOUNT = "93ECD6429AEC890FB039D20019DCFA49";

    /**
     * An empty anonymous subclass gives an instance on which to call getParams, paramsMd5,
     * getUserId and getToken.
     */
    private final APPresenter<Object> presenter = new APPresenter<Object>() {
    };

    /** Signs through AsyncStringData as the typed presenters do (setToken when a context is given). */
    private static final class TypedSigner extends AsyncStringData {
        TypedSigner(boolean withToken) {
            // No callback is given because doInBackground is called directly and its return value
            // is read.
            super((OnAsyncForResult) null, 1);
            if (withToken) {
                setToken(RuntimeEnvironment.getApplication());
            }
        }

        Map<String, String> run(Map<String, String> params) {
            @SuppressWarnings("unchecked")
            Map<String, String>[] maps = new Map[]{params};
            return doInBackground(maps);
        }
    }

    private static Map<String, String> typedParams() {
        // TreeMap keeps its keys sorted, so the order of the puts below does not matter.
        Map<String, String> params = new TreeMap<>();
        params.put("page", "1");
        params.put("keywords", "婚姻");
        params.put("pagesize", "10");
        return params;
    }

    @Test
    public void knownParamsGiveTheirSignOnBothPaths() {
        Map<String, Object> params = presenter.getParams();
        // The values here are numbers and the insertion order differs from the typed path. The
        // null "skipped" entry must not change the sign either, because the expected sign is the
        // same one the typed path gives without it.
        params.put("pagesize", 10);
        params.put("page", 1);
        params.put("keywords", "婚姻");
        params.put("skipped", null);
        assertEquals(SIGN_PLAIN, presenter.paramsMd5(params).get("sign"));

        assertEquals(SIGN_PLAIN, new TypedSigner(false).run(typedParams()).get("sign"));
    }

    @Test
    public void storedAccountAddsTokenFieldsUntilLogout() {
        // The stored account has user_id 7 and token tk-7 but no role, and the typed path must
        // still add user_role "0".
        AppPreference.getIntance().setAccountData(new Gson().fromJson("{\"user_id\":7,\"token\":\"tk-7\"}", UserModel.class));

        Map<String, String> typed = new TypedSigner(true).run(typedParams());
        assertEquals("tk-7", typed.get("token"));
        assertEquals("7", typed.get("user_id"));
        assertEquals("0", typed.get("user_role"));
        assertEquals(SIGN_WITH_ACCOUNT, typed.get("sign"));

        Map<String, Object> params = presenter.getParams();
        params.put("keywords", "婚姻");
        params.put("page", 1);
        params.put("pagesize", 10);
        // The presenter path needs the three account fields added by hand to reach the same sign.
        params.put("user_id", presenter.getUserId());
        params.put("token", presenter.getToken());
        params.put("user_role", 0);
        assertEquals(SIGN_WITH_ACCOUNT, presenter.paramsMd5(params).get("sign"));

        // Logout wipes PreferenceUtil's store, which holds the account too.
        PreferenceUtil.getIntance().removePreference();
        assertNull(AppPreference.getIntance().getAccountData());
        // Once the account is gone, getToken returns an empty string, not null.
        assertEquals("", presenter.getToken());
    }
}
