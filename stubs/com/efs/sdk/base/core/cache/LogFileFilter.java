// Stand-in for the EFS APM SDK's LogFileFilter.
package com.efs.sdk.base.core.cache;

public class LogFileFilter {
}
