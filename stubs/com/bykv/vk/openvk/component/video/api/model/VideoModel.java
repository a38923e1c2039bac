// Stand-in for the Pangle ad SDK class VideoModel (members from its callers).
package com.bykv.vk.openvk.component.video.api.model;

public class VideoModel {
    public VideoModel() {
    }
    public int getPlayerType() { return 0; }
    public long getStartPosition() { return 0L; }
    public CharSequence getUrl() { return null; }
    public Object getVideoHeight() { return null; }
    public Object getVideoWidth() { return null; }
    public Object hasAudio() { return null; }
    public void setPlayMode(int p0) { this.vPlayMode = p0; }
    public void setScene(String p0) { this.vScene = p0; }
    private int vPlayMode;
    private String vScene;
}
