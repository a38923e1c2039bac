/*
 * Callbacks a banner ad reports through: init success or failure, load success or failure, show,
 * and click.
 */
package com.valnezo;

public interface BannerListener extends BannerBase {
    void onBannerClick();
    void onBannerInitFailed(String error);
    void onBannerInitSuccess();
    void onBannerLoadFail(String errorMessage);
    void onBannerLoadSuccess(AdInstance2 instance, AdContainer2 adContainer);
    void onBannerShowSuccess();
}
