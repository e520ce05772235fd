/*
 * Holds screen metrics in a lazily created singleton that init fills from a Context's
 * DisplayMetrics; until init runs, every value is 0.
 */
package com.victor.victorparents.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {
	
	private static class LazyHolder {
		private static final ScreenUtil mInstance = new ScreenUtil();
	}
	
	public static ScreenUtil getInstance() {
		return LazyHolder.mInstance;
	}
	
	private ScreenUtil(){
		mDensity = 0;
		mWidthPixels = 0;
		mHeightPixels = 0;
		mDPI = 0;
	}


	public void init(Context context){
		if(context==null)
			return;

		mDM = context.getResources().getDisplayMetrics();

		mDensity = mDM.density;
		// Width always stores the shorter side and height the longer, so a 2340x1080 landscape
		// reading still gives width 1080 and height 2340.
		mWidthPixels = Math.min(mDM.widthPixels, mDM.heightPixels);
		mHeightPixels = Math.max(mDM.widthPixels, mDM.heightPixels);
		mDPI = mDM.densityDpi;

	}

	
	

	public float getmDensity() {
		return mDensity;
	}
	public int getmWidthPixels() {
		return mWidthPixels;
	}
	public int getmHeightPixels() {
		return mHeightPixels;
	}
	public int getmDPI() {
		return mDPI;
	}

	public float dip2px(float dp){
		// Rounds to the nearest whole pixel and returns it as a float: density 2.75 and 10 dp give
		// 27.5 + 0.5, stored as 28.0.
		return (int)(mDensity * dp + 0.5f);
	}

	public float px2dip(float px){
		return (int)(px / mDensity + 0.5f);
	}
    
    private DisplayMetrics mDM;
    private float mDensity = 0.0f;
    private int mWidthPixels = 0;
    private int mHeightPixels = 0;
    private int mDPI = 0;
    
    
}
