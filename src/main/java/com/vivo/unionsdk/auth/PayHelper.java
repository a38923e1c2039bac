/*
 * Coordinates a launch or payment hand-off whose course depends on the version code of an
 * installed app looked up through Helpers. launchPay, startPay and startPayWithFallback each clear
 * earlier state, record their entry point in step along with the activity, order and callback, and
 * then either return early or start a jump. Results come back through finishPay and
 * onPayStateChanged, which either continue the saved operation via dispatchPayResult or report
 * failure via deliverPayResult. A result seen while in the foreground is parked in resultPending
 * until onActivityResumed. The launched and payInProgress guards survive resetState unless the
 * looked-up version reads zero or less.
 */
package com.vivo.unionsdk.auth;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.common.decrypt_string;
import com.vivo.unionsdk.ManifestInfo;
import com.vivo.unionsdk.cache.CacheManager;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.JumpCommand;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.plugin2.PluginServiceConnector;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;

public class PayHelper {
  /**
   * Application context, used for version lookups, toasts and the package name, so no activity is
   * kept through this field.
   */
  private final Context context;

  // 0: launchPay, 1: startPay, 2: startPayWithFallback, -1 when idle
  private int step = -1;
  /**
   * Activity of the current operation, set by each entry point and by the version checks and
   * cleared by resetState; with it null, dispatchPayResult and finishPay only log.
   */
  private Activity activity;
  /**
   * payInfo and callback are kept so dispatchPayResult and deliverPayResult can replay or fail
   * steps 1 and 2.
   */
  private VivoPayInfo payInfo;
  private VivoPayCallback callback;
  /**
   * Read only for step 2; -1 when idle.
   */
  private int requestCode;
  /**
   * Set by startPay and cleared by deliverPayResult for step 1 or by clearPending; while true,
   * startPay returns true without doing anything.
   */
  private boolean payInProgress = false;
  /**
   * Same guard for launchPay, cleared by deliverPayResult for step 0 or by clearPending.
   */
  private boolean launched = false;
  /**
   * Set when a state change arrives in the foreground and consumed by onActivityResumed; every
   * entry point clears it.
   */
  private boolean resultPending = false;

  public PayHelper(Context context) {
    this.context = context.getApplicationContext();
    this.requestCode = -1;
  }

  /**
   * Returns the per-operation fields to idle. The re-entry flags are kept, so a repeated launchPay
   * or startPay still returns early, unless the version lookup yields zero or less, in which case
   * clearPending drops them too.
   */
  private void resetState() {
    this.step = -1;
    this.payInfo = null;
    this.callback = null;
    this.requestCode = -1;
    this.activity = null;
    if (Helpers.getAppVersionCode(context, decrypt_string.decrypt(new int[]{10688, 163, 175, 173, 238, 182, 169, 182,
        175, 238, 179, 164, 171, 176, 172, 181, 167, 169, 174})) <= 0) {
      clearPending();
    }
  }

  /**
   * A negative code gives false; otherwise the result is true only for 0 to 599 on a device that
   * passes the Helpers device check, for example 450 on such a device.
   */
  private boolean isLegacyVivoMobile() {
    int versionCode = Helpers.getAppVersionCode(context, decrypt_string.decrypt(new int[]{20477, 158, 146, 144, 211,
        139, 148, 139, 146, 211, 142, 153, 150, 141, 145, 136, 154, 148, 147}));
    if (versionCode < 0) {
      return false;
    } else {
      return versionCode < 600 && Helpers.isVivoMobile();
    }
  }

  /**
   * Drops both re-entry guards, letting launchPay and startPay proceed again.
   */
  public void clearPending() {
    this.launched = false;
    this.payInProgress = false;
  }

