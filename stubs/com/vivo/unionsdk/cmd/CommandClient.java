// Stand-in for the vivo union SDK's command channel to the vivo account app. Without that app on
// the device nothing signs pay orders, so pending orders are answered unpaid, and a real-name
// query is answered as failed.
package com.vivo.unionsdk.cmd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vivo.unionsdk.auth.CallbackDispatcher;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.plugin2.ConnectorBase;
import com.vivo.unionsdk.utils.LOG;

import java.util.ArrayList;

public class CommandClient {
    private static final String TAG = "CommandClient";
    private static final CommandClient INSTANCE = new CommandClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private ConnectorBase invoker;

    public static CommandClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void onInvokerChanged(ConnectorBase invoker) {
        this.invoker = invoker;
    }

    /** The account app is absent, so it has none of the optional abilities. */
    public boolean checkApkAbility(String ability) {
        return false;
    }

    public void sendCommandToServer(String pkgName, BaseCommand command) {
        if (command == null) {
            return;
        }
        LOG.d(TAG, "send " + command.getClass().getSimpleName() + " for " + pkgName);
        if (command instanceof GetRealNameInfoCommand) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    CallbackDispatcher.getInstance().onRealNameInfoReceived(false, -1);
                }
            });
        } else if (command instanceof JumpCommand && ((JumpCommand) command).isPayPage()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    CallbackDispatcher dispatcher = CallbackDispatcher.getInstance();
                    for (String key : new ArrayList<String>(CallbackDispatcher.getPayCallbacks(dispatcher).keySet())) {
                        OrderResultInfo info = new OrderResultInfo.Builder().cpOrderNumber(key).transNo(key).build();
                        dispatcher.onPayFailed(info, false, true);
                    }
                }
            });
        }
    }

    public void onReceiveServerCommand(int commandId, String params, boolean fromService) {
        LOG.d(TAG, "server command " + commandId + " " + params);
    }
}
