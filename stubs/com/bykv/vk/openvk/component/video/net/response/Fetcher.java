// Stand-in for the Pangle video cache's network fetcher interface.
package com.bykv.vk.openvk.component.video.net.response;

import java.io.IOException;

public interface Fetcher {
    BaseResponse execute(Request2 request) throws IOException;
}
