// Stand-in for the XUI library (com.xuexiang.xui, not served on Maven Central): only the members this app calls.
package com.xuexiang.xui.adapter.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Dividers of the given size (px, default 1dp) and colour between the cells of a grid with spanCount columns. */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GridDividerItemDecoration(Context context, int spanCount) {
        this(context, spanCount, Math.max(1, (int) context.getResources().getDisplayMetrics().density));
    }

    public GridDividerItemDecoration(Context context, int spanCount, int dividerSize) {
        this(context, spanCount, dividerSize, 0xFFDDDDDD);
    }

    public GridDividerItemDecoration(Context context, int spanCount, int dividerSize, int dividerColor) {
        this.spanCount = spanCount;
        this.size = dividerSize;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // the dividers of a row are shared evenly, so every cell keeps the same width
        outRect.left = column * size / spanCount;
        outRect.right = size - (column + 1) * size / spanCount;
        outRect.top = position >= spanCount ? size : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + size, child.getBottom() + size, paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
        }
    }
}
