// Stand-in for the Baidu Trace (Yingyan) SDK (not served; the location-tracking service is a host that can't be had): the answer to a HistoryTrackRequest.
package com.baidu.trace.api.track;

import java.util.List;

public class HistoryTrackResponse {
    public int tag;
    public String entityName;
    public List<TrackPoint> trackPoints;

    public HistoryTrackResponse(int tag, String entityName, List<TrackPoint> trackPoints) {
        this.tag = tag;
        this.entityName = entityName;
        this.trackPoints = trackPoints;
    }
}
