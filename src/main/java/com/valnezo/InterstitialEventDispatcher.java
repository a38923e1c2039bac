/*
 * Relays interstitial ad lifecycle events, received through AbstractAdListener overrides, to
 * whichever of two listeners is set, with levelPlayListener checked first. Each override chooses a
 * listener on the calling thread and posts a Runnable to the UI thread. Inside it, the Runnable
 * reads that listener again through a static accessor, calls it, and writes a CALLBACK log line.
 * Every AdInfo handed to a listener or a log line passes through getInfoOrDefault by way of small
 * static helpers. There is one shared instance, so all callers share the two listener fields; the
 * setters write them under the instance lock, but the event methods read them without it.
 */
package com.valnezo;

import com.common.decrypt_string;
import com.valnezo.environment.thread.IronSourceThreadManager;
import com.valnezo.mediationsdk.adunit.adapter.utility.AdInfo;
import com.valnezo.mediationsdk.logger.IronLog;
import com.valnezo.mediationsdk.logger.IronSourceError;
import com.valnezo.mediationsdk.logger.IronSourceLogger;
import com.valnezo.mediationsdk.logger.IronSourceLoggerManager;
import com.valnezo.mediationsdk.sdk.LevelPlayInterstitialListener;

public class InterstitialEventDispatcher extends AbstractAdListener {

    /**
     * Created eagerly when the class loads, so getInstance() always has an object to return and
     * needs no lazy set-up.
     */
    private static final InterstitialEventDispatcher instance = new InterstitialEventDispatcher();

    private LevelPlayInterstitialListener interstitialListener = null;
    private LevelPlayInterstitialListener levelPlayListener = null;

    private InterstitialEventDispatcher() {
    }

    /**
     * Every caller gets the same object, so a listener set through one reference is seen by all
     * code that dispatches events through this class.
     */
    public static InterstitialEventDispatcher getInstance() {
        InterstitialEventDispatcher interstitialEventDispatcher;
        synchronized (InterstitialEventDispatcher.class) {
            interstitialEventDispatcher = instance;
        }
        return interstitialEventDispatcher;
    }

    /**
     * Passing null clears the fallback listener; events dispatched afterwards reach it no more.
     */
    public void setInterstitialListener(LevelPlayInterstitialListener listener) {
        synchronized (this) {
            this.interstitialListener = listener;
        }
    }

    /**
     * While this is non-null, interstitialListener gets no events at all. Setting it back to null
     * makes later events fall back to the other listener.
     */
    public void setLevelPlayListener(LevelPlayInterstitialListener listener) {
        synchronized (this) {
            this.levelPlayListener = listener;
        }
    }

    // The level play listener takes precedence; the interstitial listener is only used when it is not set.
    @Override
    public void onAdClicked3(AdInfo adInfo) {
        // The branch is chosen at dispatch time, on the caller's thread. Example: if
        // levelPlayListener is non-null here but is cleared before the UI thread runs the task,
        // the click reaches neither listener, because the other branch was never taken.
        if (this.levelPlayListener != null) {
            final InterstitialEventDispatcher dispatcher = this;
            IronSourceThreadManager.INSTANCE.postOnUiThreadTask(new Runnable() {
                @Override
                public void run() {
                    // The listener is re-read on the UI thread, where it may have changed since
                    // the task was posted; a null at that point drops the event silently with no
                    // log line.
                    if (InterstitialEventDispatcher.getLevelPlayListener(dispatcher) != null) {
                        InterstitialEventDispatcher.getLevelPlayListener(dispatcher).onAdClicked(InterstitialEventDispatcher.toClickedAdInfo(dispatcher, adInfo));
                        // The log line is written only after the listener returns, so an exception
                        // thrown by the listener also skips the log.
                        IronLog.CALLBACK.info(new StringBuilder(decrypt_string.decrypt(new int[]{63340, 3, 2, 45, 8, 47, 0, 5, 15, 7, 9, 8, 68, 69, 76, 13, 8, 37, 2, 10, 3, 76, 81, 76})).append(InterstitialEventDispatcher.toClickedAdInfoLog(dispatcher, adInfo)).toString());
                    }
                }
            });
        } else if (this.interstitialListener != null) {
            // The fallback path mirrors the one above but uses the Alt conversion helpers; all of
            // them end in the same getInfoOrDefault call.
            final InterstitialEventDispatcher dispatcher = this;
            IronSourceThreadManager.INSTANCE.postOnUiThreadTask(new Runnable() {
                @Override
                public void run() {
                    // As in the other branch, a listener cleared between posting and running means
                    // the event is dropped and nothing is logged.
                    if (InterstitialEventDispatcher.getInterstitialListener(dispatcher) != null) {
                        InterstitialEventDispatcher.getInterstitialListener(dispatcher).onAdClicked(InterstitialEventDispatcher.toClickedAdInfoAlt(dispatcher, adInfo));
                        IronLog.CALLBACK.info(new StringBuilder(decrypt_string.decrypt(new int[]{49973, 90, 91, 116, 81, 118, 89, 92, 86, 94, 80, 81, 29, 28, 21, 84, 81, 124, 91, 83, 90, 21, 8, 21})).append(InterstitialEventDispatcher.toClickedAdInfoLogAlt(dispatcher, adInfo)).toString());
                    }
                }
            });
        }
    }

