// Stand-in for the vivo union SDK's RegisterLoginCommand.
package com.vivo.unionsdk.cmd;

public class RegisterLoginCommand extends BaseCommand {
    public RegisterLoginCommand() {
        super(120);
    }

    public void setCommandParams(String text, String text2, String text3, String text4) {
        addParam("text", String.valueOf(text));
        addParam("text2", String.valueOf(text2));
        addParam("text3", String.valueOf(text3));
        addParam("text4", String.valueOf(text4));
    }
}
