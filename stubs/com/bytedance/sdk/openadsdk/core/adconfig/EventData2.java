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
    public void setDeviceId(int p0) { this.vDeviceId = p0; }
    public void setDownRawX(float p0) { this.vDownRawX = p0; }
    public void setDownRawY(float p0) { this.vDownRawY = p0; }
    public void setDownTime(long p0) { this.vDownTime = p0; }
    public void setDownX(int p0) { this.vDownX = p0; }
    public void setDownY(int p0) { this.vDownY = p0; }
    public void setEnabled(boolean p0) { this.vEnabled = p0; }
    public void setEndTime(long p0) { this.vEndTime = p0; }
    public void setEndX(float p0) { this.vEndX = p0; }
    public void setEndY(float p0) { this.vEndY = p0; }
    public void setHasTouch(boolean p0) { this.vHasTouch = p0; }
    public void setHeight(Object p0) { this.vHeight = p0; }
    public void setScale(Object p0) { this.vScale = p0; }
    public void setSource(int p0) { this.vSource = p0; }
    public void setStartTime(long p0) { this.vStartTime = p0; }
    public void setStartX(float p0) { this.vStartX = p0; }
    public void setStartY(float p0) { this.vStartY = p0; }
    public void setToolType(int p0) { this.vToolType = p0; }
    public void setUpRawX(float p0) { this.vUpRawX = p0; }
    public void setUpRawY(float p0) { this.vUpRawY = p0; }
    public void setUpTime(long p0) { this.vUpTime = p0; }
    public void setUpX(Object p0) { this.vUpX = p0; }
    public void setUpY(Object p0) { this.vUpY = p0; }
    public void setWidth(Object p0) { this.vWidth = p0; }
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
