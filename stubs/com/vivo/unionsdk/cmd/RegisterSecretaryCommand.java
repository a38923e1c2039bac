// Stand-in for the vivo union SDK's RegisterSecretaryCommand.
package com.vivo.unionsdk.cmd;

public class RegisterSecretaryCommand extends BaseCommand {
    public RegisterSecretaryCommand() {
        super(121);
    }

}
