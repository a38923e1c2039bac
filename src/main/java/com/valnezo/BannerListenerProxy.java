/*
 * Forwards banner events for an instance id to the listener held by the AdListenerHolder base
 * class, posting each call through postOnUiThread. Each notify method reads the listener once on
 * the calling thread. It captures that listener and the instance id in a Runnable that logs the
 * callback and then invokes the matching listener method. Every post also passes whether a
 * listener was found, and the Runnable itself calls the listener without a null check.
 */
package com.valnezo;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.demandOnly.ISDemandOnlyBannerListener;
import com.valnezo.mediationsdk.logger.IronSourceError;

public class BannerListenerProxy extends AdListenerSetter.AdListenerHolder<ISDemandOnlyBannerListener> {

    public void notifyClicked(String instanceId) {
        // The listener is captured here rather than read inside run, so replacing the listener
        // before the Runnable runs does not change which one is called.
        final ISDemandOnlyBannerListener listener = getListener();
        postOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        logCallback(instanceId, decrypt_string.decrypt(new int[]{39009, 14, 15, 35, 0, 15, 15, 4, 19, 32, 5, 34, 13, 8, 2, 10, 4, 5, 73, 72}));
                        listener.onBannerAdClicked(instanceId);
                    }
                },
                listener != null);
    }

    public void notifyLoadFailed(String instanceId, IronSourceError error) {
        final ISDemandOnlyBannerListener listener = getListener();
        postOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        // The log line appends the error's message to a fixed prefix; error is
                        // dereferenced inside run, so it must be non-null when posted.
                        logCallback(instanceId, decrypt_string.decrypt(new int[]{63659, 196, 197, 233, 202, 197, 197, 206, 217, 234, 207, 231, 196, 202, 207, 237, 202, 194, 199, 206, 207, 131, 130, 139, 206, 217, 217, 196, 217, 139, 150, 139}) + error.getErrorMessage());
                        listener.onBannerAdLoadFailed(instanceId, error);
                    }
                },
                listener != null);
    }

    public void notifyLeftApplication(String instanceId) {
        final ISDemandOnlyBannerListener listener = getListener();
        postOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        logCallback(instanceId, decrypt_string.decrypt(new int[]{29297, 30, 31, 51, 16, 31, 31, 20, 3, 48, 21, 61, 20, 23, 5, 48, 1, 1, 29, 24, 18, 16, 5, 24, 30, 31, 89, 88}));
                        listener.onBannerAdLeftApplication(instanceId);
                    }
                },
                listener != null);
    }

    public void notifyLoaded(String instanceId) {
        final ISDemandOnlyBannerListener listener = getListener();
        postOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        logCallback(instanceId, decrypt_string.decrypt(new int[]{48864, 143, 142, 162, 129, 142, 142, 133, 146, 161, 132, 172, 143, 129, 132, 133, 132, 200, 201}));
                        listener.onBannerAdLoaded(instanceId);
                    }
                },
                listener != null);
    }

    public void notifyShown(String instanceId) {
        final ISDemandOnlyBannerListener listener = getListener();
        postOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        logCallback(instanceId, decrypt_string.decrypt(new int[]{44647, 8, 9, 37, 6, 9, 9, 2, 21, 38, 3, 52, 15, 8, 16, 9, 79, 78}));
                        listener.onBannerAdShown(instanceId);
                    }
                },
                listener != null);
    }
}
