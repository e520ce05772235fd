/*
 * Loads images and video frames into ImageViews through Glide, and each Glide entry point first
 * asks isDestroy whether the host Activity is gone, so no request starts for a dead screen. The
 * loaders differ only in source type (URL string, resource id, Uri) and in the options they chain
 * on: a placeholder, a circle crop, a blur, or a chosen video frame. getBitmapFormUrl instead
 * pulls one frame synchronously with MediaMetadataRetriever and returns it. Every Glide path casts
 * the given Context to Activity, so callers must pass an Activity.
 */
package com.victor.victorparents.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.victor.victorparents.R;

import java.security.MessageDigest;
import java.util.HashMap;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ImageUtil{

    /**
     * Loads a string path with the icon_cicle_default placeholder and crops the loaded image into
     * a circle.
     */
    public static void load(String path, ImageView imageView, Context context){
        if (!isDestroy(((Activity) context))){
            Glide.with(context).load(path).placeholder(R.drawable.icon_cicle_default).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
        }
    }


    /**
     * Resource-id loader with no placeholder and no transformation.
     */
    public static void load(int path, ImageView imageView, Context context){
        if (!isDestroy(((Activity) context))){
            Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * URL loader that shows victor_place_holder until the image arrives, with no transformation.
     */
    public static void load(String url, ImageView imageView, Context context, int unused){
        if (!isDestroy(((Activity) context))){
            Glide.with(context)
                    .load(url)
                    .placeholder(R.drawable.victor_place_holder)
                    .into(imageView);
        }
    }

    public static void loadUri(Context context, Uri uri, ImageView imageView){
        if (!isDestroy(((Activity) context))){
            Glide.with(context)
                    .load(uri)
                    .placeholder(R.drawable.victor_place_holder)
                    .into(imageView);
        }
    }

    /**
     * BlurTransformation(225) blurs only the loaded image; the placeholder drawable is not
     * transformed and appears sharp.
     */
    public static void loadGaoSi(Context context,String url, ImageView imageView){
        if (!isDestroy(((Activity) context))){
            Glide.with(context)
                    .load(url)
                    .placeholder(R.drawable.victor_place_holder)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(225)))
                    .into(imageView);
        }
    }

    /**
     * Same blur chain as the URL overload, applied to a drawable resource id.
     */
    public static void loadGaoSi(Context context, int drawable, ImageView imageView){
        if (!isDestroy(((Activity) context))){
            Glide.with(context)
                    .load(drawable)
                    .placeholder(R.drawable.victor_place_holder)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(225)))
                    .into(imageView);
        }
    }

    public static void loadCover(ImageView imageView, String url, Context context){
        // The scale type is set before the destroy check, so the view changes even when no load
        // starts.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (!isDestroy(((Activity) context))){
            // frame(4000000) asks for the video frame at 4,000,000 microseconds, which is 4
            // seconds in, and centerCrop then fills the view with it.
            Glide.with(context).load(url).apply(new RequestOptions().frame(4000000).centerCrop()).into(imageView);
        }
    }

    /**
     * Decodes one frame on the calling thread and blocks while the source opens. Returns null when
     * setDataSource or getFrameAtTime rejects the input with IllegalArgumentException.
     */
    public static Bitmap getBitmapFormUrl(String mVideoPath){
        Bitmap bitmap = null;
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try{
            // The overload that takes a header map accepts a URI, so network URLs work; releases
            // before ICE_CREAM_SANDWICH use the path-only form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
                media.setDataSource(mVideoPath, new HashMap());
            } else {
                media.setDataSource(mVideoPath);
            }
            bitmap = media.getFrameAtTime();
            return bitmap;
        } catch (IllegalArgumentException e){
            e.printStackTrace();
        } finally{
            // finally also runs after the return above, so the retriever is released on every
            // path; release errors are printed and swallowed without changing the result.
            try{
                media.release();
            } catch (IllegalArgumentException | java.io.IOException ex){
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Shows the frame of the video at url nearest frameTimeMicros. RequestOptions is mutable, so
     * set and transform change requestOptions in place and their returned objects are not needed;
     * the lint suppression covers that.
     */
    @SuppressLint("CheckResult")
    public static void loadVideoScreenshot(Context context, String url, ImageView imageView, long frameTimeMicros){
        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
        // OPTION_CLOSEST decodes the frame nearest the requested time rather than the nearest sync
        // frame.
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        // The transformation returns the bitmap unchanged; its only effect is on caching, where it
        // adds the package name plus a fixed string to the disk cache key.
        requestOptions.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        if (!isDestroy(((Activity) context))){
            Glide.with(context)
                    .load(url)
                    .placeholder(R.drawable.victor_place_holder)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    /**
     * Same frame request as loadVideoScreenshot, but no placeholder is set while the frame loads.
     */
    @SuppressLint("CheckResult")
    public static void loadVideoScreenshotNoPlaceholder(Context context, String url, ImageView imageView, long frameTimeMicros){
        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        requestOptions.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        if (!isDestroy(((Activity) context))){
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    /**
     * A null Activity counts as destroyed. && binds tighter than ||, so the version check guards
     * only isDestroyed, which exists from JELLY_BEAN_MR1; earlier devices rely on isFinishing
     * alone.
     */
    public static boolean isDestroy(Activity activity){
        return activity == null
                || activity.isFinishing()
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
    }

}
