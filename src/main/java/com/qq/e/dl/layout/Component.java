/*
 * Base for declarative layout components: each one pairs a model that measures and lays out with
 * an Android view created in attachView, and turns named attribute values into view properties or
 * shape drawing state. bind takes a template node, applies its fixed attributes, stores its
 * expressions, touch bindings and actions, then evaluates them against JSON data through
 * applyData, which after the first pass applies only values that changed. Every attribute name
 * goes through handleProperty, which tries this class's own setters, then the layout attributes,
 * then the transform attributes. Touch and event dispatchers are built lazily, once the binder is
 * frozen and the matching callback is set. Visibility changes are reported to listeners as a level
 * combined with the visibility of every ancestor.
 */
package com.qq.e.dl.layout;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.common.decrypt_string;
import com.qq.e.dl.AdContext;
import com.qq.e.dl.LevelNotifier;
import com.qq.e.dl.event.EventDispatcher;
import com.qq.e.dl.event.EventPayload;
import com.qq.e.dl.container.ContainerView;
import com.qq.e.dl.layout.container.EventListener;
import com.qq.e.dl.gesture.ActionEvent;
import com.qq.e.dl.gesture.TouchDispatcher;
import com.qq.e.dl.layout.component.ComponentModel;
import com.qq.e.dl.layout.container.ContainerComponent;
import com.qq.e.dl.shape.CanvasDecorator;
import com.qq.e.dl.shape.ShapeDrawer;
import com.qq.e.dl.template.ActionSpec;
import com.qq.e.dl.template.ActionType;
import com.qq.e.dl.template.ItemSpec;
import com.qq.e.dl.template.ViewNode;
import com.qq.e.dl.value.ActionValue;
import com.qq.e.dl.value.Expression;
import com.qq.e.dl.value.ExpressionHolder;
import com.qq.e.dl.value.ExpressionParser;
import com.qq.e.dl.value.LiteralExpression;
import com.qq.e.dl.value.ValueParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * T is the model type tied to the view type V; V must be a View that also implements
 * ComponentView, so attachView can hand the component to its view.
 */
public abstract class Component<T extends ComponentModel<V>, V extends View & ComponentView> implements EventListener {

    /**
     * Given to the EventDispatcher that initActions builds, together with this component.
     */
    public interface ComponentListener {

        void onPayload(Component component, EventPayload payload);
    }

    /**
     * Called from notifyLevelChanged with the last reported level (-1 before the first report) and
     * the newly resolved level.
     */
    public interface VisibilityListener {

        void onVisibilityChanged(Component component, int previousLevel, int currentLevel);
    }

    public interface ParentCallback extends DataModel {}

    public interface ComponentCreator {

        Component create(final AdContext builder);
    }

    private final AdContext context;

    /**
     * Last literal applied for each expression key in applyData. While it is empty, applyData runs
     * in first-pass mode and bind refreshes the content itself.
     */
    private final Map<String, LiteralExpression> values;

    /**
     * Touch bindings built from the node's bindings by loadBindings; initLayout hands them to the
     * TouchDispatcher.
     */
    private final List<ActionEvent> dataBindings;

    /**
     * Shape state: stroke, fill, gradient, corner radii, shadow and decorators. Each setter called
     * on it here returns true only on a change, and that result decides whether the view is
     * redrawn.
     */
    public final ShapeDrawer updateChecker;

    private final ComponentBinder stateManager;

    public final TransformAttributes eventsHolder;

    /**
     * Starts as an empty list, so applyData can iterate it before any node has supplied actions.
     */
    private List<EventPayload> actions;

    /**
     * Built at most once, by initActions.
     */
    private EventDispatcher dispatcher;

    private ComponentListener eventCallback;

    /**
     * Built at most once, by initLayout.
     */
    private TouchDispatcher layoutHelper;

    private List<VisibilityListener> stateListeners;

    public ParentCallback callback;

    public T model;

    public final LayoutAttributes dimensions;

    public V view;

    /**
     * Taken from the node's actionMap; applyData evaluates them against each data object.
     */
    private Map<String, Expression> expressions;

    /**
     * Taken from the node's dynamicValues; applied again each time applyStaticValues runs.
     */
    private Map<String, LiteralExpression> staticValues;

    public ContainerView controller;

    /**
     * Concurrent map created on the first addBinding call; it stays null until then.
     */
    private Map<ActionType, ExpressionHolder> bindings;

    /**
     * 0 shown, 1 invisible, 2 gone, as setVisibility maps them; isShown is true only for 0.
     */
    public int visibility;

