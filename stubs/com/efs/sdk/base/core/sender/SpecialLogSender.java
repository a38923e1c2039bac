// Stand-in for the EFS APM SDK's sender of special log types; it uploads like the regular sender.
package com.efs.sdk.base.core.sender;

import com.efs.sdk.base.core.model.LogDto;
import com.efs.sdk.base.core.upload.HttpLogSender;
import com.efs.sdk.base.core.upload.LogSender;
import com.efs.sdk.base.http.HttpResponse;

public class SpecialLogSender implements LogSender {
    private final LogSender delegate = new HttpLogSender();

    @Override
    public HttpResponse send(LogDto logDto, boolean delAfterSend) {
        return delegate.send(logDto, delAfterSend);
    }
}
