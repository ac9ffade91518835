// Stand-in for DBFlow's FlowLog (com.github.Raizlabs.DBFlow, not served): logs at a level under the
// tag "FlowLog".
package com.raizlabs.android.dbflow.config;

import android.util.Log;

public class FlowLog {
    public enum Level {
        V(Log.VERBOSE), D(Log.DEBUG), I(Log.INFO), W(Log.WARN), E(Log.ERROR), WTF(Log.ASSERT);

        final int priority;

        Level(int priority) {
            this.priority = priority;
        }
    }

    public static void e(Level level, Throwable throwable) {
        Log.println(level.priority, "FlowLog", Log.getStackTraceString(throwable));
    }
}
