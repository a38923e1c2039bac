// Stand-in for the EFS APM SDK's unit of background work.
package com.efs.sdk.base.core.util.concurrent;

public interface Task {
    Object execute();
}
