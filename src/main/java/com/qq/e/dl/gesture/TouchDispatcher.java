/*
 * Touch listener for a component's root view that turns configured action events into gestures and
 * routes touch events through them. bindActions must run first: it builds the handler lists,
 * installs the click and touch listeners, and starts animator-based actions directly. onTouch then
 * runs a small state machine. Each gesture result goes through updateState, which asks the parent
 * callback to dispatch the action and picks between idle, down, drag and drag-end. Once in
 * drag-end, later handlers are skipped and events are consumed. Delayed gestures get a
 * LongPressTask posted on the main handler at press time, cancelled on up or cancel. DataModel
 * callbacks are forwarded to the parent callback.
 */
package com.qq.e.dl.gesture;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.dl.Animator2;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.DataModel;
import com.qq.e.dl.layout.container.ContainerComponent;
import com.qq.e.dl.j.HandlerHolder;

import java.util.ArrayList;
import java.util.List;

public class TouchDispatcher implements View.OnTouchListener, View.OnClickListener, DataModel {
    private final Component rootNode;
    private final Component.ParentCallback callback;
    /**
     * Press and release go to touchHandlers, moves only to moveHandlers (gestures with an effect),
     * and delayed restarts only to delayedHandlers (enabled gestures). bindActions sets any empty
     * list to null.
     */
    private List<Gesture> touchHandlers;
    private List<Gesture> moveHandlers;

    /**
     * Saved on each handled event so a LongPressTask, which runs later, can pass them to
     * onRestart.
     */
    private MotionEvent currentEvent;
    private View currentView;

    private final static int STATE_IDLE = 0;
    private final static int STATE_DOWN = 1;
    private final static int STATE_DRAG = 2;
    private final static int STATE_DRAG_END = 3;
    /**
     * Returned to idle after each up or cancel.
     */
    private int state = STATE_IDLE;
    private PointF downPoint, lastPoint;

    private List<Gesture> delayedHandlers;
    private List<Runnable> pendingTasks;
    private boolean ignoreMoves;
    /**
     * Resolved from the down point on the first dispatch of a touch and cleared on each down.
     */
    private Component hitTarget;
    /**
     * Set only when a type-1 action stays a plain click; onClick dispatches it.
     */
    private ActionEvent config;

    public TouchDispatcher(Component root,
            Component.ParentCallback callback) {
        rootNode = root;
        this.callback = callback;
    }

    private PointF toRawPoint(MotionEvent event) {
        return new PointF(event.getRawX(), event.getRawY());
    }

    /**
     * Tries children from last to first and only descends into containers or clickable children
     * under the point. Returns the first clickable hit; otherwise returns the container itself. A
     * non-container returns itself even if not clickable.
     */
    private Component findHitTarget(Component container, PointF rawPoint) {
        if (rawPoint == null) {
            return null;
        }
        if (!(container instanceof ContainerComponent)) {
            return container;
        }
        final ContainerComponent c = (ContainerComponent) container;
        for (int index = c.getChildCount() - 1; index >= 0; index--) {
            final Component child = c.getChildAt(index);
            if (!(child instanceof ContainerComponent ||
                    child.getClickType() != 0)) {
                // If not a container, and not clickable, continue
                continue;
            }
            if (!hitTest(child, rawPoint)) {
                // Hit test fails, continue
                continue;
            }
            final Component hit = findHitTarget(child, rawPoint);
            if (hit.getClickType() != 0) {
                // Got a clickable one, return
                return hit;
            }
        }
        // No clickable child, return the container
        return container;
    }

