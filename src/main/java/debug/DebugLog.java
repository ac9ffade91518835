/*
 * Passes a caught throwable to LogUtil, always tagged with the simple name DebugLog, whichever
 * class caught it.
 */
package debug;

import oms.mmc.util.LogUtil;

/**
 * Logs caught exceptions through LogUtil, under this class's name.
 */
public class DebugLog {

    public static void logException(Throwable e) {
        LogUtil.logException(DebugLog.class.getSimpleName(), e);
    }
}