    /**
     * Set only through the attribute at index 13 of handleAttribute; no view method is called with
     * it here.
     */
    public int zLayer;

    /**
     * Starts at -1, so the first resolved level always differs from it and is reported.
     */
    private int lastLevel;

    private int index;

    /**
     * Guards applyCameraDistance so the distance is scaled at most once per component.
     */
    private boolean cameraDistanceSet;

    public ContainerComponent parent;

    /**
     * Neither model nor view is created here. attachView creates both, so methods that touch the
     * model, such as refreshContent, setSize, getWidth and setBounds, need attachView to have run
     * first.
     */
    public Component(final AdContext context) {
        super();
        this.lastLevel = -1;
        this.visibility = 0;
        this.index = -1;
        this.actions = Collections.emptyList();
        this.dimensions = new LayoutAttributes();
        this.eventsHolder = new TransformAttributes();
        this.cameraDistanceSet = false;
        this.context = context;
        this.values = new HashMap<String, LiteralExpression>();
        this.dataBindings = new ArrayList<ActionEvent>(2);
        this.updateChecker = new ShapeDrawer();
        this.stateManager = new ComponentBinder(this);
    }

    public abstract V createView(final AdContext context);

    /**
     * Forwards the level to the context's LevelNotifier together with the view; does nothing if
     * either is missing.
     */
    private final void dispatchLevel(final int level) {
        final V view = this.getView();
        if (view == null) {
            return;
        }
        final LevelNotifier notifier = this.context.getHandler();
        if (notifier == null) {
            return;
        }
        notifier.notifyLevel(view, level);
    }

    public final AdContext getContext() {
        return this.context;
    }

    /**
     * A null bindings array keeps the previous list. Otherwise the list is cleared and rebuilt,
     * one ActionEvent per ItemSpec.
     */
    private void loadBindings(final ViewNode node) {
        final ItemSpec[] bindings = node.bindings;
        if (bindings == null) {
            return;
        }
        if (this.dataBindings.size() > 0) {
            this.dataBindings.clear();
        }
        for (ItemSpec property : bindings) {
            final ActionEvent event = new ActionEvent(property);
            this.dataBindings.add(event);
        }
    }

    /**
     * Resolves the color array asynchronously through the context's builder and stores it as
     * gradient parameters. It redraws only when setGradientParams reports a change, so repeating
     * the same value costs nothing.
     */
    private void bindColorArray(final ActionValue argument) {
        final AdContext context = this.getContext();
        ValueParser.getColorArray(argument, context.getBuilder(), new ValueParser.ResultCallback() {
            @Override
            public void onResult(final Object[] array) {
                if (Component.this.updateChecker.setGradientParams(array)) {
                    requestRefresh(Component.this);
                }
            }
        });
    }

    /**
     * Redraws through refreshView, which first makes sure the view will call onDraw.
     */
    public static void requestRefresh(final Component component) {
        component.refreshView();
    }

    /**
     * A null array keeps the current list. Otherwise the list is replaced with one EventPayload
     * per ActionSpec, sized to the array.
     */
    private void loadActions(final ActionSpec[] array) {
        if (array == null) {
            return;
        }
        this.actions = new ArrayList<EventPayload>(array.length);
        for (ActionSpec spec : array) {
            final EventPayload o = new EventPayload(spec);
            this.actions.add(o);
        }
    }

