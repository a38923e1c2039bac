// Stand-in for the InMobi SDK's NativeVideoView class (the project only names it).
package com.inmobi.ads;

public class NativeVideoView {
}
