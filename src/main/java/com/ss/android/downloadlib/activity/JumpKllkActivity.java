/*
 * Reads a URL, a download id, a flag and a back URL from the intent extras, then opens a deep link
 * through DownloadStarter and closes itself with DownloadInstallHelper.finishActivity. A missing
 * intent, an empty URL or a zero id is logged through ErrorLogger. When the flag is set and a back
 * URL is present, the back URL is passed along with the link. Otherwise the open is recorded, and
 * a type value from the extra JSON decides whether the activity stays open.
 */
package com.ss.android.downloadlib.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.log.ErrorLogger;
import com.ss.android.downloadlib.utils.DownloadStarter;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;

public class JumpKllkActivity extends TTDelegateActivity {

    /**
     * Closes the activity whenever it leaves the foreground, whichever branch of handleJump ran.
     */
    @Override
    public void onPause() {
        super.onPause();
        DownloadInstallHelper.finishActivity(this);
    }

    @Override
    public void handleJump() {
        Intent intent = getIntent();
        if (intent == null) {
            ErrorLogger.getInstance().warn(
                    decrypt_string.decrypt(new int[]{6330, 210, 219, 212, 222, 214, 223, 243, 212, 206, 223, 212, 206, 154, 211, 201, 154, 212, 207, 214, 214}));
            DownloadInstallHelper.finishActivity(this);
            return;
        }

        String downloadUrl = intent.getStringExtra(decrypt_string.decrypt(new int[]{34938, 10}));
        long downloadId = intent.getLongExtra(decrypt_string.decrypt(new int[]{35587, 106, 103}), 0);
        // A zero id counts as missing because getLongExtra returns the given default 0 when the
        // extra is absent.
        if (TextUtils.isEmpty(downloadUrl) || downloadId == 0) {
            ErrorLogger.getInstance().warn(
                    decrypt_string.decrypt(new int[]{65139, 20, 22, 7, 35, 18, 16, 24, 18, 20, 22, 83, 28, 1, 83, 26, 23, 83, 26, 0, 83, 29, 6, 31, 31})
            );
            DownloadInstallHelper.finishActivity(this);
        }

        boolean enableNewActivity = intent.getBooleanExtra(decrypt_string.decrypt(new int[]{29833, 237, 229}), false);
        String backUrl = intent.getStringExtra(decrypt_string.decrypt(new int[]{47432, 42, 35}));

        if (enableNewActivity & !TextUtils.isEmpty(backUrl)) {
            DownloadStarter.openDeepLinkWithPackage(this, downloadUrl, downloadId, backUrl, true);
            DownloadInstallHelper.finishActivity(this);
            return;
        }
        // Type 1 is passed to openDeepLinkAndRecord as true and leaves the activity open. Any
        // other value closes it at once, including the default 0 when the key is absent or no
        // AppInfoConfig is set.
        int type = DownloadConfigs.getExtraJson().optInt(decrypt_string.decrypt(new int[]{62811, 58, 57}), 0);
        DownloadStarter.openDeepLinkAndRecord(this, downloadUrl, downloadId, type == 1);
        if (type != 1) {
            DownloadInstallHelper.finishActivity(this);
        }
    }
}
