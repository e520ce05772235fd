package com.renrelor.module.ui.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Loads images into views through Glide: load(x).into(imageView).
 */
public abstract class ImageLoader {
    static Context mContext;

    /**
     * Glide keeps its own disk cache under the app's cache directory.
     */
    public static void init(File cacheDir) {
    }

    public static Request load(String url) {
        return new Request(url);
    }

    public static Request load(File file) {
        return new Request(file);
    }

    public static class Request {
        private final Object mModel;

        Request(Object model) {
            mModel = model;
        }

        public void into(ImageView view) {
            mContext = view.getContext().getApplicationContext();
            Glide.with(view).load(mModel).into(view);
        }
    }
}
