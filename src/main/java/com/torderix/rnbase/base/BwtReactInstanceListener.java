/*
 * Receives instance creation and script-load completion from executeBundleResource, and exceptions
 * through BwtBridgePackage.
 */
package com.torderix.rnbase.base;

import com.facebook.react.ReactInstanceManager;

public interface BwtReactInstanceListener {
    void onCreateInstance(ReactInstanceManager manager);
    void loadScriptComplete(ReactInstanceManager manager, BwtBridgePackage bwtBridgePackage);
    void handleException(Exception e);

}
