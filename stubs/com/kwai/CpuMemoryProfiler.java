// Stand-in for the Kuaishou ad SDK class CpuMemoryProfiler (members from its callers).
package com.kwai;

public class CpuMemoryProfiler {
    public CpuMemoryProfiler() {
    }
}
