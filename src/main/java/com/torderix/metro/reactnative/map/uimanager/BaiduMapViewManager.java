/*
 * Adds a view command that draws a transit route on a Baidu map view. JS dispatches
 * "showTransitRouteLine" (id 3) with a route map. receiveCommand converts that map and posts the
 * drawing to the main thread. There the target view becomes mapView, and showTransitRouteLine
 * clears the map and draws the route through a custom overlay.
 */
package com.torderix.metro.reactnative.map.uimanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.torderix.metro.reactnative.map.R;
import com.torderix.metro.reactnative.map.util.TransitRouteLineUtil;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;

import java.util.Map;

import javax.annotation.Nullable;

public class BaiduMapViewManager extends MapViewManager {
    /**
     * Holds the view to draw on. Each command sets it to the root passed to receiveCommand before
     * drawing.
     */
    private TextureMapView mapView;

    /**
     * Chooses the start marker icon. Nothing in this class changes it.
     */
    private boolean useDefaultIcon = true;

    @Override
    protected TextureMapView createViewInstance(ThemedReactContext reactContext) {
        // Records the most recently created view. Commands later overwrite it with their own
        // target.
        mapView = super.createViewInstance(reactContext);
        return mapView;
    }

    /**
     * Expects mapView to be set. clear removes every existing overlay, so only one route is shown
     * at a time. The overlay also becomes the marker click listener, and zoomToSpan fits the
     * camera to the route.
     */
    private void showTransitRouteLine(TransitRouteLine routeLine) {
        BaiduMap map = mapView.getMap();
        map.clear();

        TransitRouteOverlay overlay = new MyTransitRouteOverlay(map, mapView.getContext());
        map.setOnMarkerClickListener(overlay);

        overlay.setData(routeLine);
        overlay.addToMap();
        overlay.zoomToSpan();
    }

    private class MyTransitRouteOverlay extends TransitRouteOverlay {
        /**
         * 构造函数
         *
         * @param baiduMap 该 TransitRouteOvelray 引用的 BaiduMap 对象
         */
        private MyTransitRouteOverlay(BaiduMap baiduMap, Context context) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            // When useDefaultIcon is on, the start marker uses the bundled icon_st drawable.
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useDefaultIcon) {
                return null;
            }
            return null;
        }

        @Override
        public boolean onRouteNodeClick(int index) {
            return super.onRouteNodeClick(index);
        }
    }

    private static final String COMMAND_SHOW_TRANSIT_ROUTE = "showTransitRouteLine";
    private static final int COMMAND_SHOW_TRANSIT_ROUTE_ID = 3;

    @Override
    public
    @Nullable
    Map<String, Integer> getCommandsMap() {
        // Maps the command name to id 3 so JS can dispatch the command by name.
        return MapBuilder.of(
                COMMAND_SHOW_TRANSIT_ROUTE, COMMAND_SHOW_TRANSIT_ROUTE_ID
        );
    }

    @Override
    public void receiveCommand(TextureMapView root, int commandId, @Nullable ReadableArray args) {
        switch (commandId) {
            case COMMAND_SHOW_TRANSIT_ROUTE_ID:
                // Null args are ignored, and only the first element is read as the route.
                if (args != null) {
                    final TransitRouteLine routeline = TransitRouteLineUtil.fromReadableMap(args.getMap(0));
                    final TextureMapView target = root;

                    // The route is converted on the calling thread, while drawing is posted to the
                    // main looper. Setting mapView inside the runnable keeps the assignment and
                    // the drawing in one main-thread step.
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    final Runnable run = new Runnable() {
                        @Override
                        public void run() {
                            mapView = target;
                            showTransitRouteLine(routeline);
                        }
                    };

                    mainHandler.post(run);
                }
                break;
        }
    }
}
