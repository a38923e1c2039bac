// Stand-in for the vivo ad SDK's Lottie content of a shape layer.
package com.vivo.mobilead.lottie.content;

import java.util.List;

public interface Content {
    String getName();

    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
