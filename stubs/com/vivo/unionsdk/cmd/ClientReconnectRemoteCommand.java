// Stand-in for the vivo union SDK's ClientReconnectRemoteCommand.
package com.vivo.unionsdk.cmd;

public class ClientReconnectRemoteCommand extends BaseCommand {
    public ClientReconnectRemoteCommand() {
        super(105);
    }

}
