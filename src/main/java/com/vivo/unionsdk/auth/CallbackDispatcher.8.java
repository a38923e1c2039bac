package com.vivo.unionsdk.auth;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.unionsdk.NamedEntry;
import com.vivo.unionsdk.ManifestInfo;
import com.vivo.unionsdk.cache.PropertyStore;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.GameTaskNotifyCommand;
import com.vivo.unionsdk.media.DataLoader;
import com.vivo.unionsdk.open.DynamicShortcutsCallback;
import com.vivo.unionsdk.open.GameTaskCallback;
import com.vivo.unionsdk.open.GameTaskInfo;
import com.vivo.unionsdk.open.ResourceUtils;
import com.vivo.unionsdk.open.template.SdkCallback;
import com.vivo.unionsdk.policy.PolicyChecker;
import com.vivo.unionsdk.policy.PolicyEntry;
import com.vivo.unionsdk.policy.PolicyParser;
import com.vivo.unionsdk.shortcuts.ui.ShortcutsRouterActivity;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;
import com.vivo.unionsdk.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Dispatches game-task callbacks and manages dynamic shortcuts. initGameTask and notifyGameTask
 * report failures through onGameTaskFail with codes -1 to -6, each tied to one check below.
 */
public class CallbackDispatcher {

    private Context context;
    private Handler handler;
    /**
     * Set once by initGameTask and never cleared, so the first registered callback stays for the
     * life of this instance.
     */
    private GameTaskCallback gameTaskCallback;

    private SdkCallback sdkCallback2;

    /**
     * Builds the request arguments and hands them to DataLoader. The response is handled by
     * ShortcutRequestTask, not here.
     */
    private void sendShortcutRequest(Context context, int appId,
                                     DynamicShortcutsCallback callback) {

        HashMap<String, String> args = new HashMap<String,
          String>();

        String packageName = context.getPackageName();
        args.put(decrypt_string
          .decrypt(new int[]{44756, 164, 181, 183, 191, 181, 179, 177,
            154, 181, 185, 177}), packageName);

        args.put(decrypt_string
          .decrypt(new int[]{44601, 74, 93, 82, 111, 92, 75, 74, 80,
            86, 87}), String.valueOf(4870));

        String appCode = String.valueOf(Helpers.getAppVersionCode
          (context, decrypt_string
            .decrypt(new int[]{25383, 68, 72, 74, 9, 81, 78, 81, 72,
              9, 64, 70, 74, 66})));

        args.put(decrypt_string
          .decrypt(new int[]{11380, 19, 21, 25, 17, 55, 17, 26, 0,
            17, 6, 34, 17, 6, 7, 29, 27, 26, 55, 27, 16, 17}), appCode);

        String appType = ManifestInfo.getInstance(context)
          .getAppType();
        args.put(decrypt_string
          .decrypt(new int[]{976, 191, 160, 181, 190, 185, 180}),
          appType);

        // The two stored values are added only on devices where Device.isSupportVaid() is true.
        // Otherwise the keys are left out of the request entirely.
        if (Device.isSupportVaid()) {

        // This reads from the field context, not the context parameter, so the field must be set
        // before this runs.
        PropertyStore store = new PropertyStore(this.context);
        String firstKey = decrypt_string
          .decrypt(new int[]{38703, 89, 78, 70, 75});
        String defaultValue = decrypt_string
          .decrypt(new int[]{29189});
        args.put(firstKey, store.get(firstKey, defaultValue));

        String secondKey = decrypt_string
          .decrypt(new int[]{18738, 93, 83, 91, 86});
        args.put(secondKey, store.get(secondKey, defaultValue));

        }

        // 检查本地缓存有效性
        if (PolicyChecker.isCacheFresh(context)) {
            // When the cache is still fresh, nothing is sent and the callback is not invoked from
            // here. The arguments built above are dropped.
            return;
        }

        // 发送请求
        LOG.d(decrypt_string
          .decrypt(new int[]{2996, 225, 218, 221, 219, 218, 249, 213,
            218, 213, 211, 209, 198}), decrypt_string
          .decrypt(new int[]{45448, 239, 237, 252, 204, 241, 230, 233,
            229, 225, 235, 219, 224, 231, 250, 252, 235, 253, 252,
            251, 204, 233, 252, 233}));

        DataLoader.load(NamedEntry.url, args,
          new ShortcutRequestTask(this, context,
            callback, appId), new PolicyParser());
    }

