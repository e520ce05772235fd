package com.victor.victorparents.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Sharing through the system share sheet.
 */
public class ShareUtil {

    /**
     * Offers text to the apps that take plain text, under a chooser titled title.
     */
    public static void shareText(Context context, String text, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, title));
    }
}