    /**
     * Maps one attribute name to a setter. The name is first narrowed by its hash code and then
     * compared with the string returned by decrypt_string.decrypt, giving an index from 0 to 18,
     * or -1. Size values are resolved against parentWidth and parentHeight. Returns true once an
     * index matches, even if the setter then does nothing; an unknown name returns false so the
     * caller can try the other attribute holders.
     */
    private boolean handleAttribute(final String s, final ActionValue actionValue, final int parentWidth, final int parentHeight) {
        // Attribute names are encrypted, so they are matched by hash code first and then by value.
        int attribute = -1;
        switch (s.hashCode()) {
            case 1572: {
                if (s.equals(decrypt_string.decrypt(new int[] { 62332, 77, 73 }))) {
                    attribute = 3;
                }
                break;
            }
            case 1573: {
                if (s.equals(decrypt_string.decrypt(new int[] { 10056, 121, 126 }))) {
                    attribute = 4;
                }
                break;
            }
            case 1574: {
                if (s.equals(decrypt_string.decrypt(new int[] { 55084, 29, 27 }))) {
                    attribute = 6;
                }
                break;
            }
            case 1575: {
                if (s.equals(decrypt_string.decrypt(new int[] { 59082, 251, 242 }))) {
                    attribute = 0;
                }
                break;
            }
            case 1576: {
                if (s.equals(decrypt_string.decrypt(new int[] { 22173, 172, 164 }))) {
                    attribute = 1;
                }
                break;
            }
            case 1598: {
                if (s.equals(decrypt_string.decrypt(new int[] { 59696, 2, 0 }))) {
                    attribute = 2;
                }
                break;
            }
            case 1604: {
                if (s.equals(decrypt_string.decrypt(new int[] { 64079, 125, 121 }))) {
                    attribute = 9;
                }
                break;
            }
            case 1636: {
                if (s.equals(decrypt_string.decrypt(new int[] { 64444, 143, 139 }))) {
                    attribute = 5;
                }
                break;
            }
            case 1660: {
                if (s.equals(decrypt_string.decrypt(new int[] { 22559, 43, 47 }))) {
                    attribute = 7;
                }
                break;
            }
            case 1661: {
                if (s.equals(decrypt_string.decrypt(new int[] { 39719, 19, 22 }))) {
                    attribute = 8;
                }
                break;
            }
            case 1662: {
                if (s.equals(decrypt_string.decrypt(new int[] { 28867, 247, 241 }))) {
                    attribute = 10;
                }
                break;
            }
            case 1665: {
                if (s.equals(decrypt_string.decrypt(new int[] { 8349, 169, 168 }))) {
                    attribute = 13;
                }
                break;
            }
            case 1667: {
                if (s.equals(decrypt_string.decrypt(new int[] { 65381, 81, 82 }))) {
                    attribute = 14;
                }
                break;
            }
            case 1668: {
                if (s.equals(decrypt_string.decrypt(new int[] { 45424, 68, 72 }))) {
                    attribute = 15;
                }
                break;
            }
            case 1669: {
                if (s.equals(decrypt_string.decrypt(new int[] { 29142, 226, 239 }))) {
                    attribute = 16;
                }
                break;
            }
            case 1727: {
                if (s.equals(decrypt_string.decrypt(new int[] { 11773, 203, 200 }))) {
                    attribute = 11;
                }
                break;
            }
            case 1728: {
                if (s.equals(decrypt_string.decrypt(new int[] { 15107, 53, 53 }))) {
                    attribute = 12;
                }
                break;
            }
            case 1729: {
                if (s.equals(decrypt_string.decrypt(new int[] { 33723, 141, 140 }))) {
                    attribute = 18;
                }
                break;
            }
            case 454217397: {
                if (s.equals(decrypt_string.decrypt(new int[] { 37441, 55, 40, 36, 54, 21, 32, 38 }))) {
                    attribute = 17;
                }
                break;
            }
            default: {
                break;
            }
        }
        // Every matched index returns true, whether or not the value changed the view, so a
        // recognized name is never passed on to dimensions or eventsHolder.
        switch (attribute) {
            case 0: {
                // Resolves the size against the given dimensions and uses it as the stroke width.
                this.onStateChanged(actionValue.getSize().resolve(parentWidth, parentHeight));
                return true;
            }
            case 1: {
                // The stroke color is resolved asynchronously, so the redraw happens in the
                // callback.
                this.bindColor(actionValue);
                return true;
            }
            case 2: {
                // Four-value padding-style parse, used as the corner radii.
                this.onIntsChanged(ValueParser.getPadding(actionValue, parentWidth, parentHeight));
                return true;
            }
            case 3: {
                this.setVisibility(actionValue.getInt());
                return true;
            }
            case 4: {
                // The fill color is resolved at once here, unlike the asynchronous path at index
                // 14.
                this.onLevelChanged(ValueParser.getColor(actionValue));
                return true;
            }
            case 5: {
                this.bindColorArray(actionValue);
                return true;
            }
            case 6: {
                this.setAlpha(actionValue.getFloat());
                return true;
            }
            case 7: {
                // The pivot is a resolved size in pixels, converted to float in setPivotX.
                this.setPivotX(actionValue.getSize().resolve(parentWidth, parentHeight));
                return true;
            }
            case 8: {
                this.setPivotY(actionValue.getSize().resolve(parentWidth, parentHeight));
                return true;
            }
            case 9: {
                // Passes the integer to the context's LevelNotifier and does not store it.
                this.dispatchLevel(actionValue.getInt());
                return true;
            }
            case 10: {
                this.setRotation(actionValue.getFloat());
                return true;
            }
            case 11: {
                this.setRotationX(actionValue.getFloat());
                return true;
            }
            case 12: {
                this.setRotationY(actionValue.getFloat());
                return true;
            }
            case 13: {
                // Only the field changes; nothing is redrawn or laid out here.
                this.zLayer = actionValue.getInt();
                return true;
            }
            case 14: {
                // The value's text is parsed as an expression and resolved asynchronously as the
                // fill color.
                this.loadUrl(actionValue.toString());
                return true;
            }
            case 15: {
                // An unparsable value gives a null pair and changes nothing; a null half of the
                // pair leaves that axis unchanged.
                final Pair sizePair = ValueParser.getSizePair(actionValue);
                if (sizePair != null) {
                    this.setTranslation((Float) sizePair.first, (Float) sizePair.second);
                }
                return true;
            }
            case 16: {
                final Pair scalePair = ValueParser.getScalePair(actionValue);
                if (scalePair != null) {
                    this.setScale((Float) scalePair.first, (Float) scalePair.second);
                }
                return true;
            }
            case 17: {
                // The tag is set only if the view already exists; before attachView the value is
                // dropped.
                final V view = this.getView();
                if (view != null) {
                    view.setTag(actionValue.toString());
                }
                return true;
            }
            case 18: {
                // Strict padding parse, used as the shadow parameters.
                this.onIntsUpdated(ValueParser.getPaddingStrict(actionValue, parentWidth, parentHeight));
                return true;
            }
            default: {
                // Unmatched names fall through, so handleProperty moves on to the layout
                // attributes.
                return false;
            }
        }
    }

