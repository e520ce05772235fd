/*
 * Turns an ImageView half a turn about its centre over 100 ms, from 0 to 180 degrees or, when
 * isRotated is true, from 180 to 360, and fillAfter holds it at the end angle.
 */
package com.victor.victorparents.utils;

import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class RotateUtils {

    private RotateUtils(){}

    public static void rotateArrow(ImageView imageView, boolean isRotated){
        float pivotX = imageView.getWidth()/2f;
        float pivotY = imageView.getHeight()/2f;
        float fromDegrees;
        float toDegrees;
        if(isRotated){
            fromDegrees = 180f;
            toDegrees = 360f;
        }else{
            fromDegrees = 0f;
            toDegrees = 180f;
        }


        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
        animation.setDuration(100);
        animation.setFillAfter(true);
        imageView.startAnimation(animation);
    }
}
