/*
 * Hosts the lock scene's views and turns raw touches into callbacks on the Clickable targets held
 * in hostContext.clickables. dispatchTouchEvent drops events while touch is disabled, tracks one
 * pointer, and gathers double-tap candidates on each up. onInterceptTouchEvent hit-tests targets
 * on each down and either clicks the repeated ones or sends a global touch-down. onTouchEvent
 * writes coordinate variables, notifies the resource loader and feeds the gesture detector.
 * Delayed work (double-click, reset, global move/up) runs through a main-looper Handler. Child
 * views are kept in a list and added to the group on the main thread, in the order they were
 * added.
 */
package com.zk.adengine.lk_view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

import com.common.decrypt_string;
import com.zk.adengine.lk_sdk.LayoutEngine;
import com.zk.adengine.lk_sdk.interfaces.Clickable;
import com.zk.adengine.lk_sdk.interfaces.SceneElement;
import com.zk.adengine.lk_unlock.SlideUnlock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

//解锁控制的场景ViewGroup
/*
*************重要**************
* 解锁场景的添加机制：增加了缓存区概念，添加的对象先存到缓存组中
*                   只有当addTarget遇到AnimatedView/TextView的时候加到ViewGroup中
*                   addTarget遇到GroupView，则递归addTarget的
* */
public class UnlockScene extends ViewGroup {
    /**
     * Created in initGestures, which may be posted to the main thread, so it can still be null for
     * early events; the touch listener checks for that.
     */
    private GestureDetector gestureDetector;
    /**
     * Set to true by the long-press callback once the resource loader has been told to go idle.
     */
    private boolean longPressed;
    /**
     * Set to true by the fling callback after the resource loader has received the fling.
     */
    private boolean flinged;
    private Rect clipRect;//场景裁切范围，为空时不裁切
    private LayoutEngine hostContext;

    /**
     * Uptime in milliseconds of the first intercepted down; 0 means no down has been seen yet, and
     * it is only written once.
     */
    private long firstTouchTime = 0;//首次按下时间

