// Stand-in for the EFS APM SDK's CodeLogTask.
package com.efs.sdk.base.core.upload;

public class CodeLogTask {
}
