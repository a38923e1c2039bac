// Stand-in for the EFS APM SDK's BackgroundExecutor.
package com.efs.sdk.base.core.util.concurrent;

public class BackgroundExecutor {
    public static Object handlerThread;

    public static Object worker;
}
