package com.torderix.ride.sdk.context;

/**
 * The Yi ride SDK's state (context, init flag), as the ride code core keeps it.
 */
public class SdkContext extends com.torderix.ridecode.sdk.core.SdkContext {
}
