// Stand-in for the vivo union SDK's ClientLoginCommand.
package com.vivo.unionsdk.cmd;

public class ClientLoginCommand extends BaseCommand {
    public ClientLoginCommand() {
        super(104);
    }

    public void setCommandParams(String text, boolean flag) {
        addParam("text", String.valueOf(text));
        addParam("flag", String.valueOf(flag));
    }
}