    /**
     * The collections are created before the handler and the gesture listener because both read
     * them from their callbacks.
     */
    public UnlockScene(LayoutEngine hostContext) {
        super(hostContext.context);
        this.hostContext = hostContext;

        childViews = new ArrayList<>();
        curClickable = new CopyOnWriteArrayList<>();
        touchTimes = new HashMap<>();
        pressedTargets = new CopyOnWriteArrayList<>();
        candidates = new CopyOnWriteArrayList<>();
        touchListeners = new ArrayList<>();
        // Bound to the main looper, so messages sent from the touch helpers run on the UI thread
        // in the order they were sent.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message 0 is sent 300 ms after an up when there are double-tap candidates; a
                // Throwable from any target ends the loop and is swallowed.
                if (msg.what == 0) {//有候选目标，回调通知
                    try {
                        if (!candidates.isEmpty()) {
                            for (Clickable target : candidates) {
                                target.onDoubleClick();//双击触发
                            }
                        }
                    } catch (Throwable t) {
                    }
                } else if (msg.what == 1) {
                    // Message 1 resets the press and candidate state and puts the loader back to
                    // idle; it is cancelled by a move of more than 10dp and by every up.
                    if (pressedTargets != null) {
                        pressedTargets.clear();
                    }
                    if (candidates != null) {
                        candidates.clear();
                    }
                    if (hostContext != null && hostContext.resourceLoader != null) {
                        //取消当前动作
                        hostContext.resourceLoader.onIdle();
                    }
                } else if (msg.what == 2) {//全局Touch分发---包括全屏触发
                    try {
                        // Move and global up callbacks are skipped only while there are both
                        // pressed targets and candidates. Either list being empty is enough to let
                        // them through.
                        if (pressedTargets.isEmpty() || candidates.isEmpty()) {
                            // msg.obj is the TouchPoint built in onUpTouch, so the targets get the
                            // position of the up that sent this message.
                            for (Clickable target : curClickable) {
                                target.onTouchMove(((TouchPoint) msg.obj).getX(), ((TouchPoint) msg.obj).getY());//触摸移动回调
                                target.onGlobalTouchUp(((TouchPoint) msg.obj).getX(), ((TouchPoint) msg.obj).getY());//全屏触摸抬起回调
                            }
                        }
                    } catch (Throwable t) {
                    }
                }
            }
        };

        // Its offsets are applied as view translation in computeScroll; the bounce interpolator
        // shapes that motion.
        scroller = new Scroller(hostContext.context, new BounceInterpolator());

        if (hostContext != null) {
            // A GestureDetector built without a Handler takes the current thread's Looper, so it
            // is created on hostContext.mainThread, directly or by posting there.
            if (Thread.currentThread() == hostContext.mainThread) {
                initGestures();
            } else {
                Runnable initTask = new Runnable() {
                    @Override
                    public void run() {
                        initGestures();
                    }
                };
                hostContext.mainHandler.post(initTask);
            }
        }

    }

    private void initGestures() {
        //手势识别
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // The returned value is not used, because the wrapping touch listener always
                // returns true.
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // A long press cancels the current action by putting the resource loader into
                // idle.
                if (hostContext != null && hostContext.resourceLoader != null) {
                    //长按取消掉
                    hostContext.resourceLoader.onIdle();
                    longPressed = true;
                }
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                try {
                    if (hostContext != null && hostContext.resourceLoader != null) {
                        // The fling's start and end events and velocities go straight to the
                        // resource loader's scroll handling.
                        hostContext.resourceLoader.onScroll(e1, e2, velocityX, velocityY);
                        flinged = true;
                    }

                    //当前场景的全屏更新，下面全部通知下
                    for (Clickable target : curClickable) {
                        if(target instanceof SlideUnlock)//只通知滑动解锁组件
                        {
                            // The gesture detector gets the up after onUpTouch has already stored
                            // lastX/lastY, so on a fling these hold the position of the same up.
                            target.onTouchMove(lastX, lastY);//取最后一次抬起坐标
                            target.onGlobalTouchMove(lastX, lastY);
                        }
                    }
                } catch (Throwable t) {
                }
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return true;
            }
        });
        // Registered with the listeners that onTouchEvent calls with a null view after its own
        // action handling.
        addTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (gestureDetector != null) {
                    gestureDetector.onTouchEvent(event);
                }
                //依然返回true，确保继续分发
                return true;
            }
        });
    }

    /**
     * Position of the last down, used in onMoveTouch as the starting point for the 10dp threshold.
     */
    private float downX;
    private float downY;
    /**
     * Stores the down position in string variables, divided by hostContext.scale; for example x =
     * 540 at scale 1.5 gives 360.0 after the decrypted prefix. The loader receives the raw
     * coordinates cast to int, so the fractions are dropped.
     */
    private void onDownTouch(MotionEvent event, float x, float y) {
        downX = x;
        downY = y;
        hostContext.setStringVariable(decrypt_string.decrypt(new int[]{
                48246,
                2,
                25,
                3,
                21,
                30,
                41,
                14
        }), decrypt_string.decrypt(new int[]{
                47131
        }) + (x / hostContext.scale));
        hostContext.setStringVariable(decrypt_string.decrypt(new int[]{
                54876,
                40,
                51,
                41,
                63,
                52,
                3,
                37
        }), decrypt_string.decrypt(new int[]{
                47131
        }) + (y / hostContext.scale));
        if (hostContext != null && hostContext.resourceLoader != null) {
            //动作通知
            hostContext.resourceLoader.onTouchDown(event, (int) x, (int) y);
        }
        // Pressure is only written when the host asks for it, using the same prefix as the
        // coordinates.
        if (hostContext.recordPressure) {
            //添加下record信息
            hostContext.setStringVariable(decrypt_string.decrypt(new int[]{
                    17564,
                    232,
                    243,
                    233,
                    255,
                    244,
                    195,
                    236,
                    238,
                    249,
                    239,
                    239,
                    233,
                    238,
                    249
            }), decrypt_string.decrypt(new int[]{
                    47131
            }) + event.getPressure());
        }
    }
    /**
     * Same variable updates as the down handler but with different names. If no target was pressed
     * on this down, every current clickable also gets the move position.
     */
    private void onMoveTouch(MotionEvent event, float x, float y) {
        hostContext.setStringVariable(decrypt_string.decrypt(new int[]{
                41775,
                91,
                64,
                90,
                76,
                71,
                112,
                87
        }), decrypt_string.decrypt(new int[]{
                5843
        }) + (x / hostContext.scale));
        hostContext.setStringVariable(decrypt_string.decrypt(new int[]{
                3684,
                16,
                11,
                17,
                7,
                12,
                59,
                29
        }), decrypt_string.decrypt(new int[]{
                5843
        }) + (y / hostContext.scale));
        if (hostContext != null && hostContext.resourceLoader != null) {
            //动作通知
            hostContext.resourceLoader.onTouchMove(event, (int) x, (int) y);
        }
        if (hostContext.recordPressure) {
            //添加下record信息
            hostContext.setStringVariable(decrypt_string.decrypt(new int[]{
                    49542,
                    242,
                    233,
                    243,
                    229,
                    238,
                    217,
                    246,
                    244,
                    227,
                    245,
                    245,
                    243,
                    244,
                    227
            }), decrypt_string.decrypt(new int[]{
                    5843
            }) + event.getPressure());
        }
        // Pressed targets are handled as clicks, so the slide callbacks only go out when none are
        // held.
        if (pressedTargets.isEmpty()) {//没有按下对象,执行滑动事件
            for (final Clickable target : curClickable) {
                target.onTouchMove(x, y);//触摸移动回调
            }
        }

        try {
            //滑动超过10dp时移除待处理的消息1
            float density = hostContext.context.getResources().getDisplayMetrics().density;
            // Straight-line distance from the down. At density 2.75 the limit is 27.5 px; a move
            // of (20, 20) gives about 28.3, which cancels pending message 1.
            if (Math.sqrt((x - downX) * (x - downX) + (y - downY) * (y - downY)) > 10 * density) {
                handler.removeMessages(1);
            }
        } catch (Throwable t) {
        }
    }
    //全屏抬起动作回调
    private void onUpTouch(MotionEvent event, float x, float y) {
        // Writes the up position and notifies the loader. It then replaces any queued reset or
        // global message with one new global move/up for this point.
        hostContext.setStringVariable(decrypt_string.decrypt(new int[]{
                46874,
                110,
                117,
                111,
                121,
                114,
                69,
                98
        }), decrypt_string.decrypt(new int[]{
                41394
        }) + (x / hostContext.scale));
        hostContext.setStringVariable(decrypt_string.decrypt(new int[]{
                52029,
                73,
                82,
                72,
                94,
                85,
                98,
                68
        }), decrypt_string.decrypt(new int[]{
                41394
        }) + (y / hostContext.scale));
        if (hostContext != null && hostContext.resourceLoader != null) {
            //动作通知
            hostContext.resourceLoader.onTouchUp(event, (int) x, (int) y);
        }

        if (hostContext.recordPressure) {
            //添加下record信息
            hostContext.setStringVariable(decrypt_string.decrypt(new int[]{
                    12667,
                    15,
                    20,
                    14,
                    24,
                    19,
                    36,
                    11,
                    9,
                    30,
                    8,
                    8,
                    14,
                    9,
                    30
            }), decrypt_string.decrypt(new int[]{
                    41394
            }) + event.getPressure());
        }

        if (handler != null) {
            // Removing 1 and 2 before sending means only the latest up's global callback stays
            // queued.
            handler.removeMessages(1);
            handler.removeMessages(2);
            //通过消息分发全屏触摸回调
            Message move = Message.obtain();
            move.what = 2;
            move.obj = new TouchPoint(x, y);
            handler.sendMessage(move);
        }

        // Kept for the fling callback, which runs later in this same up event.
        lastX = x;
        lastY = y;

        // candidates was filled by collectCandidates in dispatchTouchEvent before this up reached
        // onTouchEvent, so it already reflects this tap.
        if (!candidates.isEmpty()) {
            if (handler != null) {
                handler.sendEmptyMessageDelayed(0, 300);//300ms后通知候选目标
            }
        }
    }
    /**
     * Writes the same kind of variables as an up but does not notify the resource loader. It
     * delivers move and global-up callbacks right away, with no handler message.
     */
    private void onCancelTouch(MotionEvent event, float x, float y) {
        hostContext.setStringVariable(decrypt_string.decrypt(new int[]{
                49016,
                12,
                23,
                13,
                27,
                16,
                39,
                0
        }), decrypt_string.decrypt(new int[]{
                30541
        }) + (x / hostContext.scale));
        hostContext.setStringVariable(decrypt_string.decrypt(new int[]{
                19288,
                44,
                55,
                45,
                59,
                48,
                7,
                33
        }), decrypt_string.decrypt(new int[]{
                30541
        }) + (y / hostContext.scale));
        if (hostContext.recordPressure) {
            //添加下record信息
            hostContext.setStringVariable(decrypt_string.decrypt(new int[]{
                    65326,
                    90,
                    65,
                    91,
                    77,
                    70,
                    113,
                    94,
                    92,
                    75,
                    93,
                    93,
                    91,
                    92,
                    75
            }), decrypt_string.decrypt(new int[]{
                    30541
            }) + event.getPressure());
        }

        // Same gate as message 2: skipped only when there are both pressed targets and pending
        // candidates.
        if (pressedTargets.isEmpty() || candidates.isEmpty()) {
            for (Clickable target : curClickable) {
                target.onTouchMove(x, y);//触摸位置回调
                target.onGlobalTouchUp(x, y);//全屏触摸抬起回调
            }
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    onDownTouch(event, x, y);
                    break;
                case MotionEvent.ACTION_MOVE://滑动
                    onMoveTouch(event, x, y);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    onCancelTouch(event, x, y);

                    break;
                case MotionEvent.ACTION_UP:
                    onUpTouch(event, x, y);

                    break;
            }

            for (View.OnTouchListener listener : touchListeners) {
                listener.onTouch(null, event);
            }
        } catch (Throwable t) {
        }

        return true;//最终总返回true
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only downs are handled here; every other action passes through untouched.
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                float x = ev.getX();
                float y = ev.getY();

                // The first two variables receive the same values as the coordinates written by
                // onDownTouch, under different names.
                hostContext.setStringVariable(decrypt_string.decrypt(new int[]{
                        28292,
                        240,
                        235,
                        241,
                        231,
                        236,
                        219,
                        252
                }), decrypt_string.decrypt(new int[]{
                        38821
                }) + (x / hostContext.scale));
                hostContext.setStringVariable(decrypt_string.decrypt(new int[]{
                        19887,
                        219,
                        192,
                        218,
                        204,
                        199,
                        240,
                        214
                }), decrypt_string.decrypt(new int[]{
                        38821
                }) + (y / hostContext.scale));

                // A second pair of variables receives the same scaled x and y.
                hostContext.setStringVariable(decrypt_string.decrypt(new int[]{
                        55826,
                        102,
                        125,
                        103,
                        113,
                        122,
                        77,
                        112,
                        119,
                        117,
                        123,
                        124,
                        77,
                        106
                }), decrypt_string.decrypt(new int[]{
                        38821
                }) + (x / hostContext.scale));
                hostContext.setStringVariable(decrypt_string.decrypt(new int[]{
                        16218,
                        46,
                        53,
                        47,
                        57,
                        50,
                        5,
                        56,
                        63,
                        61,
                        51,
                        52,
                        5,
                        35
                }), decrypt_string.decrypt(new int[]{
                        38821
                }) + (y / hostContext.scale));


                // Pressed targets are recomputed on each down.
                pressedTargets.clear();
                long current = SystemClock.uptimeMillis();
                if (firstTouchTime == 0) {
                    firstTouchTime = current;
                }
                // A target counts as pressed when it was hit on the previous down too, and that
                // down was within 300 ms. For example, last down at 1000 and this one at 1250
                // gives 250, so it is pressed; at 1400 it is not. Targets that miss are dropped
                // from curClickable and touchTimes, so a repeat must hit on back-to-back downs.
                for (Clickable target : hostContext.clickables) {
                    if (!target.isDestroyed() && target.hitTest(x, y)) {//在可点击区域内,并且不能已被销毁
                        if (curClickable.contains(target) && (current - touchTimes.get(target)) <= 300) {//间隔300ms之内的都算双击时间
                            pressedTargets.add(target);//按下对象
                            candidates.remove(target);//移出候选
                        }
                        // The time is updated after the comparison, so the next down is measured
                        // from this one.
                        touchTimes.put(target, current);
                        if (!curClickable.contains(target)) {//当前支持可点击列表
                            curClickable.add(target);
                        }
                    } else {//移出可点击列表
                        curClickable.remove(target);
                        touchTimes.remove(target);
                    }
                }
                // A down that presses nothing becomes a global touch-down for every target under
                // the finger. Pressed targets are removed from the candidates before onClick, so
                // the delayed double-click cannot also fire for them.
                if (pressedTargets.isEmpty()) {
                    for (Clickable target : curClickable) {
                        target.onGlobalTouchDown(x, y);//全屏触摸点击,全局触摸匹配
                    }
                } else {
                    for (Clickable target : pressedTargets) {//触发执行命中列表
                        candidates.remove(target);
                        target.onClick();
                    }
                }
            }
        } catch (Throwable t) {
        }

        // Returning false never takes the gesture from the children; the work here only updates
        // state and callbacks.
        return false;//组件都直接不中断
    }

    /**
     * Id of the finger that started the gesture, taken at index 0 on its down.
     */
    private int pointerId;
    /**
     * Returning false while touch is disabled rejects the whole stream. Candidates are collected
     * on up before the super dispatch so that onUpTouch can read them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //触摸被禁用时不分发
        if (hostContext.touchDisabled) {
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pointerId = event.getPointerId(0);

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            //双击候选
            collectCandidates(event);
        }
        //只有按下的手指位于索引0时才向下分发
        if (event.findPointerIndex(pointerId) != 0) {
            return true;
        }

        // For a pointer-up, getAction() only equals ACTION_POINTER_UP when the index bits are 0.
        // Because of the check above, that index is the tracked finger, so its lift ends the
        // gesture like a plain up.
        if (event.getAction() == MotionEvent.ACTION_POINTER_UP) {
            event.setAction(MotionEvent.ACTION_UP);//抬起就当作普通up动作即可
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * At the up point, selects targets that are hit, were not pressed on this down, are in
     * curClickable, and went down no more than 100 ms ago. For example, down at 2000 and up at
     * 2080 gives 80 and qualifies; a 150 ms tap does not.
     */
    private void collectCandidates(MotionEvent event) {
        try {
            candidates.clear();
            float x = event.getX();
            float y = event.getY();
            long current = SystemClock.uptimeMillis();
            for (Clickable target : hostContext.clickables) {
                if (!target.isDestroyed() && target.hitTest(x, y)) {//在可点击区域内
                    //之前点中且未按下，并且100ms内
                    if (!pressedTargets.contains(target) && curClickable.contains(target)
                            && (current - touchTimes.get(target)) <= 100) {
                        candidates.add(target);//加入候选
                    }
                }
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Returns the field itself, so callers see and can change the live list; it is a
     * CopyOnWriteArrayList, so iterating it during changes does not throw.
     */
    public List<Clickable> getCurClickable() {
        return curClickable;
    }

    /**
     * Records add order right away, even before a posted addView runs, so getChildView and
     * getMyChildCount include views that are still pending.
     */
    private ArrayList<View> childViews;
    public void addChildView(final View child) {
        childViews.add(child);
        //所有操作都放到主线程排队执行：保证显示顺序也是按照 添加顺序去显示的。
        if (Thread.currentThread() == hostContext.mainThread) {
            addView(child);
        } else {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    addView(child);
                }
            };
            hostContext.mainHandler.post(task);
        }
    }

    public void addElement(final SceneElement target) {
        // Only AnimatedView and TextView become children. A GroupView is flattened depth-first in
        // child order, and any other element is ignored.
        if (target instanceof AnimatedView || target instanceof TextView) {
            addChildView((View) target);
        } else if (target instanceof GroupView) {
            //递归addTarget
            List<? extends SceneElement> targets = ((GroupView) target).getChildren();
            for (SceneElement child : targets) {
                addElement(child);
            }
        }
    }

    /**
     * The list entry is removed at once and the view removal runs on the main thread; an Exception
     * thrown here is printed and the call returns.
     */
    public void removeChildView(final View child) {
        try {
            childViews.remove(child);
            if (Thread.currentThread() == hostContext.mainThread) {
                removeView(child);
            } else {
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        removeView(child);
                    }
                };
               hostContext.mainHandler.post(task);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Indexes past the end of childViews fall back to the group's own children.
     */
    public View getChildView(int index) {
        if (childViews != null && index < childViews.size()) {
            return childViews.get(index);
        }
        return super.getChildAt(index);
    }
    public int getMyChildCount() {
        if (childViews != null) {
            return childViews.size();
        }
        return super.getChildCount();
    }

    /**
     * Places every child at the group's top-left at its measured size; the bounds passed in are
     * not used.
     */
    @Override
    public void onLayout(boolean b, int i, int i1, int i2, int i3) {
        for (int j = 0; j < getChildCount(); ++j) {
            View child = getChildAt(j);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private Scroller scroller;
    @Override
    public void computeScroll() {
        // While the scroller is running, its position is applied as translation rather than
        // scroll, and a redraw is requested for the next step.
        if (scroller.computeScrollOffset()) {
            setTranslationY(scroller.getCurrY());
            setTranslationX(scroller.getCurrX());
            postInvalidate();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        //增加渲染区域保护
        if (clipRect != null) {
            // The clip is set before super.draw, so the background and all children are limited to
            // it.
            canvas.clipRect(clipRect);
        }
        super.draw(canvas);
    }

    /**
     * Passing null removes the clip; invalidate redraws with the new bounds.
     */
    public void setClipRect(Rect clipRect) {
        this.clipRect = clipRect;
        invalidate();
    }
    public Rect getClipRect() {
        return clipRect;
    }

    /**
     * Uptime of each target's last down hit, read by the 300 ms press check and the 100 ms
     * candidate check.
     */
    private HashMap<Clickable, Long> touchTimes;//之前的点击目标hash表
    /**
     * Targets hit by the last down; they get the global down, move and up callbacks.
     */
    private List<Clickable> curClickable;//当前全屏可响应全屏滑动接口

    private Handler handler;//触摸消息处理
    /**
     * Copy-on-write list, so the main-thread handler can iterate it while touch handling changes
     * it.
     */
    private List<Clickable> pressedTargets;//用户当前按下的目标列表
    private List<Clickable> candidates;//双击能生效的候选目标

    /**
     * Called in order with a null view after every onTouchEvent; the gesture detector's listener
     * is added here.
     */
    private ArrayList<View.OnTouchListener> touchListeners;
    public void addTouchListener(View.OnTouchListener listener) {
        touchListeners.add(listener);
    }

    //最后一次抬起的坐标
    private float lastX = 0, lastY = 0;

    /**
     * 抬起位置坐标
     */
    public class TouchPoint{
        private float x;
        private float y;
        /**
         * Position of one up, carried in message 2 so the handler reads the position from when the
         * message was sent.
         */
        public TouchPoint(float _x, float _y) {
            x = _x;
            y = _y;
        }
        public float getX() {
            return x;
        }
        public float getY() {
            return y;
        }
    }

}
