/*
 * Common logging interface: an enable switch, a numeric level, and tagged warn and debug calls.
 */
package com.torderix.sdk.cashier.log.base;

public interface Logger2 {

    public void setEnabled(boolean enabled);

    public void setLevel(int level);

    public void warn(String tag, String msg);

    public void debug(String tag, String msg);
}