  /**
   * Returns true when it stops early (already launched, legacy version, or a version below 600
   * that takes no jump) and false after handing off through finishPay or sendJumpCommand.
   */
  public boolean launchPay(Activity activity, int payType) {
    String tag = decrypt_string.decrypt(new int[]{8825, 56, 9, 9, 58, 17, 28, 26, 18, 28, 11});
    LOG.i(tag, decrypt_string.decrypt(new int[]{47108, 103, 108, 97, 103, 111, 66, 107, 118, 72, 107, 99, 109, 106,
        36, 57, 36}) + payType
        + decrypt_string.decrypt(new int[]{24201, 165, 169, 232, 234, 253, 224, 255, 224, 253, 240, 180})
        + activity);
    int payTypeValue;
    int payVisibleVer;

    // resetState runs before the guard check, so a version of zero or less clears launched and
    // lets this call proceed.
    this.resetState();
    this.resultPending = false;

    if (launched || isLegacyVivoMobile()) {
      return true;
    } else {
      // From here on launched stays true on every return path; only deliverPayResult for step 0 or
      // clearPending releases it.
      launched = true;
    }

    step = 0;
    this.activity = activity;
    payTypeValue = -1;
    int passpayVer = Helpers.getAppVersionCode(context, decrypt_string.decrypt(new int[]{21587, 48, 60, 62, 125, 37,
        58, 37, 60, 125, 32, 55, 56, 35, 63, 38, 52, 58, 61}));
    String defaultValue = decrypt_string.decrypt(new int[]{16503});
    // An empty or unparseable cached value falls back to -1, which makes the last clause below
    // false for every version the earlier clauses let through.
    String verValue = CacheManager.getInstance().getValue(decrypt_string.decrypt(new int[]{16081, 164, 191, 184, 190,
        191, 144, 161, 186, 135, 180, 163, 162, 184, 190, 191}), defaultValue);
    // parseBoolean yields true only for the text true in any letter case.
    boolean isSupportPassPay = Boolean.parseBoolean(CacheManager.getInstance()
        .getValue(decrypt_string.decrypt(new int[]{26645, 115, 122, 103, 118, 112, 64, 101, 113, 116, 97, 112}),
            defaultValue));
    if (!TextUtils.isEmpty(verValue)) {
      try {
        payVisibleVer = Integer.parseInt(verValue);
      } catch (Exception e) {
        LOG.e(tag, decrypt_string.decrypt(new int[]{1357, 46, 37, 40, 46, 38, 11, 34, 63, 1, 34, 42, 36, 35}), e);
        payVisibleVer = payTypeValue;
      }
    } else {
      payVisibleVer = payTypeValue;
    }
    // Any clause sends the call into finishPay(0, true), which can use the activity stored above.
    // Example: on a device failing the check, version 700 with a cached 800 and the flag true
    // reaches finishPay.
    if (passpayVer < 0 || payType == 2 && passpayVer < 600
        || payType == 0 && passpayVer < 9 || !Helpers.isVivoMobile() && passpayVer < 600
        || !Helpers.isVivoMobile() && passpayVer < payVisibleVer && isSupportPassPay) {
      finishPay(0, true);
      LOG.i(tag, decrypt_string.decrypt(new int[]{41388, 207, 196, 201, 207, 199, 234, 195, 222, 224, 195, 203,
          197, 194, 140, 145, 145, 145, 140, 157}));
    } else if (passpayVer < 600) {
      LOG.i(tag, decrypt_string.decrypt(new int[]{5757, 30, 21, 24, 30, 22, 59, 18, 15, 49, 18, 26, 20, 19,
          93, 64, 64, 64, 93, 79}));
      return true;
    } else if (passpayVer >= 600) {
      LOG.i(tag, decrypt_string.decrypt(new int[]{53937, 210, 217, 212, 210, 218, 247, 222, 195, 253, 222,
          214, 216, 223, 145, 140, 140, 140, 145, 130}));
      sendJumpCommand(activity);
    }

    return false;
  }

