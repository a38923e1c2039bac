/*
 * Reports each touch on a view to the ReportManager registered for a root layout, then decides
 * whether to click. The view's window position minus the root's gives its offset inside the root,
 * which is passed along with the event. A pressed flag set on down, and cleared when the finger
 * leaves the view's bounds or on any other action, decides whether the release calls performClick.
 */
package com.qq.e.comm.plugin.nativeadunified;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config.ActionManager;
import com.qq.e.comm.plugin.touch.ReportManager;
import com.qq.ads.comm.plugin.util.Logger2;

public class BoundsTouchListener implements View.OnTouchListener {
    private final ViewGroup parent;
    private boolean pressed;

    public BoundsTouchListener(ViewGroup root) {
        this.parent = root;
    }

    private boolean isOutside(float x, float y, int w, int h) {
        // Edges count as inside: with a width of 200, x values 0 and 200 are inside, while -1 and
        // 201 are outside.
        return x < 0 || x > w || y < 0 || y > h;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int[] vxy = new int[2];
        v.getLocationInWindow(vxy);
        int vx = vxy[0], vy = vxy[1];
        int[] pxy = new int[2];
        parent.getLocationInWindow(pxy);
        int px = pxy[0], py = pxy[1];
        // Position of the view relative to the parent
        int x = Math.round(vx - px);
        // Together with x above, this is the view's offset within the root: a view at window (120,
        // 400) in a root at (20, 100) gives (100, 300).
        int y = Math.round(vy - py);
        String tag = decrypt_string.decrypt(new int[]{19752, 102, 73, 92, 65, 94, 77, 125, 70, 65, 78, 65, 77, 76, 124, 71, 93, 75, 64, 77, 100, 65, 91, 92, 77, 70, 77, 90});
        Logger2.logTagged(tag, decrypt_string.decrypt(new int[]{60683, 100, 101, 95, 100, 126, 104, 99, 43, 110, 125, 110, 101, 127, 43, 54, 43, 46, 111, 39, 43, 104, 103, 98, 104, 96, 93, 98, 110, 124, 83, 54, 46, 111, 39, 43, 104, 103, 98, 104, 96, 93, 98, 110, 124, 82, 54, 46, 111, 39, 43, 125, 98, 110, 124, 76, 121, 100, 126, 123, 83, 54, 46, 111, 39, 125, 98, 110, 124, 76, 121, 100, 126, 123, 82, 54, 46, 111, 39, 43, 121, 110, 103, 106, 127, 98, 125, 110, 72, 100, 101, 127, 106, 98, 101, 110, 121, 83, 54, 46, 111, 39, 43, 121, 110, 103, 106, 127, 98, 125, 110, 72, 100, 101, 127, 106, 98, 101, 110, 121, 82, 54, 46, 111}), event.getActionMasked(), vx, vy, px, py, x, y);
        // The reporter is looked up by the root on every event; when none is registered the touch
        // is only logged as an error and click handling goes on.
        ReportManager reporter = ActionManager.getInstance().getReportManager(parent);
        if (reporter != null) {
            reporter.reportTouch(event, false, x, y);
        } else {
            Logger2.errorTagged(tag, decrypt_string.decrypt(new int[]{21636, 242, 237, 225, 243, 164, 236, 229, 247, 234, 163, 240, 164, 229, 240, 240, 229, 231, 236, 225, 164, 240, 235, 164, 231, 235, 232, 232, 225, 231, 240, 235, 246}));
        }
        // Bounds are checked in view-local coordinates, where getX and getY are measured from the
        // view's top-left corner.
        int w = v.getWidth(), h = v.getHeight();
        float lx = event.getX(), ly = event.getY();
        Logger2.logTagged(tag, decrypt_string.decrypt(new int[]{45637, 42, 43, 17, 42, 48, 38, 45, 101, 50, 44, 33, 49, 45, 120, 96, 33, 105, 101, 45, 32, 44, 34, 45, 49, 120, 96, 33, 105, 101, 32, 51, 32, 43, 49, 29, 120, 96, 107, 119, 35, 105, 101, 32, 51, 32, 43, 49, 28, 120, 96, 107, 119, 35, 105, 101, 32, 51, 32, 43, 49, 23, 36, 50, 29, 120, 96, 107, 119, 35, 105, 101, 32, 51, 32, 43, 49, 23, 36, 50, 28, 120, 96, 107, 119, 35}), w, h, lx, ly, event.getRawX(), event.getRawY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isOutside(lx, ly, w, h)) pressed = false;
                break;
            case MotionEvent.ACTION_UP:
                if (isOutside(lx, ly, w, h)) pressed = false;
                if (pressed) {
                    v.performClick();
                }
                break;
            // Any other action, such as a cancel or a second pointer, clears the press so the next
            // up does not click.
            default:
                pressed = false;
                break;
        }
        // Every event is consumed, so the view's own onTouchEvent does not run and clicks come
        // only from performClick here.
        return true;
    }
}
