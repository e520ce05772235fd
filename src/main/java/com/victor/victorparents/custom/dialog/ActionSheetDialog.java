/*
 * Builds a bottom sheet in two stages. builder() inflates dialog_action_sheet, wires the cancel
 * row and creates the Dialog. show() then turns the items collected by addSheetItem into rows
 * inside ll_sheet_items. setCancelable, setCanceledOnTouchOutside and show all use the dialog or
 * the row container made by builder(), so builder() must run first. Rows follow the order in which
 * items were added, and that order gives each row's position.
 */
package com.victor.victorparents.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.victor.victorparents.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with a list of choices and a cancel row. Call builder() first, add the items, then
 * show(); tapping an item closes the sheet and calls its listener with the item's position.
 */
public class ActionSheetDialog {
    private Context context;
    /**
     * Null until builder() runs.
     */
    private Dialog dialog;
    private LinearLayout llItems;
    /**
     * Items stay after a show, and each show() builds rows from the whole list again.
     */
    private List<SheetItem> sheetItems = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_action_sheet, null);
        // A minimum width of the full screen width makes the sheet span the screen even if its
        // layout only wraps its content.
        view.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        llItems = view.findViewById(R.id.ll_sheet_items);
        // Cancel only closes the sheet; no item listener is called.
        view.findViewById(R.id.tv_sheet_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle_guige);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // The transparent window background lets only the layout's own background show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItems.add(new SheetItem(name, color, listener));
        return this;
    }

    public void show() {
        float density = context.getResources().getDisplayMetrics().density;
        // Clearing first stops rows from doubling when show() runs again: two items shown twice
        // still give two rows.
        llItems.removeAllViews();
        for (int i = 0; i < sheetItems.size(); i++) {
            // Each pass copies the index, so each row's lambda keeps its own position; the third
            // row calls onClick(2).
            final int which = i;
            final SheetItem item = sheetItems.get(i);
            TextView textView = new TextView(context);
            textView.setText(item.name);
            textView.setTextSize(16);
            textView.setGravity(Gravity.CENTER);
            // Color.parseColor needs a valid colour string and the item's colour must not be null;
            // KWG gives "#333333".
            textView.setTextColor(Color.parseColor(item.color.getColor()));
            // The row height is 50 dp in pixels: at density 3.0 it is 150 px, and the cast drops
            // any fraction.
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
            textView.setOnClickListener(v -> {
                // The sheet closes before the listener runs; an item added with a null listener
                // only closes the sheet.
                dialog.dismiss();
                if (item.listener != null) {
                    item.listener.onClick(which);
                }
            });
            llItems.addView(textView);
        }
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public enum SheetItemColor {
        KWG("#333333");

        private String color;

        SheetItemColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }
    }

    private static class SheetItem {
        String name;
        SheetItemColor color;
        OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }
}
