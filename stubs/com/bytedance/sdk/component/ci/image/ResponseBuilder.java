// Stand-in for the Pangle image loader's success response builder.
package com.bytedance.sdk.component.ci.image;

import com.bytedance.sdk.component.imageloader.LoadResult;

import java.util.Map;

public class ResponseBuilder {
    @SuppressWarnings("unchecked")
    public LoadResult build(ImageRequest request, Object value, Map<String, String> headers, boolean animated) {
        return new LoadResult<>(value, value, headers, animated, request.getUrl());
    }
}
