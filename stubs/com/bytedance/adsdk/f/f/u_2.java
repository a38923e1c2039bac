// Stand-in for the Pangle SDK's u_2.
package com.bytedance.adsdk.f.f;

public interface u_2 {

}
