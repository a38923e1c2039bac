package com.vivo.unionsdk.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.IBinder;
import android.os.Looper;

import com.vivo.plugin.aidl.ExecuteServiceAIDL;
import com.vivo.plugin.aidl.IAccountCallBack;
import com.vivo.plugin.aidl.IClient;
import com.vivo.plugin.aidl.IPayAndRechargeCallBack;
import com.vivo.plugin.aidl.ISinglePayCallBack;
import com.vivo.unionsdk.LocalUnionServer;
import com.vivo.unionsdk.cmd.ClientReconnectRemoteCommand;
import com.vivo.unionsdk.open.AuthenticCallback;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthManagerTest {
    // Authentication reports its steps to the union server: point it at a local one.
    @Rule
    public final LocalUnionServer unionServer = new LocalUnionServer();

    private final AuthManager manager = AuthManager.getInstance();
    private final List<String> commands = new ArrayList<String>();
    private final List<Object> results = new ArrayList<Object>();
    private Activity activity;

    /** The account app's service: it has every ability and records the commands it gets. */
    private final ExecuteServiceAIDL.Stub service = new ExecuteServiceAIDL.Stub() {
        {
            attachInterface(this, "com.vivo.plugin.aidl.ExecuteServiceAIDL");
        }

        @Override
        public void registerCallBack(String packageName, IAccountCallBack accountCallBack,
                                     IPayAndRechargeCallBack payCallBack, int orientation, ISinglePayCallBack singlePayCallBack) {
        }

        @Override
        public void registerClient(IClient client, String packageName, int appId, int callerType, int sdkVersion) {
        }

        @Override
        public void registerProcessDeath(IBinder token, String packageName) {
        }

        @Override
        public boolean checkApkAbility(String ability, String extra, String extra2) {
            return true;
        }

        @Override
        public void doCommand(String commandKey, String jsonArg, String packageName, int sdkVersion) {
            commands.add(commandKey);
        }
    };

    private final AuthenticCallback callback = new AuthenticCallback() {
        @Override
        public void verifyOk() {
            results.add("ok");
        }

        @Override
        public void verifyFailed(int value) {
            results.add(value);
        }
    };

    @Before
    public void bindTheAccountService() {
        shadowOf(RuntimeEnvironment.getApplication())
                .setComponentNameAndServiceForBindService(new ComponentName("account", "service"), service);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AuthManager.setVerifying(manager, false);
    }

    private void authenticateAndConnect() {
        manager.authenticate(callback, activity, "105000001");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theServiceStaysUsableAfterAnAuthenticationEnds() {
        authenticateAndConnect();
        manager.onVerifyFailed(100);

        assertTrue(manager.checkApkAbility2("ability"));
        ClientReconnectRemoteCommand command = new ClientReconnectRemoteCommand();
        manager.sendCommand(activity.getPackageName(), command);
        assertEquals(command.getCommandKey(), commands.get(commands.size() - 1));
    }

    @Test
    public void theAuthenticationRunsOnceTheServiceIsConnected() {
        authenticateAndConnect();

        assertEquals(1, results.size());
    }
}
