// Stand-in for the Baidu Map SDK (not served; the map renderer is a host that can't be had): something drawn on the map.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
