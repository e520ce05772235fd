// Stand-in for the XUI library (com.xuexiang.xui, not served on Maven Central): only the members this app calls.
package com.xuexiang.xui.widget.button.shinebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** A heart that is grey, or red when checked. The app sets the state itself on click. */
public class ShineButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();
    private boolean checked;

    public ShineButton(Context context) {
        super(context);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShineButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        heart.reset();
        heart.moveTo(w / 2, h * 0.85f);
        heart.cubicTo(w * 0.05f, h * 0.5f, w * 0.2f, h * 0.05f, w / 2, h * 0.3f);
        heart.cubicTo(w * 0.8f, h * 0.05f, w * 0.95f, h * 0.5f, w / 2, h * 0.85f);
        paint.setColor(checked ? Color.rgb(255, 59, 92) : Color.rgb(200, 200, 200));
        canvas.drawPath(heart, paint);
    }
}
