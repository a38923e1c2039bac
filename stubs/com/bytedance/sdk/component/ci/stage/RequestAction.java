// Stand-in for the Pangle image loader's request action: one step of an image request.
package com.bytedance.sdk.component.ci.stage;

import com.bytedance.sdk.component.ci.image.ImageRequest;

public interface RequestAction {
    String getName();

    void process(ImageRequest request);

    default void execute(ImageRequest request) {
        process(request);
    }
}
