// Stand-in for the vivo union SDK's JumpIndirectCommand.
package com.vivo.unionsdk.cmd;

import com.vivo.unionsdk.open.VivoConstants.JumpType;

public class JumpIndirectCommand extends BaseCommand {
    public JumpIndirectCommand() {
        super(113);
    }

    public void setParams(JumpType jumpType) {
        addParam("jumpType", String.valueOf(jumpType));
    }
}
