package com.victor.victorparents.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Animations of the happy tree page: a badge that bobs in place, and a copy of a badge that flies
 * along a curve into a target view ("add to cart").
 */
public class AnimatorUtils {

    public interface OnAnimatorListener {
        void onAnimationEnd(Animator animation);
    }

    /**
     * Moves the view up and down by 6 dp, over and over, for as long as it lives.
     */
    public static void shake(Context context, View view) {
        float distance = 6 * context.getResources().getDisplayMetrics().density;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0f, -distance, 0f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    /**
     * Adds a copy of startView's image to rootView and flies it along a curve from startView to the
     * centre of endView, shrinking it on the way. The copy is removed at the end, then listener is
     * told. startView itself does not move.
     */
    public static void doCartAnimator(Activity activity, ImageView startView, View endView, ViewGroup rootView,
                                      OnAnimatorListener listener) {
        int[] rootLocation = new int[2];
        int[] startLocation = new int[2];
        int[] endLocation = new int[2];
        rootView.getLocationInWindow(rootLocation);
        startView.getLocationInWindow(startLocation);
        endView.getLocationInWindow(endLocation);

        ImageView flyer = new ImageView(activity);
        flyer.setImageDrawable(startView.getDrawable());
        rootView.addView(flyer, new ViewGroup.LayoutParams(startView.getWidth(), startView.getHeight()));

        // Positions are relative to rootView's top left corner, where the copy is laid out.
        float startX = startLocation[0] - rootLocation[0];
        float startY = startLocation[1] - rootLocation[1];
        float endX = endLocation[0] - rootLocation[0] + endView.getWidth() / 2f - startView.getWidth() / 2f;
        float endY = endLocation[1] - rootLocation[1] + endView.getHeight() / 2f - startView.getHeight() / 2f;
        // The control point of the quadratic curve: halfway across, at the lower of both heights,
        // so the path bends like a throw.
        float controlX = (startX + endX) / 2;
        float controlY = Math.min(startY, endY);
        flyer.setTranslationX(startX);
        flyer.setTranslationY(startY);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        animator.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            float u = 1 - t;
            flyer.setTranslationX(u * u * startX + 2 * u * t * controlX + t * t * endX);
            flyer.setTranslationY(u * u * startY + 2 * u * t * controlY + t * t * endY);
            float scale = 1 - 0.5f * t;
            flyer.setScaleX(scale);
            flyer.setScaleY(scale);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rootView.removeView(flyer);
                listener.onAnimationEnd(animation);
            }
        });
        animator.start();
    }
}
