package com.victor.victorparents.parentscollege;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * The parents' college and course order pages: the same WebView page, JS bridge and payment
 * handling as TestWebViewActivity, under its own name.
 */
public class CollegeWebDetialActivity extends TestWebViewActivity {

    /**
     * A null or empty url starts nothing.
     */
    public static void start(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, CollegeWebDetialActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
