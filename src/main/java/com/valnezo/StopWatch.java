/*
 * Measures wall-clock milliseconds since the instance was created, and returns 0 when given a null
 * stopwatch.
 */
package com.valnezo;

import java.util.Date;

public class StopWatch {
    private long startTime = new Date().getTime();

    public static long elapsedMillis(StopWatch stopwatch) {
        if (stopwatch == null) return 0;

        return new Date().getTime() - stopwatch.startTime;
    }
}
