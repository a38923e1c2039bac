/*
 * Extends the activity bookkeeping to remember which activity last resumed, preferring one whose
 * class the checker reports as the main activity, and translates lifecycle events into
 * ActivityStateManager states. While the manager is in state 1 it only records; otherwise the
 * first tracked activity sets 3, a main activity resuming sets 4, the main one pausing sets 5,
 * stopping sets 7, and losing the last tracked activity sets 6. restoreActivities seeds the map
 * from a transfer and subscribes to the manager so that, once the manager reaches 2, it re-issues
 * 3 and 4 to match what is already tracked.
 */
package com.vivo.unionsdk.activity.tracker;

import android.app.Activity;
import android.util.SparseArray;

import com.common.decrypt_string;
import com.vivo.unionsdk.ActivityClassChecker;
import com.vivo.unionsdk.activity.ActivityStateListener;
import com.vivo.unionsdk.activity.ActivityStateManager;
import com.vivo.unionsdk.open.shared.ActivityInfo;
import com.vivo.unionsdk.utils.LOG;

/**
 * 追踪到前台Activity
 */
public class ForegroundActivityTracker extends ActivityTracker implements ActivityStateListener{
    /**
     * Both keys are activity hashes; they start at 0 and are not cleared on destroy, so a stale
     * key simply finds no record.
     */
    private int mainActivityKey;
    private int otherActivityKey;

    public Activity getForegroundActivity(){
        // Falls back to the last resumed non-main activity only when the main key has no record,
        // for example after the main activity was destroyed and removed.
        ActivityInfo activityInfo = activityInfos.get(mainActivityKey);
        LOG.d(decrypt_string.decrypt(new int[]{21903, 206, 236, 251, 230, 249, 230, 251, 246, 220, 251, 238, 251, 234,
                        221, 234, 236, 224, 253, 235, 234, 253}),
                decrypt_string.decrypt(new int[]{43478, 189, 179, 175, 235}) + mainActivityKey
                        + decrypt_string.decrypt(new int[]{63884, 160, 172, 237, 239, 248, 229, 250, 229, 248, 245, 177})
                        + activityInfo);
        if (activityInfo != null){
            return activityInfo.mActivity;
        }
        activityInfo = activityInfos.get(otherActivityKey);

        return (activityInfo != null)?activityInfo.mActivity:null;

    }


    /**
     * Activity状态改变时通知
     */
    @Override
    public void updateActivityState(Activity activity, int state){
        int hash = activity.hashCode();


        // Taken before the base class stores this event, so it is true only when nothing was
        // tracked before it.
        boolean hasActivityInfo = activityInfos.size()==0;

        String tag = decrypt_string.decrypt(new int[]{16054, 247, 213, 194, 223, 192, 223, 194, 207, 229, 194, 215, 194,
                211, 228, 211, 213, 217, 196, 210, 211, 196});

        boolean activityPaused = false;
        boolean activityStopped = false;
        // Only a resume moves a key; pause and stop are flagged only for the current main
        // activity, so pausing any other activity changes no manager state.
        if (state == 3){
            if (ActivityClassChecker.isMainActivity(activity.getClass().getCanonicalName())){
                LOG.d(tag, decrypt_string.decrypt(new int[]{9751, 114, 121, 100, 98, 101, 114, 55, 101, 114, 100, 98, 122,
                        114, 115}));
                mainActivityKey = hash;
            }else{
                LOG.d(tag, decrypt_string.decrypt(new int[]{49277, 24, 19, 14, 8, 15, 24, 93, 13, 28, 8, 14, 24, 25}));
                otherActivityKey = hash;
            }
        }else if (mainActivityKey == hash && state == 5){
            LOG.d(tag, decrypt_string.decrypt(new int[]{41135, 223, 221, 202, 203, 198, 204, 219, 143, 220, 219, 192,
                    223}));
            activityStopped = true;
        }else if (mainActivityKey == hash && state == 4){
            LOG.d(tag, decrypt_string.decrypt(new int[]{62930, 162, 160, 183, 182, 187, 177, 166, 242, 162, 179, 167,
                    161, 183}));
            activityPaused = true;
        }

        LOG.i(tag, decrypt_string.decrypt(new int[]{31787, 89, 78, 72, 68, 89, 79, 7, 11, 64, 78, 82, 11, 22, 11})
                + hash + decrypt_string.decrypt(new int[]{18809, 85, 89, 21, 16, 31, 28, 89, 68, 89}) + state);
        // Bookkeeping runs after the flags are computed but before the size check below, so a
        // destroy that removes the last record is seen there.
        super.updateActivityState(activity, state);

        // In manager state 1 events are only recorded; the listener subscribed in
        // restoreActivities catches up once state 2 arrives.
        if (ActivityStateManager.getInstance().getState() == 1)
            return;

        // Example: with the manager in state 2 and an empty map, a main activity's create sets 3,
        // its resume sets 4, pause sets 5, stop sets 7, and its destroy empties the map and sets
        // 6.
        if (hasActivityInfo){
            ActivityStateManager.getInstance().setState(3);
        }

        if (activityStopped){
            ActivityStateManager.getInstance().setState(7);
        }


        if (activityPaused){
            ActivityStateManager.getInstance().setState(5);
        }else if (state == 3 && ActivityClassChecker.isMainActivity(activity.getClass().getCanonicalName())){
            ActivityStateManager.getInstance().setState(4);
        }

        if (activityInfos.size() == 0){
            ActivityStateManager.getInstance().setState(6);
        }
    }

    /**
     * 恢复已存在的Activity追踪
     */
    public void restoreActivities(SparseArray<ActivityInfo> transfer){
        // Records already present are kept, so events seen since registration take precedence over
        // transferred ones.
        for (int i = 0; i < transfer.size(); i++) {
            int key = transfer.keyAt(i);
            LOG.d(decrypt_string.decrypt(new int[]{24543, 158, 188, 171, 182, 169, 182, 171, 166, 140, 171, 190, 171,
                            186, 141, 186, 188, 176, 173, 187, 186, 173}),
                    decrypt_string.decrypt(new int[]{9706, 152, 143, 137, 133, 152, 142, 202, 154, 152, 143, 156,
                            202, 139, 137, 158, 131, 156, 131, 158, 147, 202}) + key);
            if (activityInfos.get(key)==null){
                activityInfos.put(key, transfer.valueAt(i));
                // A transferred record still in the resumed state becomes the main key whatever
                // its class.
                if (transfer.valueAt(i).mState == 3){
                    mainActivityKey = key;
                }
            }
        }
        // Subscribing posts a replay to the UI thread; if the manager is in a state from 2 to 6
        // the replay includes 2 and the catch-up below runs.
        ActivityStateManager.getInstance().addListener(this);
    }

    @Override
    public void onStateChanged(int state) {
        // Acts once: on reaching 2 it unsubscribes, then raises the manager to 3 if anything is
        // tracked and to 4 if the main key has a record.
        if (state == 2){
            ActivityStateManager.getInstance().removeListener(this);
            if (activityInfos.size() > 0){
                ActivityStateManager.getInstance().setState(3);
            }
            if (activityInfos.get(mainActivityKey)!=null){
                ActivityStateManager.getInstance().setState(4);
            }
        }
    }
}
