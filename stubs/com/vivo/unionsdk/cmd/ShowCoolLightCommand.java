// Stand-in for the vivo union SDK's ShowCoolLightCommand.
package com.vivo.unionsdk.cmd;

public class ShowCoolLightCommand extends BaseCommand {
    public ShowCoolLightCommand() {
        super(128);
    }

    public void setLevel(int value) {
        addParam("value", String.valueOf(value));
    }
}
