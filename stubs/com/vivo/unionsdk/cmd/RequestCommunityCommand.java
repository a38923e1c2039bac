// Stand-in for the vivo union SDK's RequestCommunityCommand.
package com.vivo.unionsdk.cmd;

public class RequestCommunityCommand extends BaseCommand {
    public RequestCommunityCommand() {
        super(122);
    }

}
