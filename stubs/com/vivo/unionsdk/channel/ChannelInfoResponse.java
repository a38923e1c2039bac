// Stand-in for the vivo union SDK's channel-info response.
package com.vivo.unionsdk.channel;

import com.vivo.unionsdk.media.DataResult;

public class ChannelInfoResponse extends DataResult {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /** The server code 1 marks a signed channel. */
    public boolean isSigned() {
        return getCode() == 1;
    }
}
