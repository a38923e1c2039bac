// Stand-in for the vivo union SDK's GameTaskCallback.
package com.vivo.unionsdk.open;

public interface GameTaskCallback {
    void onGameTaskFail(String text, int value);

    void onGameTaskStart(String text);

    void onGameTaskEnd(String text, int value);
}
