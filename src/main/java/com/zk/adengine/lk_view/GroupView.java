/*
 * Builds one node of a view tree from an XML layout and keeps its transform, alpha and visibility
 * in step with its parent and children. parseElement reads the node's attributes into Expression
 * objects, then walks the following tags and sends each start tag through tagParsers to a builder
 * that creates an image, shape, text, nested view, command, unlock area or animation. Builders
 * register named results in the engine's namedViews, and animations and unlock areas also go into
 * this node's own lists. Position, rotation, scale and alpha are computed on demand by combining
 * this node's values with its parentView chain, and changes flow down through onPropertyChanged on
 * each child.
 */
package com.zk.adengine.lk_view;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.zk.adengine.lk_animation.AlphaAnimation2;
import com.zk.adengine.lk_animation.Animation2;
import com.zk.adengine.lk_animation.RotateAnimation;
import com.zk.adengine.lk_animation.TranslateAnimation;
import com.zk.adengine.lk_command.InteractiveElement;
import com.zk.adengine.lk_expression.Expression;
import com.zk.adengine.lk_sdk.LayoutEngine;
import com.zk.adengine.lk_sdk.interfaces.Animatable;
import com.zk.adengine.lk_sdk.interfaces.CommandTarget;
import com.zk.adengine.lk_sdk.interfaces.Function2;
import com.zk.adengine.lk_unlock.Physics;

