// Stand-in for the Baidu Map SDK (not served; the map renderer is a host that can't be had): a line on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Polyline extends Overlay {
    private final List<LatLng> points;
    private final int width;
    private final BitmapDescriptor texture;
    private final boolean dottedLine;

    Polyline(List<LatLng> points, int width, BitmapDescriptor texture, boolean dottedLine) {
        this.points = new ArrayList<>(points);
        this.width = width;
        this.texture = texture;
        this.dottedLine = dottedLine;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getWidth() {
        return width;
    }

    public BitmapDescriptor getTexture() {
        return texture;
    }

    public boolean isDottedLine() {
        return dottedLine;
    }
}
