// Stand-in for the vivo union SDK's command the account app sends back to the game.
package com.vivo.unionsdk.cmd;

import android.content.Context;

public abstract class Callback extends BaseCommand {
    protected Callback(int commandId) {
        super(commandId);
    }

    public abstract void doExec(Context context, boolean z);
}
