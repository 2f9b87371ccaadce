/*
 * Converts transit routes from the map SDK's route search into React Native maps for JS, and
 * builds a route back from such a map. convertToWritableArray walks each route, writing its
 * totals, its two end nodes through putNode and one map per step with its way points.
 * fromReadableMap reverses this, reading nodes through getNode and copying a field only when its
 * key is present. Both directions use the same key names, and the step type is sent as the enum
 * constant's name so that valueOf can read it back.
 */
package com.torderix.metro.reactnative.map.util;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.ArrayList;
import java.util.List;

/**
 * A transit route between the map SDK and JS, in both directions, so that JS can hand back a route
 * it was given for the map view to draw. A route is
 * {distance, duration, starting, terminal, steps}; a node is {title, location}; a step is
 * {instructions, distance, duration, type ("BUSLINE", "SUBWAY" or "WAKLING"), entrance, exit,
 * points}. Distances are in metres, durations in seconds; absent nodes are left out.
 */
public class TransitRouteLineUtil {

    /**
     * A null list gives an empty array, so JS always receives an array; routes keep the SDK's
     * order.
     */
    public static WritableArray convertToWritableArray(List<TransitRouteLine> routeLines) {
        WritableArray array = Arguments.createArray();
        if (routeLines != null) {
            for (TransitRouteLine routeLine : routeLines) {
                array.pushMap(convertToWritableMap(routeLine));
            }
        }
        return array;
    }

    private static WritableMap convertToWritableMap(TransitRouteLine routeLine) {
        WritableMap map = Arguments.createMap();
        map.putInt("distance", routeLine.getDistance());
        map.putInt("duration", routeLine.getDuration());
        putNode(map, "starting", routeLine.getStarting());
        putNode(map, "terminal", routeLine.getTerminal());
        WritableArray steps = Arguments.createArray();
        for (TransitRouteLine.TransitStep step : routeLine.getAllStep()) {
            WritableMap stepMap = Arguments.createMap();
            stepMap.putString("instructions", step.getInstructions());
            stepMap.putInt("distance", step.getDistance());
            stepMap.putInt("duration", step.getDuration());
            // A step without a type gets no "type" key; fromReadableMap then leaves the type unset
            // instead of calling valueOf.
            if (step.getStepType() != null) {
                stepMap.putString("type", step.getStepType().name());
            }
            putNode(stepMap, "entrance", step.getEntrance());
            putNode(stepMap, "exit", step.getExit());
            WritableArray points = Arguments.createArray();
            // Way points keep the SDK's order, each written through LatLngUtil as one map in the
            // "points" array.
            for (LatLng point : step.getWayPoints()) {
                points.pushMap(LatLngUtil.convertToWritableMap(point));
            }
            stepMap.putArray("points", points);
            steps.pushMap(stepMap);
        }
        map.putArray("steps", steps);
        return map;
    }

    private static void putNode(WritableMap map, String key, RouteNode node) {
        if (node == null) {
            return;
        }
        WritableMap nodeMap = Arguments.createMap();
        nodeMap.putString("title", node.getTitle());
        // A node without a location still gets a map with its title, so JS may see a node that has
        // no "location" key.
        if (node.getLocation() != null) {
            nodeMap.putMap("location", LatLngUtil.convertToWritableMap(node.getLocation()));
        }
        map.putMap(key, nodeMap);
    }

    /**
     * Keys that JS left out leave the matching fields of the new route as the SDK object sets them
     * by default; nodes and a step's points are read as nested values.
     */
    public static TransitRouteLine fromReadableMap(ReadableMap map) {
        TransitRouteLine routeLine = new TransitRouteLine();
        if (map.hasKey("distance")) {
            routeLine.setDistance(map.getInt("distance"));
        }
        if (map.hasKey("duration")) {
            routeLine.setDuration(map.getInt("duration"));
        }
        routeLine.setStarting(getNode(map, "starting"));
        routeLine.setTerminal(getNode(map, "terminal"));
        List<TransitRouteLine.TransitStep> steps = new ArrayList<>();
        // A missing or null "steps" gives an empty step list, never null.
        ReadableArray stepArray = map.hasKey("steps") ? map.getArray("steps") : null;
        if (stepArray != null) {
            for (int i = 0; i < stepArray.size(); i++) {
                ReadableMap stepMap = stepArray.getMap(i);
                TransitRouteLine.TransitStep step = new TransitRouteLine.TransitStep();
                if (stepMap.hasKey("instructions")) {
                    step.setInstructions(stepMap.getString("instructions"));
                }
                if (stepMap.hasKey("distance")) {
                    step.setDistance(stepMap.getInt("distance"));
                }
                if (stepMap.hasKey("duration")) {
                    step.setDuration(stepMap.getInt("duration"));
                }
                // valueOf needs the exact constant name that convertToWritableMap wrote; any other
                // string throws IllegalArgumentException, and a null one throws
                // NullPointerException, ending the whole conversion.
                if (stepMap.hasKey("type")) {
                    step.setStepType(TransitRouteLine.TransitStep.TransitRouteStepType.valueOf(stepMap.getString("type")));
                }
                step.setEntrance(getNode(stepMap, "entrance"));
                step.setExit(getNode(stepMap, "exit"));
                if (stepMap.hasKey("points")) {
                    step.setWayPoints(LatLngUtil.fromReadableArray(stepMap.getArray("points")));
                }
                steps.add(step);
            }
        }
        routeLine.setSteps(steps);
        return routeLine;
    }

    private static RouteNode getNode(ReadableMap map, String key) {
        // An absent key and an explicit null both give a null node, matching putNode, which writes
        // no key at all for a null node.
        if (!map.hasKey(key) || map.getMap(key) == null) {
            return null;
        }
        ReadableMap nodeMap = map.getMap(key);
        RouteNode node = new RouteNode();
        if (nodeMap.hasKey("title")) {
            node.setTitle(nodeMap.getString("title"));
        }
        if (nodeMap.hasKey("location")) {
            node.setLocation(LatLngUtil.fromReadableMap(nodeMap.getMap("location")));
        }
        return node;
    }
}
