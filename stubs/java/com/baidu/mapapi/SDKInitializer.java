// Stand-in for the Baidu Map SDK (not served; the map renderer is a host that can't be had): only the members this app calls.
package com.baidu.mapapi;

import android.content.Context;

/** There is no map engine to start: MapView works without it. */
public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
