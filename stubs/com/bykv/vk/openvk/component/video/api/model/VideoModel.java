// Stand-in for the Pangle ad SDK class VideoModel (members from its callers).
package com.bykv.vk.openvk.component.video.api.model;

public class VideoModel {
    public VideoModel() {
    }
    public boolean getPlayerType() { return false; }
    public boolean getStartPosition() { return false; }
    public Object getUrl() { return null; }
    public Object getVideoHeight() { return null; }
    public Object getVideoWidth() { return null; }
    public Object hasAudio() { return null; }
    public void setPlayMode(int p0) { this.vPlayMode = p0; }
    public void setScene(String p0) { this.vScene = p0; }
    private int vPlayMode;
    private String vScene;
}
