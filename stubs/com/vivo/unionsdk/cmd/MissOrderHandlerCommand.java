// Stand-in for the vivo union SDK's MissOrderHandlerCommand.
package com.vivo.unionsdk.cmd;

public class MissOrderHandlerCommand extends BaseCommand {
    public MissOrderHandlerCommand() {
        super(114);
    }

}
