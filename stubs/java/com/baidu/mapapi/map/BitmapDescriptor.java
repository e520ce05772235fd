// Stand-in for the Baidu Map SDK (not served; the map renderer is a host that can't be had): an icon, kept as its resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
