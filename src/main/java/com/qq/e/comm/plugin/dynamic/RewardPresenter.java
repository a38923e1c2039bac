/*
 * A presenter for a reward-style dynamic container that connects callback registries to an
 * IGDTBiz. The constructor passes the container, the ad and the ad's extras to the superclass,
 * posts a root-size report, and registers dialog and landing-page listeners through ServiceLocator
 * under the ad's callback key. Dialog show and dismiss events forward their type to the biz, and
 * landing-page open and close events forward to the matching biz methods. Status queries delegate
 * to ExposureHelper, and onDestroy removes the landing-page callback entry for the key.
 */
package com.qq.e.comm.plugin.dynamic;

import android.view.View;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.callback.biz.DialogStateCallback;
import com.qq.e.comm.plugin.callback.biz.LPCallback;
import com.qq.e.comm.plugin.dysi.IGDTBiz;
import com.qq.e.comm.plugin.registry.PairCallback;
import com.qq.e.comm.plugin.registry.ServiceLocator;
import com.qq.ads.comm.plugin.util.JsonBuilder;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.dl.j.ScreenUtil;
import com.qq.e.dl.container.ContainerInterface;

import org.json.JSONObject;

public class RewardPresenter extends DynamicLoadParams implements ReportTarget {

  public RewardPresenter(ContainerInterface container, AdInfo3 adItem, boolean newStyle) {
    super(container, adItem, adItem.getExtras());
    // The size is read inside a Runnable posted to the root view, so the parent is measured on a
    // later message-loop turn rather than during construction, when it may still be 0.
    reportRootSize();
    bindDialogCallbacks(adItem);
    bindLandingPageCallbacks(adItem);
  }

  private void bindDialogCallbacks(AdInfo3 ad) {
    if (ad == null) {
      return;
    }
    // getOrCreate shares one callback object per key and class, so any code that fires dialog
    // events for the same ad key reaches these listeners.
    DialogStateCallback callback =
        ServiceLocator.getOrCreate(ad.getCallbackKey(), DialogStateCallback.class);
    callback.onShow().register(new PairCallback<Integer>(this) {
      @Override
      public void onEvent(Integer type) {
        Logger2.d(TAG, decrypt_string.decrypt(new int[]{52176, 191, 190, 148, 185, 177, 188, 191, 183, 131, 184, 191,
            167, 234, 240, 164, 169, 160, 181, 240, 237, 240, 245, 163}), new Object[]{type});
        // The biz is looked up when each event arrives rather than cached; when it is null the
        // event is only logged and then dropped.
        IGDTBiz biz = getBiz();
        if (biz == null) {
          return;
        }
        biz.onDialogShow(type);
      }
    });
    callback.onDismiss().register(new PairCallback<Integer>(this) {
      @Override
      public void onEvent(Integer type) {
        Logger2.d(TAG, decrypt_string.decrypt(new int[]{39091, 220, 221, 247, 218, 210, 223, 220, 212, 247, 218, 192,
            222, 218, 192, 192, 137, 147, 199, 202, 195, 214, 147, 142, 147, 150, 192}), new Object[]{type});
        IGDTBiz biz = getBiz();
        if (biz == null) {
          return;
        }
        biz.onDialogDismiss(type);
      }
    });
  }

  private void bindLandingPageCallbacks(AdInfo3 ad) {
    if (ad == null) {
      return;
    }
    // Landing-page listeners are registered only when a biz already exists at construction;
    // otherwise no landing-page events are forwarded for this presenter.
    IGDTBiz biz = getBiz();
    if (biz == null) {
      return;
    }
    LPCallback callback =
        ServiceLocator.getOrCreate(ad.getCallbackKey(), LPCallback.class);
    callback.onOpen().register(new PairCallback<Void>(this) {
      @Override
      public void onEvent(Void v) {
        getBiz().onLandingPageOpen();
      }
    });
    callback.onClose().register(new PairCallback<Void>(this) {
      @Override
      public void onEvent(Void v) {
        getBiz().onLandingPageClose();
      }
    });
  }

  private void reportRootSize() {
    dynamicContainer.getRootView().post(new Runnable() {
      @Override
      public void run() {
        View parent = (View)dynamicContainer.getRootView().getParent();
        int width = 0;
        int height = 0;
        // With no parent, or when either converted dimension is 0, nothing is reported.
        if (parent != null) {
          width = ScreenUtil.px2dp(parent.getWidth());
          height = ScreenUtil.px2dp(parent.getHeight());
        }
        if (width == 0 || height == 0) {
          return;
        }
        JsonBuilder jsonBuilder = new JsonBuilder();
        // Width and height go into two int fields, are wrapped by AdReportParams, and are appended
        // through appendData, the same path update() uses.
        jsonBuilder.putInt(decrypt_string.decrypt(new int[]{43216, 167}), width);
        jsonBuilder.putInt(decrypt_string.decrypt(new int[]{28061, 245}), height);
        appendData(new AdReportParams(jsonBuilder.toString()).toJson());
      }
      });
  }

  public void notifyReward(int rewardAmount) {
    IGDTBiz biz = getBiz();
    if (biz == null) {
      return;
    }
    // The amount is forwarded unchanged, and it is dropped when no biz is available.
    biz.onReward(rewardAmount);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Only the LPCallback entry is removed for this key; the DialogStateCallback registered in the
    // constructor is left in place.
    ServiceLocator.remove(adItem.getCallbackKey(), LPCallback.class);
  }

  /**
   * These three queries read state for the ad from ExposureHelper rather than from fields of this
   * presenter.
   */
  public boolean isLoaded() {
    return ExposureHelper.isStatisticsEnabled(adItem);
  }

  public int getState() {
    return ExposureHelper.getStatisticsType(adItem);
  }

  public boolean isShowing() {
    return ExposureHelper.hasStatistics(adItem);
  }

  @Override
  public void update(JSONObject data) {
    appendData(data);
  }

  public void attachView() {
    // attachView sends a basic report through the helper, while bindView asks the helper to report
    // later for this ad.
    ExposureHelper.reportBasic(this);
  }

  public void bindView() {
    ExposureHelper.reportWithDelay(this, adItem);
  }
}
