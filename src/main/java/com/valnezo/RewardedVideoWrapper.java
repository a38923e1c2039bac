/*
 * Relays rewarded video ad events from the mediation layer to at most one app-facing listener per
 * event, and runs each delivery on the UI thread through IronSourceThreadManager. For every event
 * the primary listener is checked first. The secondary listener gets the event only while the
 * primary is null, so the two never both receive the same call. The branch is chosen on the
 * calling thread, and the posted task reads the chosen field again before using it. Ad info passes
 * through toAdInfo, and each delivery is followed by a CALLBACK log line built from decrypt_string
 * fragments and the event's values.
 */
package com.valnezo;

import com.common.decrypt_string;
import com.valnezo.environment.thread.IronSourceThreadManager;
import com.valnezo.mediationsdk.adunit.adapter.utility.AdInfo;
import com.valnezo.mediationsdk.logger.IronLog;
import com.valnezo.mediationsdk.logger.IronSourceError;
import com.valnezo.mediationsdk.logger.IronSourceLogger;
import com.valnezo.mediationsdk.logger.IronSourceLoggerManager;
import com.valnezo.mediationsdk.model.Placement;
import com.valnezo.mediationsdk.sdk.LevelPlayRewardedVideoBaseListener;
import com.valnezo.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.valnezo.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;

/**
 * Singleton that forwards rewarded video callbacks on the UI thread to the primary listener if one is set,
 * otherwise to the secondary listener.
 */
public class RewardedVideoWrapper extends AbstractAdListener {


    /**
     * Fallback target, consulted only when primaryListener is null at the moment an event method
     * is entered. It is set only through setSecondaryListener, and passing null there is the only
     * way to clear it.
     */
    private LevelPlayRewardedVideoBaseListener secondaryListener = null;
    /**
     * Takes every event while non-null. The availability callback casts it to
     * LevelPlayRewardedVideoListener, and the ready and load-failed callbacks cast it to
     * LevelPlayRewardedVideoManualListener, with no type check in either case. The object set here
     * must therefore implement whichever interface the events it will receive require.
     */
    private LevelPlayRewardedVideoBaseListener primaryListener = null;

    /**
     * The Singleton instance of the RewardedVideo interface.
     */
    private final static RewardedVideoWrapper INSTANCE = new RewardedVideoWrapper();

    /**
     * Private, so the eagerly built INSTANCE is the only object, and its two listener fields are
     * shared by every caller of getInstance.
     */
    private RewardedVideoWrapper() {

    }

    /**
     * Returns the same object on every call, so a listener set by one caller replaces the one set
     * by any other caller.
     */
    public static RewardedVideoWrapper getInstance() {
        return INSTANCE;
    }

    /**
     * Delegates to the inherited getInfoOrDefault. Each callback calls this once for the listener
     * argument and again for the log text, so the listener and the log line each get the result of
     * a separate call.
     */
    private AdInfo toAdInfo(AdInfo adInfo) {
        return getInfoOrDefault(adInfo);
    }

    /**
     * Sets the primary listener, which takes precedence over the secondary one.
     *
     * @param internalRewardedVideoAdListener the primary listener.
     */
    public void setPrimaryListener(LevelPlayRewardedVideoBaseListener internalRewardedVideoAdListener) {
        // Plain assignment with no lock. A task already posted for the primary listener reads this
        // field again when it runs, so setting null before then turns that delivery into a no-op.
        primaryListener = internalRewardedVideoAdListener;
    }

    /**
     * Sets the secondary listener, used while no primary listener is set.
     *
     * @param internalRewardedVideoAdListener the secondary listener.
     */
    public void setSecondaryListener(LevelPlayRewardedVideoBaseListener internalRewardedVideoAdListener) {
        // Has no effect on delivery while primaryListener is non-null, because every event method
        // tests the primary first.
        secondaryListener = internalRewardedVideoAdListener;
    }

