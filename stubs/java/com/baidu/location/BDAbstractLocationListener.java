/*
 * Stand-in for the Baidu location SDK, which is not served: the listener type that LocationClient
 * reports to.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
