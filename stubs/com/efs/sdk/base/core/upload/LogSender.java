// Stand-in for the EFS APM SDK's LogSender.
package com.efs.sdk.base.core.upload;

import com.efs.sdk.base.core.model.LogDto;
import com.efs.sdk.base.http.HttpResponse;

public interface LogSender {
    HttpResponse send(LogDto logDto, boolean delAfterSend);
}
