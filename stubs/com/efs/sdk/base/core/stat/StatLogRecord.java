// Stand-in for the EFS APM SDK's StatLogRecord.
package com.efs.sdk.base.core.stat;

public class StatLogRecord {
}
