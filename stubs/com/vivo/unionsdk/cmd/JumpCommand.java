// Stand-in for the vivo union SDK's command that opens an account-app page (pay, exit, platform).
package com.vivo.unionsdk.cmd;

import android.app.Activity;

import java.util.Map;

public class JumpCommand extends BaseCommand {
    private final int jumpType;

    public JumpCommand(Activity activity, int jumpType, Map<String, String> params) {
        super(112);
        this.jumpType = jumpType;
        addParams(params);
    }

    public int getJumpType() {
        return jumpType;
    }

    /** Pay, recharge, withhold and sign-pay pages. */
    public boolean isPayPage() {
        return jumpType == 3 || jumpType == 13 || jumpType == 27 || jumpType == 39 || jumpType == 40
                || jumpType == 45 || jumpType == 49;
    }
}