    @Override
    public void onAdClosed3(AdInfo adInfo) {
        // Close events follow the same two-branch pattern as clicks: the listener is chosen on the
        // calling thread and delivered on the UI thread.
        if (this.levelPlayListener != null) {
            final InterstitialEventDispatcher dispatcher = this;
            IronSourceThreadManager.INSTANCE.postOnUiThreadTask(new Runnable() {
                @Override
                public void run() {
                    // The same AdInfo is converted twice, once for the listener call and once for
                    // the log text, and each conversion goes through getInfoOrDefault.
                    if (InterstitialEventDispatcher.getLevelPlayListener(dispatcher) != null) {
                        InterstitialEventDispatcher.getLevelPlayListener(dispatcher).onAdClosed(InterstitialEventDispatcher.toClosedAdInfo(dispatcher, adInfo));
                        IronLog.CALLBACK.info(new StringBuilder(decrypt_string.decrypt(new int[]{41131, 196, 197, 234, 207, 232, 199, 196, 216, 206, 207, 131, 130, 139, 202, 207, 226, 197, 205, 196, 139, 150, 139})).append(InterstitialEventDispatcher.toClosedAdInfoLog(dispatcher, adInfo)).toString());
                    }
                }
            });
        } else if (this.interstitialListener != null) {
            final InterstitialEventDispatcher dispatcher = this;
            IronSourceThreadManager.INSTANCE.postOnUiThreadTask(new Runnable() {
                @Override
                public void run() {
                    if (InterstitialEventDispatcher.getInterstitialListener(dispatcher) != null) {
                        InterstitialEventDispatcher.getInterstitialListener(dispatcher).onAdClosed(InterstitialEventDispatcher.toClosedAdInfoAlt(dispatcher, adInfo));
                        IronLog.CALLBACK.info(new StringBuilder(decrypt_string.decrypt(new int[]{5656, 119, 118, 89, 124, 91, 116, 119, 107, 125, 124, 48, 49, 56, 121, 124, 81, 118, 126, 119, 56, 37, 56})).append(InterstitialEventDispatcher.toClosedAdInfoLogAlt(dispatcher, adInfo)).toString());
                    }
                }
            });
        }
    }

