// Stand-in for the Pangle ad SDK class EventData2 (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class EventData2 {
    public EventData2() {
    }
    public float getDownRawX() { return vDownRawX; }
    public float getDownRawY() { return vDownRawY; }
    public long getDownTime() { return vDownTime; }
    public String getText() { return null; }
    public float getUpRawX() { return vUpRawX; }
    public float getUpRawY() { return vUpRawY; }
    public long getUpTime() { return vUpTime; }
    public boolean isDirectMode() { return false; }
    public void setDeviceId(int deviceId) { this.vDeviceId = deviceId; }
    public void setDownRawX(float downRawX) { this.vDownRawX = downRawX; }
    public void setDownRawY(float downRawY) { this.vDownRawY = downRawY; }
    public void setDownTime(long downTime) { this.vDownTime = downTime; }
    public void setDownX(int downX) { this.vDownX = downX; }
    public void setDownY(int downY) { this.vDownY = downY; }
    public void setEnabled(boolean enabled) { this.vEnabled = enabled; }
    public void setEndTime(long endTime) { this.vEndTime = endTime; }
    public void setEndX(float endX) { this.vEndX = endX; }
    public void setEndY(float endY) { this.vEndY = endY; }
    public void setHasTouch(boolean hasTouch) { this.vHasTouch = hasTouch; }
    public void setHeight(Object height) { this.vHeight = height; }
    public void setScale(Object scale) { this.vScale = scale; }
    public void setSource(int source) { this.vSource = source; }
    public void setStartTime(long startTime) { this.vStartTime = startTime; }
    public void setStartX(float startX) { this.vStartX = startX; }
    public void setStartY(float startY) { this.vStartY = startY; }
    public void setToolType(int toolType) { this.vToolType = toolType; }
    public void setUpRawX(float upRawX) { this.vUpRawX = upRawX; }
    public void setUpRawY(float upRawY) { this.vUpRawY = upRawY; }
    public void setUpTime(long upTime) { this.vUpTime = upTime; }
    public void setUpX(Object upX) { this.vUpX = upX; }
    public void setUpY(Object upY) { this.vUpY = upY; }
    public void setWidth(Object width) { this.vWidth = width; }
    public android.view.View getClickView() { return vClickView; }
    public android.view.View getRootView() { return vRootView; }
    public int getDownX() { return vDownX; }
    public int getDownY() { return vDownY; }
    public Object getUpX() { return vUpX; }
    public Object getUpY() { return vUpY; }
    public int getToolType() { return vToolType; }
    public int getDeviceId() { return vDeviceId; }
    public int getSource() { return vSource; }
    public Object getTouchPoints() { return null; }
    public Object getClickArea() { return null; }
    public Object getClickStyle() { return null; }
    public String getSourceTag() { return null; }
    public boolean isUserClick() { return vHasTouch; }
    public void setDisplayMode(int mode) { this.vDisplayMode = mode; }
    public void attachView(android.view.View view) { this.vRootView = view; }
    public void detachView(android.view.View view) { if (this.vRootView == view) this.vRootView = null; }
    public void onActionChanged(int action) { this.vAction = action; }
    public void setWidgetState(int state) { this.vWidgetState = state; }
    private int vDisplayMode;
    private int vAction;
    private int vWidgetState;
    private android.view.View vClickView;
    private android.view.View vRootView;
    private int vDeviceId;
    private float vDownRawX;
    private float vDownRawY;
    private long vDownTime;
    private int vDownX;
    private int vDownY;
    private boolean vEnabled;
    private long vEndTime;
    private float vEndX;
    private float vEndY;
    private boolean vHasTouch;
    private Object vHeight;
    private Object vScale;
    private int vSource;
    private long vStartTime;
    private float vStartX;
    private float vStartY;
    private int vToolType;
    private float vUpRawX;
    private float vUpRawY;
    private long vUpTime;
    private Object vUpX;
    private Object vUpY;
    private Object vWidth;
}
