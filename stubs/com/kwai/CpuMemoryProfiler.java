// Stand-in for the Kuaishou ad SDK class CpuMemoryProfiler (members from its callers).
// @gen
package com.kwai;

public class CpuMemoryProfiler {
    public CpuMemoryProfiler() {
    }
}
