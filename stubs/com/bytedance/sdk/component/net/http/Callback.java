// Stand-in for the Pangle SDK's HTTP call callback.
package com.bytedance.sdk.component.net.http;

import java.io.IOException;

public interface Callback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, HttpResponse response) throws IOException;
}
