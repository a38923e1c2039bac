// Stand-in for the vivo union SDK's ClientLaunchCommand.
package com.vivo.unionsdk.cmd;

public class ClientLaunchCommand extends BaseCommand {
    public ClientLaunchCommand() {
        super(103);
    }

    public void setParams(String channelId, String packageVersion) {
        addParam("channelId", String.valueOf(channelId));
        addParam("packageVersion", String.valueOf(packageVersion));
    }
}
