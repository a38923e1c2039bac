/*
 * Activity that, for one download, shows either a list or an empty-state view built from the
 * AdInfo2 extras. start launches it with the download id as a long extra. onCreate runs loadData,
 * which looks that id up in DialogModelStore, and finishes at once when there is no entry;
 * otherwise initViews binds views and listeners. Every exit path logs a refer event with the ad
 * id, and the download button also asks ComplianceManager to continue the download for that id.
 */
package com.ss.android.downloadlib.addownload.compliance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.gromore.R;
import com.common.decrypt_string;
import com.ss.android.downloadlib.addownload.manage.AdInfo2;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;

import java.util.List;

public class AppDetailInfoActivity extends Activity {
    private TextView emptyView;
    private ImageView backButton;
    private RecyclerView permissionList;
    private LinearLayout downloadButton;
    private long adId;
    private long downloadId;
    private List<Pair<String, String>> permissions;

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_detail_back);
        emptyView = (TextView) findViewById(R.id.tv_empty);
        permissionList = (RecyclerView) findViewById(R.id.permission_list);
        downloadButton = (LinearLayout) findViewById(R.id.ll_download);
        
        // initViews runs only after loadData returned true, so permissions is set here; an empty
        // list hides the list and shows the empty view.
        if (permissions.isEmpty()) {
            permissionList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            permissionList.setLayoutManager(layoutManager);
            permissionList.setAdapter(new PermissionAdapter());
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long adId = AppDetailInfoActivity.getAdId(AppDetailInfoActivity.this);
                ComplianceLogger.sendRefer(decrypt_string.decrypt(new int[]{46264, 212, 200, 231, 217, 200, 200, 231, 220, 221, 204, 217, 209, 212, 231, 219, 212, 209, 219, 211, 231, 219, 212, 215, 203, 221}), adId);
                AppDetailInfoActivity.this.finish();
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long adId = AppDetailInfoActivity.getAdId(AppDetailInfoActivity.this);
                ComplianceLogger.sendRefer(decrypt_string.decrypt(new int[]{24220, 240, 236, 195, 253, 236, 236, 195, 248, 249, 232, 253, 245, 240, 195, 255, 240, 245, 255, 247, 195, 248, 243, 235, 242, 240, 243, 253, 248}), adId);
                ComplianceManager.getInstance().continueDownload(AppDetailInfoActivity.getAdId(AppDetailInfoActivity.this));
                DownloadInstallHelper.finishActivity(AppDetailInfoActivity.this);
                // Closes this screen and also the activity that ComplianceManager holds.
                DownloadInstallHelper.finishActivity(ComplianceManager.getInstance().getActivity());
            }
        });
    }

    /**
     * Static accessor the anonymous listeners use to read the private adId.
     */
    public static long getAdId(AppDetailInfoActivity appDetailInfoActivity) {
        return appDetailInfoActivity.adId;
    }

    @Override
    public void onBackPressed() {
        long j = this.adId;
        ComplianceLogger.sendRefer(decrypt_string.decrypt(new int[]{32027, 119, 107, 68, 122, 107, 107, 68, 127, 126, 111, 122, 114, 119, 68, 120, 119, 114, 120, 112, 68, 120, 119, 116, 104, 126}), j);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ttdownloader_activity_app_detail_info);
        // When loadData fails, initViews is skipped, because it reads permissions, which would
        // still be null.
        if (loadData()) {
            initViews();
        } else {
            DownloadInstallHelper.finishActivity(this);
        }
    }

    public static void start(Activity activity, long downloadId) {
        Intent intent = new Intent(activity, AppDetailInfoActivity.class);
        intent.putExtra(decrypt_string.decrypt(new int[]{37290, 203, 218, 218, 245, 195, 196, 204, 197, 245, 195, 206}), downloadId);
        activity.startActivity(intent);
    }

    private boolean loadData() {
        // A missing extra yields 0, which is then looked up like any other id.
        long id = getIntent().getLongExtra(decrypt_string.decrypt(new int[]{59246, 15, 30, 30, 49, 7, 0, 8, 1, 49, 7, 10}), 0L);
        // downloadId is stored even when the lookup that follows fails.
        this.downloadId = id;
        AdInfo2 adInfo = DialogModelStore.getInstance().getAdInfo(id);
        if (adInfo == null) {
            return false;
        }
        this.adId = adInfo.adId;
        this.permissions = adInfo.extras;
        return true;
    }

    public class PermissionAdapter extends RecyclerView.Adapter<Object> {
        private PermissionAdapter() {
        }
    }
}
