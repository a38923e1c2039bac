// Stand-in for the EFS APM SDK's WorkThreadUtil.
package com.efs.sdk.base.core.util.concurrent;

public class WorkThreadUtil {
}
