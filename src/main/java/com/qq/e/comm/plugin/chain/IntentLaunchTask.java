/*
 * Chain task whose three checks and private resolveLaunch step each pass their own integer id and
 * this instance to gdtadv and return its result; LaunchRecord is the ReportInfo it reports with.
 */
package com.qq.e.comm.plugin.chain;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.storage.ReportInfo;

import yaq.gdtadv;

// Method bodies are executed by the native gdtadv dispatcher.
public class IntentLaunchTask extends AbstractTask {

    private ResolveInfo resolveInfo;

    private Intent launchIntent;

    private boolean launched = false;

    private LaunchRecord record;


    @Override
    public boolean shouldRun() {

        return gdtadv.getZresult(132, 0, this);
    }

    @Override
    public boolean isAllowed() {

        return gdtadv.getZresult(133, 0, this);
    }

    @Override
    public boolean isAvailable() {

        return gdtadv.getZresult(134, 0, this);
    }


    private void resolveLaunch() {

        gdtadv.getVresult(131, 0, this);
    }

    /**
     * Passes the task with id 130 and casts the result, so anything other than a LaunchRecord or
     * null throws ClassCastException.
     */
    public static LaunchRecord getRecord(IntentLaunchTask intentLaunchTask) {
        return (LaunchRecord) gdtadv.getobjresult(130, 1, intentLaunchTask);
    }

    public static class LaunchRecord extends ReportInfo {

        /**
         * Copies the given info through ReportInfo's constructor, then sets a fixed key to 1 on
         * every record.
         */
        public LaunchRecord(ReportInfo info) {

            super(info);

            put(decrypt_string.decrypt(new int[]{43018, 110, 111, 111, 122, 102, 99, 100, 97, 85, 121, 105, 111, 100, 111}), 1);
        }

        /**
         * Stores the elapsed value, boxed as a Long, under a second fixed key.
         */
        public void setElapsedTime(long elapsed) {

            put(decrypt_string.decrypt(new int[]{16108, 143, 131, 159, 152, 179, 152, 133, 129, 137}), Long.valueOf(elapsed));
        }
    }
}
