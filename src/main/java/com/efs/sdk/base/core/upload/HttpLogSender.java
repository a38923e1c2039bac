/*
 * Sends one LogDto to the upload URL taken from remote config. It first fills request parameters
 * from the DTO, then chooses a payload or file upload by body type. A successful send can
 * optionally delete the DTO's file afterwards.
 */
package com.efs.sdk.base.core.upload;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.efs.sdk.base.core.config.remote.RemoteConfigManager;
import com.efs.sdk.base.core.model.LogDto;
import com.efs.sdk.base.core.net.RequestParams;
import com.efs.sdk.base.core.net.RequestSender;
import com.efs.sdk.base.core.util.FileUtil;
import com.efs.sdk.base.core.util.Log;
import com.efs.sdk.base.http.HttpResponse;

/**
 * 上传日志的实现
 */
public final class HttpLogSender implements LogSender {
    @NonNull
    @Override
    public final HttpResponse send(final LogDto logDto, boolean delAfterSend) {

        // createDefault supplies the base request, and the five assignments copy the log's cp, de,
        // protocol, type and body size onto it.
        RequestParams requestParams = RequestParams.createDefault();
        requestParams.cp = logDto.getCp();
        requestParams.de = logDto.getDe();
        requestParams.logProtocol = logDto.getLogProtocol();
        requestParams.logType = logDto.getLogType();
        requestParams.bodySize = logDto.getBodySize();

        HttpResponse response = null;
        // Passing false to getUploadUrl selects the same URL variant as FallbackLogSender. It is
        // read on each call, so remote config changes apply right away.
        String url = RemoteConfigManager.getInstance().getUploadUrl(false);
        Log.i(decrypt_string.decrypt(new int[]{64519, 98, 97, 116, 41, 75, 104, 96, 84, 98, 105, 99, 70, 100, 115, 110, 104, 105}), decrypt_string.decrypt(new int[]{28913, 130, 148, 159, 149, 209, 149, 144, 133, 144, 209, 132, 131, 157, 209, 152, 130, 209}).concat(String.valueOf(url)));
        if (logDto.getLogBodyType() == 0) {
            // 如果是使用包体的方式
            response = RequestSender.getInstance().sendWithPayload(url, requestParams, logDto.getData(), logDto.isLimitByFlow());
        } else if (1 == logDto.getLogBodyType()) {
            // 如果是使用文件的方式
            response = RequestSender.getInstance().sendToFile(url, requestParams, logDto.getFile(), logDto.isLimitByFlow());
        } else {
            // Unknown body types perform no request. This empty response is returned, and its succ
            // field alone decides the deletion check below.
            response = new HttpResponse();
        }

        // The file is deleted only when the upload succeeded and the caller passed delAfterSend,
        // so a failed send keeps the file.
        if (response.succ && delAfterSend) {
            // 上传之后删除文件
            FileUtil.delete(logDto.getFile());
        }

        return response;
    }
}