    /**
     * Maps the boolean to one of two listener methods. True calls onAdAvailable with the ad info,
     * and false calls onAdUnavailable with no arguments, so adInfo is unused in that case. A
     * secondary listener receives this only if it implements LevelPlayRewardedVideoListener. When
     * both fields are null, nothing is posted.
     */
    @Override
    public void onAdAvailabilityChanged(boolean isAvailable, AdInfo adInfo) {

        // Read on the calling thread. This fixes which branch is taken even if the fields change
        // before the UI task executes.
        if (primaryListener != null) {
            // The Runnable captures isAvailable and adInfo from this call, so the UI thread sees
            // the values from event time, not later ones.
            IronSourceThreadManager.INSTANCE.postOnUiThreadTask(new Runnable() {
                @Override
                public void run() {
                    // Re-read on the UI thread because the field may have been set to null after
                    // posting. Only null is tested; the cast below relies on the precondition that
                    // the primary implements the availability interface.
                    if (primaryListener != null) {
                        String message;
                        // Chooses both the listener method and the log text, so the log always
                        // matches the method that was actually called.
                        if (isAvailable) {
                            ((LevelPlayRewardedVideoListener) primaryListener).onAdAvailable(toAdInfo(adInfo));
                            message = decrypt_string.decrypt(new int[]{36985, 22, 23, 56, 29, 56, 15, 24, 16, 21, 24, 27, 21, 28, 81, 80, 89, 24, 29, 48, 23, 31, 22, 89, 68, 89}) + toAdInfo(adInfo);
                        } else {
                            ((LevelPlayRewardedVideoListener) primaryListener).onAdUnavailable();
                            message = decrypt_string.decrypt(new int[]{59479, 56, 57, 22, 51, 2, 57, 54, 33, 54, 62, 59, 54, 53, 59, 50, 127, 126});
                        }
                        // Runs after the listener returns, so an exception thrown by the listener
                        // propagates out of run and this log line is not written.
                        IronLog.CALLBACK.info(message);
                    }
                }
            });
        } else {
            // The instanceof test stops a manual-style secondary from being cast to the
            // availability interface. Such a secondary simply gets no availability events.
            if (secondaryListener != null && secondaryListener instanceof LevelPlayRewardedVideoListener) {
                IronSourceThreadManager.INSTANCE.postOnUiThreadTask(new Runnable() {
                    @Override
                    public void run() {
                        // Tests only for null. If a primary listener was set after posting, this
                        // queued event still goes to the secondary, because the branch was decided
                        // before posting.
                        if (secondaryListener != null) {
                            String message;
                            if (isAvailable) {
                                ((LevelPlayRewardedVideoListener) secondaryListener).onAdAvailable(toAdInfo(adInfo));
                                message = decrypt_string.decrypt(new int[]{16961, 46, 47, 0, 37, 0, 55, 32, 40, 45, 32, 35, 45, 36, 105, 104, 97, 32, 37, 8, 47, 39, 46, 97, 124, 97}) + toAdInfo(adInfo);
                            } else {
                                ((LevelPlayRewardedVideoListener) secondaryListener).onAdUnavailable();
                                message = decrypt_string.decrypt(new int[]{2594, 77, 76, 99, 70, 119, 76, 67, 84, 67, 75, 78, 67, 64, 78, 71, 10, 11});
                            }
                            IronLog.CALLBACK.info(message);
                        }
                    }
                });
            }
        }
    }

    /**
     * onAdReady2 callback.
     *
     * @param adInfo is the AdInfo object.
     */
    @Override
    public void onAdReady2(AdInfo adInfo) {
        // Same routing as the availability path, but for the manual-loading interface. The primary
        // is cast to LevelPlayRewardedVideoManualListener unconditionally, while the secondary
        // must pass instanceof before anything is posted.
        if (primaryListener != null) {
            IronSourceThreadManager.INSTANCE.postOnUiThreadTask(new Runnable() {
                @Override
                public void run() {
                    // Skips delivery if the primary was cleared between posting and running.
                    if (primaryListener != null) {
                        ((LevelPlayRewardedVideoManualListener) primaryListener).onAdReady(toAdInfo(adInfo));
                        IronLog.CALLBACK.info(decrypt_string.decrypt(new int[]{12958, 241, 240, 223, 250, 204, 251, 255, 250, 231, 182, 183, 190, 255, 250, 215, 240, 248, 241, 190, 163, 190}) + toAdInfo(adInfo));
                    }
                }
            });
        } else {
            // A secondary that implements only LevelPlayRewardedVideoListener never receives ready
            // events. In that case this method does nothing.
            if (secondaryListener != null && secondaryListener instanceof LevelPlayRewardedVideoManualListener) {
                IronSourceThreadManager.INSTANCE.postOnUiThreadTask(new Runnable() {
                    @Override
                    public void run() {
                        // The type was already checked before posting, so only a null from a
                        // concurrent setSecondaryListener is guarded against here.
                        if (secondaryListener != null) {
                            ((LevelPlayRewardedVideoManualListener) secondaryListener).onAdReady(toAdInfo(adInfo));
                            IronLog.CALLBACK.info(decrypt_string.decrypt(new int[]{52281, 86, 87, 120, 93, 107, 92, 88, 93, 64, 17, 16, 25, 88, 93, 112, 87, 95, 86, 25, 4, 25}) + toAdInfo(adInfo));
                        }
                    }
                });
            }
        }
    }

