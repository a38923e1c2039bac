/*
 * Runs one HTTP request described by its public fields through the shared HttpEnv utility,
 * choosing get or post by comparing method with two constant names. Callers set url, headers,
 * method and either body or file before calling execute. Any other method value is logged as an
 * error and yields null.
 */
package com.efs.sdk.base.core.util.http;

import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.efs.sdk.base.core.util.Log;
import com.efs.sdk.base.core.util.concurrent.Task;
import com.efs.sdk.base.http.HttpEnv;

import java.io.File;
import java.util.Map;

public final class HttpTask implements Task {
    public byte[] body;
    public File file;
    public String method;
    public Map<String, String> headers;
    public Map<String, String> params;
    public String url;
    public boolean asFile = false;
    public boolean hasBody = false;

    public HttpTask() {
    }

    @Override
    @Nullable
    public final Object execute() {
        String method = this.method;
        // method must be non-null here, since equals is called on it.
        if (!method.equals(decrypt_string.decrypt(new int[]{62986, 109, 111, 126}))) {
            if (!method.equals(decrypt_string.decrypt(new int[]{50567, 247, 232, 244, 243}))) {
                String message = new StringBuilder(decrypt_string.decrypt(new int[]{43330, 48, 39, 51, 55, 39, 49, 54, 98, 44, 45, 54, 98, 49, 55, 50, 50, 45, 48, 54, 98, 47, 39, 54, 42, 45, 38, 98, 101})).append(this.method).append(decrypt_string.decrypt(new int[]{54430, 185})).toString();
                Log.e(decrypt_string.decrypt(new int[]{18476, 73, 74, 95, 2, 89, 88, 69, 64, 2, 68, 88, 88, 92}), message);
                return null;
            }
            // A non-empty body wins over file, and asFile only changes how that byte body is
            // posted; a null or empty body falls back to posting file.
            byte[] bodyBytes = this.body;
            if (bodyBytes != null && bodyBytes.length > 0) {
                if (this.asFile) {
                    return HttpEnv.getInstance().getHttpUtil().postAsFile(this.url, this.headers, this.body);
                }
                return HttpEnv.getInstance().getHttpUtil().post(this.url, this.headers, this.body);
            }
            return HttpEnv.getInstance().getHttpUtil().post(this.url, this.headers, this.file);
        }
        return HttpEnv.getInstance().getHttpUtil().get(this.url, this.headers);
    }
}
