/*
 * Plain stand-in for the JPush alias/tag helper: the push service is not rebuilt, so an action is
 * only counted and logged. The app calls it after a login to set the account's alias.
 */
package com.ixderel.djs.dsr.push;

import android.content.Context;
import android.util.Log;

import java.util.Set;

public class TagAliasOperatorHelper {

    /** Sequence number of the next action, as the push SDK numbers its calls. */
    public static int sequence = 1;

    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        TagAliasOperatorHelper.sequence = sequence + 1;
        Log.i("TagAliasOperatorHelper", "push action " + bean.action + " (#" + sequence + "): alias "
                + bean.alias + ", tags " + bean.tags + " (no push service here)");
    }

    public static class TagAliasBean {
        /** 2 = set. */
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;
    }
}
