// Stand-in for the vivo union SDK's QueryVibrateEnableStatusCommand.
package com.vivo.unionsdk.cmd;

public class QueryVibrateEnableStatusCommand extends BaseCommand {
    public QueryVibrateEnableStatusCommand() {
        super(119);
    }

}
