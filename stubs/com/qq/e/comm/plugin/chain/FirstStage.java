// Stand-in for the GDT SDK's load stage tried first on every click (not applicable here, so the chain goes on).
package com.qq.e.comm.plugin.chain;

public class FirstStage implements AdLoadStage {
}
