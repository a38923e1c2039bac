// Stand-in for the vivo union SDK's RestoreLoginStateCommand.
package com.vivo.unionsdk.cmd;

import com.vivo.sdkplugin.userinfo.PluginInfo;

public class RestoreLoginStateCommand extends BaseCommand {
    public RestoreLoginStateCommand() {
        super(123);
    }

    public void setCommandPrams(PluginInfo pluginInfo) {
        addParam("pluginInfo", String.valueOf(pluginInfo));
    }

    public void addParentParam(PluginInfo pluginInfo) {
        addParam("pluginInfo", String.valueOf(pluginInfo));
    }
}
