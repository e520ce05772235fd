// Stand-in for the Baidu Trace (Yingyan) SDK (not served; the location-tracking service is a host that can't be had): answers history queries from the points a run gives it.
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.TrackPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LBSTraceClient {
    /** The recorded points of each entity (by service id and entity name), as the run or test gives them. */
    private static final Map<String, List<TrackPoint>> recorded = new HashMap<>();

    public static synchronized void setTrackPoints(long serviceId, String entityName, List<TrackPoint> points) {
        recorded.put(serviceId + "/" + entityName, new ArrayList<>(points));
    }

    public LBSTraceClient(Context context) {
    }

    /** Answers on the main thread with the entity's points whose time lies in the request's range. */
    public void queryHistoryTrack(HistoryTrackRequest request, OnTrackListener listener) {
        List<TrackPoint> points = new ArrayList<>();
        synchronized (LBSTraceClient.class) {
            List<TrackPoint> all = recorded.get(request.getServiceId() + "/" + request.getEntityName());
            if (all != null) {
                for (TrackPoint point : all) {
                    if (point.getLocTime() >= request.getStartTime() && point.getLocTime() <= request.getEndTime()) {
                        points.add(point);
                    }
                }
            }
        }
        HistoryTrackResponse response = new HistoryTrackResponse(request.getTag(), request.getEntityName(), points);
        new Handler(Looper.getMainLooper()).post(() -> listener.onHistoryTrackCallback(response));
    }
}
