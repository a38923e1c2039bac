// Stand-in for the vivo union SDK's ShowAssitViewCommand.
package com.vivo.unionsdk.cmd;

public class ShowAssitViewCommand extends BaseCommand {
    public ShowAssitViewCommand() {
        super(127);
    }

    public void setCommandParams(int value, int value2, boolean flag, String text) {
        addParam("value", String.valueOf(value));
        addParam("value2", String.valueOf(value2));
        addParam("flag", String.valueOf(flag));
        addParam("text", String.valueOf(text));
    }
}
