// Stand-in for the vivo union SDK's SendChannelInfoCommand.
package com.vivo.unionsdk.cmd;

public class SendChannelInfoCommand extends BaseCommand {
    public SendChannelInfoCommand() {
        super(125);
    }

    public void setParams(String text) {
        addParam("text", String.valueOf(text));
    }
}
