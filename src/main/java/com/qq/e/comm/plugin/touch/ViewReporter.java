/*
 * Adds view geometry, alpha, exposure data and the last completed touch to report data, and
 * records touch coordinates and timing. handleTouch stores this instance's TouchSnapshot in a
 * static map keyed by ActionManager's view id. buildReportData consumes that snapshot only once a
 * finger-up time is present, so a down and an up must reach handleTouch before touch timing is
 * reported. The view is held weakly, and each method does nothing further once it has been
 * collected.
 */
package com.qq.e.comm.plugin.touch;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config.ActionManager;
import com.qq.e.comm.plugin.config.AdConfig;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.ads.comm.plugin.util.DensityUtil2;
import com.qq.ads.comm.plugin.util.ViewUtil;

import java.lang.ref.WeakReference;

/**
 * 处理组件上报数据
 */
public class ViewReporter implements ReportDataSource {
    private final WeakReference<View> viewRef;
    private final AdInfo3 adData;
    private final ReportDataSource delegate;
    /**
     * Read lazily once from config and shared by all instances; defaults to on.
     */
    private static Boolean needViewPercent;
    /**
     * Mode 1 records the parent exposure time, and mode 2 records the child time and the cost
     * since the parent time. Other values touch neither.
     */
    private final int mode;
    /**
     * Static, so a snapshot stored by one reporter can be read and removed by any reporter whose
     * view has the same id.
     */
    private static final SparseArray<TouchSnapshot> snapshots = new SparseArray<>();
    /**
     * One object per reporter, reused for every touch. The map holds a reference to it, not a
     * copy.
     */
    private final TouchSnapshot lastTouch = new TouchSnapshot();

    public static class TouchSnapshot {
        public float pressure;
        public float size;
        public long downTime;
        public long upTime;
    }

    public ViewReporter(View view, AdInfo3 data, ReportDataSource delegate, int mode) {
        this.viewRef = new WeakReference<>(view);
        this.adData = data;
        this.delegate = delegate;
        this.mode = mode;
    }

    private void fillViewSize(AdConfig data) {
        View view = viewRef.get();
        if (data != null && view != null) {
            // Sizes are converted from px to dp.
            data.viewWidth = String.valueOf(DensityUtil2.pxToDp(view.getContext(), view.getWidth()));    // view宽
            data.viewHeight = String.valueOf(DensityUtil2.pxToDp(view.getContext(), view.getHeight()));   // view高
        }
    }

