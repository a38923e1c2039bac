// Stand-in for the vivo ad SDK's bidding hook of a third-party ad view.
package com.vivo.mobilead.unified;

public interface IBidding {
}