    private void updateStateFromAction(int action) {
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // 重设状态，接收下一轮的点击
            state = STATE_IDLE;
            ignoreMoves = false;
        }
    }

    /**
     * On cancel every handler still gets onRelease, but its result never reaches updateState, so a
     * cancelled touch dispatches nothing. End notifications and resets still happen.
     */
    private void dispatchDownHandlers(View v, MotionEvent event) {
        if (ignoreMoves) {
            // The release was already dispatched for this touch
        } else {
            lastPoint = toRawPoint(event);
            for (Gesture gesture : touchHandlers) {
                gesture.onRelease(v, event, downPoint, lastPoint);
                ActionEvent config = gesture.getConfig();
                if (config != null && config.notifiesListener) {
                    callback.onEnd(rootNode, gesture.getConfig());
                }
                gesture.reset();
            }
        }
    }

    public static void requestDisallowIntercept(View view, boolean v) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(v);
        }
    }

    /**
     * A null result sets the state to down. Otherwise the action is dispatched: consumed TRUE
     * gives drag-end, consumed FALSE gives down, unconsumed TRUE gives down. Unconsumed FALSE
     * gives drag only when still idle; in any other state it is left unchanged.
     */
    private void updateState(Boolean result, Gesture currentGesture) {
        int newState = STATE_DOWN;

        if (result != null) {
            boolean consumed = dispatchActionTo(currentGesture.getConfig());
            if (consumed) {
                if (result) {
                    newState = STATE_DRAG_END;
                } else {
                    newState = STATE_DOWN;
                }
            } else {
                if (result) {
                    newState = STATE_DOWN;
                } else {
                    if (state == STATE_IDLE) {
                        newState = STATE_DRAG;
                    } else {
                        return; // keep the state
                    }
                }
            }
        }

        state = newState;
    }

    private boolean isLocked() {
        return rootNode.getContext().getMode() == 2;
    }

    private boolean dispatchActionTo(ActionEvent config) {
        if (hitTarget == null) {
            hitTarget = findHitTarget(rootNode, downPoint);
        }
        // The clicked component's click type is copied into the action before the callback decides
        // whether to consume it.
        config.setClickType(hitTarget != null ? hitTarget.getClickType() : 0);
        return callback.onDispatch(rootNode, config);
    }

    private boolean isDragging() {
        return state == STATE_DRAG_END;
    }

    private boolean hitTest(Component child, PointF rawPoint) {
        if (child == null) {
            return false;
        }
        final Rect rect = child.getGlobalRect();
        if (rect == null) {
            return false;
        }
        // The raw screen point is truncated to ints before the containment test.
        return rect.contains((int) rawPoint.x, (int) rawPoint.y);
    }

    private void cancelPendingTasks() {
        if (pendingTasks == null || pendingTasks.isEmpty()) {
            return;
        }
        // Removes each posted LongPressTask so no restart fires after the finger lifts.
        for (Runnable task : pendingTasks) {
            HandlerHolder.getMainHandler().removeCallbacks(task);
        }
    }

    private void dispatchMoveOnly(View v, MotionEvent event) {
        lastPoint = toRawPoint(event);
        for (Gesture gesture : moveHandlers) {
            // Once a handler drives the state to drag-end, later handlers in the list don't see
            // this move.
            if (!isDragging()) {
                updateState(gesture.onMove(v, event, downPoint, lastPoint),
                        gesture); // Need to call onMove() on any handler that implements it
            } else {
                // Already dragging, ignore the move
            }
        }
    }

    /**
     * Built per enabled gesture on press. When it runs, it feeds onRestart's result through
     * updateState unless a drag already ended.
     */
    public final class LongPressTask implements Runnable {

        public Gesture gesture;

        private LongPressTask(Gesture gesture) {
            this.gesture = gesture;
        }

        @Override
        public void run() {
            if (!isDragging()) {
                updateState(gesture.onRestart(currentView, currentEvent, downPoint, lastPoint),
                        gesture);
            }
        }
    }

    private void schedulePendingTasks() {
        if (delayedHandlers == null || delayedHandlers.isEmpty()) {
            return;
        }
        for (Gesture gesture : delayedHandlers) {
            if (pendingTasks == null) {
                pendingTasks = new ArrayList<Runnable>(delayedHandlers.size());
            }
            final LongPressTask task = new LongPressTask(gesture);
            pendingTasks.add(task);
            Logger2.log(
                    decrypt_string.decrypt(new int[]{48882, 130, 157, 129, 134, 182, 151, 158, 147, 139, 151, 150, 210, 191, 155, 156, 182, 135, 128, 147, 134, 155, 157, 156, 177, 154, 151, 145, 153, 222, 210, 149, 151, 134, 191, 155, 156, 182, 135, 128, 147, 134, 155, 157, 156, 210, 207, 210, 215, 150}),
                    new Object[]{gesture.getMode()});
            // getMode() serves as the delay in milliseconds, and it is also the value logged.
            HandlerHolder.getMainHandler().postDelayed(task, (long) gesture.getMode());
        }
    }

    private void dispatchTouchUp(View v, MotionEvent event) {
        ignoreMoves = true;
        lastPoint = toRawPoint(event);
        // Each handler gets onRelease unless the state is already drag-end. Either way it sends
        // onEnd when its config asks, and it is reset so delayed gestures wait again.
        for (Gesture gesture : touchHandlers) {
            if (!isDragging()) {
                updateState(gesture.onRelease(v, event, downPoint, lastPoint), gesture);
            } else {
                // Already dragging, no need to pass up the event
            }
            final ActionEvent config = gesture.getConfig();
            if (config != null && config.notifiesListener) {
                callback.onEnd(rootNode, config);
            }
            gesture.reset();
        }
    }

    private void dispatchMoveHandlers(View v, MotionEvent event) {
        // Press goes to each handler until one reaches drag-end. onStart is still sent for every
        // handler whose config asks.
        for (Gesture gesture : touchHandlers) {
            if (!isDragging()) {
                updateState(gesture.onPress(v, event, downPoint), gesture);
            } else {
                // Already dragging, no need to pass down the click
            }
            final ActionEvent config = gesture.getConfig();
            if (config != null && config.notifiesListener) {
                callback.onStart(rootNode, config);
            }
        }
    }

    @Override
    public void onStart(Component target, ActionEvent action) {
        callback.onStart(target, action);
    }

    @Override
    public void onProgress(Component target, ActionEvent action, float progress) {
        callback.onProgress(target, action, progress);
    }

    public void bindActions(List<ActionEvent> actions) {
        final View target = rootNode.getView();
        // Without a view nothing is bound, and no listener is installed.
        if (target == null) {
            return;
        }
        final int eventSnum = actions.size();
        touchHandlers = new ArrayList<Gesture>(eventSnum);
        moveHandlers = new ArrayList<Gesture>(eventSnum);
        delayedHandlers = new ArrayList<Gesture>(eventSnum);
        for (ActionEvent ae : actions) {
            Gesture gesture = null;
            // Types 5 and 8 create no gesture: they bind an animator from the context to this
            // dispatcher and start it. Type 1 becomes a swipe when SwipeGesture.shouldBypass says
            // so, and a click listener otherwise. Other types are skipped.
            switch (ae.type) {
                case 1: {
                    if (SwipeGesture.shouldBypass(ae.params,
                            rootNode.getContext().getSourceConfig())) {
                        gesture = new SwipeGesture(ae, false,
                                rootNode.getContext().getCount());
                    } else {
                        config = ae;
                        target.setOnClickListener(this);
                        // 设置不抢夺焦点
                        target.setFocusable(false);
                    }
                    break;
                }
                case 3: {
                    gesture = new EventRecorder(ae);
                    break;
                }
                case 4: {
                    gesture = new SwipeGesture(ae, isLocked(), rootNode.getContext().getCount());
                    break;
                }
                case 5: {
                    final Animator2 animator = rootNode.getContext()
                            .getCallback();
                    if (animator != null) {
                        ae.setClickType(rootNode.getClickType());
                        animator.bind(rootNode, ae, this);
                        animator.start();
                    }
                    break;
                }
                case 6: {
                    gesture = new TrajectoryHandler(ae);
                    break;
                }
                case 7: {
                    gesture = new ScratchRevealHandler(ae);
                    break;
                }
                case 8: {
                    final Animator2 animator = rootNode.getContext()
                            .getStrategy();
                    if (animator != null) {
                        ae.setClickType(rootNode.getClickType());
                        animator.bind(rootNode, ae, this);
                        animator.start();
                    }
                    break;
                }
            }
            if (gesture != null) {
                touchHandlers.add(gesture);
                // An effect puts the gesture in the move list; being enabled puts it in the
                // delayed list.
                if (gesture.hasEffect()) {
                    moveHandlers.add(gesture);
                }
                if (gesture.isEnabled()) {
                    delayedHandlers.add(gesture);
                }
                rootNode.addDecorator(gesture.getLayer());
            }
        }
        // Avoid empty lists
        if (moveHandlers.size() <= 0) {
            // Null lists let onTouch skip work: without touch handlers events are not consumed,
            // and without move handlers moves are ignored.
            moveHandlers = null;
        }
        if (delayedHandlers.size() <= 0) {
            delayedHandlers = null;
        }
        if (touchHandlers.size() <= 0) {
            touchHandlers = null;
        }
        // 没有actions时，不设置onTouchListener
        if (touchHandlers != null || config != null) {
            // The touch listener is set when there are gestures or a click action.
            target.setOnTouchListener(this);
        }
    }

    @Override
    public boolean onDispatch(Component target, ActionEvent action) {
        return callback.onDispatch(target, action);
    }

    @Override
    public void onEnd(Component target, ActionEvent action) {
        callback.onEnd(target, action);
    }

    @Override
    public void onClick(View v) {
        dispatchActionTo(config);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Down starts a new touch: it resets the down and last points and the hit target. When the
        // context is running, it also stops the parent from intercepting the rest.
        if (action == MotionEvent.ACTION_DOWN) {
            // 当缩放值为0时不响应手势
            if (v != null && (v.getScaleX() == 0 || v.getScaleY() == 0)) {
                return false;
            }
            lastPoint = new PointF(event.getRawX(), event.getRawY());
            downPoint = lastPoint;
            hitTarget = null;
            if (rootNode.getContext().isRunning()) {
                requestDisallowIntercept(v, true);
            }
        }
        // Returning false here lets the view's own handling, including its click listener, receive
        // the event.
        if (touchHandlers == null) {
            return false;
        }
        currentEvent = event;
        currentView = v;
        boolean consumed = false;
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                dispatchMoveHandlers(v, event);
                schedulePendingTasks();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (moveHandlers != null) {
                    dispatchMoveOnly(v, event);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                cancelPendingTasks();
                dispatchTouchUp(v, event);
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                cancelPendingTasks();
                dispatchDownHandlers(v, event);
                break;
            }
            default:
                return false;
        }
        // Consumed in drag-end, or in down when the view itself isn't clickable, so that the view
        // keeps receiving the rest of the gesture.
        if (isDragging()) {
            // Already dragging, handle everything
            consumed = true;
        } else if (state == STATE_DOWN && !v.isClickable()) {
            // Consume the event when the view is not clickable itself
            consumed = true;
        }
        // Up and cancel return to idle only after the consumed flag is computed, so the final
        // event still reports drag-end.
        updateStateFromAction(action);
        return consumed;
    }
}
