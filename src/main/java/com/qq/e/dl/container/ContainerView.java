/*
 * Hosts a Component in a ViewGroup. Measure, layout and draw go to that component, and its named
 * animation values are reachable through a ValueStore. attachComponent must run before the other
 * methods do anything: it stores the component, rebuilds the store and picks the root view. The
 * root view is the component's own view, wrapped in a frame with a colored overlay when the
 * context gives a non-empty page name, or this container when a ContainerComponent has no view.
 * Attaching the root view to a window starts the context's animators and fires ON_ATTACH the first
 * time, resuming the store's values after that; detaching stops and pauses them. Component events
 * reach the registered EventHandler first and are then applied as an action plus property changes.
 */
package com.qq.e.dl.container;

import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.common.decrypt_string;
import com.solnenix.rhsdk.R;
import com.qq.e.dl.AdContext;
import com.qq.e.dl.Animator2;
import com.qq.e.dl.animation.ActionCallback;
import com.qq.e.dl.animation.ValueNode;
import com.qq.e.dl.animation.ValueStore;
import com.qq.e.dl.event.EventHandler;
import com.qq.e.dl.event.EventPayload;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.ContainerLayoutParams;
import com.qq.e.dl.layout.DataModel;
import com.qq.e.dl.layout.container.ContainerComponent;
import com.qq.e.dl.template.ActionType;

import org.json.JSONObject;

public class ContainerView extends ViewGroup implements ContainerInterface, Component.ComponentListener {
    /**
     * Null until attachComponent receives a non-null component; most methods below return early
     * while it is null.
     */
    public Component component;
    /**
     * Separates the first window attach, which fires ON_ATTACH, from later attaches, which only
     * resume values paused on detach.
     */
    private boolean firstAttach = true;
    private final AdContext adContext;
    /**
     * Named ValueNodes looked up by findValue, paused on detach and resumed on reattach.
     */
    private final ValueStore store;
    /**
     * Set by attachComponent; it stays null when the component has no view and is not a
     * ContainerComponent.
     */
    private View rootView;
    private ContainerBinder binder;
    private String name;
    private EventHandler eventHandler;

    public ContainerView(AdContext adContext) {
        super(adContext.getContext());
        this.adContext = adContext;
        this.store = new ValueStore();
    }

    @Override
    public AdContext getAdContext() {
        return this.adContext;
    }

    @Override
    public ValueNode findValue(String name) {
        return this.store.getAnimator(name);
    }

    @Override
    public void setListener(EventHandler eventHandler) {
        // The container registers itself as the component's event callback only when the handler
        // goes from null to non-null, so it registers once. The component must already be attached
        // at that point, because it is dereferenced without a check. Clearing the handler later
        // leaves the callback registered, but onPayload then returns early.
        if (this.eventHandler == null && eventHandler != null) {
            this.component.setEventCallback(this);
        }
        this.eventHandler = eventHandler;
    }

    @Override
    public void bind(DataModel dataModel) {
        Component component = this.component;
        if (component == null) {
            return;
        }
        // The binder is created once and added as an update listener only then; later binds reuse
        // it, so the listener is never added twice.
        if (this.binder == null) {
            ContainerBinder containerBinder = new ContainerBinder(this);
            this.binder = containerBinder;
            component.addUpdateListener(containerBinder);
        }
        this.binder.bind(dataModel);
    }

