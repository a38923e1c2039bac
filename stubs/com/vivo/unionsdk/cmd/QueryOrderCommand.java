// Stand-in for the vivo union SDK's QueryOrderCommand.
package com.vivo.unionsdk.cmd;

public class QueryOrderCommand extends BaseCommand {
    public QueryOrderCommand() {
        super(117);
    }

}
