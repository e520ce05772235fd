// Stand-in for the Baidu Map SDK (not served; the map renderer is a host that can't be had): a marker on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private LatLng position;
    private final BitmapDescriptor icon;
    private float rotate;

    Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /** There is no info window here, so this moves the marker only. */
    public void setPositionWithInfoWindow(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getRotate() {
        return rotate;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }
}
