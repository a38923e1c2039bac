// Stand-in for the vivo union SDK's CancelVibrateCommand.
package com.vivo.unionsdk.cmd;

public class CancelVibrateCommand extends BaseCommand {
    public CancelVibrateCommand() {
        super(102);
    }

}
