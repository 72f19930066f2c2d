/*
 * A sheet of choices at the bottom of the screen with a title and a cancel row:
 * new ActionSheetDialog(context).builder().setTitle(..).addSheetItem(text, listener)...show().
 * Choosing an item closes the sheet and tells that item's listener its index (from 0).
 */
package com.like.longshaolib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixderel.djs.dsr.R;

/**
 * Builder-style wrapper around a plain Dialog. builder() must run before any other method, because
 * it creates the dialog and finds the views the other methods use.
 */
public class ActionSheetDialog {

    /**
     * Receives the zero-based position of the tapped item, counted in the order items were added.
     */
    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    /**
     * Stays null until builder() runs, so calling setTitle, addSheetItem or show first would
     * throw.
     */
    private Dialog dialog;
    private TextView titleView;
    private LinearLayout itemsLayout;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.base_action_sheet, null);
        titleView = view.findViewById(R.id.action_sheet_title);
        itemsLayout = view.findViewById(R.id.action_sheet_items);
        // Cancel only dismisses the sheet; no item listener is told.
        view.findViewById(R.id.action_sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // getWindow can return null; in that case the bottom placement and full-width layout are
        // skipped.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        titleView.setText(title);
        // The title is made visible only here, so a sheet without setTitle keeps the visibility
        // the layout gives it.
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, final OnSheetItemClickListener listener) {
        // The index is the child count before adding, so items are numbered 0, 1, 2 in the order
        // added; the third call gets 2.
        final int which = itemsLayout.getChildCount();
        TextView item = (TextView) LayoutInflater.from(context)
                .inflate(R.layout.base_action_sheet_item, itemsLayout, false);
        item.setText(text);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the listener runs with the sheet already closing.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        });
        itemsLayout.addView(item);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