    /**
     * Combines the view visibility n with this component's visibility and that of its ancestors,
     * keeping the largest level. 8 (View.GONE) gives 2 at once, and 4 (View.INVISIBLE) raises the
     * start to 1. Example: own level 0, n = 4, parent 0, grandparent 2 gives 1, then 1, then 2,
     * and the loop stops. Without a parent the start value is returned.
     */
    private int resolveLevel(final int n) {
        if (n == 8) {
            return 2;
        }
        int visibility = this.visibility;
        if (visibility == 2) {
            return 2;
        }
        if (n == 4) {
            visibility = 1;
        }
        Component component = this;
        do {
            component = component.getParent();
            if (component == null) {
                return visibility;
            }
            final int visibility2 = component.getVisibility();
            if (visibility2 > visibility) {
                visibility = visibility2;
            }
        } while (visibility != 2);
        return visibility;
    }

    private final void setPivotX(final int n) {
        final View view = (View)this.getView();
        if (view == null) {
            return;
        }
        view.setPivotX((float)n);
    }

    private final void setPivotY(final int n) {
        final View view = (View)this.getView();
        if (view == null) {
            return;
        }
        view.setPivotY((float)n);
    }

    /**
     * Applies each fixed attribute of the node through handleProperty; a null node or empty map
     * does nothing.
     */
    private void bindProperties(final ViewNode viewNode) {
        if (viewNode != null) {
            final Map<String, LiteralExpression> properties = viewNode.dynamicAttrs;
            if (properties != null && properties.size() != 0) {
                for (Map.Entry<String, LiteralExpression> entry : viewNode.dynamicAttrs.entrySet()) {
                    final String key = entry.getKey();
                    final LiteralExpression value = entry.getValue();
                    this.handleProperty(key, value);
                }
            }
        }
    }

    /**
     * Evaluates each binding's expression against the data and stores the result, parsed as a JSON
     * array, in its holder. A null result or a failed parse leaves the holder's previous data in
     * place.
     */
    private void updateBindings(final JSONObject jsonObject) {
        final Map<ActionType, ExpressionHolder> bindings = this.bindings;
        if (bindings == null || bindings.size() <= 0) {
            return;
        }
        for (Map.Entry<ActionType, ExpressionHolder> entry : this.bindings.entrySet()) {
            final ExpressionHolder expressionHolder = entry.getValue();
            if (expressionHolder == null) {
                continue;
            }
            final Object c = expressionHolder.getExpression().evaluate(new JSONObject[] { jsonObject });
            if (c == null) {
                continue;
            }
            try {
                expressionHolder.setData(new JSONArray(c.toString()));
            } catch (Throwable t) {}
        }
    }

    /**
     * Short-circuits in this order: component attributes, layout attributes, transform attributes.
     * The first holder that accepts the name consumes it.
     */
    private boolean handleProperty(final String s, final ActionValue actionValue) {
        return this.setAttribute(s, actionValue) || this.dimensions.applyAttribute(s, actionValue) || this.eventsHolder.applyAttribute(s, actionValue);
    }