    private void fillViewLocation(AdConfig data) {
        View view = viewRef.get();
        if (view == null) {
            return;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect rect = new Rect();
        // Visible width and height come from the global visible rect, so a partly clipped view
        // reports less than its full size.
        view.getGlobalVisibleRect(rect);
        int top = rect.top;
        int bottom = rect.bottom;
        int left = rect.left;
        int right = rect.right;
        data.screenX = String.valueOf(DensityUtil2.pxToDp(view.getContext(), location[0]));  // 全局x坐标
        data.screenY = String.valueOf(DensityUtil2.pxToDp(view.getContext(), location[1]));  // 全局y坐标
        data.visibleWidth = String.valueOf(DensityUtil2.pxToDp(view.getContext(), (right - left))); // 可视区域宽
        data.visibleHeight = String.valueOf(DensityUtil2.pxToDp(view.getContext(), (bottom - top))); // 可视区域高
    }

    private void fillViewAlpha(AdConfig data){
        View view = viewRef.get();
        if (view != null) {
            float alpha = ViewUtil.getAlpha(view);
            boolean visible = ViewUtil.isViewShown(view);
            // Alpha is formatted with a fixed pattern; shown is 1 or 0.
            data.alpha = String.format(decrypt_string.decrypt(new int[]{8144, 245, 254, 226, 182}), alpha);  // view透明度
            data.shown = String.valueOf(visible ? 1 : 0);                                                      // view可见
        }

    }

    @Override
    public AdConfig buildReportData() {
        // The delegate's fields are built first, so values written below replace any same-named
        // ones.
        AdConfig data = delegate.buildReportData();
        View view = viewRef.get();
        if (view == null) {
            return data;
        }
        int viewId = ActionManager.getViewId(view);// view的标识，用于确认view唯一性
        TouchSnapshot snapshot = snapshots.get(viewId);// 从快照中查询此view信息
        if (snapshot != null) {
            // Elapsed times are measured from now. With up at 1000, down at 820 and now 1500,
            // upElapsed is 500 and downElapsed is 680. Removing the snapshot means each completed
            // touch is reported once.
            if (snapshot.upTime != 0) { // upTime 为0 说明只有按下、没有松开
                data.upElapsed = String.valueOf(System.currentTimeMillis() - snapshot.upTime); // 手指抬起时刻到当前时刻的时长
                data.downElapsed = String.valueOf(System.currentTimeMillis() - snapshot.downTime); // 手指按下时刻到当前时刻的时长
                data.pressure = String.valueOf(snapshot.pressure); // 触摸压力
                data.touchSize = String.valueOf(snapshot.size);     // 触摸尺寸
                snapshots.remove(viewId); // 从快照中移除此view的快照信息
            }
        }
        fillViewSize(data);
        fillViewLocation(data);
        fillViewAlpha(data);
        // The same fixed text goes into both global coordinate fields and, for mode 1, into
        // exposure cost.
        String fixedValue = decrypt_string.decrypt(new int[]{1499, 235});
        data.globalX = fixedValue; //view全局x坐标
        if (mode == 1) {
            adData.setParentExposeTime(System.currentTimeMillis());
            data.exposeCost = fixedValue;
        } else if (mode == 2) {
            adData.setChildExposeTime(System.currentTimeMillis());
            // For example, a parent time of 2000 and a current time of 2350 give "350".
            data.exposeCost = String.valueOf(System.currentTimeMillis() - adData.getParentExposeTime()); // 当前时刻与父view记录时刻的差值
        }
        data.globalY = fixedValue; //view全局y坐标

        if (needViewPercent == null) {
            needViewPercent = ServiceLocator.getInstance().getConfigReader().getInt(decrypt_string.decrypt(new int[]{51800, 59, 46, 49, 59}), 1) == 1;
        }
        if (needViewPercent) {
            // Reports the second element of getExposurePercent for this view and mode.
            data.exposeArea = String.valueOf(ViewUtil.getExposurePercent(view, 100, mode).second);   // 曝光面积
        }

        return data;
    }

    /**
     * 触屏数据上报
     *
     * @param motionEvent          触屏事件
     * @param obtainRawCoordinates 是否获取原始坐标
     * @param data                 上报数据
     * @param offsetX              x坐标偏移量
     * @param offsetY              y坐标偏移量
     */
    public void handleTouch(MotionEvent motionEvent, boolean obtainRawCoordinates, AdConfig data, int offsetX, int offsetY) {
        View view = viewRef.get();
        if (motionEvent == null || data == null || view == null) {
            return;
        }
        final int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // With raw coordinates the offsets are ignored. Otherwise they are added to the
            // view-local position: x 120 with offset 30 gives 150 px before dp conversion.
            int downX = (int) (obtainRawCoordinates ? motionEvent.getRawX() : offsetX + motionEvent.getX());
            int downY = (int) (obtainRawCoordinates ? motionEvent.getRawY() : motionEvent.getY() + offsetY);
            data.downX = String.valueOf(DensityUtil2.pxToDp(view.getContext(), downX));// view中手指按下x坐标
            data.downY = String.valueOf(DensityUtil2.pxToDp(view.getContext(), downY));// view中手指按下y坐标
            lastTouch.downTime = System.currentTimeMillis();    // 记录手指按下时刻
        }
        else if (action == MotionEvent.ACTION_UP) {
            float pressure = motionEvent.getPressure();
            float touchSize = motionEvent.getSize();
            int upX = (int) (obtainRawCoordinates ? motionEvent.getRawX() : offsetX + motionEvent.getX());
            int upY = (int) (obtainRawCoordinates ? motionEvent.getRawY() : motionEvent.getY() + offsetY);
            data.upX = String.valueOf(DensityUtil2.pxToDp(view.getContext(), upX));
            data.upY = String.valueOf(DensityUtil2.pxToDp(view.getContext(), upY));
            lastTouch.upTime = System.currentTimeMillis(); // 记录手指抬起时刻
            // Press duration is the up time minus the last recorded down time: down at 1000 and up
            // at 1180 give "180".
            data.pressDuration = String.valueOf(lastTouch.upTime - lastTouch.downTime); // 记录手指按下与抬起的时长
            lastTouch.pressure = pressure;        // 记录触摸压力
            lastTouch.size = touchSize;           // 记录触摸尺寸
        }

        // 存入快照
        snapshots.put(ActionManager.getViewId(view), lastTouch);
    }
}
