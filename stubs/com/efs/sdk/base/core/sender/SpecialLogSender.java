// Stand-in for the EFS APM SDK's SpecialLogSender.
package com.efs.sdk.base.core.sender;

public class SpecialLogSender {
}
