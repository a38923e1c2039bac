// Stand-in for the EFS APM SDK's LogTask.
package com.efs.sdk.base.core.upload;

public class LogTask {
}