    public void attachComponent(Component component) {
        if (component == null) {
            return;
        }
        this.component = component;
        // The animations the components registered are grouped by name; those of a previously
        // attached component are dropped.
        this.store.build();
        View view = component.getView();
        if (view != null) {
            ContainerLayoutParams containerLayoutParams = new ContainerLayoutParams(component.getDimensions());
            AdContext adContext = this.adContext;
            // The page name is used as a color string; an empty value skips the wrapper and uses
            // the view as it is.
            String color;
            if (adContext != null) {
                color = adContext.getPageName();
            } else {
                // Without a context, a fixed fallback string takes the page name's place.
                color = decrypt_string.decrypt(new int[]{34423});
            }
            if (!TextUtils.isEmpty(color)) {
                // Colored view laid over the component inside a wrapping frame
                final View overlay = new View(view.getContext());
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse;
                // the overlay is then left without a background.
                try {
                    overlay.setBackgroundColor(Color.parseColor(color));
                } catch (IllegalArgumentException e) {
                    // Not a color string; keep the default background.
                }
                // Tags the overlay with a fixed string under a resource key.
                overlay.setTag(R.style.AlertDialog_AppCompat, decrypt_string.decrypt(new int[]{2582, 113, 114, 98, 114, 123, 123, 98}));
                final FrameLayout frameLayout = new FrameLayout(view.getContext());
                frameLayout.setLayoutParams(containerLayoutParams);
                frameLayout.addView(view);
                // The overlay is added on a later message-loop pass, above the wrapped view; the
                // indexOfChild check keeps it from being added a second time.
                frameLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        if (overlay != null && frameLayout != null && frameLayout.indexOfChild(overlay) < 0) {
                            // The overlay covers the whole frame.
                            overlay.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                            frameLayout.addView(overlay);
                        }
                    }
                });
                // The frame, not the component's view, carries the container layout params in this
                // branch.
                this.rootView = frameLayout;
            } else {
                view.setLayoutParams(containerLayoutParams);
                this.rootView = view;
            }
            this.rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    // Both context animators are started on every attach and stopped on every
                    // detach, whichever branch built the root view.
                    Animator2 animator = ContainerView.this.adContext.getCallback();
                    if (animator != null) {
                        animator.start();
                    }
                    Animator2 secondaryAnimator = ContainerView.this.adContext.getStrategy();
                    if (secondaryAnimator != null) {
                        secondaryAnimator.start();
                    }
                    // ON_ATTACH fires once per container; after that, each reattach resumes the
                    // values paused in onViewDetachedFromWindow.
                    if (ContainerView.this.firstAttach) {
                        ContainerView.this.firstAttach = false;
                        ContainerView.this.triggerAction(ActionType.ON_ATTACH);
                    } else {
                        ContainerView.this.store.resumeAll();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    Animator2 animator = ContainerView.this.adContext.getCallback();
                    if (animator != null) {
                        animator.stop();
                    }
                    Animator2 secondaryAnimator = ContainerView.this.adContext.getStrategy();
                    if (secondaryAnimator != null) {
                        secondaryAnimator.stop();
                    }
                    // Pausing here is what lets the resumeAll call in the attach callback continue
                    // animations after a reattach.
                    ContainerView.this.store.pauseAll();
                }
            });
        } else if (component instanceof ContainerComponent) {
            // The container itself is the root in this branch, and its onMeasure, onLayout and
            // onDraw delegate to the component. No attach listener is added here, so the animators
            // are not started and ON_ATTACH is not fired from this method.
            this.rootView = this;
        }
    }

    @Override
    public void onPayload(Component component, EventPayload eventPayload) {
        // With no handler, events are dropped and no action or property change is applied.
        if (this.eventHandler == null) {
            return;
        }
        this.eventHandler.handleEvent(component, eventPayload);
        applyResult(component, eventPayload.action, eventPayload.containerProperties, eventPayload.targetProperties);
    }

    /**
     * Applies the result in a fixed order: the action first, then container properties, then
     * target properties. Empty strings and empty JSON objects are skipped. For example, action
     * "x", an empty container object and target {"a":1} trigger x and then call
     * component.setProperties({"a":1}).
     */
    public void applyResult(Component component, String action, JSONObject containerProperties, JSONObject targetProperties) {
        if (!TextUtils.isEmpty(action)) {
            triggerAction(action);
        }
        if (containerProperties != null && containerProperties.length() > 0) {
            setProperties(containerProperties);
        }
        if (targetProperties != null && targetProperties.length() > 0) {
            component.setProperties(targetProperties);
        }
    }

    public void attachAction(String name, ActionCallback actionCallback) {
        // A name with no registered value is ignored; otherwise the node is triggered with the
        // callback, which may be null.
        ValueNode valueNode = findValue(name);
        if (valueNode == null) {
            return;
        }
        valueNode.trigger(actionCallback);
    }

    @Override
    public void setProperty(String event, JSONObject data) {
        Component component = this.component;
        if (component == null) {
            return;
        }
        // The property name is forwarded as an event name together with its data.
        component.onEvent(event, data);
    }

    @Override
    public void setProperties(JSONObject properties) {
        Component component = this.component;
        if (component == null) {
            return;
        }
        component.setProperties(properties);
    }

    @Override
    public String getName() {
        // A fixed default string is returned until setName is called with a non-null name.
        if (this.name == null) {
            return decrypt_string.decrypt(new int[]{30263});
        }
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ValueStore getStore() {
        return this.store;
    }

    public void triggerAction(String name) {
        // Same as attachAction without a completion callback.
        attachAction(name, null);
    }

    public Component getComponent() {
        return this.component;
    }

    /**
     * Overrides View.getRootView to return the hosted root instead of the window's root; the
     * result is null before a usable attachComponent.
     */
    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Component component = this.component;
        if (component == null) {
            return;
        }
        // The component draws its content after the default ViewGroup drawing.
        component.drawContent(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Component component = this.component;
        if (component == null) {
            return;
        }
        // Children are not positioned by the ViewGroup; the component lays itself out within these
        // bounds.
        component.layout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default measurement runs first, then the component measures with the same specs and
        // its width and height replace the measured size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Component component = this.component;
        if (component == null) {
            return;
        }
        component.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(this.component.getWidth(), this.component.getHeight());
    }
}
