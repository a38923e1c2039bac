// Stand-in for the Pangle video SDK class VideoModel (members from its callers): the model of one video to play.
package com.bykv.vk.openvk.component.video.api.model;

public class VideoModel {
    public VideoModel() {
    }
    public VideoModel(VideoAdInfo item) {
        this.vUrl = item.getSourceUrl();
        this.vStartPosition = item.getStartTime();
        this.vCached = item.isCacheable();
        this.vSource = item.getActiveSource();
        if (vSource != null) {
            this.vVideoWidth = vSource.getWidth();
            this.vVideoHeight = vSource.getHeight();
        }
    }
    public int getPlayerType() { return vPlayerType; }
    public long getStartPosition() { return vStartPosition; }
    public String getUrl() { return vUrl; }
    public int getVideoHeight() { return vVideoHeight; }
    public int getVideoWidth() { return vVideoWidth; }
    public boolean hasAudio() { return vHasAudio; }
    public boolean isCached() { return vCached; }
    public VideoSource getSource() { return vSource; }
    public void setPlayMode(int playMode) { this.vPlayMode = playMode; }
    public void setScene(String scene) { this.vScene = scene; }
    private int vPlayMode;
    private String vScene;
    private int vPlayerType;
    private long vStartPosition;
    private String vUrl;
    private int vVideoHeight;
    private int vVideoWidth;
    private boolean vHasAudio;
    private boolean vCached;
    private VideoSource vSource;
}
