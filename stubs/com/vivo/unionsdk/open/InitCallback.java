// Stand-in for the vivo union SDK's module init callback.
package com.vivo.unionsdk.open;

public interface InitCallback {
    void onInitResult(int code);
}
