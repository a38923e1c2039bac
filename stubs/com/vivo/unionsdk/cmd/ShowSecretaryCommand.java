// Stand-in for the vivo union SDK's ShowSecretaryCommand.
package com.vivo.unionsdk.cmd;

public class ShowSecretaryCommand extends BaseCommand {
    public ShowSecretaryCommand() {
        super(129);
    }

}
