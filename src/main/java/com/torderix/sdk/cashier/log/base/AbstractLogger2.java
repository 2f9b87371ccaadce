package com.torderix.sdk.cashier.log.base;

public abstract class AbstractLogger2 implements Logger2 {

    /**
     * The minimum level for what this <tt>Logger</tt> will log.
     */
    private int level = 0;

    private boolean debugEnabled = false;
    private boolean warnEnabled = false;

    @Override
    public void setEnabled(boolean enabled) {
        //Nothing
    }

    /**
     * Both flags are cleared first, so a lower level turns off what a higher one had turned on;
     * for example, 3 gives warnings only.
     */
    @Override
    public void setLevel(int newLevel) {
        level = newLevel;
        debugEnabled = false;
        warnEnabled = false;
        // level 4 and above enables debug output, level 2 and above enables warnings
        if (4 <= level) {
            debugEnabled = true;
        }
        if (2 <= level) {
            warnEnabled = true;
        }
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public boolean isWarnEnabled() {
        return warnEnabled;
    }
}
