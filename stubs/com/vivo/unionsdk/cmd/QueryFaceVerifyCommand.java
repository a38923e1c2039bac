// Stand-in for the vivo union SDK's QueryFaceVerifyCommand.
package com.vivo.unionsdk.cmd;

public class QueryFaceVerifyCommand extends BaseCommand {
    public QueryFaceVerifyCommand() {
        super(115);
    }

}
