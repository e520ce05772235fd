// Stand-in for the Baidu Map SDK (not served; the map renderer is a host that can't be had): only the members this app calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class PolylineOptions extends OverlayOptions {
    private List<LatLng> points;
    private int width = 5;
    private BitmapDescriptor customTexture;
    private boolean dottedLine;

    public PolylineOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions customTexture(BitmapDescriptor customTexture) {
        this.customTexture = customTexture;
        return this;
    }

    public PolylineOptions dottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
        return this;
    }

    @Override
    Overlay newOverlay() {
        return new Polyline(points, width, customTexture, dottedLine);
    }
}