    /**
     * onAdLoadFailed2 callback.
     *
     * @param ironSourceError is the IronSourceError
     */
    @Override
    public void onAdLoadFailed2(IronSourceError ironSourceError) {
        // No ad info is involved. The error object is handed to the listener as is, and only its
        // message text goes into the log.
        if (primaryListener != null) {
            IronSourceThreadManager.INSTANCE.postOnUiThreadTask(new Runnable() {
                @Override
                public void run() {
                    if (primaryListener != null) {
                        ((LevelPlayRewardedVideoManualListener) primaryListener).onAdLoadFailed(ironSourceError);
                        // getErrorMessage is called on the error after the listener call, so the
                        // log step needs a non-null ironSourceError.
                        IronLog.CALLBACK.info(decrypt_string.decrypt(new int[]{26740, 27, 26, 53, 16, 56, 27, 21, 16, 50, 21, 29, 24, 17, 16, 92, 93, 84, 17, 6, 6, 27, 6, 84, 73, 84}) + ironSourceError.getErrorMessage());
                    }
                }
            });
        } else {
            // Like the ready event, a load failure reaches the secondary only when it implements
            // the manual-loading interface.
            if (secondaryListener != null && secondaryListener instanceof LevelPlayRewardedVideoManualListener) {
                IronSourceThreadManager.INSTANCE.postOnUiThreadTask(new Runnable() {
                    @Override
                    public void run() {
                        if (secondaryListener != null) {
                            ((LevelPlayRewardedVideoManualListener) secondaryListener).onAdLoadFailed(ironSourceError);
                            IronLog.CALLBACK.info(decrypt_string.decrypt(new int[]{11992, 183, 182, 153, 188, 148, 183, 185, 188, 158, 185, 177, 180, 189, 188, 240, 241, 248, 189, 170, 170, 183, 170, 248, 229, 248}) + ironSourceError.getErrorMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * onAdOpened2 callback.
     *
     * @param adInfo is the adInfo object
     */
    @Override
    public void onAdOpened2(AdInfo adInfo) {
        // Uses only the base listener interface, so no cast is involved. Unlike the availability,
        // ready and load-failed paths, any non-null secondary receives this event.
        if (primaryListener != null) {
            IronSourceThreadManager.INSTANCE.postOnUiThreadTask(new Runnable() {
                @Override
                public void run() {

                    if (primaryListener != null) {
                        // The listener gets the defaulted ad info from toAdInfo, not the raw
                        // argument, so a listener written for this class does not see whatever
                        // input getInfoOrDefault replaces.
                        primaryListener.onAdOpened(toAdInfo(adInfo));
                        IronLog.CALLBACK.info(decrypt_string.decrypt(new int[]{6367, 176, 177, 158, 187, 144, 175, 186, 177, 186, 187, 247, 246, 255, 190, 187, 150, 177, 185, 176, 255, 226, 255}) + toAdInfo(adInfo));
                    }
                }
            });
        } else {
            // Null is the only condition here. There is no instanceof test because onAdOpened is
            // declared on the base type the field already has.
            if (secondaryListener != null) {
                IronSourceThreadManager.INSTANCE.postOnUiThreadTask(new Runnable() {
                    @Override
                    public void run() {
                        if (secondaryListener != null) {
                            secondaryListener.onAdOpened(toAdInfo(adInfo));
                            IronLog.CALLBACK.info(decrypt_string.decrypt(new int[]{46506, 197, 196, 235, 206, 229, 218, 207, 196, 207, 206, 130, 131, 138, 203, 206, 227, 196, 204, 197, 138, 151, 138}) + toAdInfo(adInfo));
                        }
                    }
                });
            }
        }
    }


    /**
     * onAdStarted callback.
     */
    @Override
    public void onAdStarted() {
    }

    /**
     * onAdClosed2 callback.
     *
     * @param adInfo is the adInfo object
     */
    @Override
    public void onAdClosed2(AdInfo adInfo) {
        // Routing is identical to onAdOpened2. The target is fixed when this method is entered,
        // not when the UI task executes.
        if (primaryListener != null) {
            IronSourceThreadManager.INSTANCE.postOnUiThreadTask(new Runnable() {
                @Override
                public void run() {
                    if (primaryListener != null) {
                        primaryListener.onAdClosed(toAdInfo(adInfo));
                        IronLog.CALLBACK.info(decrypt_string.decrypt(new int[]{11099, 52, 53, 26, 63, 24, 55, 52, 40, 62, 63, 115, 114, 123, 58, 63, 18, 53, 61, 52, 123, 102, 123}) + toAdInfo(adInfo));
                    }
                }
            });
        } else {
            // When both listeners are null, nothing is posted and the close event is dropped
            // without a log line.
            if (secondaryListener != null) {
                IronSourceThreadManager.INSTANCE.postOnUiThreadTask(new Runnable() {
                    @Override
                    public void run() {
                        if (secondaryListener != null) {
                            secondaryListener.onAdClosed(toAdInfo(adInfo));
                            IronLog.CALLBACK.info(decrypt_string.decrypt(new int[]{35030, 185, 184, 151, 178, 149, 186, 185, 165, 179, 178, 254, 255, 246, 183, 178, 159, 184, 176, 185, 246, 235, 246}) + toAdInfo(adInfo));
                        }
                    }
                });
            }
        }
    }

    /**
     * onAdEnded callback.
     */
    @Override
    public void onAdEnded() {
    }

    /**
     * onAdShowFailed2 callback.
     *
     * @param error  is the IronSourceError with the specific error details.
     * @param adInfo is the adInfo object
     */
    @Override
    public void onAdShowFailed2(IronSourceError error, AdInfo adInfo) {
        // Forwards both the error and the ad info. The log text joins the ad info and the error
        // message with a second decrypt_string fragment between them.
        if (primaryListener != null) {
            IronSourceThreadManager.INSTANCE.postOnUiThreadTask(new Runnable() {
                @Override
                public void run() {
                    if (primaryListener != null) {
                        primaryListener.onAdShowFailed(error, toAdInfo(adInfo));
                        IronLog.CALLBACK.info(decrypt_string.decrypt(new int[]{32996, 139, 138, 165, 128, 183, 140, 139, 147, 162, 133, 141, 136, 129, 128, 204, 205, 196, 133, 128, 173, 138, 130, 139, 196, 217, 196}) + toAdInfo(adInfo) + decrypt_string.decrypt(new int[]{32477, 241, 253, 184, 175, 175, 178, 175, 253, 224, 253}) + error.getErrorMessage());
                    }
                }
            });
        } else {
            // Any non-null secondary qualifies, because onAdShowFailed is part of the base
            // listener type.
            if (secondaryListener != null) {
                IronSourceThreadManager.INSTANCE.postOnUiThreadTask(new Runnable() {
                    @Override
                    public void run() {
                        if (secondaryListener != null) {
                            secondaryListener.onAdShowFailed(error, toAdInfo(adInfo));
                            IronLog.CALLBACK.info(decrypt_string.decrypt(new int[]{31357, 18, 19, 60, 25, 46, 21, 18, 10, 59, 28, 20, 17, 24, 25, 85, 84, 93, 28, 25, 52, 19, 27, 18, 93, 64, 93}) + toAdInfo(adInfo) + decrypt_string.decrypt(new int[]{64459, 231, 235, 174, 185, 185, 164, 185, 235, 246, 235}) + error.getErrorMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * onAdRewarded2 callback.
     *
     * @param placement is the Placement object
     * @param adInfo    is the adInfo object
     */
    @Override
    public void onAdRewarded2(Placement placement, AdInfo adInfo) {
        // The placement is forwarded unchanged, with no defaulting like toAdInfo applies. In the
        // log line it appears through its string conversion, between two fixed fragments.
        if (primaryListener != null) {
            IronSourceThreadManager.INSTANCE.postOnUiThreadTask(new Runnable() {
                @Override
                public void run() {
                    if (primaryListener != null) {
                        primaryListener.onAdRewarded(placement, toAdInfo(adInfo));
                        IronLog.CALLBACK.info(decrypt_string.decrypt(new int[]{61590, 249, 248, 215, 242, 196, 243, 225, 247, 228, 242, 243, 242, 190, 191, 182, 230, 250, 247, 245, 243, 251, 243, 248, 226, 182, 171, 182}) + placement + decrypt_string.decrypt(new int[]{34890, 102, 106, 43, 46, 3, 36, 44, 37, 106, 119, 106}) + toAdInfo(adInfo));
                    }
                }
            });
        } else {
            // Reward delivery follows the same primary-first rule, so a secondary listener never
            // hears about a reward while a primary is set.
            if (secondaryListener != null) {
                IronSourceThreadManager.INSTANCE.postOnUiThreadTask(new Runnable() {
                    @Override
                    public void run() {
                        if (secondaryListener != null) {
                            secondaryListener.onAdRewarded(placement, toAdInfo(adInfo));
                            IronLog.CALLBACK.info(decrypt_string.decrypt(new int[]{18618, 213, 212, 251, 222, 232, 223, 205, 219, 200, 222, 223, 222, 146, 147, 154, 202, 214, 219, 217, 223, 215, 223, 212, 206, 154, 135, 154}) + placement + decrypt_string.decrypt(new int[]{11731, 255, 243, 178, 183, 154, 189, 181, 188, 243, 238, 243}) + toAdInfo(adInfo));

                        }
                    }
                });
            }
        }
    }

    /**
     * onAdClicked2 callback.
     *
     * @param placement is the Placement object
     * @param adInfo    is the adInfo object
     */
    @Override
    public void onAdClicked2(Placement placement, AdInfo adInfo) {
        // Same shape as onAdRewarded2: the placement is passed through untouched, and the ad info
        // goes through toAdInfo once for the listener and once for the log.
        if (primaryListener != null) {
            IronSourceThreadManager.INSTANCE.postOnUiThreadTask(new Runnable() {
                @Override
                public void run() {
                    if (primaryListener != null) {
                        primaryListener.onAdClicked(placement, toAdInfo(adInfo));
                        IronLog.CALLBACK.info(decrypt_string.decrypt(new int[]{33562, 117, 116, 91, 126, 89, 118, 115, 121, 113, 127, 126, 50, 51, 58, 106, 118, 123, 121, 127, 119, 127, 116, 110, 58, 39, 58}) + placement + decrypt_string.decrypt(new int[]{6377, 197, 201, 136, 141, 160, 135, 143, 134, 201, 212, 201}) + toAdInfo(adInfo));
                    }
                }
            });
        } else {
            // As with the other base-interface events, the secondary branch needs only a non-null
            // field.
            if (secondaryListener != null) {
                IronSourceThreadManager.INSTANCE.postOnUiThreadTask(new Runnable() {
                    @Override
                    public void run() {
                        if (secondaryListener != null) {
                            secondaryListener.onAdClicked(placement, toAdInfo(adInfo));
                            IronLog.CALLBACK.info(decrypt_string.decrypt(new int[]{47707, 52, 53, 26, 63, 24, 55, 50, 56, 48, 62, 63, 115, 114, 123, 43, 55, 58, 56, 62, 54, 62, 53, 47, 123, 102, 123}) + placement + decrypt_string.decrypt(new int[]{20177, 253, 241, 176, 181, 152, 191, 183, 190, 241, 236, 241}) + toAdInfo(adInfo));
                        }
                    }
                });
            }
        }
    }

    /**
     * Logs through IronSourceLoggerManager's logger under the CALLBACK tag, passing the given name
     * as the message and the fixed value 1 as the last argument, rather than through
     * IronLog.CALLBACK like the event methods above.
     */
    private void logCallback(String callbackName) {
        IronSourceLoggerManager.getLogger().log(IronSourceLogger.IronSourceTag.CALLBACK, callbackName, 1);
    }
}
