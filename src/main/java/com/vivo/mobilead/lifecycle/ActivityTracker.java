/*
 * Singleton that, once registered with the Application, follows activity lifecycle callbacks to
 * track foreground and background state. It records the simple class names of created activities
 * in creation order, each name once, and treats the last name as the top activity. Any resume
 * marks the app as foreground; a pause marks it as background only if the paused activity is the
 * top one. Each of these changes is reported to the optional listener and then to AdConfigManager.
 * When destroys empty the name list, MiscUtil.onAllActivitiesDestroyed is called.
 */
package com.vivo.mobilead.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.mobilead.manager.AdConfigManager;
import com.vivo.mobilead.util.ActivityDestroyHelper;
import com.vivo.mobilead.util.Logger2;
import com.vivo.mobilead.util.MiscUtil;

import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * activity生命周期跟踪
 */
public class ActivityTracker {

    private static final String tag = "a";

    /**
     * Holds simple class names rather than Activity objects, so two live instances of one class
     * share a single entry.
     */
    private final LinkedList<String> activityNames;

    private ActivityDestroyHelper helper;

    private ActivityListener listener;

    private Activity currentActivity;

    /**
     * Becomes true when the top recorded activity pauses, and false again on any resume.
     */
    private boolean paused = false;

    /**
     * hold到的顶部Activity在前后台切换时的回调。
     */
    public interface ActivityListener {
        /**
         * 顶部Activity从后台切换到前台。
         */
        void onForeground();

        /**
         * 顶部Activity从前台切换到后台。
         */
        void onBackground();

    }

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks =  new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            pushActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // 使用onResume判断前台，此处不用作判断。
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Any resumed activity counts as foreground, so setForeground below always receives
            // true and the listener is notified before AdConfigManager.
            paused = false;
            if (listener != null) {
                listener.onForeground();
            }
            // 窗口jc处理
            AdConfigManager.getInstance().onForeground();
            AdConfigManager.getInstance().setForeground(!paused);
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // 仅当堆栈顶部activity退到后台时，才触发后台通知。
            if (isTopActivity(activity)) {
                // With an empty list, isTopActivity returns true, so every pause then counts as
                // going to the background.
                paused = true;
                if (listener != null) {
                    listener.onBackground();
                }

                // 窗口jc处理
                AdConfigManager.getInstance().onBackground();
                AdConfigManager.getInstance().setForeground(!paused);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (helper != null) {
                helper.onActivityDestroyed();
                throw null;
            }
            removeActivity(activity);
            // Since instances of the same class share one name, destroying one of two such
            // instances already removes the entry, and the list can empty while an activity is
            // still alive.
            if (activityNames.size() == 0) {
                Logger2.debug(tag, decrypt_string.decrypt(new int[]{41933, 224, 224, 224, 224, 224, 243, 237, 172, 174, 185, 164, 187, 164, 185, 180, 237, 164, 190, 237, 168, 160, 189, 185, 180}));
                MiscUtil.onAllActivitiesDestroyed();
            }
        }
    };

    public static class SingletonHolder {
        /**
         * Built on the first getInstance call under the JVM's class-initialisation lock, so one
         * instance exists per class loader.
         */
        private static final ActivityTracker instance = new ActivityTracker();

        public static ActivityTracker getInstance() {
            return instance;
        }
    }

    public static ActivityTracker getInstance() {
        return SingletonHolder.getInstance();
    }

    private ActivityTracker() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        activityNames = new LinkedList<String>();
        new LinkedHashMap<>();
    }

    /**
     * jc生命周期
     */
    public void register(final Application application) {
        if (application == null) {
            return;
        }

        // Tracking starts only from this call, and activities created before it are never added to
        // the list.
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public void setListener(ActivityListener listener) {
        this.listener = listener;
    }

    /**
     * 判断activity是否为最后记录的activity；记录为空或取不到类名时返回true。
     */
    public boolean isTopActivity(Activity activity) {
        if (activityNames.size() != 0 && activity != null && activity.getClass() != null && !TextUtils.isEmpty(activity.getClass().getSimpleName())) {
            String simpleName = activity.getClass().getSimpleName();
            // For A then B created, then A created again, the list stays [A, B], so B remains the
            // top and a pause of A does not count as background.
            if (simpleName.equals(activityNames.get(activityNames.size() - 1))) {
                return true;
            }
            return false;
        }

        return true;
    }

    public boolean isPaused() {
        return paused;
    }

    private void pushActivity(Activity activity) {
        if (activity == null || activity.getClass() == null || TextUtils.isEmpty(activity.getClass().getSimpleName())) {
            return;
        }
        String activityName = activity.getClass().getSimpleName();
        // A repeated name keeps its first position instead of moving to the end.
        if (!activityNames.contains(activityName)) {
            activityNames.add(activityName);
        }
    }

    private void removeActivity(Activity activity) {
        if (activity == null || activity.getClass() == null || TextUtils.isEmpty(activity.getClass().getSimpleName())) {
            return;
        }
        String activityName = activity.getClass().getSimpleName();
        // LinkedList.remove(Object) drops the single matching entry, and an unknown name leaves
        // the list unchanged.
        activityNames.remove(activityName);
    }

    /**
     * Returns the simple name of the most recently recorded activity.
     */
    public String getTopActivityName() {
        if (activityNames.isEmpty()) {
            // An empty list yields a fixed decoded value instead of null.
            return decrypt_string.decrypt(new int[]{61843});
        }
        return activityNames.getLast();
    }

    public LinkedList<String> getActivityNames() {
        // The live list is returned, so changes made by callers alter what isTopActivity and
        // onActivityDestroyed see.
        return this.activityNames;
    }

    public Activity getCurrentActivity() {
        // Holds the last resumed activity until another one resumes; pause and destroy leave it
        // unchanged.
        return currentActivity;
    }

}
