// Stand-in for the vivo union SDK's IdInfo.
package com.vivo.unionsdk.open;

public class IdInfo {
    public String getVaid() {
        return null;
    }
}
