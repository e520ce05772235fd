// Stand-in for the Baidu Trace (Yingyan) SDK (not served; the location-tracking service is a host that can't be had): declared by the app, never sent.
package com.baidu.trace.api.track;

public class LatestPointRequest {
}
