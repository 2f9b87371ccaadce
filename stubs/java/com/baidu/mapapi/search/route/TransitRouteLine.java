/*
 * Stand-in for the Baidu map SDK, which is not served: one public transport route, its ends and
 * its steps (walks and rides). Distances are in metres, durations in seconds.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK's class, which extends its generic RouteLine base and is Parcelable, this is a
 * plain class, so a route cannot be put in an Intent or Bundle as a Parcelable.
 */
public class TransitRouteLine {
    private int mDistance;
    private int mDuration;
    private RouteNode mStarting;
    private RouteNode mTerminal;
    private List<TransitStep> mSteps = new ArrayList<>();

    public int getDistance() {
        return mDistance;
    }

    public void setDistance(int distance) {
        mDistance = distance;
    }

    public int getDuration() {
        return mDuration;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public RouteNode getStarting() {
        return mStarting;
    }

    public void setStarting(RouteNode starting) {
        mStarting = starting;
    }

    public RouteNode getTerminal() {
        return mTerminal;
    }

    public void setTerminal(RouteNode terminal) {
        mTerminal = terminal;
    }

    public List<TransitStep> getAllStep() {
        return mSteps;
    }

    public void setSteps(List<TransitStep> steps) {
        mSteps = steps == null ? new ArrayList<TransitStep>() : steps;
    }

    /**
     * One walk or ride: where it is entered and left, and the points it passes.
     */
    public static class TransitStep {

        public enum TransitRouteStepType {
            BUSLINE, SUBWAY, WAKLING
        }

        private String mInstructions;
        private int mDistance;
        private int mDuration;
        private TransitRouteStepType mStepType;
        private RouteNode mEntrance;
        private RouteNode mExit;
        private List<LatLng> mWayPoints = new ArrayList<>();

        public String getInstructions() {
            return mInstructions;
        }

        public void setInstructions(String instructions) {
            mInstructions = instructions;
        }

        public int getDistance() {
            return mDistance;
        }

        public void setDistance(int distance) {
            mDistance = distance;
        }

        public int getDuration() {
            return mDuration;
        }

        public void setDuration(int duration) {
            mDuration = duration;
        }

        public TransitRouteStepType getStepType() {
            return mStepType;
        }

        public void setStepType(TransitRouteStepType stepType) {
            mStepType = stepType;
        }

        public RouteNode getEntrance() {
            return mEntrance;
        }

        public void setEntrance(RouteNode entrance) {
            mEntrance = entrance;
        }

        public RouteNode getExit() {
            return mExit;
        }

        public void setExit(RouteNode exit) {
            mExit = exit;
        }

        public List<LatLng> getWayPoints() {
            return mWayPoints;
        }

        public void setWayPoints(List<LatLng> wayPoints) {
            mWayPoints = wayPoints == null ? new ArrayList<LatLng>() : wayPoints;
        }
    }
}
