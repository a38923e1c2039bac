// Stand-in for the GDT SDK's load stage run after all others (not applicable here, so the chain goes on).
package com.qq.e.comm.plugin.chain;

public class LastStage implements AdLoadStage {
}
