// Stand-in for the EFS APM SDK's IHttpUtil.
package com.efs.sdk.base.http;

public interface IHttpUtil {
}