    @Override
    public void onAdLoadFailed3(IronSourceError ironSourceError) {
        // A load failure has no AdInfo, so no conversion helper is used; the error object itself
        // is passed on and its message goes into the log.
        if (this.levelPlayListener != null) {
            final InterstitialEventDispatcher dispatcher = this;
            // The parameter is copied to a final local so that the anonymous Runnable can capture
            // it; the listener receives this same object.
            final IronSourceError error = ironSourceError;
            IronSourceThreadManager.INSTANCE.postOnUiThreadTask(new Runnable() {
                @Override
                public void run() {
                    if (InterstitialEventDispatcher.getLevelPlayListener(dispatcher) != null) {
                        InterstitialEventDispatcher.getLevelPlayListener(dispatcher).onAdLoadFailed(error);
                        // If getErrorMessage() returns null, StringBuilder.append writes the text
                        // "null" into the log line.
                        IronLog.CALLBACK.info(new StringBuilder(decrypt_string.decrypt(new int[]{63067, 52, 53, 26, 63, 23, 52, 58, 63, 29, 58, 50, 55, 62, 63, 115, 114, 123, 62, 41, 41, 52, 41, 123, 102, 123})).append(error.getErrorMessage()).toString());
                    }
                }
            });
        } else if (this.interstitialListener != null) {
            final InterstitialEventDispatcher dispatcher = this;
            // The fallback branch captures the error the same way and delivers it unchanged.
            final IronSourceError error = ironSourceError;
            IronSourceThreadManager.INSTANCE.postOnUiThreadTask(new Runnable() {
                @Override
                public void run() {
                    if (InterstitialEventDispatcher.getInterstitialListener(dispatcher) != null) {
                        InterstitialEventDispatcher.getInterstitialListener(dispatcher).onAdLoadFailed(error);
                        IronLog.CALLBACK.info(new StringBuilder(decrypt_string.decrypt(new int[]{64842, 37, 36, 11, 46, 6, 37, 43, 46, 12, 43, 35, 38, 47, 46, 98, 99, 106, 47, 56, 56, 37, 56, 106, 119, 106})).append(error.getErrorMessage()).toString());
                    }
                }
            });
        }
    }

    @Override
    public void onAdOpened3(AdInfo adInfo) {
        // Open events take the same route: the listener is chosen here and delivered on the UI
        // thread, where it is checked again.
        if (this.levelPlayListener != null) {
            final InterstitialEventDispatcher dispatcher = this;
            IronSourceThreadManager.INSTANCE.postOnUiThreadTask(new Runnable() {
                @Override
                public void run() {
                    if (InterstitialEventDispatcher.getLevelPlayListener(dispatcher) != null) {
                        // The opened AdInfo reaches the listener before the log line is built, so
                        // what gets logged is a second, separate conversion of the same input.
                        InterstitialEventDispatcher.getLevelPlayListener(dispatcher).onAdOpened(InterstitialEventDispatcher.toOpenedAdInfo(dispatcher, adInfo));
                        IronLog.CALLBACK.info(new StringBuilder(decrypt_string.decrypt(new int[]{16404, 123, 122, 85, 112, 91, 100, 113, 122, 113, 112, 60, 61, 52, 117, 112, 93, 122, 114, 123, 52, 41, 52})).append(InterstitialEventDispatcher.toOpenedAdInfoLog(dispatcher, adInfo)).toString());
                    }
                }
            });
        } else if (this.interstitialListener != null) {
            final InterstitialEventDispatcher dispatcher = this;
            IronSourceThreadManager.INSTANCE.postOnUiThreadTask(new Runnable() {
                @Override
                public void run() {
                    if (InterstitialEventDispatcher.getInterstitialListener(dispatcher) != null) {
                        InterstitialEventDispatcher.getInterstitialListener(dispatcher).onAdOpened(InterstitialEventDispatcher.toOpenedAdInfoAlt(dispatcher, adInfo));
                        IronLog.CALLBACK.info(new StringBuilder(decrypt_string.decrypt(new int[]{58109, 146, 147, 188, 153, 178, 141, 152, 147, 152, 153, 213, 212, 221, 156, 153, 180, 147, 155, 146, 221, 192, 221})).append(InterstitialEventDispatcher.toOpenedAdInfoLogAlt(dispatcher, adInfo)).toString());
                    }
                }
            });
        }
    }

