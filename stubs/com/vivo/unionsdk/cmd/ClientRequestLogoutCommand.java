// Stand-in for the vivo union SDK's ClientRequestLogoutCommand.
package com.vivo.unionsdk.cmd;

public class ClientRequestLogoutCommand extends BaseCommand {
    public ClientRequestLogoutCommand() {
        super(106);
    }

    public void setCommandParams(int value) {
        addParam("value", String.valueOf(value));
    }
}
