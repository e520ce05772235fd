// Stand-in for the Baidu Map SDK (not served; the map renderer is a host that can't be had): a plain View that holds its BaiduMap; nothing is drawn.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap();
    private boolean loaded;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Context context, Bundle savedInstanceState) {
    }

    /** Nothing to resume, pause or release: no map is drawn here. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public BaiduMap getMap() {
        return map;
    }

    /** No zoom controls are drawn here. */
    public void showZoomControls(boolean show) {
    }

    /** The map counts as loaded at its first layout, when its size is known. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!loaded) {
            loaded = true;
            map.mapLoaded();
        }
    }
}