    /**
     * The flag is set before the API-level check, so on older devices the call still runs only
     * once. A missing view returns without setting the flag, so a later call can try again. A
     * distance of 0 or less is treated as 1920, which gives 1920 × 2.56576 ≈ 4926.26.
     */
    private void applyCameraDistance() {
        if (!this.cameraDistanceSet) {
            final V view = this.view;
            if (view == null) {
                return;
            }
            this.cameraDistanceSet = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                float cameraDistance = view.getCameraDistance();
                if (cameraDistance <= 0.0f) {
                    cameraDistance = 1920.0f;
                }
                this.view.setCameraDistance(2.56576f * cameraDistance);
            }
        }
    }

    /**
     * A view marked willNotDraw skips onDraw, so the flag is cleared before invalidating;
     * otherwise shape changes would not be painted.
     */
    private void refreshView() {
        final View view = (View)this.getView();
        if (view != null && view.willNotDraw()) {
            view.setWillNotDraw(false);
        }
        this.invalidateView();
    }

    /**
     * Drops the attribute state of the last data pass before the node data is applied again.
     */
    public void clearBinding() {
        this.dimensions.reset();
        this.eventsHolder.reset();
    }

    /**
     * A view that takes clicks counts as clickable for hit tests.
     */
    public int getClickType() {
        final View view = (View)this.getView();
        return view != null && view.isClickable() ? 1 : 0;
    }

    /**
     * Applies each entry as an attribute value, as the template's own attributes are.
     */
    public void setProperties(final JSONObject properties) {
        // Each value is turned into a literal expression, and the content is refreshed once after
        // all keys are applied rather than per key.
        final Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            final String key = keys.next();
            this.handleProperty(key, ExpressionParser.parseLiteral(properties.opt(key)));
        }
        this.refreshContent();
    }

    /**
     * True once attachView has frozen the binder; initLayout and initActions wait for it.
     */
    public boolean isReady() {
        return this.stateManager.isFrozen();
    }

    private void onInit() {
    }

    private void invalidateView() {
        final View view = (View)this.getView();
        if (view == null) {
            return;
        }
        view.invalidate();
    }

    /**
     * Called when the component's view becomes visible; components that wait for it override it.
     */
    public void onShow() {
    }

    /**
     * True only for level 0; 1 and 2 both count as not shown.
     */
    public final boolean isShown() {
        return this.visibility == 0;
    }

    /**
     * Needs the model, so it needs attachView first.
     */
    public void refreshContent() {
        this.model.refresh();
    }

    public V getView() {
        return this.view;
    }

    public final void setAlpha(final float alpha) {
        final View view = (View)this.getView();
        if (view == null) {
            return;
        }
        view.setAlpha(alpha);
    }

    /**
     * Sizing is delegated to the model through setSize.
     */
    public final void onMeasure(final int n, final int n2) {
        this.setSize(n, n2);
    }

    public final void drawContent(final Canvas canvas) {
        this.onDraw(canvas);
    }

    /**
     * Does nothing without listeners. Otherwise it resolves the level and notifies every listener
     * only when the level differs from the last reported one, then stores it.
     */
    public final void notifyLevelChanged(final View view, final int n) {
        if (this.stateListeners != null) {
            if (this.stateListeners.size() <= 0) {
                return;
            }
            final int n2 = this.resolveLevel(n);
            if (n2 == this.lastLevel) {
                return;
            }
            for (VisibilityListener visibilityListener : this.stateListeners) {
                visibilityListener.onVisibilityChanged(this, this.lastLevel, n2);
            }
            this.lastLevel = n2;
        }
    }

    /**
     * The binding key is the action type. If its path does not parse, nothing is stored, and
     * getBindingData returns the type's defaultData.
     */
    public void addBinding(final ActionType actionType) {
        if (this.bindings == null) {
            this.bindings = new ConcurrentHashMap<ActionType, ExpressionHolder>();
        }
        final Expression expression = ExpressionParser.parsePath(actionType.getPath());
        if (expression != null) {
            this.bindings.put(actionType, new ExpressionHolder(expression));
        }
    }

    /**
     * Binds the node to the binder, then registers the node's rules as animators in the
     * controller's store, so setController must run before this.
     */
    public void attachTo(final ViewNode viewNode, final ViewBuilder viewBuilder) {
        final String name = viewNode.nodeName;
        this.stateManager.bindData(viewNode);
        this.controller.getStore().addAnimators(viewNode.rules, this);
    }

    /**
     * Order matters: flags and fixed attributes first, then the node's expressions, static values,
     * touch bindings and actions are stored, and only then is the data applied, so applyData sees
     * the lists for this node.
     */
    public void bind(final ViewNode viewNode, final JSONObject jsonObject) {
        this.model.setDynamic(viewNode.hasDynamic);
        this.model.setChildDynamic(viewNode.hasChildDynamic);
        this.bindProperties(viewNode);
        this.expressions = viewNode.actionMap;
        this.staticValues = viewNode.dynamicValues;
        this.loadBindings(viewNode);
        this.loadActions(viewNode.items);
        this.applyData(jsonObject);
        // No stored value means applyData applied nothing, so no refresh has happened yet; the
        // content is refreshed here so the fixed attributes take effect.
        if (this.values.size() == 0) {
            this.refreshContent();
        }
    }

    /**
     * Setting the callback retries the touch dispatcher setup, which succeeds only if the
     * component is ready and has touch bindings.
     */
    public void addUpdateListener(final ParentCallback callback) {
        this.callback = callback;
        this.initLayout();
    }

    /**
     * Setting the callback retries the event dispatcher setup under the same readiness rule.
     */
    public void setEventCallback(final ComponentListener eventCallback) {
        this.eventCallback = eventCallback;
        this.initActions();
    }

    /**
     * Null is ignored. Duplicates are kept, so a listener added twice is notified twice.
     */
    public void addStateListener(final VisibilityListener o) {
        if (o == null) {
            return;
        }
        if (this.stateListeners == null) {
            this.stateListeners = new ArrayList<VisibilityListener>();
        }
        this.stateListeners.add(o);
    }

    public void addDecorator(final CanvasDecorator decorator) {
        if (decorator == null) {
            return;
        }
        this.updateChecker.addDecorator(decorator);
    }

    /**
     * A null parent is ignored and keeps any previous parent.
     */
    public final void setContainer(final ContainerComponent parent) {
        if (parent == null) {
            return;
        }
        this.parent = parent;
        this.stateManager.setParent(parent);
    }

    public void setController(final ContainerView controller) {
        this.controller = controller;
    }

    /**
     * A null scale on either axis leaves that axis unchanged; nothing happens without a view.
     */
    public final void setScale(final Float x, final Float y) {
        final View view = (View)this.getView();
        if (view == null) {
            return;
        }
        if (x != null) {
            view.setScaleX((float)x);
        }
        if (y != null) {
            view.setScaleY((float)y);
        }
    }

    @Override
    public void onEvent(final String s, final JSONObject jsonObject) {
    }

    /**
     * The model is laid out only when b is true; false keeps the previous layout.
     */
    public final void layout(final boolean b, final int n, final int n2, final int n3, final int n4) {
        this.setBounds(b, n, n2, n3, n4);
    }

    /**
     * Used as corner radii; invalidates only on a change and does not clear willNotDraw.
     */
    public void onIntsChanged(final int[] array) {
        if (this.updateChecker.setCornerRadii(array)) {
            this.invalidateView();
        }
    }

    /**
     * Same effect as bindColorArray, but with values already resolved and applied synchronously.
     */
    public void onObjectsChanged(final Object[] array) {
        if (this.updateChecker.setGradientParams(array)) {
            this.refreshView();
        }
    }

    /**
     * Sizes are resolved against the screen width and height held by the layout attributes.
     */
    public boolean setAttribute(final String s, final ActionValue actionValue) {
        return this.handleAttribute(s, actionValue, this.dimensions.getScreenWidth(), this.dimensions.getScreenHeight());
    }

    /**
     * Returns the last array stored by updateBindings for this type, or the type's defaultData
     * when nothing was stored or the type has no holder; a null type gives null.
     */
    public JSONArray getBindingData(final ActionType actionType) {
        if (actionType == null) {
            return null;
        }
        final ExpressionHolder holder = this.bindings.get(actionType);
        if (holder != null) {
            final JSONArray data = holder.getData();
            if (data != null) {
                return data;
            }
        }
        return actionType.defaultData;
    }

    public final void setRotation(final float rotation) {
        final View view = (View)this.getView();
        if (view == null) {
            return;
        }
        view.setRotation(rotation);
    }

    /**
     * The model is measured with the given width and height values.
     */
    public void setSize(final int n, final int height) {
        this.model.measure(n, height);
    }

    public void onDraw(final Canvas canvas) {
    }

    /**
     * The stroke color arrives in a callback; the view is refreshed only if the color changed.
     */
    public void bindColor(final ActionValue actionValue) {
        final AdContext context = this.getContext();
        ValueParser.getColorAsync(actionValue, context.getBuilder(), new ValueParser.ColorCallback() {
            @Override
            public void onColor(final int n) {
                if (Component.this.updateChecker.setStrokeColor(n)) {
                    requestRefresh(Component.this);
                }
            }
        });
    }

    /**
     * A null value leaves that axis unchanged; nothing happens without a view.
     */
    public final void setTranslation(final Float x, final Float y) {
        final View view = (View)this.getView();
        if (view == null) {
            return;
        }
        if (x != null) {
            view.setTranslationX((float)x);
        }
        if (y != null) {
            view.setTranslationY((float)y);
        }
    }

    /**
     * Despite taking a string, it resolves that string as a color expression and sets the fill
     * color. An empty or null string does nothing.
     */
    public void loadUrl(final String s) {
        if (TextUtils.isEmpty((CharSequence)s)) {
            return;
        }
        ValueParser.getColorAsync(ExpressionParser.parse(s), this.context.getBuilder(), new ValueParser.ColorCallback() {
            @Override
            public void onColor(final int n) {
                if (Component.this.updateChecker.setFillColor(n)) {
                    requestRefresh(Component.this);
                }
            }
        });
    }

    /**
     * Nothing is laid out unless b is true.
     */
    public void setBounds(final boolean b, final int n, final int n2, final int n3, final int n4) {
        if (b) {
            this.model.layout(n, n2, n3, n4);
        }
    }

    /**
     * Used as the shadow; refreshView also clears willNotDraw so the shadow is painted.
     */
    public void onIntsUpdated(final int[] array) {
        if (this.updateChecker.setShadow(array)) {
            this.refreshView();
        }
    }

    /**
     * The camera distance is scaled before the first 3D rotation.
     */
    public final void setRotationX(final float rotationX) {
        final View view = (View)this.getView();
        if (view == null) {
            return;
        }
        this.applyCameraDistance();
        view.setRotationX(rotationX);
    }

    /**
     * Runs touch bindings, actions and list bindings against the data, then applies expression
     * results as attributes. Null or empty data does nothing.
     */
    public void applyData(final JSONObject jsonObject) {
        if (jsonObject == null || jsonObject.length() <= 0) {
            return;
        }
        // If the binder reports it handled the data, none of the component's own updates run.
        if (this.stateManager.updateFromJson(jsonObject)) {
            return;
        }
        for (final ActionEvent event : this.dataBindings) {
            event.update(jsonObject);
        }
        for (final EventPayload payload : this.actions) {
            payload.update(jsonObject);
        }
        this.updateBindings(jsonObject);
        final Map<String, Expression> expressions = this.expressions;
        if (expressions == null || expressions.size() == 0) {
            return;
        }
        // On the first pass every value is applied; afterwards only changed values are.
        final boolean equal = this.values.size() == 0;
        boolean b = false;
        for (final Map.Entry<String, Expression> entry : this.expressions.entrySet()) {
            final Expression expression = entry.getValue();
            final ActionValue source;
            // First pass: each expression's initial value is evaluated; later passes evaluate the
            // expression itself.
            if (equal) {
                source = expression.getInitialValue();
            }
            else {
                source = expression;
            }
            final Object result = source.evaluate(jsonObject);
            if (result == null) {
                continue;
            }
            final LiteralExpression parseLiteral = ExpressionParser.parseLiteral(result);
            final String key = entry.getKey();
            // After the first pass an unchanged literal is skipped. Example: values holds
            // width=10; a new pass yields 10 again, so it is skipped and, if nothing else changed,
            // no refresh happens; yielding 12 stores it and applies it.
            if (!equal && parseLiteral.equals(this.values.get(key))) {
                continue;
            }
            this.values.put(key, parseLiteral);
            this.handleProperty(key, parseLiteral);
            b = true;
        }
        // Content is refreshed once, and only if at least one value was applied.
        if (b) {
            this.refreshContent();
        }
    }

    /**
     * Applies the node's static values again through handleProperty; it does not refresh the
     * content.
     */
    public void applyStaticValues() {
        final Map<String, LiteralExpression> staticValues = this.staticValues;
        if (staticValues == null || staticValues.size() <= 0) {
            return;
        }
        for (final Map.Entry<String, LiteralExpression> entry : this.staticValues.entrySet()) {
            final String key = entry.getKey();
            final LiteralExpression value = entry.getValue();
            this.handleProperty(key, value);
        }
    }

    public final void setRotationY(final float rotationY) {
        final View view = (View)this.getView();
        if (view == null) {
            return;
        }
        this.applyCameraDistance();
        view.setRotationY(rotationY);
    }

    /**
     * Builds the touch dispatcher once, only when ready, with a callback and at least one touch
     * binding; otherwise a later call can still build it.
     */
    public void initLayout() {
        if (this.isReady() && this.callback != null && this.layoutHelper == null && this.dataBindings.size() > 0) {
            this.layoutHelper = new TouchDispatcher(this, this.callback);
            this.layoutHelper.bindActions(this.dataBindings);
        }
    }

    public void onLevelChanged(final int n) {
        if (this.updateChecker.setFillColor(n)) {
            this.invalidateView();
        }
    }

    /**
     * Builds the event dispatcher once, only when ready, with a callback and a non-empty action
     * list.
     */
    public final void initActions() {
        if (this.isReady() && this.eventCallback != null && this.dispatcher == null) {
            final List<EventPayload> actions = this.actions;
            if (actions != null && actions.size() > 0) {
                this.dispatcher = new EventDispatcher(this, this.eventCallback);
                // The actions are handed over only if there is no parent or the parent is ready;
                // otherwise the dispatcher exists without actions.
                if (this.parent == null || this.parent.isReady()) {
                    this.dispatcher.setActions(this.actions);
                }
            }
        }
    }

    /**
     * Stroke color applied synchronously; invalidates only on a change.
     */
    public void onStateBound(final int n) {
        if (this.updateChecker.setStrokeColor(n)) {
            this.invalidateView();
        }
    }

    /**
     * Invalidates only when the stroke width changed.
     */
    public void onStateChanged(final int n) {
        if (this.updateChecker.setStrokeWidth(n)) {
            this.invalidateView();
        }
    }

    public abstract T createModel();

    public void setIndex(final int index) {
        this.index = index;
    }

    public int getZLayer() {
        return this.zLayer;
    }

    /**
     * The level is stored even without a view, so resolveLevel and isShown see it before
     * attachView.
     */
    public void setVisibility(final int visibility) {
        this.visibility = visibility;
        final View view = (View)this.getView();
        if (view != null) {
            final int visibility2 = this.visibility;
            int visibility3 = View.GONE;
            switch (visibility2) {
                // Default sets VISIBLE and falls into case 2's break, so only 2 keeps GONE.
                // Example: 0 gives VISIBLE, 1 INVISIBLE, 2 GONE, and any other value VISIBLE.
                default: {
                    visibility3 = View.VISIBLE;
                }
                case 2: {
                    break;
                }
                case 1: {
                    visibility3 = View.INVISIBLE;
                    break;
                }
            }
            view.setVisibility(visibility3);
        }
    }

    public CanvasDecorator getUpdateChecker() {
        return this.updateChecker;
    }

    public List<ActionEvent> getDataBindings() {
        return this.dataBindings;
    }

    public int getIndex() {
        return this.index;
    }

    public T getModel() {
        return this.model;
    }

    public LayoutAttributes getDimensions() {
        return this.dimensions;
    }

    public ComponentBinder getStateManager() {
        return this.stateManager;
    }

    public int getWidth() {
        return this.model.getWidth();
    }

    public int getHeight() {
        return this.model.getHeight();
    }

    public TransformAttributes getEventsHolder() {
        return this.eventsHolder;
    }

    public final ContainerComponent getParent() {
        return this.parent;
    }

    public ContainerView getController() {
        return this.controller;
    }

    public final int getVisibility() {
        return this.visibility;
    }

    /**
     * Returns null if the view is missing, not shown, or has no visible area. The window-based
     * rectangle is shifted by the window's offset on screen. Example: screen location (100, 300),
     * window location (0, 50) moves the rectangle 100 right and 250 down.
     */
    public Rect getGlobalRect() {
        final View view = (View)this.getView();
        if (view != null && view.isShown()) {
            final Rect rect = new Rect();
            if (!view.getGlobalVisibleRect(rect)) {
                return null;
            }
            final int[] array = new int[2];
            view.getLocationOnScreen(array);
            final int[] array2 = new int[2];
            view.getLocationInWindow(array2);
            final int n = array[0] - array2[0];
            if (n != 0) {
                rect.right += n;
                rect.left += n;
            }
            final int n2 = array[1] - array2[1];
            if (n2 != 0) {
                rect.bottom += n2;
                rect.top += n2;
            }
            return rect;
        }
        return null;
    }

    /**
     * Order matters: the view is created and linked to this component, then the model is created,
     * and freezing the binder last is what makes isReady true for initLayout and initActions.
     */
    public void attachView() {
        this.view = this.createView(this.getContext());
        ((ComponentView)this.view).setComponent(this);
        this.onInit();
        this.model = this.createModel();
        this.stateManager.setFrozen(true);
    }
}