    /**
     * Turns the parsed policy entries into launcher shortcuts and publishes them in one batch.
     */
    private void createDynamicShortcuts(Context context,
                                        List<PolicyEntry> policies,
                                        DynamicShortcutsCallback
                                          callback) {
        String tag = decrypt_string
          .decrypt(new int[]{64677, 240, 203, 204, 202, 203, 232, 196,
            203, 196, 194, 192, 215});
        // ShortcutManager and ShortcutInfo exist only from API 25 (N_MR1). Older devices just log
        // and return, with no callback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            LOG.e(tag, decrypt_string
              .decrypt(new int[]{4237, 236, 233, 233, 201, 244, 227,
                236, 224, 228, 238, 222, 229, 226, 255, 249, 238, 248,
                249, 254, 173, 222, 212, 222, 217, 200, 192, 210, 219,
                200, 223, 222, 196, 194, 195, 210, 195, 194, 217, 210,
                222, 216, 221, 221, 194, 223, 217}));
            return;
        }

        List<ShortcutInfo> shortcuts = new ArrayList<>();
        for (int i = 0; i < policies.size(); i++) {
            PolicyEntry item = policies.get(i);

            // 类型为1的条目需要额外通过策略校验
            if (1 == item.getType() && !PolicyChecker.isVivoPolicyEnabled(
              context)) {
                continue;
            }

            // 检查参数是否有效
            if (TextUtils.isEmpty(item.getLabel())
              || TextUtils.isEmpty(item.getPackage())) {
                continue;
            }

            // 构造快捷方式的数据
            Intent intent = new Intent(context,
              ShortcutsRouterActivity.class);
            intent.setAction(decrypt_string
              .decrypt(new int[]{38678, 119, 120, 114, 100, 121, 127,
                114, 56, 127, 120, 98, 115, 120, 98, 56, 119, 117, 98,
                127, 121, 120, 56, 64, 95, 83, 65}));
            // A shortcut launch starts the router in a fresh task and clears any existing one, so
            // it never lands on top of a stale back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
              | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Limits the intent to this app, so only ShortcutsRouterActivity here can receive it.
            intent.setPackage(context.getPackageName());
            intent.putExtra(decrypt_string
              .decrypt(new int[]{17223, 43, 46, 41, 44, 6, 35, 35, 53}),
              item.getPackage());
            intent.putExtra(decrypt_string
              .decrypt(new int[]{49314, 197, 195, 207, 199, 225, 199,
                204, 214, 199, 208, 244, 199, 208, 209, 203, 205, 204,
                240, 195, 204, 197, 199}), item
              .getAppId());
            intent.putExtra(decrypt_string
              .decrypt(new int[]{37091, 132, 130, 142, 134, 160, 134,
                141, 151, 134, 145, 181, 134, 145, 144, 138, 140, 141,
                166, 155, 128, 143, 150, 135, 134}), item
              .getAppType());
            intent.putExtra(decrypt_string
              .decrypt(new int[]{19980, 105, 106, 106, 105, 111, 120,
                101, 122, 105, 77, 106, 120, 105, 126}), item
              .getVersionCode());
            intent.putExtra(decrypt_string
              .decrypt(new int[]{24111, 74, 73, 73, 74, 76, 91, 70, 89,
                74, 109, 74, 73, 64, 93, 74}), item
              .getUpdateTime());

            // 构造图标
            Icon icon;
            // A missing bitmap falls back to a bundled icon chosen by the entry's label.
            if (item.getIcon() != null) {
                icon = Icon.createWithBitmap(item.getIcon());
            } else {
                icon = Icon.createWithResource(context,
                  ResourceUtils
                    .getIconDefaultResId(context, item
                      .getLabel()));
            }

            // The rank is the index in the policies list, not in shortcuts. Skipped entries leave
            // gaps, but the ranks still keep the list order. For example, if entry 1 is skipped,
            // the two shortcuts get ranks 0 and 2.
            ShortcutInfo shortcut = new ShortcutInfo
              .Builder(context,
              decrypt_string
                .decrypt(new int[]{38359, 161, 190, 161, 184, 136, 162,
                  185, 190, 184, 185, 136, 164, 191, 184, 165, 163, 180,
                  162, 163, 136}) + item
                .getShortcutId())
              .setShortLabel(item.getLabel())
              .setLongLabel(item.getLabel())
              .setRank(i)
              .setIcon(icon)
              .setIntent(intent)
              .build();
            shortcuts.add(shortcut);
        }

        try {
            // If every entry was filtered out, the method returns without calling the
            // ShortcutManager or the callback.
            if (shortcuts.isEmpty()) {
                return;
            }

            final ShortcutManager shortcutManager =
              (ShortcutManager) context
                .getSystemService(decrypt_string
                  .decrypt(new int[]{51032, 43, 48, 55, 42, 44, 59, 45,
                    44}));
            // A false result means the batch was refused, which is the platform's rate limiting of
            // shortcut updates.
            if (!shortcutManager
              .addDynamicShortcuts(shortcuts)) {
                // 如果不成功，3秒后再重试一次
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shortcutManager.addDynamicShortcuts(
                          shortcuts);
                    }
                }, 3000L);
                return;
            }

            LOG.d(tag, decrypt_string
              .decrypt(new int[]{19086, 239, 234, 234, 202, 247, 224,
                239, 227, 231, 237, 221, 230, 225, 252, 250, 237, 251,
                250, 253, 174, 221, 251, 237, 237, 235, 253, 253, 174})
              + shortcuts.size());
            // Status 1 is reported only when the first add succeeds.
            if (null != callback) {
                callback.onDynamicShortcutsStatus(1);
            }

        } catch (Exception e) {
            LOG.e(tag, decrypt_string
              .decrypt(new int[]{22504, 137, 140, 140, 172, 145, 134,
                137, 133, 129, 139, 187, 128, 135, 154, 156, 139, 157,
                156, 155, 200, 141, 154, 154, 135, 154}), e);
        }
    }

    /**
    删除动态快捷方式
     */
    private void removeDynamicShortcuts(Context context) {
        String tag = decrypt_string
          .decrypt(new int[]{63874, 215, 236, 235, 237, 236, 207, 227,
            236, 227, 229, 231, 240});
        // Same API 25 floor as creation. Below it there is nothing to remove.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return;
        }

        try {
            final ShortcutManager shortcutManager =
              (ShortcutManager) context
                .getSystemService(decrypt_string
                  .decrypt(new int[]{13838, 125, 102, 97, 124, 122, 109,
                    123, 122}));

            // 筛选出需要删除的快捷方式id
            List<String> ids = PolicyChecker.filterShortcutIds
              (context, shortcutManager
                .getDynamicShortcuts());
            if (ids.isEmpty()) {
                return;
            }

            // Disabling first also greys out copies the user pinned to the launcher. Removing only
            // drops them from the dynamic list, so both calls are needed to stop every copy from
            // launching.
            shortcutManager.disableShortcuts(ids);
            shortcutManager.removeDynamicShortcuts(ids);
            LOG.d(tag, decrypt_string
              .decrypt(new int[]{7796, 18, 29, 24, 0, 17, 6, 56, 21, 7,
                0, 48, 13, 26, 21, 25, 29, 23, 39, 28, 27, 6, 0, 23, 1,
                0, 7, 84, 39, 33, 55, 55, 49, 39, 39}));

        } catch (Exception e) {
            LOG.e(tag, decrypt_string
              .decrypt(new int[]{43305, 79, 64, 69, 93, 76, 91, 101, 72,
                90, 93, 109, 80, 71, 72, 68, 64, 74, 122, 65, 70, 91, 93,
                74, 92, 93, 90, 9, 76, 91, 91, 70, 91}), e);
        }
    }

    /**
     * The body runs on the UI thread. Any later call is ignored once a callback has been
     * registered, even if it passes a different callback.
     */
    public void initGameTask(final Context context,
                             final GameTaskCallback callback) {
        ThreadUtils.runOnUiThread(new SafetyTask() {
            @Override
            public void doTask() {
                if (gameTaskCallback != null) {
                    return;
                }

                // The callback is stored before the checks below, so a failed init still keeps it
                // and later calls return early.
                CallbackDispatcher.this.gameTaskCallback = callback;

                String id = decrypt_string
                  .decrypt(new int[]{41262});
                String tag = decrypt_string
                  .decrypt(new int[]{24917, 0, 59, 60, 58, 59, 24, 52,
                    59, 52, 50, 48, 39});

                if (context == null) {
                    LOG.e(tag, decrypt_string
                      .decrypt(new int[]{43504, 130, 149, 151, 153, 131,
                        132, 149, 130, 183, 145, 157, 149, 164, 145, 131,
                        155, 179, 145, 156, 156, 146, 145, 147, 155, 202,
                        208, 163, 180, 187, 208, 153, 131, 208, 158, 159,
                        132, 208, 153, 158, 153, 132}));
                    // -1 means no context. -2 means the package name check failed, -3 means the
                    // device is not a vivo mobile, and -4 means the named package reports a
                    // negative version code. The checks run in this order, and the first failure
                    // ends init.
                    gameTaskCallback.onGameTaskFail(id,
                      -1);
                    return;
                }

                if (!PackageNameProbe.getInstance().check()) {
                    LOG.e(tag, decrypt_string
                      .decrypt(new int[]{24723, 225, 246, 244, 250, 224,
                        231, 246, 225, 212, 242, 254, 246, 199, 242, 224,
                        248, 208, 242, 255, 255, 241, 242, 240, 248, 169,
                        179, 221, 220, 199, 179, 242, 244, 225, 246, 246,
                        179, 244, 242, 254, 246, 179, 227, 252, 255, 250,
                        240, 234, 191, 179, 224, 251, 252, 230, 255, 247,
                        179, 240, 242, 255, 255, 179, 242, 245, 231, 246,
                        225, 179, 197, 250, 229, 252, 198, 253, 250, 252,
                        253, 192, 215, 216, 189, 252, 253, 195, 225, 250,
                        229, 242, 240, 234, 210, 244, 225, 246, 246, 247,
                        187, 186}));
                    gameTaskCallback.onGameTaskFail(id,
                      -2);
                    return;
                }

                if (!Helpers.isVivoMobile()) {
                    LOG.e(tag, decrypt_string
                      .decrypt(new int[]{37144, 106, 125, 127, 113, 107,
                        108, 125, 106, 95, 121, 117, 125, 76, 121, 107,
                        115, 91, 121, 116, 116, 122, 121, 123, 115, 34,
                        56, 113, 107, 56, 118, 119, 108, 56, 110, 113,
                        110, 119, 56, 104, 112, 119, 118, 125}));
                    gameTaskCallback.onGameTaskFail(id,
                      -3);
                    return;
                }

                if (Helpers.getAppVersionCode(context,
                  decrypt_string
                    .decrypt(new int[]{34742, 213, 217, 219, 152, 192,
                      223, 192, 217, 152, 197, 210, 221, 198, 218, 195,
                      209, 223, 216})) < 0) {
                    gameTaskCallback.onGameTaskFail(id,
                      -4);
                    return;
                }

                LOG.d(tag, decrypt_string
                  .decrypt(new int[]{23556, 118, 97, 99, 109, 119, 112,
                    97, 118, 67, 101, 105, 97, 80, 101, 119, 111, 71, 101,
                    104, 104, 102, 101, 103, 111, 62, 36, 115, 101, 109,
                    112, 109, 106, 99, 36, 98, 107, 118, 36, 99, 101, 105,
                    97, 36, 112, 101, 119, 111, 36, 103, 101, 104, 104,
                    102, 101, 103, 111, 36, 98, 118, 107, 105, 36, 113,
                    106, 109, 107, 106, 36, 101, 116, 111}));
            }
        });
    }

    // 游戏类回调
    public void onGameTaskEvent(String type, final String taskId, final int code) {
        if (this.gameTaskCallback != null) {
            if (TextUtils.equals(type, decrypt_string
              .decrypt(new int[]{32857, 54, 55, 30, 56, 52, 60, 13, 56,
                42, 50, 10, 45, 56, 43, 45}))) {
                gameTaskCallback.onGameTaskStart(taskId);
            } else if (TextUtils.equals(type, decrypt_string
              .decrypt(new int[]{17053, 242, 243, 218, 252, 240, 248,
                201, 252, 238, 246, 219, 252, 244, 241}))) {
                gameTaskCallback.onGameTaskFail(taskId,
                  code);
            } else if (TextUtils.equals(type, decrypt_string
              .decrypt(new int[]{5754, 21, 20, 61, 27, 23, 31, 46, 27,
                9, 17, 63, 20, 30}))) {
                gameTaskCallback.onGameTaskEnd(taskId,
                  code);
            }
        }
    }

    /**
     * A call inside the fast-click window returns silently, with no fail callback.
     */
    public void notifyGameTask(Context context, final GameTaskInfo info) {
        if (UIUtils.isFastClick()) {
            return;
        }

        boolean ready = checkPreconditions(false);
        String tag = decrypt_string
          .decrypt(new int[]{14200, 45, 22, 17, 23, 22, 53, 25, 22, 25,
            31, 29, 10});
        if (ready) {
            // The command is sent only when the peer reports the named capability. Otherwise the
            // task fails with -5.
            if (CommandClient.getInstance()
              .checkApkAbility(decrypt_string
                .decrypt(new int[]{58743, 16, 22, 26, 18, 35, 22, 4,
                  28}))) {
                GameTaskNotifyCommand command =
                  new GameTaskNotifyCommand();
                command.setCommandParams(info);
                CommandClient.getInstance()
                  .sendCommandToServer(context
                    .getPackageName(), command);
            } else {
                LOG.e(tag, decrypt_string
                  .decrypt(new int[]{38557, 242, 243, 218, 252, 240, 248,
                    201, 252, 238, 246, 211, 242, 233, 244, 251, 228, 189,
                    248, 239, 239, 242, 239, 167, 189, 232, 243, 244, 242,
                    243, 189, 252, 237, 246, 189, 235, 248, 239, 238, 244,
                    242, 243, 189, 243, 242, 233, 189, 238, 232, 237, 237,
                    242, 239, 233}));
                if (this.gameTaskCallback != null) {
                    gameTaskCallback.onGameTaskFail(info.getId(),
                      -5);
                }
            }
        } else {
            // When checkPreconditions(false) is false, the task fails with -6. Both failure codes
            // are keyed by info.getId() and reported only if a callback was registered.
            LOG.e(tag, decrypt_string
              .decrypt(new int[]{64871, 8, 9, 32, 6, 10, 2, 51, 6, 20,
                12, 41, 8, 19, 14, 1, 30, 71, 2, 21, 21, 8, 21, 93, 71,
                52, 35, 44, 71, 14, 20, 71, 9, 8, 19, 71, 14, 9, 14,
                19}));
            if (this.gameTaskCallback != null) {
                gameTaskCallback.onGameTaskFail(info.getId(),
                  -6);
            }
        }
    }
}