import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class GroupView implements Expression.ExpressionListener, Animatable, CommandTarget {

    public HashMap<String, Function2<XmlPullParser, Void>> tagParsers;
    private ArrayList<InteractiveElement> commands;
    private ArrayList<Physics> unlocks;
    private ArrayList<Animation2> animations;
    public ArrayList<Animatable> children;
    public ArrayList<GroupElementView> childGroups;

    public String name;

    private Expression sizeExpression;
    private float activeValue;
    public Expression extraExpression;
    public Expression alpha;

    private float moveX, moveY;
    private float dragX;
    public float dragY;

    private float extraAlpha;
    private float extraRotation;
    private float exRotationX;
    private float exRotationY;

    public Expression xExpression;

    public Expression yExpression;
    private Expression offsetXExpression;
    private Expression offsetYExpression;
    private Expression offsetZExpression;

    public Expression widthExpression;
    public Expression scaleExpression;

    public Expression visibleExpression;

    private GroupView parentView;

    public Object tag;

    public LayoutEngine engineUtil;

    /**
     * Sets extraAlpha to 0xFF so getAlpha shows no extra fading until setExtraAlpha is called. It
     * also builds a tagParsers map owned by this instance.
     */
    public GroupView(LayoutEngine engineUtil) {
        this.engineUtil = engineUtil;

        children = new ArrayList<Animatable>();

        extraAlpha = 0xFF;

        animations = new ArrayList<Animation2>();
        unlocks = new ArrayList<Physics>();
        commands = new ArrayList<InteractiveElement>();
        childGroups = new ArrayList<>();

        initTagParsers();
    }

    /**
     * Each entry maps a decoded tag name to a closure bound to this instance through
     * GroupView.this, so parsed children attach to the view that owns the map. Tags not in the map
     * get no handler in parseElement.
     */
    public void initTagParsers() {
        tagParsers = new HashMap<String, Function2<XmlPullParser, Void>>();

        tagParsers.put(decrypt_string.decrypt(new int[]{34798, 167, 131, 143, 137, 139}), new Function2<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser parser) {
                dispatchGroup(GroupView.this, parser);
                return null;
            }
        });

        tagParsers.put(decrypt_string.decrypt(new int[]{39836, 218, 238, 253, 241, 249}), new Function2<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser parser) {
                dispatchShape(GroupView.this, parser);
                return null;
            }
        });

        tagParsers.put(decrypt_string.decrypt(new int[]{54123, 63, 14, 19, 31}), new Function2<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser parser) {
                dispatchText(GroupView.this, parser);
                return null;
            }
        });

        tagParsers.put(decrypt_string.decrypt(new int[]{56867, 106, 78, 66, 68, 70, 109, 86, 78, 65, 70, 81}), new Function2<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser parser) {
                dispatchImage(GroupView.this, parser);
                return null;
            }
        });

        tagParsers.put(decrypt_string.decrypt(new int[]{31366, 213, 234, 239, 226, 227, 244}), new Function2<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser parser) {
                dispatchUnlock(GroupView.this, parser);
                return null;
            }
        });

        tagParsers.put(decrypt_string.decrypt(new int[]{40110, 236, 219, 218, 218, 193, 192}), new Function2<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser parser) {
                dispatchCommand(GroupView.this, parser);
                return null;
            }
        });

        tagParsers.put(decrypt_string.decrypt(new int[]{1864, 15, 58, 39, 61, 56}), new Function2<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser parser) {
                dispatchNestedView(GroupView.this, parser);
                return null;
            }
        });

        tagParsers.put(decrypt_string.decrypt(new int[]{46313, 185, 134, 154, 128, 157, 128, 134, 135, 168, 135, 128, 132, 136, 157, 128, 134, 135}),
                new Function2<XmlPullParser, Void>() {
                    @Override
                    public Void apply(XmlPullParser parser) {
                        dispatchKeyframe(GroupView.this, parser);
                        return null;
                    }
                });

        tagParsers.put(decrypt_string.decrypt(new int[]{26912, 97, 76, 80, 72, 65, 97, 78, 73, 77, 65, 84, 73, 79, 78}), new Function2<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser parser) {
                dispatchAnimation(GroupView.this, parser);
                return null;
            }
        });

        tagParsers.put(decrypt_string.decrypt(new int[]{4677, 23, 42, 49, 36, 49, 44, 42, 43, 4, 43, 44, 40, 36, 49, 44, 42, 43}), new Function2<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser parser) {
                dispatchTween(GroupView.this, parser);
                return null;
            }
        });
    }

    /**
     * Only runs after parseElement has created all the expressions; calling it earlier throws
     * NullPointerException. Changes to the registered expressions reach onValueChanged.
     * sizeExpression and visibleExpression are not registered, so their changes trigger nothing
     * here.
     */
    public void bindExpressions() {
        xExpression.addListener(this);
        yExpression.addListener(this);

        extraExpression.addListener(this);

        widthExpression.addListener(this);

        alpha.addListener(this);

        offsetXExpression.addListener(this);
        offsetYExpression.addListener(this);
        offsetZExpression.addListener(this);

        scaleExpression.addListener(this);
    }

    /**
     * Resets only the animations this view parsed itself, not those of nested views.
     */
    public void resetAnimations() {
        for (Animation2 anim : animations) {
            anim.reset();
        }
    }

    public void addCommand(InteractiveElement cmd) {
        commands.add(cmd);
    }

    public void addChild(Animatable anim) {
        children.add(anim);
    }

    /**
     * Also adds this view to the parent's children, so the parent's property notifications and
     * broadcasts reach it. getX, getScale and the other getters then include the parent's values.
     */
    public void setParentView(GroupView parentView) {
        this.parentView = parentView;
        parentView.addChild(this);
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Command names other than the two decoded ones are ignored.
     */
    @Override
    public void runAction(String command) {
        if (command.equals(decrypt_string.decrypt(new int[]{44856, 72, 84, 89, 65}))) {
            playAnimations();
        } else if (command.equals(decrypt_string.decrypt(new int[]{1392, 3, 4, 31, 0}))) {
            stopAnimations();
        }
    }

    /**
     * Every change is first forwarded to all children by name. Two specific names also make each
     * command recompute its bounds.
     */
    @Override
    public void onValueChanged(String variable, float newValue) {
        for (Animatable element : children) {
            element.onPropertyChanged(variable);
        }

        if (variable.equals(decrypt_string.decrypt(new int[]{17948, 100})) || variable.equals(decrypt_string.decrypt(new int[]{32885, 12}))) {
            for (InteractiveElement cmd : commands) {
                cmd.updateBounds();
            }
        }

        // For this variable the combined getScale decides the state. Any nonzero scale plays the
        // animations and puts unlock areas into one state, and exactly 0 stops them and applies
        // the other state. For example, a parent scale of 1, a scale expression of 1 and an
        // activeValue of 0 give 0, which counts as hidden.
        if (variable.equals(decrypt_string.decrypt(new int[]{18723, 85, 74, 80, 74, 65, 74, 79, 74, 87, 90}))) {
            if (getScale() != 0.0f) {
                playAnimations();

                for (Physics unlock : unlocks) {
                    unlock.applyState(decrypt_string.decrypt(new int[]{59158, 98, 100, 99, 115}));
                }
            } else {
                stopAnimations();

                for (Physics unlock : unlocks) {
                    unlock.applyState(decrypt_string.decrypt(new int[]{9257, 79, 72, 69, 90, 76}));
                }
            }

            // The scale is published as a string engine variable under the view's name plus a
            // decoded suffix, so only named views publish it.
            if (name != null) {
                engineUtil.setStringVariable(name + decrypt_string.decrypt(new int[]{6234, 116, 44, 51, 41, 51, 56, 51, 54, 51, 46, 35}),
                        decrypt_string.decrypt(new int[]{64478}) + getScale());
            }
        }
    }

    public static void dispatchGroup(GroupView root, XmlPullParser parser) {
        root.parseGroup(parser);
    }

    private void parseGroup(XmlPullParser parser) {
        // The group is created with the same engineUtil but is not given this view's tag unless
        // attachGroup runs.
        GroupElementView group = new GroupElementView(engineUtil);

        if (group.parse(parser, decrypt_string.decrypt(new int[]{292, 109, 73, 69, 67, 65}))) {
            // Groups of size 1 without an xfermode are only collected; all others are attached to this view
            if (sizeExpression.getValue() == 1.0f && TextUtils.isEmpty(group.getXfermode())) {
                addGroupToList(group);
            }else{
                attachGroup(group);
            }
        }
    }

    /**
     * The tag is copied after a successful parse, and the group is linked to this view through
     * setParentGroup. A null name means the group cannot be looked up in namedViews.
     */
    private void attachGroup(GroupElementView group) {
        group.setTag(tag);
        group.setParentGroup(this);

        if (group.getName() != null) {
            engineUtil.namedViews.put(group.getName(), group);
        }
    }

    private void addGroupToList(GroupElementView group) {
        childGroups.add(group);
    }

    public static void dispatchImage(GroupView root, XmlPullParser parser) {
        root.parseImage(parser);
    }

    //处理image
    private void parseImage(XmlPullParser parser) {
        // Like the shape and text builders, this keeps the child only when parse returns true. It
        // then gives the child this view's tag and parent and registers it by name when it has
        // one.
        NumberView image = new NumberView(engineUtil);

        if (image.parse(parser, decrypt_string.decrypt(new int[]{54863, 6, 34, 46, 40, 42, 1, 58, 34, 45, 42, 61}))) {
            image.setTag(tag);
            image.setParentGroup(this);

            if (image.getName() != null) {
                engineUtil.namedViews.put(image.getName(), image);
            }
        }
    }

    public static void dispatchShape(GroupView root, XmlPullParser parser) {
        root.parseShape(parser);
    }

    private void parseShape(XmlPullParser parser) {
        AdContainer2 bitmapView = new AdContainer2(engineUtil);

        if (bitmapView.parse(parser, decrypt_string.decrypt(new int[]{2781, 155, 175, 188, 176, 184}))) {
            bitmapView.setTag(tag);
            bitmapView.setParentGroup(this);

            if (bitmapView.getName() != null) {
                engineUtil.namedViews.put(bitmapView.getName(), bitmapView);
            }
        }
    }

    public static void dispatchText(GroupView root, XmlPullParser parser) {
        root.parseText(parser);
    }

    private void parseText(XmlPullParser parser) {
        UnlockText textView = new UnlockText(engineUtil);

        if (textView.parse(parser, decrypt_string.decrypt(new int[]{60680, 92, 109, 112, 124}))) {
            textView.setTag(tag);
            textView.setParentGroup(this);

            if (textView.getName() != null) {
                engineUtil.namedViews.put(textView.getName(), textView);
            }
        }
    }

    public static void dispatchNestedView(GroupView root, XmlPullParser parser) {
        root.parseNestedView(parser);
    }

    private void parseNestedView(XmlPullParser parser) {
        // The tag is set before parsing because the nested view's own children, created during its
        // parseElement, copy its tag at that point. A nested view that fails to parse is never
        // linked to this view.
        GroupView group = new GroupView(engineUtil);
        group.setTag(tag);

        if (group.parseElement(parser, decrypt_string.decrypt(new int[]{22372, 35, 22, 11, 17, 20}))) {
            group.setParentView(this);

            if (group.getName() != null) {
                engineUtil.namedViews.put(group.getName(), group);
            }
        }
    }

    public static void dispatchCommand(GroupView root, XmlPullParser parser) {
        root.parseCommand(parser);
    }

    private void parseCommand(XmlPullParser parser) {
        // The command gets this view before parsing. On success it is stored in the engine's
        // elements list rather than in this view's commands list, which is filled only through
        // addCommand.
        InteractiveElement inputView = new InteractiveElement(engineUtil);
        inputView.setView(this);

        if (inputView.parseContent(parser, decrypt_string.decrypt(new int[]{3897, 123, 76, 77, 77, 86, 87}))) {
            engineUtil.elements.add(inputView);

            if (inputView.getName() != null) {
                engineUtil.namedViews.put(inputView.getName(), inputView);
            }
        }
    }

    public static void dispatchUnlock(GroupView root, XmlPullParser parser) {
        root.parseUnlock(parser);
    }

    private void parseUnlock(XmlPullParser parser) {
        // An unlock area is tracked in two places: the engine's elements list, and unlocks, which
        // onValueChanged uses to switch its state with this view's scale.
        Physics unlockArea = new Physics(engineUtil);

        if (unlockArea.parse(parser, decrypt_string.decrypt(new int[]{41622, 197, 250, 255, 242, 243, 228}))) {
            engineUtil.elements.add(unlockArea);

            if (unlockArea.getName() != null) {
                engineUtil.namedViews.put(unlockArea.getName(), unlockArea);
            }

            unlocks.add(unlockArea);
        }
    }

    public static void dispatchTween(GroupView root, XmlPullParser parser) {
        root.parseTween(parser);
    }

    private void parseTween(XmlPullParser parser) {
        // Each animation builder works the same way: it binds the animation to this view and keeps
        // it only on a successful parse. It then adds it both to the engine and to the local list
        // that play, stop and reset walk.
        RotateAnimation anim = new RotateAnimation(this);

        if (anim.parse(parser)) {
            engineUtil.addAnimation(anim);

            animations.add(anim);
        }
    }

    public static void dispatchAnimation(GroupView root, XmlPullParser parser) {
        root.parseAnimation(parser);
    }

    private void parseAnimation(XmlPullParser parser) {
        AlphaAnimation2 anim = new AlphaAnimation2(this);

        if (anim.parseKeyFrames(parser)) {
            engineUtil.addAnimation(anim);
            animations.add(anim);
        }
    }

    public static void dispatchKeyframe(GroupView root, XmlPullParser parser) {
        root.parseKeyframe(parser);
    }

    private void parseKeyframe(XmlPullParser parser) {
        TranslateAnimation anim = new TranslateAnimation(this);

        if (anim.parseKeyFrames(parser)) {
            engineUtil.addAnimation(anim);

            animations.add(anim);
        }
    }

    /**
     * Returns true only after reaching the end tag named tagname. It returns false if the document
     * ends first or if anything throws; the throwable is caught and printed, and the view is left
     * partly built with listeners unbound.
     */
    public boolean parseElement(XmlPullParser parser, String tagname) {
        try {
            // Several attributes fall back to a second attribute name when the first is missing.
            // Missing attributes fall back to the Expression defaults given here, such as 0 for
            // position and 0xFF for alpha.
            name = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{12149, 27, 20, 24, 16}));

            String xExpr = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{31575, 47}));
            xExpression = new Expression(engineUtil, decrypt_string.decrypt(new int[]{52570, 34}), xExpr, 0.0f, null, true);

            String yExpr = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{597, 44}));
            yExpression = new Expression(engineUtil, decrypt_string.decrypt(new int[]{3720, 241}), yExpr, 0.0f, null, true);

            String exExpr = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{6202, 77}));
            if (exExpr == null) {
                exExpr = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{49582, 217, 199, 202, 218, 198}));
            }
            extraExpression = new Expression(engineUtil, decrypt_string.decrypt(new int[]{22767, 152, 134, 139, 155, 135}), exExpr, 0.0f, null, true);

            String widthExpr = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{1206, 222}));
            if (widthExpr == null) {
                widthExpr = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{24176, 24, 21, 25, 23, 24, 4}));
            }
            widthExpression = new Expression(engineUtil, decrypt_string.decrypt(new int[]{5472, 8, 5, 9, 7, 8, 20}), widthExpr, 0.0f, null, true);

            String alphaExpr = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{65462, 215, 218, 198, 222, 215}));
            alpha = new Expression(engineUtil, decrypt_string.decrypt(new int[]{46348, 109, 96, 124, 100, 109}), alphaExpr, 0xFF, null, false);

            String offsetXExpr = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{54209, 179, 174, 181, 160, 181, 168, 174, 175}));
            if (offsetXExpr == null) {
                offsetXExpr = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{36838, 135, 136, 129, 138, 131}));
            }
            offsetXExpression = new Expression(engineUtil, decrypt_string.decrypt(new int[]{40137, 187, 166, 189, 168, 189, 160, 166, 167}), offsetXExpr, 0.0f, null, false);

            String offsetYExpr = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{35933, 47, 50, 41, 60, 41, 52, 50, 51, 5}));
            offsetYExpression = new Expression(engineUtil, decrypt_string.decrypt(new int[]{16427, 89, 68, 95, 74, 95, 66, 68, 69, 115}), offsetYExpr, 0.0f, null, false);

            String offsetZExpr = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{35799, 165, 184, 163, 182, 163, 190, 184, 185, 142}));
            offsetZExpression = new Expression(engineUtil, decrypt_string.decrypt(new int[]{52135, 213, 200, 211, 198, 211, 206, 200, 201, 254}), offsetZExpr, 0.0f, null, false);

            String activeExpr = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{12423, 230, 228, 243, 238, 241, 226}));
            // activeValue is evaluated once at parse time, with a default of 1, and is not kept as
            // a live expression. Later changes come only through setActive.
            activeValue = new Expression(engineUtil, decrypt_string.decrypt(new int[]{8459, 106, 104, 127, 98, 125, 110}), activeExpr, 1.0f, null, false).getValue();

            String scaleExpr = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{774, 112, 111, 117, 111, 100, 111, 106, 111, 114, 127}));
            scaleExpression = new Expression(engineUtil, decrypt_string.decrypt(new int[]{45432, 14, 17, 11, 17, 26, 17, 20, 17, 12, 1}), scaleExpr, 1.0f, null, false);

            String sizeExpr = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{16444, 80, 93, 69, 89, 78, 89, 88}));
            sizeExpression = new Expression(engineUtil, decrypt_string.decrypt(new int[]{61142, 186, 183, 175, 179, 164, 179, 178}), sizeExpr, 0.0f, null, false);

            String visibleExpr = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{29794, 1, 14, 11, 18}));
            visibleExpression = new Expression(engineUtil, decrypt_string.decrypt(new int[]{3658, 41, 38, 35, 58}), visibleExpr, 0.0f, null, false);

            // Start tags in the dispatch loop include those nested inside unrecognised elements,
            // so their known children still attach to this view. Matching the end tag by name
            // alone means an inner element with the same name as tagname also ends the loop.
            while (true) {
                int type = parser.next();

                if (type == XmlPullParser.END_DOCUMENT) {
                    break;
                } else if (type == XmlPullParser.START_TAG) {
                    Function2<XmlPullParser, Void> parseFunc = tagParsers.get(parser.getName());

                    if (parseFunc != null) {
                        parseFunc.apply(parser);
                    }
                } else if (type == XmlPullParser.END_TAG) {
                    if (parser.getName().equals(tagname)) {
                        bindExpressions();

                        return true;
                    }
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * The alpha is multiplied down the parent chain as a 0 to 1 fraction and rounded to the
     * nearest whole number. For example, own alpha 255, parent alpha 128 and extraAlpha 255 give
     * 255 × 128/255 × 255/255 + 0.5 = 128.5, which truncates to 128.
     */
    public float getAlpha() {
        float fraction = parentView != null ? parentView.getAlpha() / 255.0f : 1.0f;
        return (int) (alpha.getValue() * fraction * extraAlpha / 255.0f + 0.5f);
    }

    @Override
    public void setExtraTranslation(float moveX, float moveY) {
        this.moveX = moveX;
        this.moveY = moveY;

        for (Animatable element : children) {
            element.onPropertyChanged(decrypt_string.decrypt(new int[]{2868, 76}));
            element.onPropertyChanged(decrypt_string.decrypt(new int[]{25923, 58}));
        }

        for (InteractiveElement cmd : commands) {
            cmd.updateBounds();
        }
    }

    @Override
    public void onPropertyChanged(String translation) {
        for (Animatable element : children) {
            element.onPropertyChanged(translation);
        }
    }

    /**
     * Returns the live list, so changes made by callers affect later notifications.
     */
    public ArrayList<Animatable> getChildren() {
        return children;
    }

    @Override
    public void resize(float x, float y) {

    }

    public void playAnimations() {
        for (Animation2 anim : animations) {
            anim.play();
        }
    }

    @Override
    public void applyVisibility(String cmdName) {
        if (cmdName.equals(decrypt_string.decrypt(new int[]{54167, 227, 229, 226, 242}))) {
            scaleExpression.setValue(1.0f);
        } else if (cmdName.equals(decrypt_string.decrypt(new int[]{57583, 137, 142, 131, 156, 138}))) {
            scaleExpression.setValue(0.0f);
        } else if (cmdName.equals(decrypt_string.decrypt(new int[]{41279, 75, 80, 88, 88, 83, 90}))) {
            if (scaleExpression.getValue() == 1.0f) {
                scaleExpression.setValue(0.0f);
            } else {
                scaleExpression.setValue(1.0f);
            }
        }
    }

    public void stopAnimations() {
        for (Animation2 anim : animations) {
            anim.stop();
        }
    }

    /**
     * Same notification pattern as setExtraTranslation, but the drag offset is stored separately
     * and both offsets are added in getX and getY.
     */
    public void setDragOffset(float x, float y) {
        this.dragX = x;
        this.dragY = y;

        for (Animatable element : children) {
            element.onPropertyChanged(decrypt_string.decrypt(new int[]{51049, 17}));
            element.onPropertyChanged(decrypt_string.decrypt(new int[]{911, 246}));
        }

        for (InteractiveElement cmd : commands) {
            cmd.updateBounds();
        }
    }

    @Override
    public void broadcastCommand(String event) {
        for (Animatable element : children) {
            if (element instanceof CommandTarget) {
                ((CommandTarget) element).broadcastCommand(event);
            }
        }
    }

    /**
     * Returns false when parsing never created the expression, and true only for a value of
     * exactly 1.0.
     */
    public boolean isVisible() {
        if (visibleExpression == null) {
            return false;
        }

        return visibleExpression.getValue() == 1.0f;
    }

    public float getWidth() {
        return widthExpression.getValue();
    }

    @Override
    public LayoutEngine getEngineUtil() {
        return engineUtil;
    }

    @Override
    public String getName() {
        return name;
    }

    public ArrayList<GroupElementView> getChildGroups() {
        return childGroups;
    }

    /**
     * Rotation adds up down the chain from offsetXExpression plus extraRotation; the getters for X
     * and Y rotation do the same with offsetYExpression, offsetZExpression and their own extras.
     */
    public float getRotation() {
        float fraction = parentView != null ? parentView.getRotation() : 0.0f;
        return offsetXExpression.getValue() + fraction + extraRotation;
    }

    public float getRotationX() {
        float fraction = parentView != null ? parentView.getRotationX() : 0.0f;
        return offsetYExpression.getValue() + fraction + exRotationX;
    }

    public float getRotationY() {
        float fraction = parentView != null ? parentView.getRotationY() : 0.0f;
        return offsetZExpression.getValue() + fraction + exRotationY;
    }

    /**
     * Scale is multiplied down the chain, so a zero anywhere, including an activeValue of 0, hides
     * the whole subtree.
     */
    public float getScale() {
        float fraction = parentView != null ? parentView.getScale() : 1.0f;
        return fraction * scaleExpression.getValue() * activeValue;
    }

    public float getExtraValue() {
        return extraExpression.getValue();
    }

    /**
     * The sum runs through every ancestor. For example, parent X 100, own expression 20, moveX 5
     * and dragX −3 give 122.
     */
    public float getX() {
        float fraction = parentView != null ? parentView.getX() : 0.0f;
        return fraction + xExpression.getValue() + moveX + dragX;
    }

    public float getY() {
        float fraction = parentView != null ? parentView.getY() : 0.0f;
        return fraction + yExpression.getValue() + moveY + dragY;
    }

    @Override
    public void setActive(float active) {
        activeValue = active;

        onValueChanged(decrypt_string.decrypt(new int[]{38788, 242, 237, 247, 237, 230, 237, 232, 237, 240, 253}), 0.0f);
    }

    /**
     * Only notifies children; this view's own getAlpha picks up the new value on its next call.
     */
    public void setExtraAlpha(float extraAlpha) {
        this.extraAlpha = extraAlpha;

        for (Animatable element : children) {
            element.onPropertyChanged(decrypt_string.decrypt(new int[]{55536, 145, 156, 128, 152, 145}));
        }
    }

    @Override
    public void setExtraRotation(float rotation) {
        this.extraRotation = rotation;

        for (Animatable element : children) {
            element.onPropertyChanged(decrypt_string.decrypt(new int[]{49435, 105, 116, 111, 122, 111, 114, 116, 117}));
        }
    }
    @Override
    public void setExtraRotationX(float rotation) {
        this.exRotationX = rotation;
        for (Animatable element : children) {
            element.onPropertyChanged(decrypt_string.decrypt(new int[]{18474, 88, 69, 94, 75, 94, 67, 69, 68, 114}));
        }
    }

    @Override
    public void setExtraRotationY(float rotation) {
        this.exRotationY = rotation;
        for (Animatable element : children) {
            element.onPropertyChanged(decrypt_string.decrypt(new int[]{8130, 176, 173, 182, 163, 182, 171, 173, 172, 155}));
        }
    }

    @Override
    public void setVisibility(float visible) {
        scaleExpression.setValue(visible);
    }
}
