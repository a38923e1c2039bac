// Stand-in for the Pangle ad SDK's video controller view that AbstractVideoPlayer drives (members from its callers).
package com.bytedance.sdk.openadsdk.core.video.player;

import android.content.Context;
import android.view.ViewGroup;

import com.bykv.vk.openvk.component.video.api.controller.IVideoController;
import com.bykv.vk.openvk.component.video.api.controller.IVideoControllerView;
import com.bykv.vk.openvk.component.video.api.renderview.IRenderView;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.click.ClickActionListener;
import com.bytedance.sdk.openadsdk.res.layout.video.LayoutVideoPlayLayoutForLive;

import java.lang.ref.WeakReference;
import java.util.EnumSet;

public class NativeVideoController implements IVideoControllerView {
    private final Context context;
    private IVideoController controller;
    private IRenderView renderView;
    private boolean loading;
    private boolean completed;
    private int progress;
    private int visibility;
    private long seekPosition;

    public NativeVideoController(Context context, LayoutVideoPlayLayoutForLive layout, boolean live,
                                 EnumSet<IVideoControllerView.Component> hidden, AdInfo2 adInfo,
                                 BaseVideoController player, ClickActionListener clickListener) {
        this.context = context;
    }

    public void setController(IVideoController controller) { this.controller = controller; }
    public IRenderView getRenderView() { return renderView; }
    public void attach(ViewGroup container) {}
    public void enterFullScreen(ViewGroup container) {}
    public void exitFullScreen(ViewGroup container) {}
    public boolean finishSeek(int visibility) { return true; }
    public void showLoading() { loading = true; }
    public void hideLoading() { loading = false; }
    public void showControls(boolean show, boolean animate) {}
    public void hideControls() {}
    public void toggleControls(boolean show, boolean animate, boolean fromUser) {}
    public void refreshControls() {}
    public void showTopBar(boolean show) {}
    public void showEndCard(AdInfo2 adInfo, WeakReference<Context> contextRef, boolean show) {}
    public void hideEndCard() {}
    public void showReplay() {}
    public boolean showTrafficTip(int reason, Object sizeInfo, boolean show) { return false; }
    public void hideTip() {}
    public void resetProgress() { progress = 0; }
    public void resetState() { completed = false; loading = false; }
    public void release() {}
    public void setCompleted(boolean completed) { this.completed = completed; }
    public void setCoverVisibility(int visibility) {}
    public void setPlayIconState(boolean playing, boolean animate) {}
    public void setProgress(int progress) { this.progress = progress; }
    public void setSeekPosition(long position) { this.seekPosition = position; }
    public void setVideoSize(int width, int height) {}
    public void setVisibility(int visibility) { this.visibility = visibility; }
    public void updateTime(long position, long duration) {}
}