    @Override
    public void onAdReady3(AdInfo adInfo) {
        // Ready events take the same route as the others; no listener is called and nothing is
        // logged when both fields are null at dispatch time.
        if (this.levelPlayListener != null) {
            final InterstitialEventDispatcher dispatcher = this;
            IronSourceThreadManager.INSTANCE.postOnUiThreadTask(new Runnable() {
                @Override
                public void run() {
                    if (InterstitialEventDispatcher.getLevelPlayListener(dispatcher) != null) {
                        // The listener receives the converted info, not the raw adInfo argument.
                        InterstitialEventDispatcher.getLevelPlayListener(dispatcher).onAdReady(InterstitialEventDispatcher.toReadyAdInfo(dispatcher, adInfo));
                        IronLog.CALLBACK.info(new StringBuilder(decrypt_string.decrypt(new int[]{2862, 65, 64, 111, 74, 124, 75, 79, 74, 87, 6, 7, 14, 79, 74, 103, 64, 72, 65, 14, 19, 14})).append(InterstitialEventDispatcher.toReadyAdInfoLog(dispatcher, adInfo)).toString());
                    }
                }
            });
        } else if (this.interstitialListener != null) {
            final InterstitialEventDispatcher dispatcher = this;
            IronSourceThreadManager.INSTANCE.postOnUiThreadTask(new Runnable() {
                @Override
                public void run() {
                    if (InterstitialEventDispatcher.getInterstitialListener(dispatcher) != null) {
                        InterstitialEventDispatcher.getInterstitialListener(dispatcher).onAdReady(InterstitialEventDispatcher.toReadyAdInfoAlt(dispatcher, adInfo));
                        IronLog.CALLBACK.info(new StringBuilder(decrypt_string.decrypt(new int[]{616, 7, 6, 41, 12, 58, 13, 9, 12, 17, 64, 65, 72, 9, 12, 33, 6, 14, 7, 72, 85, 72})).append(InterstitialEventDispatcher.toReadyAdInfoLogAlt(dispatcher, adInfo)).toString());
                    }
                }
            });
        }
    }

    @Override
    public void onAdShowFailed3(IronSourceError ironSourceError, AdInfo adInfo) {
        // This is the only event that carries both an error and an AdInfo; the info is converted
        // and the error is passed through unchanged.
        if (this.levelPlayListener != null) {
            final InterstitialEventDispatcher dispatcher = this;
            final IronSourceError error = ironSourceError;
            IronSourceThreadManager.INSTANCE.postOnUiThreadTask(new Runnable() {
                @Override
                public void run() {
                    if (InterstitialEventDispatcher.getLevelPlayListener(dispatcher) != null) {
                        InterstitialEventDispatcher.getLevelPlayListener(dispatcher).onAdShowFailed(error, InterstitialEventDispatcher.toShowFailedAdInfo(dispatcher, adInfo));
                        // The log line is built in four parts: a fixed prefix, the converted info,
                        // a second fixed segment, and then the error's message.
                        IronLog.CALLBACK.info(new StringBuilder(decrypt_string.decrypt(new int[]{58979, 12, 13, 34, 7, 48, 11, 12, 20, 37, 2, 10, 15, 6, 7, 75, 74, 67, 2, 7, 42, 13, 5, 12, 67, 94, 67})).append(InterstitialEventDispatcher.toShowFailedAdInfoLog(dispatcher, adInfo)).append(decrypt_string.decrypt(new int[]{17389, 193, 205, 136, 159, 159, 130, 159, 205, 208, 205})).append(error.getErrorMessage()).toString());
                    }
                }
            });
        } else if (this.interstitialListener != null) {
            final InterstitialEventDispatcher dispatcher = this;
            final IronSourceError error = ironSourceError;
            // The fallback branch captures the error in a final local for the Runnable, just as
            // the first branch does.
            IronSourceThreadManager.INSTANCE.postOnUiThreadTask(new Runnable() {
                @Override
                public void run() {
                    if (InterstitialEventDispatcher.getInterstitialListener(dispatcher) != null) {
                        InterstitialEventDispatcher.getInterstitialListener(dispatcher).onAdShowFailed(error, InterstitialEventDispatcher.toShowFailedAdInfoAlt(dispatcher, adInfo));
                        // The log line has the same four-part layout as the first branch, but the
                        // info goes through the Alt log helper.
                        IronLog.CALLBACK.info(new StringBuilder(decrypt_string.decrypt(new int[]{37746, 29, 28, 51, 22, 33, 26, 29, 5, 52, 19, 27, 30, 23, 22, 90, 91, 82, 19, 22, 59, 28, 20, 29, 82, 79, 82})).append(InterstitialEventDispatcher.toShowFailedAdInfoLogAlt(dispatcher, adInfo)).append(decrypt_string.decrypt(new int[]{29212, 48, 60, 121, 110, 110, 115, 110, 60, 33, 60})).append(error.getErrorMessage()).toString());
                    }
                }
            });
        }
    }

