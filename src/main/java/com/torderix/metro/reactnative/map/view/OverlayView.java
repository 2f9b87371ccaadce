package com.torderix.metro.reactnative.map.view;

import com.baidu.mapapi.map.BaiduMap;

/**
 * A child of the map view that draws on the map instead of in the view tree.
 */
public interface OverlayView {

    void addTopMap(BaiduMap baiduMap);

    void removeFromMap(BaiduMap baiduMap);
}
