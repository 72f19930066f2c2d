/*
 * Hosts the document list screen: a static starter packs a title and a type string into an Intent,
 * and onCreate reads them back and hands them to a new DocumentListFragment placed in the content
 * container.
 */
package com.ixderel.djs.dsr.ui.documents.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseActivity;

public class DocumentListActivity extends BaseActivity {

      private static final String TITLE = "title";
      /**
       * These extra keys are only read back in onCreate of this same class, so their text matters
       * only in that both sides use the same constant.
       */
      private static final String   TYPE         = "TYEP";


      public static void startDocumentListActivity(Activity activity,String title,String type){
            Intent starter = new Intent(activity,DocumentListActivity.class);
            starter.putExtra(TITLE,title);
            starter.putExtra(TYPE,type);
            activity.startActivity(starter);
      }

      @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Intent starter = getIntent();
            String title = starter.getStringExtra(TITLE);
            String type = starter.getStringExtra(TYPE);
            loadRootFragment(R.id.content_id,DocumentListFragment.newInstance(title,type));
      }
}
