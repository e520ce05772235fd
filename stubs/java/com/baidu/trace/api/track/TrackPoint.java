// Stand-in for the Baidu Trace (Yingyan) SDK (not served; the location-tracking service is a host that can't be had): one recorded location; locTime in seconds.
package com.baidu.trace.api.track;

import com.baidu.trace.model.LatLng;

public class TrackPoint {
    private final LatLng location;
    private final long locTime;

    public TrackPoint(LatLng location, long locTime) {
        this.location = location;
        this.locTime = locTime;
    }

    public LatLng getLocation() {
        return location;
    }

    public long getLocTime() {
        return locTime;
    }
}
