// Stand-in for the GDT SDK's download listener extension that also hears the content type.
package com.qq.e.comm.plugin.download;

public interface ExtendedListener {

    void onContentType(String contentType, long contentLength);
}
