// Stand-in for the vivo ad SDK's broadcast action listener.
package com.vivo.mobilead.util.broadcast;

public interface ActionListener {
    void onAction(ActionMessage message);
}
