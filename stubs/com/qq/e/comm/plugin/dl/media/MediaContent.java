// Stand-in for the GDT dynamic-layout media content that a render context's strategy drives.
package com.qq.e.comm.plugin.dl.media;

public interface MediaContent {
}
