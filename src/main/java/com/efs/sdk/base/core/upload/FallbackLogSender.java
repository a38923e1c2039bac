/*
 * Uploads one LogDto over HTTP: it copies the DTO's metadata into request parameters, reads the
 * upload URL from remote config, and then sends either the in-memory data or the file, depending
 * on the body type. After a successful upload it deletes the DTO's file if the caller asked for
 * that.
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
 * 上传日志文件
 */
public final class FallbackLogSender implements LogSender {
    @NonNull
    @Override
    public final HttpResponse send(final LogDto logDto, boolean delAfterSend) {

        // The request starts from createDefault and then takes the five DTO values below. As a
        // result the server sees this log's cp, de, protocol, type and body size.
        RequestParams requestParams = RequestParams.createDefault();
        requestParams.cp = logDto.getCp();
        requestParams.de = logDto.getDe();
        requestParams.logProtocol = logDto.getLogProtocol();
        requestParams.logType = logDto.getLogType();
        requestParams.bodySize = logDto.getBodySize();

        HttpResponse response = null;
        // The URL is looked up on every send, so a URL changed by remote config takes effect on
        // the next call.
        String url = RemoteConfigManager.getInstance().getUploadUrl(false);
        Log.i(decrypt_string.decrypt(new int[]{57287, 162, 161, 180, 233, 139, 168, 160, 148, 162, 169, 163, 134, 164, 179, 174, 168, 169, 233, 132, 168, 163, 162, 171, 168, 160}), decrypt_string.decrypt(new int[]{13358, 93, 75, 64, 74, 14, 74, 79, 90, 79, 14, 91, 92, 66, 14, 71, 93, 14}).concat(String.valueOf(url)));
        if (logDto.getLogBodyType() == 0) {
            // 如果是使用包体的方式
            response = RequestSender.getInstance().sendWithPayload(url, requestParams, logDto.getData(), logDto.isLimitByFlow());
        } else if (1 == logDto.getLogBodyType()) {
            // 如果是使用文件的方式
            response = RequestSender.getInstance().sendToFile(url, requestParams, logDto.getFile(), logDto.isLimitByFlow());
        } else {
            // A body type other than 0 or 1 sends nothing. The bare HttpResponse is returned
            // instead, and the deletion below then depends only on its succ field.
            response = new HttpResponse();
        }

        // Deletion needs both a successful response and delAfterSend, so a failed upload leaves
        // the file on disk.
        if (response.succ && delAfterSend) {
            // 上传之后删除文件
            FileUtil.delete(logDto.getFile());
        }

        return response;
    }
}
