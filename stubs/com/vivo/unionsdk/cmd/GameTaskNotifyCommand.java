// Stand-in for the vivo union SDK's GameTaskNotifyCommand.
package com.vivo.unionsdk.cmd;

import com.vivo.unionsdk.open.GameTaskInfo;

public class GameTaskNotifyCommand extends BaseCommand {
    public GameTaskNotifyCommand() {
        super(108);
    }

    public void setCommandParams(GameTaskInfo gameTaskInfo) {
        addParam("gameTaskInfo", String.valueOf(gameTaskInfo));
    }
}