  /**
   * Sends a JumpCommand with code 25 and no extra data, addressed by the activity's package name.
   */
  private void sendJumpCommand(Activity activity) {
    JumpCommand command = new JumpCommand(activity, 25, null);
    CommandClient.getInstance().
        sendCommandToServer(activity.getPackageName(), command);
  }

  /**
   * Runs the same version checks as launchPay plus two order checks, guarded by payInProgress
   * instead of launched, and saves payInfo and callback for later replay.
   */
  public boolean startPay(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback,
      int payType) {
    resetState();
    this.resultPending = false;
    int payTypeValue;
    int payVisibleVer;
    // isPayModeSupported is true only for payType 0 with a version from 9 to 599 on a passing
    // device; then true is returned with nothing recorded and payInProgress unchanged.
    if (payInProgress || isPayModeSupported(payType)) {
      return true;
    } else {
      payInProgress = true;
    }

    step = 1;
    this.activity = activity;
    this.payInfo = payInfo;
    this.callback = callback;
    payTypeValue = -1;
    int passpayVer = Helpers.getAppVersionCode(context, decrypt_string.decrypt(new int[]{26545, 210, 222, 220, 159,
        199, 216, 199, 222, 159, 194, 213, 218, 193, 221, 196, 214, 216, 223}));
    String defaultValue = decrypt_string.decrypt(new int[]{44053});
    String verValue = CacheManager.getInstance().getValue(decrypt_string.decrypt(new int[]{52045, 56, 35, 36, 34, 35,
        12, 61, 38, 27, 40, 63, 62, 36, 34, 35}), defaultValue);
    boolean isSupportPassPay = Boolean.parseBoolean(CacheManager.getInstance()
        .getValue(decrypt_string.decrypt(new int[]{30503, 65, 72, 85, 68, 66, 114, 87, 67, 70, 83, 66}),
            defaultValue));
    String tag = decrypt_string.decrypt(new int[]{42342, 39, 22, 22, 37, 14, 3, 5, 13, 3, 20});
    if (!TextUtils.isEmpty(verValue)) {
      try {
        payVisibleVer = Integer.parseInt(verValue);
      } catch (Exception e) {
        LOG.e(tag, decrypt_string.decrypt(new int[]{47524, 199, 204, 193, 199, 207, 226, 203, 214, 232, 203,
            195, 205, 202}), e);
        payVisibleVer = payTypeValue;
      }
    } else {
      payVisibleVer = payTypeValue;
    }

    // A non-empty getCpOrderNo needs version 1800 and a withhold order needs 2110; below either,
    // finishPay runs without logging. Example: version 1900 with a withhold order fails the second
    // test.
    if (payInfo != null && !TextUtils.isEmpty(payInfo.getCpOrderNo()) && passpayVer < 1800
        || payInfo != null && payInfo.isWithHoldPay() && passpayVer < 2110) {
      finishPay(0, true);
    } else if (passpayVer < 0 || payType == 2 && passpayVer < 600
        || payType == 0 && passpayVer < 9 || !Helpers.isVivoMobile() && passpayVer < 600
        || !Helpers.isVivoMobile() && passpayVer < payVisibleVer && isSupportPassPay) {
      finishPay(0, true);
      LOG.i(tag, decrypt_string.decrypt(new int[]{13582, 109, 102, 107, 109, 101, 72, 97, 124, 66, 97, 105, 103,
          96, 46, 51, 51, 51, 46, 63}));
    } else if (passpayVer < 600) {
      LOG.i(tag, decrypt_string.decrypt(new int[]{64898, 225, 234, 231, 225, 233, 196, 237, 240, 206, 237,
          229, 235, 236, 162, 191, 191, 191, 162, 176}));
      return true;
    } else if (passpayVer >= 600) {
      LOG.i(tag, decrypt_string.decrypt(new int[]{1651, 16, 27, 22, 16, 24, 53, 28, 1, 63, 28, 20, 26, 29,
          83, 78, 78, 78, 83, 64}));
      sendJumpCommand(activity);
    }
    return false;
  }

