/*
 * Builds and drives an unlock control from layout XML. parseElement reads position and size
 * expressions and sound paths from the start tag, then walks the child tags and sends each one, by
 * name, through the parsers map to build up to three slider layouts, a knob, a command block and
 * an intent. At run time, setOffset fixes the origin and moveTo records the knob's offset from it.
 * setState switches which slider is unlocked and plays a sound, and startFling drives the Physics
 * listener through FlingAnimator's onProgress and onFinished callbacks. fireIntent launches the
 * intent on the main looper and runs the command. parseElement must run first, because the
 * geometry methods read xExpr and yExpr, which stay null until then.
 */
package com.zk.adengine.lk_unlock;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.common.decrypt_string;
import com.zk.adengine.lk_command.CommandBlock;
import com.zk.adengine.lk_expression.Expression;
import com.zk.adengine.lk_sdk.FlingAnimator;
import com.zk.adengine.lk_sdk.LayoutEngine;
import com.zk.adengine.lk_sdk.interfaces.Function2;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * Expression calls back into onValueChanged when x, y, width or height change, and FlingAnimator
 * calls onProgress and onFinished while a fling animates.
 */
public class UnlockElement implements Expression.ExpressionListener, FlingAnimator.FlingListener {
    public CommandBlock command;
    public Knob knob;
    public Intent intent;

    /**
     * Maps a child tag name to its handler. initParsers fills it and parseElement's loop reads it.
     */
    private HashMap<String, Function2<XmlPullParser, Void>> parsers;
    private LayoutEngine context;

    private Expression xExpr, yExpr, widthExpr, heightExpr;
    /**
     * Hit rectangle, rebuilt from the four expressions; contains reads it.
     */
    private RectF bounds;
    /**
     * Last offset passed to moveTo; getDeltaX and getDeltaY fall back to it when there is no knob.
     */
    private float lastDeltaX, lastDeltaY;
    private UnlockLayoutLoader leftSlider, rightSlider, centerSlider;
    private String startSound, centerSound, endSound;
    /**
     * Starts at -1, so the first setState with 0, 1 or 2 always runs a transition, while
     * setState(-1) at first does nothing.
     */
    private int state;
    /**
     * Origin that moveTo measures deltas from and that a fling with velocity -1 snaps back to.
     */
    private float offsetX, offsetY;
    private Physics dragListener;
    /**
     * Fling direction (the raw, unnormalised delta) and its length; onProgress divides the
     * animator's value by distance.
     */
    private float dirX, dirY, distance;

    public UnlockElement(LayoutEngine context) {
        this.context = context;

        bounds = new RectF();
        state = -1;
        // Filled here so the map is ready before any parseElement call.
        initParsers();
    }

    public static LayoutEngine getContext(UnlockElement unlockElement) {
        return unlockElement.context;
    }

    /**
     * Forwards to parseLeftSliderBody; it is reached through the first entry in the parsers map.
     */
    public static void parseUriElement(UnlockElement unlockElement, XmlPullParser xpp) {
        unlockElement.parseLeftSliderBody(xpp);
    }

