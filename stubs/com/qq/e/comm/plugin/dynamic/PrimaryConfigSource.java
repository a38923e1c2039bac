// Stand-in for the GDT SDK's primary built-in dynamic ad config per ad type: none ship here, as for the fallback.
package com.qq.e.comm.plugin.dynamic;

public class PrimaryConfigSource extends FallbackConfigSource {
}