    @Override
    public void onAdShowSucceeded2(AdInfo adInfo) {
        // A successful show is routed like the other events: the listener is chosen first, and the
        // call is then posted to the UI thread.
        if (this.levelPlayListener != null) {
            final InterstitialEventDispatcher dispatcher = this;
            IronSourceThreadManager.INSTANCE.postOnUiThreadTask(new Runnable() {
                @Override
                public void run() {
                    if (InterstitialEventDispatcher.getLevelPlayListener(dispatcher) != null) {
                        // The listener is read twice, once for the null check and once for the
                        // call, so a change made between the two reads could be seen.
                        InterstitialEventDispatcher.getLevelPlayListener(dispatcher).onAdShowSucceeded(InterstitialEventDispatcher.toShowSucceededAdInfo(dispatcher, adInfo));
                        IronLog.CALLBACK.info(new StringBuilder(decrypt_string.decrypt(new int[]{41326, 1, 0, 47, 10, 61, 6, 1, 25, 61, 27, 13, 13, 11, 11, 10, 11, 10, 70, 71, 78, 15, 10, 39, 0, 8, 1, 78, 83, 78})).append(InterstitialEventDispatcher.toShowSucceededAdInfoLog(dispatcher, adInfo)).toString());
                    }
                }
            });
        } else if (this.interstitialListener != null) {
            // This branch runs only when levelPlayListener was null at dispatch time and
            // interstitialListener was not.
            final InterstitialEventDispatcher dispatcher = this;
            IronSourceThreadManager.INSTANCE.postOnUiThreadTask(new Runnable() {
                @Override
                public void run() {
                    if (InterstitialEventDispatcher.getInterstitialListener(dispatcher) != null) {
                        InterstitialEventDispatcher.getInterstitialListener(dispatcher).onAdShowSucceeded(InterstitialEventDispatcher.toShowSucceededAdInfoAlt(dispatcher, adInfo));
                        IronLog.CALLBACK.info(new StringBuilder(decrypt_string.decrypt(new int[]{29975, 120, 121, 86, 115, 68, 127, 120, 96, 68, 98, 116, 116, 114, 114, 115, 114, 115, 63, 62, 55, 118, 115, 94, 121, 113, 120, 55, 42, 55})).append(InterstitialEventDispatcher.toShowSucceededAdInfoLogAlt(dispatcher, adInfo)).toString());
                    }
                }
            });
        }
    }

    /**
     * Each to...AdInfo helper in this class has the same body and returns
     * dispatcher.getInfoOrDefault(adInfo). A change to that one method therefore changes what
     * every listener and log line receives.
     */
    public static AdInfo toClosedAdInfoLogAlt(InterstitialEventDispatcher dispatcher, AdInfo adInfo) {
        return dispatcher.getInfoOrDefault(adInfo);
    }

    public static AdInfo toClickedAdInfoLog(InterstitialEventDispatcher dispatcher, AdInfo adInfo) {
        return dispatcher.getInfoOrDefault(adInfo);
    }

    public static AdInfo toClosedAdInfoAlt(InterstitialEventDispatcher dispatcher, AdInfo adInfo) {
        return dispatcher.getInfoOrDefault(adInfo);
    }

    public static AdInfo toOpenedAdInfo(InterstitialEventDispatcher dispatcher, AdInfo adInfo) {
        return dispatcher.getInfoOrDefault(adInfo);
    }

    public static AdInfo toOpenedAdInfoAlt(InterstitialEventDispatcher dispatcher, AdInfo adInfo) {
        return dispatcher.getInfoOrDefault(adInfo);
    }

    public static AdInfo toOpenedAdInfoLog(InterstitialEventDispatcher dispatcher, AdInfo adInfo) {
        return dispatcher.getInfoOrDefault(adInfo);
    }

    public static AdInfo toOpenedAdInfoLogAlt(InterstitialEventDispatcher dispatcher, AdInfo adInfo) {
        return dispatcher.getInfoOrDefault(adInfo);
    }

    public static AdInfo toReadyAdInfoLog(InterstitialEventDispatcher dispatcher, AdInfo adInfo) {
        return dispatcher.getInfoOrDefault(adInfo);
    }

