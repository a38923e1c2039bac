// Stand-in for the vivo ad SDK's Lottie content that gives a path.
package com.vivo.mobilead.lottie.content;

import android.graphics.Path;

public interface PathContent extends Content {
    Path getPath();
}
