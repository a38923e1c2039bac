// Stand-in for the vivo ad SDK's conversion settings model; a threshold of -1 means none.
package com.vivo.mobilead.model;

public class AdConvertInfo {
    public int threshold = -1;
    public int rawX;
    public int rawY;
    public int x;
    public int y;
    public boolean auto;
    public int clickMode;
    public android.view.View view;
    public int area;
    public boolean handlerJump;
    public double coverRate;
    public double alphaRate;
    public double ratio;
    public int clickScene;
    public int type;
    public int position;
    public int alpha;
    public String alphaText;
    public String coordinate;
    public String areaCoordinate;

    public static AdConvertInfo create(int rawX, int rawY, int x, int y, boolean auto, int clickMode) {
        AdConvertInfo info = new AdConvertInfo();
        info.rawX = rawX;
        info.rawY = rawY;
        info.x = x;
        info.y = y;
        info.auto = auto;
        info.clickMode = clickMode;
        return info;
    }

    public static AdConvertInfo create(int rawX, int rawY, int x, int y, boolean auto, ClickMode.Mode mode) {
        return create(rawX, rawY, x, y, auto, mode.ordinal());
    }

    public static AdConvertInfo create(int rawX, int rawY, int x, int y, boolean auto, ClickMode.Source source) {
        return create(rawX, rawY, x, y, auto, ClickMode.Type.CLICK);
    }

    public AdConvertInfo bindView(android.view.View view) {
        this.view = view;
        return this;
    }

    public AdConvertInfo setArea(int area) {
        this.area = area;
        return this;
    }

    public AdConvertInfo setHandlerJump(boolean handlerJump) {
        this.handlerJump = handlerJump;
        return this;
    }

    public AdConvertInfo setCoverRate(double coverRate) {
        this.coverRate = coverRate;
        return this;
    }

    public AdConvertInfo setAlphaRate(double alphaRate) {
        this.alphaRate = alphaRate;
        return this;
    }

    public AdConvertInfo setRatio(double ratio) {
        this.ratio = ratio;
        return this;
    }

    public AdConvertInfo setClickScene(int clickScene) {
        this.clickScene = clickScene;
        return this;
    }

    public AdConvertInfo setType(int type) {
        this.type = type;
        return this;
    }

    public AdConvertInfo setRawClickX(int rawX) {
        this.rawX = rawX;
        return this;
    }

    public AdConvertInfo setRawClickY(int rawY) {
        this.rawY = rawY;
        return this;
    }

    public AdConvertInfo setClickX(int x) {
        this.x = x;
        return this;
    }

    public AdConvertInfo setClickY(int y) {
        this.y = y;
        return this;
    }

    public AdConvertInfo setButtonClick(boolean auto) {
        this.auto = auto;
        return this;
    }

    public AdConvertInfo setClickMode(int clickMode) {
        this.clickMode = clickMode;
        return this;
    }

    public AdConvertInfo setPosition(int position) {
        this.position = position;
        return this;
    }

    public double offsetX;
    public double offsetY;

    public AdConvertInfo setOffsetX(double offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public AdConvertInfo setOffsetY(double offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public int downX;

    public AdConvertInfo setDownX(int downX) {
        this.downX = downX;
        return this;
    }

    public int downY;

    public AdConvertInfo setDownY(int downY) {
        this.downY = downY;
        return this;
    }

    public int upX;

    public AdConvertInfo setUpX(int upX) {
        this.upX = upX;
        return this;
    }

    public int upY;

    public AdConvertInfo setUpY(int upY) {
        this.upY = upY;
        return this;
    }

    public ClickMode.ClickInfo clickInfo;

    public AdConvertInfo setClickInfo(ClickMode.ClickInfo clickInfo) {
        this.clickInfo = clickInfo;
        return this;
    }

    public int buttonType;

    public AdConvertInfo setButtonType(int buttonType) {
        this.buttonType = buttonType;
        return this;
    }

    public int viewWidth;

    public AdConvertInfo setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
        return this;
    }

    public int viewHeight;

    public AdConvertInfo setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
        return this;
    }

    public boolean fromButton;

    public AdConvertInfo setFromButton(boolean fromButton) {
        this.fromButton = fromButton;
        return this;
    }

    public boolean soundEnabled;

