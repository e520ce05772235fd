/*
 * The constructor turns fixed dp sizes into pixels once. onMeasure claims that badge size and
 * onDraw paints the badge, but both do so only when the banner config reports more than one page.
 */
package com.victor.victorparents.viewholder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.youth.banner.indicator.BaseIndicator;

/**
 * Banner indicator that shows the current page as "n/total" in a rounded dark badge.
 */
public class NumIndicator extends BaseIndicator {
    private int width;
    private int height;
    private int radius;

    public NumIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mPaint.setTextSize(12 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // At density 2 this gives an 80 by 40 px badge with a 20 px radius, which is half the
        // height, so both ends are fully round.
        width = (int) (40 * density);
        height = (int) (20 * density);
        radius = (int) (10 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With one page or none, the size measured by the base class is kept.
        if (config.getIndicatorSize() <= 1) {
            return;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        mPaint.setColor(Color.parseColor("#70000000"));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        // The position is 0-based, so the third of five pages shows "3/5".
        String text = (config.getCurrentPosition() + 1) + "/" + count;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Centre alignment places x. Because ascent is negative, subtracting half of ascent plus
        // descent from the middle centres the glyphs vertically.
        canvas.drawText(text, width / 2f, height / 2f - (metrics.ascent + metrics.descent) / 2, mPaint);
    }
}
