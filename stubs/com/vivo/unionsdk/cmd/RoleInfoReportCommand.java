// Stand-in for the vivo union SDK's RoleInfoReportCommand.
package com.vivo.unionsdk.cmd;

import com.vivo.unionsdk.open.VivoRoleInfo;

public class RoleInfoReportCommand extends BaseCommand {
    public RoleInfoReportCommand() {
        super(124);
    }

    public void setCommandParams(VivoRoleInfo vivoRoleInfo) {
        addParam("vivoRoleInfo", String.valueOf(vivoRoleInfo));
    }
}
