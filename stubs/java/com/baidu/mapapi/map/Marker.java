/*
 * Stand-in for the Baidu map SDK, which is not served: a point overlay, the one a marker click
 * reports.
 */
package com.baidu.mapapi.map;

public class Marker extends Overlay {

    Marker() {
    }
}