    public static AdInfo toShowFailedAdInfo(InterstitialEventDispatcher dispatcher, AdInfo adInfo) {
        return dispatcher.getInfoOrDefault(adInfo);
    }

    public static AdInfo toShowFailedAdInfoAlt(InterstitialEventDispatcher dispatcher, AdInfo adInfo) {
        return dispatcher.getInfoOrDefault(adInfo);
    }

    public static AdInfo toShowFailedAdInfoLogAlt(InterstitialEventDispatcher dispatcher, AdInfo adInfo) {
        return dispatcher.getInfoOrDefault(adInfo);
    }

    /**
     * The Runnables use this static accessor to read the listener at run time instead of a value
     * captured when the task was posted.
     */
    public static LevelPlayInterstitialListener getInterstitialListener(InterstitialEventDispatcher dispatcher) {
        return dispatcher.interstitialListener;
    }

    public static AdInfo toReadyAdInfoAlt(InterstitialEventDispatcher dispatcher, AdInfo adInfo) {
        return dispatcher.getInfoOrDefault(adInfo);
    }

    /**
     * Like getInterstitialListener, this returns the field's current value without taking the lock
     * the setters use.
     */
    public static LevelPlayInterstitialListener getLevelPlayListener(InterstitialEventDispatcher dispatcher) {
        return dispatcher.levelPlayListener;
    }

    private void logCallback(String str) {
        IronSourceLoggerManager.getLogger().log(IronSourceLogger.IronSourceTag.CALLBACK, str, 1);
    }

    public static AdInfo toClickedAdInfo(InterstitialEventDispatcher dispatcher, AdInfo adInfo) {
        return dispatcher.getInfoOrDefault(adInfo);
    }

    public static AdInfo toClickedAdInfoAlt(InterstitialEventDispatcher dispatcher, AdInfo adInfo) {
        return dispatcher.getInfoOrDefault(adInfo);
    }

    public static AdInfo toClickedAdInfoLogAlt(InterstitialEventDispatcher dispatcher, AdInfo adInfo) {
        return dispatcher.getInfoOrDefault(adInfo);
    }

    public static AdInfo toClosedAdInfo(InterstitialEventDispatcher dispatcher, AdInfo adInfo) {
        return dispatcher.getInfoOrDefault(adInfo);
    }

    public static AdInfo toClosedAdInfoLog(InterstitialEventDispatcher dispatcher, AdInfo adInfo) {
        return dispatcher.getInfoOrDefault(adInfo);
    }

    /**
     * Used by the ready event's first branch for the listener argument; like its siblings it only
     * delegates.
     */
    public static AdInfo toReadyAdInfo(InterstitialEventDispatcher dispatcher, AdInfo adInfo) {
        return dispatcher.getInfoOrDefault(adInfo);
    }

    public static AdInfo toReadyAdInfoLogAlt(InterstitialEventDispatcher dispatcher, AdInfo adInfo) {
        return dispatcher.getInfoOrDefault(adInfo);
    }

    public static AdInfo toShowFailedAdInfoLog(InterstitialEventDispatcher dispatcher, AdInfo adInfo) {
        return dispatcher.getInfoOrDefault(adInfo);
    }

    /**
     * Supplies the info for the first branch's onAdShowSucceeded call; the Log and Alt variants
     * below do the same for the log text and the fallback branch.
     */
    public static AdInfo toShowSucceededAdInfo(InterstitialEventDispatcher dispatcher, AdInfo adInfo) {
        return dispatcher.getInfoOrDefault(adInfo);
    }

    public static AdInfo toShowSucceededAdInfoAlt(InterstitialEventDispatcher dispatcher, AdInfo adInfo) {
        return dispatcher.getInfoOrDefault(adInfo);
    }

    public static AdInfo toShowSucceededAdInfoLog(InterstitialEventDispatcher dispatcher, AdInfo adInfo) {
        return dispatcher.getInfoOrDefault(adInfo);
    }

    public static AdInfo toShowSucceededAdInfoLogAlt(InterstitialEventDispatcher dispatcher, AdInfo adInfo) {
        return dispatcher.getInfoOrDefault(adInfo);
    }
}
