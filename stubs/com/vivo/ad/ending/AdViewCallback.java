// Stand-in for the vivo ad SDK's contract of an ending card view.
package com.vivo.ad.ending;

import android.graphics.Bitmap;
import android.view.View;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;

import java.io.File;

public interface AdViewCallback {
    void showSlideGuide();

    void layoutInstallButton();

    void setAppSize(long appSize);

    void setBg(Bitmap bitmap);

    void setBgClick(DownloadListener2 callback);

    void setBtnClick(DownloadListener2 callback);

    void setBtnText(AdModel adModel);

    void setCloseClick(View.OnClickListener onClickListener);

    void setDesc(String desc);

    void setDownloadCount(String downloadCount);

    void setIcon(Bitmap icon);

    void setRewardText(String rewardText);

    void setScore(float score);

    void setScoreState(boolean hasScore);

    void setTitle(String title);

    void stopReward();

    void reattachViews();

    void startReward();

    void cacheImage(byte[] bytes, File imageFile);

    void setTextLabel(String route, String fontKey, String textKey);

    void bindAdModel(AdModel model, boolean packageNameEnabled, String btnText);

    void bindAdInfo(AdModel model, String btnText);

    void updateStatus();

    View getView();
}
