/*
 * Shows a full-width dialog at the bottom of the screen with a title and a share button that
 * passes the title, text and link to Android's share chooser. newInstance stores the three strings
 * in the fragment arguments and onCreate reads them back, so they survive the fragment being
 * recreated. showDialog reuses a fragment already registered under TAG, and a click on either
 * share or cancel dismisses the dialog.
 */
package com.ixderel.djs.dsr.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixderel.djs.dsr.R;

/**
 * Bottom-sheet share dialog: shows the title and hands the title, text and link to Android's
 * share chooser.
 */
public class DialogShare extends DialogFragment implements View.OnClickListener {
    private static final String TAG = "DialogShare";
    private static final String URL = "url";
    private static final String TITLE = "title";
    private static final String CONTENT = "content";

    private String mUrl;
    private String mTitle;
    private String mContent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mUrl = args.getString(URL);
            mTitle = args.getString(TITLE);
            mContent = args.getString(CONTENT);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The BottomDialog style, together with the bottom gravity and full width set below, turns
        // the alert dialog into a sheet along the bottom edge.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BottomDialog);
        View root = View.inflate(getContext(), R.layout.dialog_share, null);
        ((TextView) root.findViewById(R.id.tv_share_title)).setText(mTitle);
        root.findViewById(R.id.btn_share).setOnClickListener(this);
        root.findViewById(R.id.btn_share_cancel).setOnClickListener(this);
        builder.setView(root);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // getDialog is null when the fragment is shown without a dialog; otherwise the window
            // is set to full width and content height each time the dialog starts.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static DialogShare newInstance(String url, String title, String content) {
        Bundle args = new Bundle();
        args.putString(URL, url);
        args.putString(TITLE, title);
        args.putString(CONTENT, content);
        DialogShare fragment = new DialogShare();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @param url     分享链接
     * @param title   标题
     * @param content 内容
     */
    public static DialogShare showDialog(AppCompatActivity context, String url, String title, String content) {
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        DialogShare dialogFragment = (DialogShare) fragmentManager.findFragmentByTag(TAG);
        // A fragment that already exists keeps its original arguments, so the url, title and
        // content passed to this call are then ignored.
        if (dialogFragment == null) {
            dialogFragment = DialogShare.newInstance(url, title, content);
        }
        if (!context.isFinishing() && !dialogFragment.isAdded()) {
            // Skipped while the activity is finishing or the fragment is already added;
            // commitAllowingStateLoss lets the add go through after the activity's state was saved
            // instead of throwing.
            fragmentManager.beginTransaction().add(dialogFragment, TAG).commitAllowingStateLoss();
        }
        return dialogFragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, mTitle);
            // Joins the parts with newlines: title "Q", content "Ask" and url "u" give
            // "Q\nAsk\nu", and a null part is appended as "null".
            intent.putExtra(Intent.EXTRA_TEXT, mTitle + "\n" + mContent + "\n" + mUrl);
            startActivity(Intent.createChooser(intent, getString(R.string.home_share_to)));
        }
        // Runs for both buttons, so sharing and cancelling each close the dialog.
        dismiss();
    }
}
