// Stand-in for the vivo union SDK's QueryMsChannelCommand.
package com.vivo.unionsdk.cmd;

public class QueryMsChannelCommand extends BaseCommand {
    public QueryMsChannelCommand() {
        super(116);
    }

}
