// Stand-in for the GDT SDK's load stage tried before the chain's own stages (not applicable here, so the chain goes on).
package com.qq.e.comm.plugin.chain;

public class DefaultStage implements AdLoadStage {
}
