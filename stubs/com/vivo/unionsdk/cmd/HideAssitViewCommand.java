// Stand-in for the vivo union SDK's HideAssitViewCommand.
package com.vivo.unionsdk.cmd;

public class HideAssitViewCommand extends BaseCommand {
    public HideAssitViewCommand() {
        super(111);
    }

    public void setCommandParams(long time, String text) {
        addParam("time", String.valueOf(time));
        addParam("text", String.valueOf(text));
    }
}
