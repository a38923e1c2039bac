// Stand-in for the Pangle video SDK class VideoModel (members from its callers): the model of one video to play.
package com.bykv.vk.openvk.component.video.api.model;

public class VideoModel {
    public VideoModel() {
    }
    public int getPlayerType() { return vPlayerType; }
    public long getStartPosition() { return vStartPosition; }
    public String getUrl() { return vUrl; }
    public int getVideoHeight() { return vVideoHeight; }
    public int getVideoWidth() { return vVideoWidth; }
    public boolean hasAudio() { return vHasAudio; }
    public boolean isCached() { return vCached; }
    public VideoSource getSource() { return vSource; }
    public void setPlayMode(int p0) { this.vPlayMode = p0; }
    public void setScene(String p0) { this.vScene = p0; }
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
