/*
 * Drives a drag-to-unlock control. One dragged element is moved by touch and checked against a
 * list of target elements; the results are published to engine variables, and an intent is fired
 * on release. parse reads attributes and named variables, then builds the dragged element and the
 * targets from child tags. During a gesture, onDown, onMove and onUp run in that order: onMove
 * moves the element through update and marks the target under its right-bottom corner, and onUp
 * fires that target's intent and starts a fling. A shared state field mirrors the element states
 * and, for values below 3, is written to a state variable; applyState, applyProgress and reset set
 * it from outside the drag.
 */
package com.zk.adengine.lk_unlock;

import android.os.Handler;
import android.os.Looper;

import com.common.decrypt_string;
import com.zk.adengine.lk_expression.Expression;
import com.zk.adengine.lk_sdk.LayoutEngine;
import com.zk.adengine.lk_sdk.interfaces.CommandTarget;
import com.zk.adengine.lk_sdk.interfaces.DragListener;
import com.zk.adengine.lk_variable.Variable;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class Physics implements Expression.ExpressionListener, CommandTarget, DragListener {
    public String name;
    public LayoutEngine engine;

    public float[] params;
    /**
     * Target elements. In several methods a loop variable named unlockElement shadows the field
     * below, so inside those loops the name means the target.
     */
    public ArrayList<UnlockElement> elements;
    /**
     * Set by onMove when the dragged element's corner is inside a target. activeElement is then
     * the last such target in list order.
     */
    public boolean pressed;
    public UnlockElement activeElement;
    public UnlockElement unlockElement;
    /**
     * Starts at -1, so the first setState call takes effect whatever its value. In state 3,
     * contains refuses hits, and stateVariable is never written with 3.
     */
    public int state;

    public Expression xExpr;
    public Expression yExpr;
    public Expression scaleExpr;
    public Expression limitExpr;

    public Variable xVariable;
    public Variable yVariable;
    public Variable distanceVariable;
    public Variable stateVariable;
    /**
     * Main-thread handler used for the delayed fling in onUp.
     */
    public Handler handler = new Handler(Looper.getMainLooper());


    public Physics(LayoutEngine elc) {
        engine = elc;
        elements = new ArrayList<>();

        state = -1;

        // Registers with the engine at construction, before parse has filled any field.
        engine.unlockButtons.add(this);
    }

    /**
     * Returns the expression's name, or sdefault when the expression itself is null.
     */
    public String valueOrDefault(Expression x,String sdefault)
    {
        if(x!=null)
            return x.name;
        return  sdefault;
    }
    @Override
    public void onMove(float x, float y) {
        // Moves the dragged element first, so the edge test below uses its new position.
        update(x, y, false);

        pressed = false;
        activeElement = null;

        for(UnlockElement unlockElement : elements) {
            // this.unlockElement is the dragged element and the loop variable is the target. Only
            // the dragged element's right and bottom edges are tested, as a single point.
            if(unlockElement.contains(this.unlockElement.getRightEdge(), this.unlockElement.getBottomEdge())) {
                pressed = true;
                activeElement = unlockElement;
                unlockElement.setState(2);
            } else {
                unlockElement.setState(1);
            }
        }

        // After the loop, unlockElement again names the dragged element. The state and the tick
        // change only on entering or leaving a target, not on every move inside one.
        if(pressed) {
            if(unlockElement.getState() != 2) {
                unlockElement.setState(2);
                setState(2);
                engine.tick(50);
            }
        } else {
            if(unlockElement.getState() != 1) {
                unlockElement.setState(1);
                setState(1);
            }
        }
    }

    @Override
    public void onCancel(float x, float y) {
        // A cancelled drag flings toward the values of xExpr and yExpr, as a release outside a
        // target does.
        unlockElement.startFling(xExpr.getValue(), yExpr.getValue(), this, params);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void applyState(String event) {

        // Three decoded event names are recognised; any other event is ignored.
        String stEvent = decrypt_string.decrypt(new int[]{7342,218,220,219,203});
        String em = decrypt_string.decrypt(new int[]{15756 ,162,250,229,255,229,238,229,224,229,248,245});
        if(event.equals(stEvent)) {
            unlockElement.setState(0);
            for(UnlockElement unlockElement : elements) {
                unlockElement.setState(0);
            }

            if(name != null) {
                String str = decrypt_string.decrypt(new int[]{43560,25});
                // Written only for a named control; the variable name is the control's name plus a
                // decoded suffix.
                engine.setStringVariable(name + em, str);
            }
            setState(0);
        } else if(event.equals(decrypt_string.decrypt(new int[]{31290 ,92,91,86,73,95}))) {
            unlockElement.setState(3);
            for(UnlockElement unlockElement : elements) {
                unlockElement.setState(3);
            }

            if(name != null) {
                String str = decrypt_string.decrypt(new int[]{43500,220});
                // setState(3) below leaves stateVariable alone because it only writes values under
                // 3, so this string variable is what records the locked outcome.
                engine.setStringVariable(name + em, str);
            }
            setState(3);
        } else if(event.equals(decrypt_string.decrypt(new int[]{26034 ,198,221,213,213,222,215}))) {
            // Replays the current state through applyProgress: 3 maps to progress 0, which takes
            // the state-3 path, and any other state maps to progress 1.
            onValueChanged(null, state == 3 ? 0.0f : 1.0f);
        }
    }

    private void applyProgress(float progress) {
        String stEm = decrypt_string.decrypt(new int[]{52292 ,106,50,45,55,45,38,45,40,45,48,61});
        // Exact comparison: only a progress of precisely 1.0 takes the state-0 path, and 0.99 or
        // any other value moves the control to state 3.
        if(progress == 1.0f) {
            // state is assigned directly, so the later setState call leaves stateVariable untouched
            state = 0;
            unlockElement.setState(0);
            for(UnlockElement unlockElement : elements) {
                unlockElement.setState(0);
            }

            if(name != null) {
                String str = decrypt_string.decrypt(new int[]{44228,245});
                engine.setStringVariable(name + stEm, str);
            }
            setState(0);
        } else {
            // As above, state is set before setState(3), which then returns early.
            state = 3;
            unlockElement.setState(3);
            for(UnlockElement unlockElement : elements) {
                unlockElement.setState(3);
            }

            if(name != null) {
                String str = decrypt_string.decrypt(new int[]{56388,116});
                engine.setStringVariable(name + stEm, str);
            }
            setState(3);
        }
    }

    public void pause() {

    }

    public void onEvent(String event) {
        applyState(event);
    }

    public void resume() {

    }

    private void parseVariables(XmlPullParser parser) {
        // Each variable is looked up by the control's name plus a decoded suffix and created only
        // when absent, so controls sharing a name share their variables. Without a name none is
        // created, and every use of them is guarded by the same name check.
        String stID = decrypt_string.decrypt(new int[]{2779 ,181,186,182,190});
        name = parser.getAttributeValue(null, stID);

        if(name != null) {
            String em = decrypt_string.decrypt(new int[]{39772 ,114,49,51,42,57,3,36});
            xVariable = engine.variables.getVariable(name + em);
            if(xVariable == null) {
                xVariable = new Variable(engine, name + em);
                engine.variables.addVariable(xVariable);
            }

            em = decrypt_string.decrypt(new int[]{20174 ,224,163,161,184,171,145,183});
            yVariable = engine.variables.getVariable(name + em);
            if(yVariable == null) {
                yVariable = new Variable(engine, name + em);
                engine.variables.addVariable(yVariable);
            }

            em = decrypt_string.decrypt(new int[]{38028 ,162,225,227,250,233,211,232,229,255,248});
            distanceVariable = engine.variables.getVariable(name + em);
            if(distanceVariable == null) {
                distanceVariable = new Variable(engine, name + em);
                engine.variables.addVariable(distanceVariable);
            }

            em = decrypt_string.decrypt(new int[]{30017 ,111,50,53,32,53,36});
            stateVariable = engine.variables.getVariable(name + em);
            if(stateVariable == null) {
                stateVariable = new Variable(engine, name + em);
                engine.variables.addVariable(stateVariable);
            }
        }
    }

    @Override
    public boolean contains(float x, float y) {
        // In state 3 the control rejects every hit, so no new drag can start.
        if(state == 3) {
            return false;
        }

        return unlockElement.contains(x, y);
    }

    @Override
    public void onUp(float x, float y) {
        // activeElement is non-null whenever pressed is true, since onMove sets both together.
        if(pressed) {
            activeElement.fireIntent();
        } else {
            engine.tick(50);
        }

        // State 2 means the element ended over a target. In that case the fling starts after 100
        // ms with (-1, 0) instead of the xExpr/yExpr values, and the Runnable runs on the main
        // looper.
        if(state == 2) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    unlockElement.startFling(-1.0f, 0.0f, Physics.this, params);
                }
            }, 100);
        } else {
            unlockElement.startFling(xExpr.getValue(), yExpr.getValue(), this, params);
        }
    }

    @Override
    public boolean consumesTouch() {
        // True only in state 3, the same state in which contains refuses hits.
        return state == 3;
    }

    @Override
    public void onDown(float x, float y) {
        // Every element enters state 1 on touch-down before setOffset receives the touch
        // coordinates.
        unlockElement.setState(1);
        for(UnlockElement unlockElement : elements) {
            unlockElement.setState(1);
        }
        setState(1);

        unlockElement.setOffset(x, y);
        engine.tick(50);
    }

    public void onGroupChanged(String group) {

    }

    @Override
    public void onValueChanged(String target, float progress) {
        // A null target is handled as a progress report and goes to applyProgress. A target equal
        // to the limit expression's name leads to engine.updateUnlocks, and any other target is
        // ignored.
        if(target == null) {
            applyProgress(progress);
        } else if (valueOrDefault(limitExpr,decrypt_string.decrypt(new int[]{61896 ,169,164,191,169,177,187})).equals(target)) {
            notifyEngine();
        }
    }

    public boolean isLimitReached() {
        // Exact float equality with 1.0.
        return limitExpr.getValue() == 1.0f;
    }

    public void reset() {
        // The engine is disabled even in state 3, where nothing else changes.
        engine.enabled = false;
        if(state != 3) {
            unlockElement.setState(0);

            for(UnlockElement unlockElement : elements) {
                unlockElement.setState(0);
            }

            setState(0);
        }
    }

    private void notifyEngine() {
        engine.updateUnlocks(this);
    }

    private void parseAttributes(XmlPullParser parser) {
        try {
            parseVariables(parser);
            String st1 = decrypt_string.decrypt(new int[]{6273 ,227,238,244,239,226,228,200,239,232,245,210,241,228,228,229});
            // Fling destination used by onCancel, and by onUp outside state 2.
            xExpr = new Expression(engine, null, parser.getAttributeValue(null, st1), 0, null, true);

            st1 = decrypt_string.decrypt(new int[]{4233 ,235,230,252,231,234,236,200,234,234,236,229,232,253,224,230,231});
            yExpr = new Expression(engine, null, parser.getAttributeValue(null, st1), 0, null, true);

            st1 = decrypt_string.decrypt(new int[]{19713 ,119,104,114,104,99,104,109,104,117,120});
            scaleExpr = new Expression(engine, null, parser.getAttributeValue(null, st1), 1.0f, null, false);

            int[] st = {48850,179,190,165,179,171,161};
            String stt = decrypt_string.decrypt(st);
            st1 = decrypt_string.decrypt(new int[]{38996,53,56,35,53,45,39});
            // Unlike the other expressions, this one is named, and onValueChanged compares change
            // notifications against that name.
            limitExpr = new Expression(engine, stt, parser.getAttributeValue(null, st1), 0, null, false);

            String param;

            st1 = decrypt_string.decrypt(new int[]{31048 ,35,45,49,24,39,33,38,60});
            param = parser.getAttributeValue(null, st1);
            // Without this attribute, params stays null and is passed as null to startFling.
            if(param == null) {
                return;
            }
            st1 = decrypt_string.decrypt(new int[]{53277 ,49});
            String parts[] = param.split(st1);
            params = new float[parts.length];
            for(int i = 0, c = parts.length; i < c; i++) {
                // A piece that is not a number throws NumberFormatException, which is caught
                // below. Because params is already allocated, the entries from that index on keep
                // 0.
                params[i] = Float.parseFloat(parts[i]);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public boolean parse(XmlPullParser parser, String tag) {

        String elementTag = decrypt_string.decrypt(new int[]{15436, 9,34,40,28,35,37,34,56});
        String mainTag = decrypt_string.decrypt(new int[]{47963 ,8,47,58,41,47,11,52,50,53,47});

        // Attributes are read while the parser is still on the control's own start tag.
        parseAttributes(parser);

        try {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        if (parser.getName().equals(mainTag)) {
                            // Each main-tag child replaces the dragged element, so the last one
                            // wins.
                            unlockElement = new UnlockElement(engine);

                            if (!unlockElement.parseElement(parser, mainTag)) {
                                return false;
                            }

                        } else if (parser.getName().equals(elementTag)) {

                            UnlockElement unlockElement = new UnlockElement(engine);

                            if (!unlockElement.parseElement(parser, elementTag)) {
                                return false;
                            }
                            elements.add(unlockElement);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (parser.getName().equals(tag)) {
                            // With exactly one target, the dragged element takes over that
                            // target's knob; otherwise it keeps its own.
                            if (elements.size() == 1) {
                                unlockElement.knob = elements.get(0).knob;
                            }
                            // Listeners are attached only after a successful parse.
                            scaleExpr.addListener(this);
                            limitExpr.addListener(this);
                            return true;
                        }
                        break;
                }
            }
        }catch (Throwable ex)
        {
            ex.printStackTrace();
        }
        return false;
    }


    public void setState(int value) {
        // Repeated values are ignored. Example: from state 1, setState(2) stores 2 and, for a
        // named control, writes the decoded prefix followed by 2 to stateVariable; setState(3)
        // stores 3 but writes nothing.
        if(state == value)
            return;

        state = value;

        if(name != null && value < 3) {
            stateVariable.applyValue(decrypt_string.decrypt(new int[]{13430})+value);
        }
    }

    public void update(float x, float y, boolean reverseBack) {

        // reverseBack is passed through to the element; onMove always passes false.
        unlockElement.moveTo(x, y, reverseBack);

        unlockElement.updateSliders();

        if(name != null) {
            xVariable.applyValue(decrypt_string.decrypt(new int[]{1252}) + unlockElement.getDeltaX() / engine.scale);
            yVariable.applyValue(decrypt_string.decrypt(new int[]{1252}) + unlockElement.getDeltaY() / engine.scale);

            // Deltas are divided by engine.scale. For example, deltas 30 and 40 at scale 2 publish
            // x 15, y 20 and distance sqrt(900+1600)/2 = 25.
            distanceVariable.applyValue(decrypt_string.decrypt(new int[]{1252}) + (Math.sqrt(unlockElement.getDeltaX() * unlockElement.getDeltaX() +
                    unlockElement.getDeltaY() * unlockElement.getDeltaY()) / engine.scale));
        }
    }
}
