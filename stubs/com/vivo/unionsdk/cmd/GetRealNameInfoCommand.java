// Stand-in for the vivo union SDK's GetRealNameInfoCommand.
package com.vivo.unionsdk.cmd;

public class GetRealNameInfoCommand extends BaseCommand {
    public GetRealNameInfoCommand() {
        super(110);
    }

}
