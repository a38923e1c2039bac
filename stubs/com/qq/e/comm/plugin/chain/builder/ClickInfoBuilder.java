// Stand-in for the GDT SDK's builder of a click request for one ad.
package com.qq.e.comm.plugin.chain.builder;

import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.chain.ClickRequest;

public class ClickInfoBuilder {
    private final ClickRequest request;

    public ClickInfoBuilder(AdInfo3 ad) {
        request = new ClickRequest(ad);
    }

    public ClickInfoBuilder url(String url) {
        request.url = url;
        return this;
    }

    public ClickInfoBuilder actionType(int actionType) {
        request.actionType = actionType;
        return this;
    }

    public ClickInfoBuilder clickData(String clickData) {
        request.clickData = clickData;
        return this;
    }

    public ClickInfoBuilder traceId(String traceId) {
        request.traceId = traceId;
        return this;
    }

    public ClickInfoBuilder clickPosition(int clickPosition) {
        request.clickPosition = clickPosition;
        return this;
    }

    public ClickInfoBuilder extra(String extra) {
        request.extra = extra;
        return this;
    }

    public ClickInfoBuilder landingInfo(String landingInfo) {
        request.landingInfo = landingInfo;
        return this;
    }

    public ClickRequest build() {
        return request;
    }
}