  /**
   * Replays a result parked by onPayStateChanged, then clears the flag so the replay runs once.
   */
  public void onActivityResumed() {
    LOG.i(decrypt_string.decrypt(new int[]{19056, 49, 0, 0, 51, 24, 21, 19, 27, 21, 2}),
        decrypt_string.decrypt(new int[]{42844, 51, 50, 15, 56, 55, 21, 50, 53, 40, 26, 53, 50, 53, 47, 52,
            57, 56, 112, 124, 49, 31, 52, 57, 63, 55, 57, 56, 29, 63, 40, 53, 51, 50, 124, 97, 124}) + step
        + decrypt_string.decrypt(new int[]{7585, 141, 129, 204, 232, 207, 210, 213, 192, 205, 205, 231, 200,
            207, 200, 210, 201, 129, 156, 129}) + resultPending);

    if (resultPending) {
      dispatchPayResult();
    }

    resultPending = false;
  }

  private boolean isPayModeSupported(int payType) {
    int passpayVer = Helpers.getAppVersionCode(context, decrypt_string.decrypt(new int[]{8202, 105, 101, 103, 36, 124,
        99, 124, 101, 36, 121, 110, 97, 122, 102, 127, 109, 99, 100}));
    if (passpayVer < 0) {
      return false;
    } else if (payType == 0 && passpayVer < 600 && passpayVer >= 9 && Helpers.isVivoMobile()) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Continues the operation recorded in step through CallbackDispatcher with the saved arguments,
   * and step -1 does nothing. A null activity returns before resetState, leaving the saved fields
   * in place.
   */
  private void dispatchPayResult() {
    String tag = decrypt_string.decrypt(new int[]{8039, 38, 23, 23, 36, 15, 2, 4, 12, 2, 21});
    LOG.i(tag, decrypt_string.decrypt(new int[]{58516, 245, 247, 224, 253, 251, 250, 199, 225, 247, 247, 180, 169,
        180}) + step);
    if (activity == null) {
      LOG.e(tag, decrypt_string.decrypt(new int[]{19917, 172, 174, 185, 164, 162, 163, 158, 184, 174, 174, 168, 190,
          190, 225, 237, 175, 184, 185, 237, 160, 140, 174, 185, 164, 187, 164, 185, 180, 237, 164, 190, 237,
          163, 184, 161, 161, 236}));
      return;
    } else {
      switch (step) {
        case 0:
          CallbackDispatcher.getInstance().continueLaunch(activity);
          break;
        case 1:
          CallbackDispatcher.getInstance().continuePay(activity, payInfo, callback);
          break;
        case 2:
          CallbackDispatcher.getInstance().continuePayWithRequestCode(activity, payInfo, callback, requestCode);
          break;
        default:
          break;
      }
    }

    this.resetState();
  }

  public boolean checkVivoVersion(Activity activity) {
    // The activity is stored first because finishPay needs it; below 3370, finishPay(0, true) runs
    // and false is returned, otherwise true.
    this.activity = activity;
    int minRequiredVersion = 3370;
    if (Helpers.getAppVersionCode(activity, decrypt_string.decrypt(new int[]{3240, 203, 199, 197, 134, 222, 193, 222,
        199, 134, 219, 204, 195, 216, 196, 221, 207, 193, 198})) < minRequiredVersion) {
      finishPay(0, true);
    } else {
      return true;
    }

    return false;
  }

  /**
   * Each hasAbility method passes its own decoded tag to CommandClient.checkApkAbility and returns
   * that answer unchanged.
   */
  public boolean hasAbilityOne() {
    String abilityTag = decrypt_string.decrypt(new int[]{53522, 113, 125, 125, 126, 94, 123, 117, 122, 102});
    if (CommandClient.getInstance().checkApkAbility(abilityTag)) {
      return true;
    }
    return false;
  }

  public boolean hasAbilityTwo() {
    String abilityTag = decrypt_string.decrypt(new int[]{2092, 64, 69, 66, 73, 77, 94, 97, 67, 88, 67, 94});
    if (CommandClient.getInstance().checkApkAbility(abilityTag)) {
      return true;
    }
    return false;
  }

  public boolean hasAbilityThree() {
    String abilityTag = decrypt_string.decrypt(new int[]{44259, 144, 134, 128, 145, 134, 151, 130, 145, 154});
    if (CommandClient.getInstance().checkApkAbility(abilityTag)) {
      return true;
    }
    return false;
  }

  /**
   * finalState is only logged. When not in the foreground, a failure goes to deliverPayResult and
   * a success to dispatchPayResult, and only a success refreshes the ManifestInfo timestamp with
   * the current time.
   */
  public void onPayStateChanged(boolean isForeground, boolean isStateFailed, int finalState) {
    LOG.i(decrypt_string.decrypt(new int[]{25496, 217, 232, 232, 219, 240, 253, 251, 243, 253, 234}),
        decrypt_string.decrypt(new int[]{31839, 48, 49, 30, 47, 52, 22, 49, 44, 43, 62, 51, 51, 58, 59, 115,
            127, 44, 42, 60, 60, 58, 44, 44, 127, 98, 127}) + isForeground
        + decrypt_string.decrypt(new int[]{30085, 169, 165, 227, 234, 247, 230, 224, 204, 235, 246, 241, 228, 233,
            233, 165, 184, 165}) + isStateFailed
        + decrypt_string.decrypt(new int[]{3703, 91, 87, 18, 5, 5, 52, 24, 19, 18, 87, 74, 87}) + finalState);
    if (!isForeground) {
      if (isStateFailed) {
        deliverPayResult();
      } else {
        dispatchPayResult();
      }
      if (!isStateFailed) {
        ManifestInfo.getInstance(context).updateTimestamp(System.currentTimeMillis());
      }
    } else {
      // When the session info is a PluginServiceConnector the result is dispatched at once;
      // resultPending is set in both cases.
      if (CallbackDispatcher.getInstance().getSessionInfo() instanceof PluginServiceConnector) {
        dispatchPayResult();
      }
      resultPending = true;
    }
  }

  /**
   * Reports failure for the recorded step: steps 1 and 2 send code -1 with an OrderResultInfo
   * built from payInfo, step 0 notifies the launch result, and each shows the same short toast.
   * Only steps 1 and 0 release their re-entry flag, and resetState then runs for every step.
   */
  private void deliverPayResult() {
    String tipText = decrypt_string.decrypt(new int[]{15101, 72417, 139, 148, 139, 146, 89584, 92252, 90484, 93077,
        88367, 95243, 72416, 89597, 89933, 84149, 89553, 90484, 111160, 91084, 112600});
    switch (step) {
      case 1:
        CallbackDispatcher.getInstance().dispatchPayResult(-1,
            OrderResultInfo.fromOrderResultInfo(payInfo), callback);
        payInProgress = false;
        Toast.makeText(context, tipText, Toast.LENGTH_SHORT).show();
        break;
      case 0:
        CallbackDispatcher.getInstance().notifyLaunchResult(decrypt_string.decrypt(new int[]{41708, 220}));
        launched = false;
        Toast.makeText(context, tipText, Toast.LENGTH_SHORT).show();
        break;
      case 2:
        CallbackDispatcher.getInstance().dispatchPayResult(-1,
            OrderResultInfo.fromOrderResultInfo(payInfo), callback);
        Toast.makeText(context, tipText, Toast.LENGTH_SHORT).show();
        break;
      default:
        break;
    }
    resetState();
  }

  public boolean checkPayVersion(Activity activity) {
    // Same pattern as the 3370 check, with a threshold of 4200.
    this.activity = activity;
    int minRequiredVersion = 4200;
    if (Helpers.getAppVersionCode(activity, decrypt_string.decrypt(new int[]{11947, 200, 196, 198, 133, 221, 194, 221,
        196, 133, 216, 207, 192, 219, 199, 222, 204, 194, 197})) < minRequiredVersion) {
      finishPay(0, true);
    } else {
      return true;
    }
    return false;
  }

  /**
   * Compares the given context's lookup against 5320 and touches no state.
   */
  public boolean isSupportedAppVersion(Context context) {
    int minSupportedVersion = 5320;
    return Helpers.getAppVersionCode(context, decrypt_string.decrypt(new int[]{44703, 252, 240, 242, 177, 233, 246,
        233, 240, 177, 236, 251, 244, 239, 243, 234, 248, 246, 241})) >= minSupportedVersion;
  }

  /**
   * Takes no re-entry guard and records state only when a jump happens; returns true when no
   * fallback is needed or CallbackDispatcher has no current activity, and false after jumping.
   */
  public boolean startPayWithFallback(Activity activity,
      VivoPayInfo orederInfo,
      VivoPayCallback callback,
      int requestCode,
      int payTypeValue,
      boolean isSupportPassHybrid) {
    boolean fallbackRequired;

    this.resetState();
    this.resultPending = false;
    int appVersion = Helpers.getAppVersionCode(context, decrypt_string.decrypt(new int[]{34511, 172, 160, 162, 225,
        185, 166, 185, 160, 225, 188, 171, 164, 191, 163, 186, 168, 166, 161}));
    String tag = decrypt_string.decrypt(new int[]{27053, 236, 221, 221, 238, 197, 200, 206, 198, 200, 223});
    LOG.i(tag, decrypt_string.decrypt(new int[]{28711, 78, 64, 73, 72, 85, 66, 102, 87, 87, 100, 79, 66, 68, 76, 97,
        72, 85, 119, 70, 94, 105, 72, 80, 11, 7, 70, 87, 76, 113, 66, 85, 84, 78, 72, 73, 7, 26, 7}) + appVersion);

    // The installed app version cannot handle this payment directly
    fallbackRequired = false;
    // Example: version 1200 with isSupportPassHybrid true sets the flag through the 1500 test,
    // while 1600 with an empty getCpOrderNo and no hybrid flag leaves it false.
    if (orederInfo != null && !TextUtils.isEmpty(orederInfo.getCpOrderNo()) && appVersion < 1800) {
      fallbackRequired = true;
    }
    if (appVersion < 21) {
      fallbackRequired = true;
    }
    if (appVersion < 600 && !Helpers.isVivoMobile()) {
      fallbackRequired = true;
    }
    if (isSupportPassHybrid && appVersion < 1500) {
      fallbackRequired = true;
    }

    Activity rootActivity = CallbackDispatcher.getInstance().getCurrentActivity();
    if (!fallbackRequired || rootActivity == null) {
      LOG.w(tag, decrypt_string.decrypt(new int[]{31397, 195, 202, 215, 198, 192, 236, 203, 214, 209, 196, 201, 201,
          133, 152, 133}) + fallbackRequired
          + decrypt_string.decrypt(new int[]{33141, 89, 85, 1, 26, 5, 52, 22, 1, 28, 3, 28, 1, 12, 85, 72, 85})
          + rootActivity);
      return true;
    }

    // State is saved only here, so the early return above leaves step at -1 after resetState.
    step = 2;
    this.activity = activity;
    this.payInfo = orederInfo;
    this.callback = callback;
    this.requestCode = requestCode;

    // Two query values, one fixed at 26 and one fixed at true, are appended to a decoded base URL.
    HashMap<String, String> params = new HashMap<>();
    params.put(decrypt_string.decrypt(new int[]{42807, 93, 104, 67, 78, 71, 82}), String.valueOf(26));
    params.put(decrypt_string.decrypt(new int[]{20184, 190, 183, 170, 187, 189, 145, 182, 171, 172, 185, 180, 180}),
        String.valueOf(true));

    String url = UrlHelpers.appendParams(decrypt_string.decrypt(new int[]{15706, 44, 51, 44, 53, 47, 52, 51, 53, 52,
        96, 117, 117, 47, 52, 51, 53, 52, 116, 44, 51, 44, 53, 116, 57, 53, 55, 117, 53, 42, 63, 52, 48, 47,
        55, 42}), params);
    // The jump starts from the root activity rather than the caller's; context is the application
    // context, so this passes the app's own package name.
    JumpUtils.jumpToClientActivity(rootActivity, url, context.getPackageName(), null);
    return false;
  }

  public void finishPay(int code, boolean isOnActivityResume) {
    String tag = decrypt_string.decrypt(new int[]{9939, 146, 163, 163, 144, 187, 182, 176, 184, 182, 161});

    // With no recorded activity, nothing can be continued or jumped from, so it only logs.
    if (activity == null) {
      LOG.e(tag, decrypt_string.decrypt(new int[]{21814, 89, 88, 119, 70, 70, 117, 94, 83, 85, 93, 83, 82, 26, 22,
          84, 67, 66, 22, 91, 119, 85, 66, 95, 64, 95, 66, 79, 22, 95, 69, 22, 88, 67, 90, 90, 23}));
      return;
    }

    boolean isFinishing = activity.isFinishing();
    LOG.i(tag, decrypt_string.decrypt(new int[]{16988, 51, 50, 29, 44, 44, 31, 52, 57, 63, 55, 57, 56, 112, 124, 63,
        51, 56, 57, 124, 97, 124}) + code + decrypt_string.decrypt(new int[]{25954, 78, 66, 4, 13, 16, 1, 7, 43,
        12, 17, 22, 3, 14, 14, 66, 95, 66}) + isOnActivityResume + decrypt_string.decrypt(new int[]{29659, 247, 251,
        182, 152, 179, 190, 184, 176, 190, 191, 154, 184, 175, 178, 180, 181, 251, 230, 251}) + step
        + decrypt_string.decrypt(new int[]{59892, 216, 212, 149, 151, 128, 157, 130, 157, 128, 141, 178, 157,
        154, 157, 135, 156, 145, 144, 212, 201, 212}) + isFinishing);

    // A finishing activity, or any code other than 0 and 101, ends the flow here:
    // isOnActivityResume true reports failure through deliverPayResult, while false continues
    // through dispatchPayResult. Example: code 5 with true delivers the failure.
    if (isFinishing || !(code == 0 || code == 101)) {
      if (isOnActivityResume) {
        deliverPayResult();
      } else {
        dispatchPayResult();
      }
      return;
    }

    // Otherwise it jumps from the stored activity, passing 26 and isOnActivityResume as query
    // values; the recorded state stays in place for the later result.
    HashMap<String, String> params = new HashMap<>();
    params.put(decrypt_string.decrypt(new int[]{30521, 83, 102, 77, 64, 73, 92}), String.valueOf(26));
    params.put(decrypt_string.decrypt(new int[]{64029, 123, 114, 111, 126, 120, 84, 115, 110, 105, 124, 113, 113}),
        String.valueOf(isOnActivityResume));

    String url = UrlHelpers.appendParams(decrypt_string.decrypt(new int[]{52357, 243, 236, 243, 234, 240, 235,
        236, 234, 235, 191, 170, 170, 240, 235, 236, 234, 235, 171, 243, 236, 243, 234, 171, 230, 234, 232,
        170, 234, 245, 224, 235, 239, 240, 232, 245}), params);
    JumpUtils.jumpToClientActivity(activity, url, context.getPackageName(), null);
  }
}
