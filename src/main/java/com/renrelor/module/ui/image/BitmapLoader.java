package com.renrelor.module.ui.image;

import android.content.ComponentCallbacks2;

import com.bumptech.glide.Glide;

/**
 * Frees the memory of the images that ImageLoader keeps.
 */
public abstract class BitmapLoader {
    /**
     * @param all true drops every cached image, false only trims the cache
     */
    public static void trimMemory(boolean all) {
        if (ImageLoader.mContext == null) {
            return;
        }
        if (all) {
            Glide.get(ImageLoader.mContext).clearMemory();
        } else {
            Glide.get(ImageLoader.mContext).trimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        }
    }
}
