/*
 * Places children in rows: onMeasure and onLayout walk the children in the same order and apply
 * the same wrap test, once to size the view and once to place each child. A child's margins count
 * toward its slot, which is why every LayoutParams here is a MarginLayoutParams. GONE children
 * take no space. mMaxLines, set by subclasses, caps both the measured height and which children
 * get a real frame.
 */
package com.victor.victorparents.custom.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new line when the next one does not fit.
 * With mMaxLines above 0, only that many lines are measured and shown.
 */
public class FlowLayout extends ViewGroup {
    /**
     * Lines shown at most; 0 shows every line. Children past the last line get an empty frame.
     */
    protected int mMaxLines;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so nothing wraps and all children sit on
        // one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        // lines starts at 1 because the first child opens the first line.
        int width = 0, height = 0, lineWidth = 0, lineHeight = 0, lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test keeps a child that is wider than the whole line on a line of
            // its own, instead of opening an empty line before it. Example: maxLineWidth 300, a
            // line already 200 wide, and a child 120 wide give 320 > 300, so a new line starts.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                // At the cap, the rest of the children are not measured, but the open line is
                // still counted after the loop.
                if (mMaxLines > 0 && lines == mMaxLines) {
                    break;
                }
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lines++;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last line is never closed inside the loop, so its width and height are added here,
        // together with the padding.
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // An EXACTLY width is taken as given. Otherwise the widest line is used. resolveSize fits
        // the height to the spec.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : width,
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxLineWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = getPaddingTop(), lineHeight = 0, lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // This is the same wrap test as in onMeasure, with x standing in for lineWidth.
            if (x > 0 && x + childWidth > maxLineWidth) {
                lines++;
                y += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            // lines never goes down, so once it passes the cap, every later child also gets a zero
            // frame and is not drawn in a slot.
            if (mMaxLines > 0 && lines > mMaxLines) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            // x already includes the earlier children's margins, so only this child's left margin
            // is added.
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * When addView gets params that fail this check, ViewGroup converts them through
     * generateLayoutParams(p), so the MarginLayoutParams casts above hold.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
