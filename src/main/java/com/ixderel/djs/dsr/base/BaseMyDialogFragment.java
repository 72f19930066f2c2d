package com.ixderel.djs.dsr.base;

import android.support.v7.app.AppCompatDialogFragment;

/**
 * Base of the app's picker dialogs, which build their own content and child fragments.
 */
public class BaseMyDialogFragment extends AppCompatDialogFragment {
}
