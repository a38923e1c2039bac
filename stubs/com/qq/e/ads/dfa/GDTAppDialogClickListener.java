// Stand-in for the GDT SDK's public listener of the downloaded-apps dialog buttons.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {

    void onButtonClick(int which);
}
