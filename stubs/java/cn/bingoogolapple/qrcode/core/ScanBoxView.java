// Stand-in for the BGAQRCode library (cn.bingoogolapple.qrcode, not served on Maven Central): only the members this app calls; the camera is a device, so pictures are handed in.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/** The scan frame with its tip text under it. */
public class ScanBoxView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String tipText = "将二维码/条码放入框内，即可自动扫描";
    private boolean showRect;

    public ScanBoxView(Context context) {
        super(context);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        invalidate();
    }

    void setShowRect(boolean showRect) {
        this.showRect = showRect;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float side = Math.min(getWidth(), getHeight()) * 0.65f;
        float left = (getWidth() - side) / 2;
        float top = (getHeight() - side) / 2;
        if (showRect) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
            paint.setColor(Color.WHITE);
            canvas.drawRect(left, top, left + side, top + side, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 14);
        paint.setTextAlign(Paint.Align.CENTER);
        float y = top + side + paint.getTextSize() * 2;
        for (String line : tipText.split("\n")) {
            canvas.drawText(line, getWidth() / 2f, y, paint);
            y += paint.getTextSize() * 1.4f;
        }
    }
}
