// Stand-in for the Baidu Map SDK (not served; the map renderer is a host that can't be had): only the members this app calls.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