    private void parseUri(XmlPullParser xpp) {
        // A full URI attribute wins. It is parsed with flags 0 and a clone is stored. On
        // URISyntaxException the error is logged and this.intent keeps whatever parseIntent set
        // before.
        String u = xpp.getAttributeValue(null, decrypt_string.decrypt(new int[]{0x6bbd, 0xd3, 0xdc, 0xd0, 0xd8}));
        Intent intent;
        if (u != null) {
            try {
                intent = Intent.parseUri(u, 0);
                this.intent = (Intent) intent.clone();
                return;
            } catch (URISyntaxException e) {
                e.printStackTrace();
                return;
            }
        }
        // Used only when the first attribute is absent. If this one is also missing, the intent is
        // left as it was.
        String intent_uri = decrypt_string.decrypt(new int[]{0x2d0f, 0x7c, 0x6a, 0x63, 0x6a, 0x6c, 0x7b, 0x46, 0x61, 0x7b, 0x6a, 0x61, 0x7b});
        u = xpp.getAttributeValue(null, intent_uri);
        if (u == null) {
            return;
        }
        String package_const = decrypt_string.decrypt(new int[]{0x1455, 0x76, 0x1c, 0x3b, 0x21, 0x30, 0x3b, 0x21});
        try {
            // Use the part before the marker if something can handle it, else the part from the marker on
            int ind = u.lastIndexOf(package_const);
            // The first candidate stops one character before the marker. For example, with the
            // marker at index 20 the candidate is characters 0 to 18, while the fallback at 83
            // keeps index 20 onward.
            intent = Intent.parseUri(u.substring(0, ind - 1), 0);
            // With flags 0, an empty result means no activity resolves the first candidate, so the
            // text from the marker on is parsed instead. That fallback is stored without being
            // checked.
            List<ResolveInfo> activities = context.context.getPackageManager().queryIntentActivities(intent, 0);
            if (activities.isEmpty()) {
                intent = Intent.parseUri(u.substring(ind), 0);
            }
            // The clone, not the parsed object, becomes the field that fireIntent launches.
            this.intent = (Intent) intent.clone();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public static void parseIntentElement(UnlockElement unlockElement, XmlPullParser xpp) {
        unlockElement.parseRightSliderBody(xpp);
    }

    /**
     * The order matters. A fresh Intent exists before parseFilter calls addFlags, even when no URI
     * attribute is present. parseUri may then replace it, and the filter attributes are applied on
     * top of whichever intent results.
     */
    private void parseIntent(XmlPullParser xpp) {
        intent = new Intent();
        parseUri(xpp);
        parseFilter(xpp);
    }

    public static void parseFilterElement(UnlockElement unlockElement, XmlPullParser xpp) {
        unlockElement.parseCenterSliderBody(xpp);
    }

    private void parseFilter(XmlPullParser xpp) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from outside an
        // Activity context. These flags are added whether or not any other filter attribute
        // exists.
        this.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        String action = xpp.getAttributeValue(null, decrypt_string.decrypt(new int[]{0xf69, 0x08, 0x0a, 0x1d, 0x00, 0x06, 0x07}));
        if (action != null) {
            this.intent.setAction(action);
        }
        String data = xpp.getAttributeValue(null, decrypt_string.decrypt(new int[]{0xf987, 0xf2, 0xf5, 0xee}));
        if (data != null) {
            this.intent.setData(Uri.parse(data));
        }
        String type = xpp.getAttributeValue(null, decrypt_string.decrypt(new int[]{0x9cf1, 0x85, 0x88, 0x81, 0x94}));
        if (type != null) {
            this.intent.setType(type);
        }
        String type_category = decrypt_string.decrypt(new int[]{0x899b, 0xf8, 0xfa, 0xef, 0xfe, 0xfc, 0xf4, 0xe9, 0xe2});
        String cat = xpp.getAttributeValue(null, type_category);
        if (cat != null) {
            this.intent.addCategory(cat);
        }
        String pName = xpp.getAttributeValue(null, decrypt_string.decrypt(new int[]{0xd6b8, 0xc8, 0xd9, 0xdb, 0xd3, 0xd9, 0xdf, 0xdd}));
        String cName = xpp.getAttributeValue(null, decrypt_string.decrypt(new int[]{0x1314, 0x77, 0x78, 0x75, 0x67, 0x67}));
        // An explicit component is set only when both names are present; a single name on its own
        // is ignored.
        if (pName != null && cName != null) {
            this.intent.setClassName(pName, cName);
        }
    }

    public static void parseLeftSlider(UnlockElement unlockElement, XmlPullParser xpp) {
        unlockElement.parseKnobBody(xpp);
    }

    private void parseLeftSliderBody(XmlPullParser xpp) {
        this.leftSlider = new UnlockLayoutLoader(context);
        // A failed parse leaves the field null, so every later null check simply skips this
        // slider.
        if (!this.leftSlider.parseUntilEndTag(xpp, decrypt_string.decrypt(new int[]{0xf0d1, 0x9f, 0xbe, 0xa3, 0xbc, 0xb0, 0xbd, 0x82, 0xa5, 0xb0, 0xa5, 0xb4}))) {
            this.leftSlider = null;
        }
    }

    public static void parseKnobElement(UnlockElement unlockElement, XmlPullParser xpp) {
        unlockElement.parseCommand(xpp);
    }

    private void parseKnobBody(XmlPullParser xpp) {
        knob = new Knob(context);
        // On failure the knob is dropped, and getDeltaX and getDeltaY then use lastDeltaX and
        // lastDeltaY instead of knob coordinates.
        if (!knob.parse(xpp, decrypt_string.decrypt(new int[]{0xad5, 0x85, 0xb4, 0xa1, 0xbd}))) {
            knob = null;
        }
    }

    public static void parseRightSlider(UnlockElement unlockElement, XmlPullParser xpp) {
        unlockElement.parseIntent(xpp);
    }

    private void parseRightSliderBody(XmlPullParser xpp) {
        this.rightSlider = new UnlockLayoutLoader(context);
        if (!this.rightSlider.parseUntilEndTag(xpp, decrypt_string.decrypt(new int[]{0xa9f3, 0xa3, 0x81, 0x96, 0x80, 0x80, 0x96, 0x97, 0xa0, 0x87, 0x92, 0x87, 0x96}))) {
            this.rightSlider = null;
        }
    }

    /**
     * Registers six handlers, each delegating through a static wrapper. In order they lead to
     * parseLeftSliderBody, parseRightSliderBody, parseCenterSliderBody, parseKnobBody,
     * parseCommand and parseIntent. Each returns null, because Function2 is typed to Void.
     */
    private void initParsers() {
        this.parsers = new HashMap<>();
        this.parsers.put(decrypt_string.decrypt(new int[]{0xb57f, 0x31, 0x10, 0x0d, 0x12, 0x1e, 0x13, 0x2c, 0x0b, 0x1e, 0x0b, 0x1a}), new Function2<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser arg) {
                UnlockElement.parseUriElement(UnlockElement.this, arg);
                return null;
            }
        });
        // The local aliases all point at the same map, so every put adds to this.parsers.
        HashMap<String, Function2<XmlPullParser, Void>> intentParsers = this.parsers;
        String intentTag = decrypt_string.decrypt(new int[]{0x3705, 0x55, 0x77, 0x60, 0x76, 0x76, 0x60, 0x61, 0x56, 0x71, 0x64, 0x71, 0x60});
        Function2<XmlPullParser, Void> intentParser = new Function2<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser arg) {
                UnlockElement.parseIntentElement(UnlockElement.this, arg);
                return null;
            }
        };
        intentParsers.put(intentTag, intentParser);
        HashMap<String, Function2<XmlPullParser, Void>> filterParsers = this.parsers;
        String filterTag = decrypt_string.decrypt(new int[]{0x529d, 0xcf, 0xf8, 0xfc, 0xfe, 0xf5, 0xf8, 0xf9, 0xce, 0xe9, 0xfc, 0xe9, 0xf8});
        Function2<XmlPullParser, Void> filterParser = new Function2<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser arg) {
                UnlockElement.parseFilterElement(UnlockElement.this, arg);
                return null;
            }
        };
        filterParsers.put(filterTag, filterParser);
        HashMap<String, Function2<XmlPullParser, Void>> leftSliderParsers = this.parsers;
        String leftSliderTag = decrypt_string.decrypt(new int[]{0xf9f3, 0xa3, 0x92, 0x87, 0x9b});
        Function2<XmlPullParser, Void> leftSliderParser = new Function2<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser arg) {
                UnlockElement.parseLeftSlider(UnlockElement.this, arg);
                return null;
            }
        };
        leftSliderParsers.put(leftSliderTag, leftSliderParser);
        HashMap<String, Function2<XmlPullParser, Void>> knobParsers = this.parsers;
        String knobTag = decrypt_string.decrypt(new int[]{0xfafa, 0xae, 0x88, 0x93, 0x9d, 0x9d, 0x9f, 0x88});
        Function2<XmlPullParser, Void> knobParser = new Function2<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser arg) {
                UnlockElement.parseKnobElement(UnlockElement.this, arg);
                return null;
            }
        };
        knobParsers.put(knobTag, knobParser);
        HashMap<String, Function2<XmlPullParser, Void>> rightSliderParsers = this.parsers;
        String rightSliderTag = decrypt_string.decrypt(new int[]{0xe48b, 0xc2, 0xe5, 0xff, 0xee, 0xe5, 0xff});
        Function2<XmlPullParser, Void> rightSliderParser = new Function2<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser arg) {
                UnlockElement.parseRightSlider(UnlockElement.this, arg);
                return null;
            }
        };
        rightSliderParsers.put(rightSliderTag, rightSliderParser);
    }

    private void parseCenterSliderBody(XmlPullParser xpp) {
        this.centerSlider = new UnlockLayoutLoader(context);
        // As with the other sliders, a failed parse clears the field so state changes ignore it.
        if (!this.centerSlider.parseUntilEndTag(xpp, decrypt_string.decrypt(new int[]{0x3af0, 0xa2, 0x95, 0x91, 0x93, 0x98, 0x95, 0x94, 0xa3, 0x84, 0x91, 0x84, 0x95}))) {
            this.centerSlider = null;
        }
    }

    private void parseCommand(XmlPullParser xpp) {
        command = new CommandBlock(context);
        // A body that fails to parse leaves command null, and fireIntent then skips it.
        if (!command.parseBody(xpp, decrypt_string.decrypt(new int[]{0xd901, 0x55, 0x73, 0x68, 0x66, 0x66, 0x64, 0x73}))) {
            command = null;
        }
    }

    /**
     * Used for any state other than 0, 1 or 2. It dismisses every slider that exists, each with
     * true.
     */
    private void pauseSliders() {
        if (this.leftSlider != null) {
            this.leftSlider.dismiss(true);
        }
        if (this.rightSlider != null) {
            this.rightSlider.dismiss(true);
        }
        if (this.centerSlider != null) {
            this.centerSlider.dismiss(true);
        }
    }

    private void showStateZero() {
        // Unlocks the left slider only if it is not already unlocked. The start sound plays even
        // when the left slider is absent.
        if (!(this.leftSlider == null || this.leftSlider.isUnlocked())) {
            this.leftSlider.unlock();
        }
        if (this.rightSlider != null) {
            this.rightSlider.dismiss(true);
        }
        if (this.centerSlider != null) {
            this.centerSlider.dismiss(true);
        }
        if (this.startSound != null) {
            this.context.resourceLoader.playSound(this.startSound, 1.0f, false, false);
        }
    }

    private void showStateOne() {
        // The other sliders are dismissed only when the right slider actually changes to unlocked.
        // The end sound plays in every case.
        if (!(this.rightSlider == null || this.rightSlider.isUnlocked())) {
            this.rightSlider.unlock();
            if (this.leftSlider != null) {
                this.leftSlider.dismiss(true);
            }
            if (this.centerSlider != null) {
                this.centerSlider.dismiss(true);
            }
        }
        if (this.endSound != null) {
            this.context.resourceLoader.playSound(this.endSound, 1.0f, false, false);
        }
    }

    private void showStateTwo() {
        if (!(this.centerSlider == null || this.centerSlider.isUnlocked())) {
            this.centerSlider.unlock();
            if (this.leftSlider != null) {
                this.leftSlider.dismiss(true);
            }
            if (this.rightSlider != null) {
                // setState stores the new value only after this runs, so state still holds the
                // previous value here. Coming from state 1 the right slider gets false; from any
                // other state it gets true.
                this.rightSlider.dismiss(this.state != 1);
            }
        }
        if (this.centerSound != null) {
            this.context.resourceLoader.playSound(this.centerSound, 1.0f, false, false);
        }
    }

    @Override
    public void onFinished() {
        // The fling has ended, so the Physics listener is reset.
        this.dragListener.reset();
    }

    @Override
    public void onProgress(float t) {
        // Scales the delta by the animator's value over the total distance. With a delta of (30,
        // 40), distance is 50; at t = 25, k is 0.5 and the position is offset + (15, 20).
        float k = t / this.distance;
        float selfX = (this.dirX * k) + this.offsetX;
        float selfY = (this.dirY * k) + this.offsetY;
        this.dragListener.update(selfX, selfY, true);
    }

    public void setOffset(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * Sets context.enabled to true first, even on the early returns. A velocity of -1 snaps
     * straight to the offset and resets without animating. Other velocities are raised to at least
     * 100 and deceleration to at least 10.
     */
    public void startFling(float vel, float decl, Physics dragListener, float[] largestTextWidths) {
        this.context.enabled = true;
        if (vel == -1.0f) {
            dragListener.update(this.offsetX, this.offsetY, true);
            dragListener.reset();
            return;
        }
        if (vel < 100.0f) {
            vel = 100.0f;
        }
        if (decl < 10.0f) {
            decl = 10.0f;
        }
        this.dragListener = dragListener;
        // For a delta of (30, 40) this gives 2500, so distance is 50.
        float fAbs = (getDeltaX() * getDeltaX()) + (getDeltaY() * getDeltaY());
        this.distance = (float) Math.sqrt(fAbs);
        // A zero distance would make onProgress divide by zero, so the listener is reset and no
        // animator starts.
        if (this.distance == 0.0f) {
            this.dragListener.reset();
            return;
        }
        this.dirX = getDeltaX();
        this.dirY = getDeltaY();
        // largestTextWidths passes through to FlingAnimator unchanged; this object receives the
        // callbacks.
        new FlingAnimator().start(vel, decl, this.distance, this, largestTextWidths);
    }

    public void moveTo(float selfX, float selfY, boolean drawNorth) {
        // The delta is stored even with no knob, so getDeltaX and getDeltaY can still report the
        // last drag position.
        this.lastDeltaX = selfX - this.offsetX;
        this.lastDeltaY = selfY - this.offsetY;
        if (this.knob != null) {
            this.knob.update(this.lastDeltaX, this.lastDeltaY, drawNorth);
        }
    }

    /**
     * Setting the current value again does nothing. The field is assigned only after the switch,
     * so the show methods can read the previous state.
     */
    public void setState(int value) {
        if (this.state != value) {
            switch (value) {
                case 0:
                    showStateZero();
                    break;
                case 1:
                    showStateOne();
                    break;
                case 2:
                    showStateTwo();
                    break;
                default:
                    pauseSliders();
                    break;
            }
            this.state = value;
        }
    }

    @Override
    public void onValueChanged(String name, float value) {
        // A change notice that arrives while any of the four expressions is still null is ignored.
        // parseElement sets bounds itself once all four exist.
        if (!(this.xExpr == null || this.yExpr == null || this.widthExpr == null || this.heightExpr == null)) {
            // The rectangle is (x, y, x + width, y + height).
            this.bounds.set(this.xExpr.getValue(), this.yExpr.getValue(), this.xExpr.getValue() + this.widthExpr.getValue(), this.yExpr.getValue() + this.heightExpr.getValue());
        }
    }

    public boolean parseElement(XmlPullParser xpp, String endTag) {
        try {
            // Each expression registers this object as its listener, which is how later value
            // changes reach onValueChanged.
            this.xExpr = new Expression(this.context, null, xpp.getAttributeValue(null, decrypt_string.decrypt(new int[]{0x893, 0xeb})), 0.0f, this, true);
            this.yExpr = new Expression(this.context, null, xpp.getAttributeValue(null, decrypt_string.decrypt(new int[]{0x739b, 0xe2})), 0.0f, this, true);
            this.widthExpr = new Expression(this.context, null, xpp.getAttributeValue(null, decrypt_string.decrypt(new int[]{0x823d, 0x4a})), 0.0f, this, true);
            this.heightExpr = new Expression(this.context, null, xpp.getAttributeValue(null, decrypt_string.decrypt(new int[]{0xa491, 0xf9})), 0.0f, this, true);
            this.bounds.set(this.xExpr.getValue(), this.yExpr.getValue(), this.xExpr.getValue() + this.widthExpr.getValue(), this.yExpr.getValue() + this.heightExpr.getValue());
            this.startSound = xpp.getAttributeValue(null, decrypt_string.decrypt(new int[]{0x45fc, 0x92, 0x93, 0x8e, 0x91, 0x9d, 0x90, 0xaf, 0x93, 0x89, 0x92, 0x98}));
            if (this.startSound != null) {
                // Sound paths are relative to layoutPath. They are preloaded here, and the joined
                // path is what the show methods later pass to playSound.
                this.startSound = this.context.layoutPath + this.startSound;
                this.context.resourceLoader.loadSound(this.startSound);
            }
            this.endSound = xpp.getAttributeValue(null, decrypt_string.decrypt(new int[]{0xf1ee, 0x9e, 0x9c, 0x8b, 0x9d, 0x9d, 0x8b, 0x8a, 0xbd, 0x81, 0x9b, 0x80, 0x8a}));
            if (this.endSound != null) {
                this.endSound = this.context.layoutPath + this.endSound;
                this.context.resourceLoader.loadSound(this.endSound);
            }
            this.centerSound = xpp.getAttributeValue(null, decrypt_string.decrypt(new int[]{0xdac8, 0xba, 0xad, 0xa9, 0xab, 0xa0, 0xad, 0xac, 0xbb, 0xa7, 0xbd, 0xa6, 0xac}));
            if (this.centerSound != null) {
                this.centerSound = this.context.layoutPath + this.centerSound;
                this.context.resourceLoader.loadSound(this.centerSound);
            }
            // XmlPullParser constants: 1 is END_DOCUMENT, which fails; 2 is START_TAG, which
            // dispatches; 3 is END_TAG, which succeeds only for endTag. Unknown tags are skipped,
            // but the loop still reads their children.
            while (true) {
                int eventType = xpp.next();
                if (eventType == 1) {
                    return false;
                }
                if (eventType == 2) {
                    Function2<XmlPullParser, Void> cb = this.parsers.get(xpp.getName());
                    if (cb != null) {
                        cb.apply(xpp);
                    }
                } else if (eventType == 3 && xpp.getName().equals(endTag)) {
                    return true;
                }
            }
        } catch (java.lang.Throwable th) {
            // Any exception or error while parsing is logged and reported as failure.
            th.printStackTrace();
            return false;
        }
    }

    public float getRightEdge() {
        // With a knob, x plus the delta equals the knob's own x coordinate; without one, it is x
        // plus the last moveTo delta.
        return this.xExpr.getValue() + getDeltaX();
    }

    public boolean contains(float xPos, float yPos) {
        // Adding 0.5 and truncating rounds non-negative values to the nearest integer. Bounds 10.4
        // to 20.6 become 10 to 21, and a point at 9.6 rounds to 10 and counts as inside, since
        // both edges are inclusive.
        int left = (int) (this.bounds.left + 0.5f);
        int right = (int) (this.bounds.right + 0.5f);
        int top = (int) (this.bounds.top + 0.5f);
        int bottom = (int) (this.bounds.bottom + 0.5f);
        int x = (int) (0.5f + xPos);
        int y = (int) (0.5f + yPos);
        return x >= left && x <= right && y >= top && y <= bottom;
    }

    public float getBottomEdge() {
        return this.yExpr.getValue() + getDeltaY();
    }

    public float getDeltaX() {
        // A knob present means its x minus the element's x; otherwise the value recorded by
        // moveTo. xExpr must already be parsed.
        return this.knob != null ? this.knob.getX() - this.xExpr.getValue() : this.lastDeltaX;
    }

    public float getDeltaY() {
        return this.knob != null ? this.knob.getY() - this.yExpr.getValue() : this.lastDeltaY;
    }

    public int getState() {
        return this.state;
    }

    /**
     * Resizes every existing slider to the current drag delta.
     */
    public void updateSliders() {
        if (this.leftSlider != null) {
            this.leftSlider.resize(getDeltaX(), getDeltaY());
        }
        if (this.rightSlider != null) {
            this.rightSlider.resize(getDeltaX(), getDeltaY());
        }
        if (this.centerSlider != null) {
            this.centerSlider.resize(getDeltaX(), getDeltaY());
        }
    }

    public void fireIntent() {
        if (this.intent != null) {
            // The launch is posted to the main looper, so it runs on the UI thread whatever the
            // calling thread, and it always runs later. Failures are caught and logged.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        UnlockElement.getContext(UnlockElement.this).resourceLoader.startActivity(UnlockElement.this.intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if (this.command != null) {
            // The command runs at once on the caller's thread, before the posted launch.
            this.command.run();
        }
    }
}
