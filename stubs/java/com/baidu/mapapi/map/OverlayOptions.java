// Stand-in for the Baidu Map SDK (not served; the map renderer is a host that can't be had): the description of an overlay, turned into one by BaiduMap.addOverlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
