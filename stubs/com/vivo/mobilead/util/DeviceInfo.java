// Stand-in for the vivo ad SDK's device id holder; ids follow the host's privacy controller.
package com.vivo.mobilead.util;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VCustomController;

public class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    private VCustomController controller() {
        return VivoAdManager.getInstance().getConfig() != null
                ? VivoAdManager.getInstance().getConfig().getCustomController() : null;
    }

    public String getImei() {
        VCustomController controller = controller();
        String imei = controller != null ? controller.getImei() : null;
        return imei != null ? imei : "";
    }

    public boolean isIdentifierAllowed() {
        VCustomController controller = controller();
        return controller == null || controller.isCanUsePhoneState();
    }
}
