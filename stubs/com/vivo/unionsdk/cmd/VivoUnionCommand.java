// Stand-in for the vivo union SDK's VivoUnionCommand.
package com.vivo.unionsdk.cmd;

public class VivoUnionCommand extends BaseCommand {
    public VivoUnionCommand() {
        super(130);
    }

    public void setCommandParams(String text, String text2) {
        addParam("text", String.valueOf(text));
        addParam("text2", String.valueOf(text2));
    }
}
