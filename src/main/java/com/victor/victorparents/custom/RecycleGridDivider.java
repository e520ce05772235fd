/*
 * Leaves mSize pixels free at the right and bottom of every item and fills those strips with a
 * light grey before the items are drawn. The result is a line between neighbouring cells.
 */
package com.victor.victorparents.custom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid divider: every item gets a thin line on its right and bottom edge.
 */
public class RecycleGridDivider extends RecyclerView.ItemDecoration {
    private final Paint mPaint;
    /**
     * The thickness is in raw pixels, not dp; getItemOffsets and onDraw both use it, so the space
     * left and the strip drawn stay the same size.
     */
    private final int mSize = 2;

    public RecycleGridDivider() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#EEEEEE"));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The same offsets go to every item, so the last column and the last row get lines too.
        outRect.set(0, 0, mSize, mSize);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // The bottom strip runs mSize past the right edge to fill the corner. For right 100
            // and bottom 200 it covers x 0–102 and y 200–202, and the right strip covers x 100–102
            // down to y 200.
            c.drawRect(left, bottom, right + mSize, bottom + mSize, mPaint);
            c.drawRect(right, top, right + mSize, bottom, mPaint);
        }
    }
}
