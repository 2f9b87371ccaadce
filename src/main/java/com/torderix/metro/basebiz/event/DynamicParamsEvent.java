package com.torderix.metro.basebiz.event;

/**
 * Posted after the dynamic parameters were fetched; updateInfo is the server's sys entry.
 */
public class DynamicParamsEvent {

    public String updateInfo;
}
