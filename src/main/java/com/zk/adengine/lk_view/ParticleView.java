/*
 * Spawns and animates bitmap particles that follow drag gestures on the engine's content view. A
 * TouchListener on that content view records each touch-down point; the first move more than 40
 * pixels away attaches this view to the content view, and later moves emit particles at the
 * finger. emit adds particles under the list lock and, when the list was empty, starts an
 * AnimationThread that calls the generator's update every 50 ms, requests a redraw, and stops once
 * the list empties, detaching the view if a drag had attached it. onDraw paints the particle image
 * into each particle's bounds, and the list and the running and moved flags are shared between the
 * UI thread and that thread.
 */
package com.zk.adengine.lk_view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.common.decrypt_string;

import com.zk.adengine.lk_expression.Expression;
import com.zk.adengine.lk_interfaces.AdBitmap;
import com.zk.adengine.lk_sdk.LayoutEngine;
import com.zk.adengine.lk_sdk.interfaces.DragListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class ParticleView extends View implements DragListener, Expression.ExpressionListener {
    /**
     * Loaded from the image attribute; while it is null or has no bitmap, onDraw draws nothing.
     */
    private AdBitmap particleImage;
    /**
     * Supplies each particle's paint and advances the whole list once per animation frame.
     */
    private ParticleGenerator generator;
    /**
     * Used by both the UI thread and the animation thread; iteration and updates lock on the list
     * itself.
     */
    private List<Particle> particles;
    /**
     * Number of particles added per emission, truncated to int when emitting.
     */
    private Expression particleCountExpr;
    public Expression speedExpr;
    public Expression sizeExpr;
    public Expression gravityExpr;
    /**
     * When this evaluates to exactly 1, child rect tags are parsed and emission is limited to
     * points inside them.
     */
    public Expression countExpr;
    private Expression widthExpr;
    private Expression heightExpr;
    /**
     * Set by emit when it starts a thread and cleared by that thread when no particles remain.
     */
    private boolean running = false;
    /**
     * True while a drag has attached this view to the content view; until then qualifying moves
     * attach instead of emitting.
     */
    private boolean moved = false;
    /**
     * Scaled rectangles from the rect group, tested with inclusive edges by containsPoint.
     */
    private List<Rect> hitRects;
    /**
     * Touch-down position; move distances are measured from it, not from the previous move.
     */
    private float touchX;
    private float touchY;
    public int layerType;
    public LayoutEngine context;

    public ParticleView(LayoutEngine context) {
        super(context.context);
        this.context = context;
        this.layerType = LayoutEngine.screenWidth;
        init();
    }

    private void init() {
        // Single adds and size reads are atomic on their own; loops still lock the list
        // explicitly.
        this.particles = Collections.synchronizedList(new ArrayList());
        this.hitRects = new ArrayList();
        this.generator = new ParticleGenerator();
        // The listener sits on the content view rather than on this view, so drags are seen before
        // this view is attached.
        this.context.contentView.addTouchListener(new TouchListener());
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * The expression and drag callbacks do nothing; expression values are read fresh at each
     * emission instead.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onValueChanged(String str, float f) {
    }

    @Override
    public void onDown(float f, float f2) {
    }

    @Override
    public void onMove(float f, float f2) {
    }

    @Override
    public void onUp(float f, float f2) {
    }

    @Override
    public void onCancel(float f, float f2) {
    }

    /**
     * Reports every point as inside and never consumes the touch.
     */
    @Override
    public boolean contains(float f, float f2) {
        return true;
    }

    @Override
    public boolean consumesTouch() {
        return false;
    }

    /**
     * All attribute strings are read before any expression is built; each expression gets this
     * view as listener and a numeric argument (60, 60, 6, 2.5, 16, 3 and 0 in order). The return
     * value is always true, even when no rect group is found.
     */
    public boolean parseAttributes(XmlPullParser xmlPullParser, String str) {
        String widthAttribute = decrypt_string.decrypt(new int[]{2802, 133});
        String widthValue = xmlPullParser.getAttributeValue(null, widthAttribute);
        String heightAttribute = decrypt_string.decrypt(new int[]{44964, 204});
        String heightValue = xmlPullParser.getAttributeValue(null, heightAttribute);
        String particleCountAttribute = decrypt_string.decrypt(new int[]{51124, 215, 219, 193, 218, 192});
        String particleCountValue = xmlPullParser.getAttributeValue(null, particleCountAttribute);
        String gravityAttribute = decrypt_string.decrypt(new int[]{21104, 29, 31, 6, 21, 47, 2, 17, 20, 25, 5, 3});
        String gravityValue = xmlPullParser.getAttributeValue(null, gravityAttribute);
        String speedAttribute = decrypt_string.decrypt(new int[]{2059, 120, 123, 110, 110, 96, 84, 120, 110, 104});
        String speedValue = xmlPullParser.getAttributeValue(null, speedAttribute);
        String sizeAttribute = decrypt_string.decrypt(new int[]{26129, 99, 116, 117, 100, 114, 116, 78, 98, 120, 107, 116});
        String sizeValue = xmlPullParser.getAttributeValue(null, sizeAttribute);
        String countAttribute = decrypt_string.decrypt(new int[]{23905, 18, 4, 21, 62, 17, 0, 21, 9});
        String countValue = xmlPullParser.getAttributeValue(null, countAttribute);
        String imageAttribute = decrypt_string.decrypt(new int[]{11122, 1, 0, 17});
        String imageValue = xmlPullParser.getAttributeValue(null, imageAttribute);
        String widthName = decrypt_string.decrypt(new int[]{5912, 111});
        this.widthExpr = new Expression(this.context, widthName, widthValue, 60.0f, this, true);
        String heightName = decrypt_string.decrypt(new int[]{21622, 30});
        this.heightExpr = new Expression(this.context, heightName, heightValue, 60.0f, this, true);
        String particleCountName = decrypt_string.decrypt(new int[]{58125, 110, 98, 120, 99, 121});
        this.particleCountExpr = new Expression(this.context, particleCountName, particleCountValue, 6.0f, this, false);
        String speedName = decrypt_string.decrypt(new int[]{458, 185, 186, 175, 175, 161, 149, 185, 175, 169});
        this.speedExpr = new Expression(this.context, speedName, speedValue, 2.5f, this, true);
        String gravityName = decrypt_string.decrypt(new int[]{35345, 124, 126, 103, 116, 78, 99, 112, 117, 120, 100, 98});
        this.gravityExpr = new Expression(this.context, gravityName, gravityValue, 16.0f, this, true);
        String sizeName = decrypt_string.decrypt(new int[]{6943, 109, 122, 123, 106, 124, 122, 64, 108, 118, 101, 122});
        this.sizeExpr = new Expression(this.context, sizeName, sizeValue, 3.0f, this, true);
        String countName = decrypt_string.decrypt(new int[]{49339, 200, 222, 207, 228, 203, 218, 207, 211});
        this.countExpr = new Expression(this.context, countName, countValue, 0.0f, this, false);
        // An empty or absent image attribute leaves particleImage null.
        if (!TextUtils.isEmpty(imageValue)) {
            // a leading '@' refers to a named value
            if (imageValue.charAt(0) == '@') {
                // The key is everything after the '@', so "@icon" looks up "icon".
                imageValue = this.context.variables.getVariableValue(imageValue.substring(1));
            }
            this.particleImage = this.context.loadAnimationFor(imageValue, this, 3);
        }
        // Only then are the following child tags consumed to collect hit rectangles; otherwise
        // hitRects stays empty.
        if (this.countExpr.getValue() == 1.0f) {
            skipUntil(xmlPullParser, str);
        }
        return true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A running animation thread sees the empty list on its next pass, stops, and removes the
        // view if a drag attached it.
        this.particles.clear();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Holding the list lock keeps the animation thread from changing particles mid-frame.
        synchronized (this.particles) {
            Bitmap bitmap = this.particleImage == null ? null : this.particleImage.getBitmap();
            if (bitmap != null) {
                // Canvas throws when drawing a recycled bitmap, so such a frame is skipped.
                if (!bitmap.isRecycled()) {
                    for (int i = 0; i < this.particles.size(); i++) {
                        Particle particle = this.particles.get(i);
                        canvas.drawBitmap(bitmap, null, particle.bounds, particle.paint);
                    }
                }
            }
        }
    }

    /**
     * Each particle starts with its top-left corner at the touch point, e.g. (100, 200) with width
     * and height 60 gives bounds (100, 200, 160, 260). A count of 6.7 adds 6 particles; zero or
     * less adds none.
     */
    private void addParticles(float x, float y) {
        synchronized (this.particles) {
            for (int i = 0; i < ((int) this.particleCountExpr.getValue()); i++) {
                Particle particle = new Particle();
                particle.x = x;
                particle.y = y;
                particle.width = this.widthExpr.getValue();
                particle.height = this.heightExpr.getValue();
                particle.bounds = new Rect((int) x, (int) y, (int) (particle.width + x), (int) (particle.height + y));
                particle.paint = this.generator.createPaint();
                this.particles.add(particle);
            }
        }
    }

    private void emit(float x, float y) {
        // The size is taken before adding, so only an emission into an empty list starts a thread.
        // If no particles are added, the thread still starts and stops on its first pass.
        int size = this.particles.size();
        addParticles(x, y);
        // the animation thread only runs while particles are alive
        if (size == 0) {
            this.running = true;
            new AnimationThread().start();
        }
    }

    /**
     * Edges count as inside, e.g. the point (100, 50) lies in the rect (0, 0, 100, 50); with no
     * rects the result is false.
     */
    private boolean containsPoint(float x, float y) {
        if (this.hitRects.size() > 0) {
            for (Rect rect : this.hitRects) {
                if (x >= rect.left) {
                    if (x <= rect.right && y >= rect.top && y <= rect.bottom) return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses the pull parser's event codes 1 END_DOCUMENT, 2 START_TAG and 3 END_TAG. Returns true
     * once a rect group has been read, leaving any later content before endTag to the caller, or
     * when endTag closes first; returns false at document end or on a parse error.
     */
    private boolean skipUntil(XmlPullParser xmlPullParser, String endTag) {
        String rectGroupTag = decrypt_string.decrypt(new int[]{54484, 132, 181, 160, 188, 144, 181, 160, 181});
        try {
            int eventType = xmlPullParser.next();
            while (eventType != 1) {
                if (eventType == 2) {
                    if (xmlPullParser.getName().equals(rectGroupTag) && parseRects(xmlPullParser, rectGroupTag)) {
                        return true;
                    }
                } else if (eventType == 3 && xmlPullParser.getName().equals(endTag)) {
                    return true;
                }

                eventType = xmlPullParser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Each rect tag needs exactly four parts after splitting, read as left, top, right and bottom
     * and multiplied by the engine scale, e.g. 10, 20, 110, 70 at scale 1.5 become 15, 30, 165,
     * 105. Tags with another count are skipped; a number that fails to parse ends the scan with
     * false, keeping the rects added so far.
     */
    private boolean parseRects(XmlPullParser xmlPullParser, String str) {
        try {
            int eventType = xmlPullParser.next();
            while (eventType != 1) {
                String rectTag;
                String rectAttribute;
                if (eventType == 2) {
                    String name = xmlPullParser.getName();
                    rectTag = decrypt_string.decrypt(new int[]{1378, 48, 3, 12, 5, 7});
                    if (name.equals(rectTag)) {
                        rectAttribute = decrypt_string.decrypt(new int[]{634, 8, 31, 25, 14});
                        String attributeValue = xmlPullParser.getAttributeValue(null, rectAttribute);
                        if (!TextUtils.isEmpty(attributeValue)) {
                            String separator = decrypt_string.decrypt(new int[]{52117, 185});
                            String[] split = attributeValue.split(separator);
                            if (split.length == 4) {
                                Rect rect = new Rect();
                                rect.left = (int) (Float.parseFloat(split[0]) * this.context.scale);
                                rect.top = (int) (Float.parseFloat(split[1]) * this.context.scale);
                                rect.right = (int) (Float.parseFloat(split[2]) * this.context.scale);
                                rect.bottom = (int) (Float.parseFloat(split[3]) * this.context.scale);
                                this.hitRects.add(rect);
                            }
                        }
                    }
                } else if (eventType == 3) {
                    if (xmlPullParser.getName().equals(str)) {
                        return true;
                    }
                }
                eventType = xmlPullParser.next();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return false;
    }

    /**
     * Static accessors let the inner thread and listener reach private state; each setter returns
     * the value it stored.
     */
    public static void emitAt(ParticleView particleView, float f, float f2) {
        particleView.emit(f, f2);
    }

    public static boolean hitTest(ParticleView particleView, float f, float f2) {
        return particleView.containsPoint(f, f2);
    }

    public static boolean isMoved(ParticleView particleView) {
        return particleView.moved;
    }

    public static boolean isRunning(ParticleView particleView) {
        return particleView.running;
    }

    public static boolean setMoved(ParticleView particleView, boolean z) {
        particleView.moved = z;
        return z;
    }

    public static boolean setRunning(ParticleView particleView, boolean z) {
        particleView.running = z;
        return z;
    }

    public static float getTouchX(ParticleView particleView) {
        return particleView.touchX;
    }

    public static float setTouchX(ParticleView particleView, float f) {
        particleView.touchX = f;
        return f;
    }

    public static float getTouchY(ParticleView particleView) {
        return particleView.touchY;
    }

    public static float setTouchY(ParticleView particleView, float f) {
        particleView.touchY = f;
        return f;
    }

    public static ParticleGenerator getGenerator(ParticleView particleView) {
        return particleView.generator;
    }

    public static List getParticles(ParticleView particleView) {
        return particleView.particles;
    }

    /**
     * Started by emit; its loop exits when it clears running itself after the list empties.
     */
    public class AnimationThread extends Thread {
        private AnimationThread() {
        }

        @Override
        public void run() {
            super.run();
            while (ParticleView.isRunning(ParticleView.this)) {
                synchronized (ParticleView.getParticles(ParticleView.this)) {
                    // The update runs under the list lock so onDraw and addParticles wait for a
                    // complete frame.
                    ParticleView.getGenerator(ParticleView.this).update(ParticleView.getParticles(ParticleView.this), ParticleView.this);
                    if (ParticleView.getParticles(ParticleView.this).size() == 0) {
                        ParticleView.setRunning(ParticleView.this, false);
                        // Only a view attached by a drag is removed, and moved is reset so the
                        // next drag attaches it again.
                        if (ParticleView.isMoved(ParticleView.this)) {
                            ParticleView.this.context.contentView.removeChildView(ParticleView.this);
                            ParticleView.setMoved(ParticleView.this, false);
                        }
                    }
                }
                // postInvalidate may be called off the UI thread; it runs after the lock is
                // released and also on the final pass, so the emptied list is drawn.
                ParticleView.this.postInvalidate();
                try {
                    // At most about 20 frames per second; an interrupt only cuts the wait short.
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                }
            }
        }
    }

    /**
     * Registered on the content view in init; returning true from onTouch consumes every event it
     * sees.
     */
    public class TouchListener implements OnTouchListener {
        private TouchListener() {
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            // 0 is ACTION_DOWN and 2 is ACTION_MOVE; up, cancel and other actions are ignored.
            if (action == 0) {
                ParticleView.setTouchX(ParticleView.this, motionEvent.getX());
                ParticleView.setTouchY(ParticleView.this, motionEvent.getY());
            } else if (action == 2) {
                handleMove(motionEvent);
            }
            return true;
        }

        private void handleMove(MotionEvent motionEvent) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            // e.g. down at (100, 100) and a move to (130, 145) gives dy 45, past the threshold;
            // every later move in that gesture is measured from the same down point.
            float dx = x - ParticleView.getTouchX(ParticleView.this);
            float dy = y - ParticleView.getTouchY(ParticleView.this);
            // ignore moves within 40 pixels of the touch-down point
            if (Math.abs(dx) > 40.0f || Math.abs(dy) > 40.0f) {
                if (!ParticleView.isMoved(ParticleView.this)) {
                    // The first qualifying move only attaches the view, and only if no child of
                    // the content view is already a ParticleView; otherwise moved stays false and
                    // the gesture emits nothing.
                    int childCount = ParticleView.this.context.contentView.getChildCount();
                    int found = 0;
                    for (int i = 0; i < childCount; i++) {
                        View childAt = ParticleView.this.context.contentView.getChildAt(i);
                        if (childAt instanceof ParticleView) {
                            found = 1;
                        }
                    }
                    if (found == 0) {
                        ParticleView.this.context.contentView.addChildView(ParticleView.this);
                        ParticleView.setMoved(ParticleView.this, true);
                    }
                } else {
                    Expression countExpr = ParticleView.this.countExpr;
                    // With countExpr at exactly 1 the point must hit a rect, so with no rects
                    // parsed nothing is emitted; otherwise every qualifying move emits.
                    if (countExpr == null || countExpr.getValue() != 1.0f || ParticleView.hitTest(ParticleView.this, x, y)) {
                        ParticleView.emitAt(ParticleView.this, x, y);
                    }
                }
            }
        }
    }
}
