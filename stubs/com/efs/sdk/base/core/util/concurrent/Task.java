// Stand-in for the EFS APM SDK's Task.
package com.efs.sdk.base.core.util.concurrent;

public interface Task {
}