    public AdConvertInfo setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
        return this;
    }

    public String source;

    public AdConvertInfo setSource(String source) {
        this.source = source;
        return this;
    }

    public int interactionType;

    public AdConvertInfo setInteractionType(int interactionType) {
        this.interactionType = interactionType;
        return this;
    }

    public int clickType;

    public AdConvertInfo setClickType(int clickType) {
        this.clickType = clickType;
        return this;
    }

    public int areaType;

    public AdConvertInfo setAreaType(int areaType) {
        this.areaType = areaType;
        return this;
    }

    public String traceId;

    public AdConvertInfo setTraceId(String traceId) {
        this.traceId = traceId;
        return this;
    }

    public int clickArea;

    public AdConvertInfo setClickArea(int clickArea) {
        this.clickArea = clickArea;
        return this;
    }

    public ClickMode.Source clickSource;

    public AdConvertInfo setClickSource(ClickMode.Source clickSource) {
        this.clickSource = clickSource;
        return this;
    }

    public ReportConstants.ClickSource reportClickSource;

    public AdConvertInfo setClickSource(ReportConstants.ClickSource clickSource) {
        this.reportClickSource = clickSource;
        return this;
    }

    public boolean autoDownload;
    public int jumpType;
    public String sourceAppend;
    public String requestId;
    public int reportScene;
    public double sensorX;
    public double sensorY;
    public int triggerType;
    public BackUrlInfo backUrlInfo;
    public int renderType;
    public boolean secondConfirm;

    public AdConvertInfo setAutoDownload(boolean autoDownload) {
        this.autoDownload = autoDownload;
        return this;
    }

    public AdConvertInfo setJumpType(int jumpType) {
        this.jumpType = jumpType;
        return this;
    }

    public AdConvertInfo setSourceAppend(String sourceAppend) {
        this.sourceAppend = sourceAppend;
        return this;
    }

    public AdConvertInfo setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    public AdConvertInfo setReportScene(int reportScene) {
        this.reportScene = reportScene;
        return this;
    }

    public AdConvertInfo setSensorX(double sensorX) {
        this.sensorX = sensorX;
        return this;
    }

    public AdConvertInfo setSensorY(double sensorY) {
        this.sensorY = sensorY;
        return this;
    }

    public AdConvertInfo setTriggerType(int triggerType) {
        this.triggerType = triggerType;
        return this;
    }

    public AdConvertInfo setBackUrlInfo(BackUrlInfo backUrlInfo) {
        this.backUrlInfo = backUrlInfo;
        return this;
    }

    public AdConvertInfo setRenderType(int renderType) {
        this.renderType = renderType;
        return this;
    }

    public AdConvertInfo setSecondConfirm(boolean secondConfirm) {
        this.secondConfirm = secondConfirm;
        return this;
    }

    public boolean downloadClick;
    public String adId;
    public int scene;
    public int sourceType;
    public int jumpResult;

    public AdConvertInfo setAutoClick(boolean auto) {
        return setButtonClick(auto);
    }

    public AdConvertInfo setDownloadClick(boolean downloadClick) {
        this.downloadClick = downloadClick;
        return this;
    }

    public AdConvertInfo setAdId(String adId) {
        this.adId = adId;
        return this;
    }

    public AdConvertInfo setScene(int scene) {
        this.scene = scene;
        return this;
    }

    public AdConvertInfo setSourceType(int sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public AdConvertInfo setJumpResult(int jumpResult) {
        this.jumpResult = jumpResult;
        return this;
    }

    public double pointX;
    public double pointY;

    public AdConvertInfo setPointX(double pointX) {
        this.pointX = pointX;
        return this;
    }

    public AdConvertInfo setPointY(double pointY) {
        this.pointY = pointY;
        return this;
    }

    public int actionType;

    public AdConvertInfo setActionType(int actionType) {
        this.actionType = actionType;
        return this;
    }

    public AdConvertInfo attachView(android.view.View view) {
        return bindView(view);
    }

    public AdConvertInfo setView(android.view.View view) {
        return bindView(view);
    }

    public AdConvertInfo withView(android.view.View view) {
        return bindView(view);
    }

    public AdConvertInfo setClickSource(ClickMode.ClickInfo clickInfo) {
        return setClickInfo(clickInfo);
    }

    public AdConvertInfo setX(int x) {
        return setClickX(x);
    }

    public AdConvertInfo setY(int y) {
        return setClickY(y);
    }

    public AdConvertInfo setJump(boolean handlerJump) {
        return setHandlerJump(handlerJump);
    }

    public AdConvertInfo setJumpResult(boolean handlerJump) {
        return setHandlerJump(handlerJump);
    }

    public AdConvertInfo a(double offsetX) {
        return setOffsetX(offsetX);
    }

    public AdConvertInfo c(double offsetY) {
        return setOffsetY(offsetY);
    }

    public AdConvertInfo setClickPosition(int position) {
        return setPosition(position);
    }

    public AdConvertInfo setRawX(int rawX) {
        return setRawClickX(rawX);
    }

    public AdConvertInfo setRawY(int rawY) {
        return setRawClickY(rawY);
    }
}
