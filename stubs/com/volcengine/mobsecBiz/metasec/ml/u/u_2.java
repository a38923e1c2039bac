// Stand-in for the Pangle ad SDK class u_2 (members from its callers).
package com.volcengine.mobsecBiz.metasec.ml.u;

public interface u_2 {
}
