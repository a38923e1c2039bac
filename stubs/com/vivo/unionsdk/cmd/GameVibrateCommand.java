// Stand-in for the vivo union SDK's GameVibrateCommand.
package com.vivo.unionsdk.cmd;

public class GameVibrateCommand extends BaseCommand {
    public GameVibrateCommand() {
        super(109);
    }

    public void setEffectID(int value) {
        addParam("value", String.valueOf(value));
    }
}
