// Stand-in for the Pangle event log's uploader interface: sends a batch or one JSON body.
package com.bytedance.sdk.component.net.api.http;

import com.bytedance.sdk.component.net.exec.retry.result.UploadResult;

import org.json.JSONObject;

import java.util.List;

public interface Uploader<T> {
    UploadResult upload(List<T> events);

    UploadResult upload(JSONObject body);
}
