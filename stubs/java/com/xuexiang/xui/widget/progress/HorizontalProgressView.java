// Stand-in for the XUI library (com.xuexiang.xui, not served on Maven Central): only the members this app calls.
package com.xuexiang.xui.widget.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Only its listener interface is used by this app. */
public class HorizontalProgressView extends View {
    public HorizontalProgressView(Context context) {
        super(context);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface HorizontalProgressUpdateListener {
        void onHorizontalProgressStart(View view);

        void onHorizontalProgressUpdate(View view, float progress);

        void onHorizontalProgressFinished(View view);
    }
}
