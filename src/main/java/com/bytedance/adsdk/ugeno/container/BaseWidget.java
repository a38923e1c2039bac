/*
 * Holds the state shared by every widget that wraps an Android View built from a JSON template,
 * and turns that state into view settings. The usual order is: construct, which calls createView;
 * then bindData, which resolves each template attribute against the bound data and stores it
 * through setAttribute; then render, which applies background, padding, transforms, click and
 * touch wiring and the accessibility text to the view. Event entries are kept in dataMap under
 * integer types. They drive the click, swipe, pager, timer and delayed handlers and are passed to
 * the EventDispatcher when triggered. Callbacks from the hosting view (measure, layout, draw,
 * attach, detach) start and stop the animation helpers and are relayed to the LifecycleListener,
 * some of them only once.
 */
package com.bytedance.adsdk.ugeno.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.ImageLoaderFactory;
import com.bytedance.adsdk.ugeno.ImageLoaderHolder;
import com.bytedance.adsdk.ugeno.ViewLifecycle;
import com.bytedance.adsdk.ugeno.tree.AnimationHelper;
import com.bytedance.adsdk.ugeno.tree.AnimationParser;
import com.bytedance.adsdk.ugeno.tree.ClickCallback;
import com.bytedance.adsdk.ugeno.tree.DataSource;
import com.bytedance.adsdk.ugeno.tree.EventDispatcher;
import com.bytedance.adsdk.ugeno.tree.LifecycleListener;
import com.bytedance.adsdk.ugeno.tree.NodeData;
import com.bytedance.adsdk.ugeno.tree.NodeData2;
import com.bytedance.adsdk.ugeno.tree.RippleState;
import com.bytedance.adsdk.ugeno.tree.TouchCallback;
import com.bytedance.adsdk.ugeno.tree.TypeResolver;
import com.bytedance.adsdk.ugeno.tree.event.CarouselTimer;
import com.bytedance.adsdk.ugeno.tree.event.DelayedClickHandler;
import com.bytedance.adsdk.ugeno.tree.event.PagerFactory;
import com.bytedance.adsdk.ugeno.tree.event.SwipeTouchHandler;
import com.bytedance.adsdk.ugeno.tree.event.TouchGesture;
import com.bytedance.adsdk.ugeno.tree.network.TemplateLoader;
import com.bytedance.adsdk.ugeno.effect.FloatArrayParser;
import com.bytedance.adsdk.ugeno.animation.LottieConfig;
import com.bytedance.adsdk.ugeno.animation.LottieHelper;
import com.bytedance.adsdk.ugeno.effect.ShineView;
import com.bytedance.adsdk.ugeno.expr.ImagePathResolver;
import com.bytedance.adsdk.ugeno.trigger.TouchHandler;
import com.bytedance.adsdk.ugeno.touch.gesture.GestureEntry;
import com.bytedance.adsdk.ugeno.util.DimensionParser;
import com.bytedance.adsdk.ugeno.util.GradientParser;
import com.bytedance.adsdk.ugeno.util.JsonHelper;
import com.bytedance.adsdk.ugeno.util.ResourceLookup;
import com.bytedance.adsdk.ugeno.util.ValueParser;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UGENO Widget 的基础抽象：封装所有组件都共有的行为。
 * 包含布局属性、样式（圆角/描边）、背景（渐变/图片）、交互（点击/滑动/轮播）等功能。
 * 所有继承此类的组件都能自动获得这些基础能力。
 */
public abstract class BaseWidget<T extends View> implements View.OnTouchListener, EventDispatcher.Listener, EventDispatcher.FailureListener, ViewLifecycle {
    /** 下内边距是否已设置 */
    public boolean hasPaddingBottom;
    /** 默认内边距 */
    public float basePadding;
    /**
     * Set together with hasMarginTop by setAttribute. Within this class it is only written, never
     * pushed to the view.
     */
    public float marginTop;
    /**
     * Created in setupInteractions only when click item 1 exists, a dispatcher is set and
     * setUseCustomClick(true) was called. onTouch then gives it the touch stream ahead of every
     * other handler.
     */
    @Deprecated
    private TouchGesture touchGesture;
    public float marginRight;
    /** 背景模糊半径 */
    public float blurRadius;
    /**
     * Like hasRotation, hasRotationX, hasScaleX/Y, hasTranslationX/Y and hasAlpha, this flag is
     * set by setAttribute when its key appears. It lets applyTransforms skip properties the
     * template never named, leaving the view's own value.
     */
    private boolean hasRotationY;
    /** 组件的唯一标识符，用于在树中查找特定节点 */
    public String identifier;
    /** 数据源，用于加载图片等资源 */
    public DataSource dataSource;
    private boolean hasScaleX;
    /** 布局参数对象 */
    public ViewGroup.LayoutParams layoutParams;
    /**
     * The four hasCorner flags choose, per corner, between that corner's own radius and
     * defaultCornerRadius in updateCornerRadii.
     */
    public boolean hasCornerBottomRight;
    /** 描边颜色 */
    public int strokeColor;
    /**
     * Timer for data item 9. It is built in setupInteractions with the dispatcher as listener,
     * started in onLayoutComplete and stopped in release.
     */
    @Deprecated
    private CarouselTimer imageHelper;
    public float cornerRadiusBottomLeft;
    public float paddingTop;
    private boolean hasRotation;
    /** 生命周期监听器 */
    private LifecycleListener lifecycleListener;
    /**
     * Built from data item 10 in setupInteractions and started in onLayoutComplete if that item
     * still exists.
     */
    @Deprecated
    private DelayedClickHandler scrollHelper;
    /** 背景颜色 */
    public int backgroundColor;
    /** Lottie 动画助手 */
    public LottieHelper nativeAnimator;
    /** 宽高比，使组件按固定比例展示 */
    public float aspectRatio;
    private boolean hasScaleY;
    /** 描边宽度 */
    public float strokeWidth;
    public float margin;
    /** 绑定的数据对象 */
    public JSONObject dataObject;
    /** 内容的缩放类型 */
    public ImageView.ScaleType scaleType;
    private boolean hasAlpha;
    /**
     * Created through the PagerFactory for data item 3. It is stopped on its first state change
     * and by every onEvent that carries data.
     */
    @Deprecated
    private PagerFactory.Pager pager;
    /** 背景图片 URL 或本地资源名 */
    public String backgroundImage;
    /**
     * Swipe handler for data item 4. onTouch routes events to it when no custom click gesture took
     * them, and releaseClickHandler resets it.
     */
    @Deprecated
    private SwipeTouchHandler clickHandler;
    private String variant;
    /**
     * One-shot guard for onFirstLayout. It is set only while a listener is present, so a listener
     * added later still receives the first call.
     */
    private boolean hasLayouted;
    /**
     * The four hasPadding flags make applyPadding use that side's own value instead of
     * basePadding.
     */
    public boolean hasPaddingRight;
    /** 点击回调 */
    public ClickCallback clickCallback;
    /**
     * Chosen by setAttribute for the background keys: true when the value carries the gradient
     * prefix, false again when a plain color follows.
     */
    public boolean hasGradient;
    public float cornerRadiusTopLeft;
    /** 点击动作配置 */
    public AnimationParser.AnimationItem clickAction;
    public float marginLeft;
    public float paddingRight;
    public float paddingLeft;
    public boolean hasCornerTopRight;
    /**
     * Guards onDetach the same way hasAttached guards onAttach. Neither flag is ever reset in this
     * class.
     */
    private boolean hasDetached;
    /** 是否可点击 */
    public boolean clickable;
    public float cornerRadiusTopRight;
    public boolean hasMarginLeft;
    /** 事件派发器，用于触发业务回调 */
    public EventDispatcher eventDispatcher;
    public float paddingBottom;
    /** 触摸处理器 */
    private TouchHandler touchListener;
    /**
     * Set to true once both swipe item 4 and click item 1 exist, then passed to SwipeTouchHandler.
     * This class never sets it back to false.
     */
    private boolean hasSecondaryHandler;
    /** 动画助手，处理 Canvas 绘制效果 */
    private AnimationHelper drawHelper;
    /** 是否启用模糊效果 */
    public boolean hasBlur;
    private String tag;
    private boolean flag;
    /** 缩放类型是否已设置 */
    public boolean hasScaleType;
    public boolean hasCornerBottomLeft;
    public boolean hasPaddingTop;
    public boolean hasCornerTopLeft;
    public boolean hasMarginBottom;
    /**
     * When true, click item 1 is served by touchGesture inside onTouch instead of by an
     * OnClickListener.
     */
    private boolean useCustomClick;
    public float marginBottom;
    /**
     * One-shot guard for onFirstMeasure, set only when a listener exists.
     */
    private boolean hasMeasured;
    /**
     * Filled by setAttribute for gradient-prefixed background values and used by applyBackground
     * when hasGradient is true.
     */
    public GradientParser.GradientInfo gradientConfig;
    /** 交互配置 */
    private NodeData2 interactionConfig;
    private boolean hasRotationX;
    private boolean hasTranslationX;
    public boolean hasPaddingLeft;
    public boolean hasMarginRight;
    public boolean hasMarginTop;
    /**
     * Parsed from an attribute while bindData loops. It is merged into dataObject after all
     * attributes have been applied.
     */
    private JSONObject extraJson;
    /** 通过 findInParent 找到的根容器 */
    public ContainerView<ViewGroup> childContainer;
    /** 触摸回调 */
    public TouchCallback touchCallback;
    public float cornerRadiusBottomRight;
    public String name;
    /** 默认圆角半径 */
    public float defaultCornerRadius;
    private boolean hasTranslationY;
    /** 属性键值对原始数据（来自 JSON 模板） */
    public JSONObject attributes;
    /**
     * One-shot guard for onAttach, set only when a listener exists.
     */
    private boolean hasAttached;
    /** 宽度，-2 表示 WRAP_CONTENT，-1 表示 MATCH_PARENT */
    public float width = -2.0F;
    /** 高度，-2 表示 WRAP_CONTENT，-1 表示 MATCH_PARENT */
    public float height = -2.0F;
    /** 可见性 */
    public int visibility = View.VISIBLE;
    /** 是否可用 */
    public boolean enabled = true;
    public float pivotX = 0.0F;
    /** 水平平移 */
    public float translationX = 0.0F;
    /** 垂直平移 */
    public float translationY = 0.0F;
    public float initialScale = 1.0F;
    /** X 轴缩放 */
    public float scaleX = 1.0F;
    /** Y 轴缩放 */
    public float scaleY = 1.0F;
    /** 旋转角度 */
    public float rotationAngle = 0.0F;
    /** X 轴旋转 */
    public float rotationX = 0.0F;
    /** Y 轴旋转 */
    public float rotationY = 0.0F;
    /** 2D 旋转 */
    public float rotation = 0.0F;
    /** 透明度 */
    public float alpha = 1.0F;
    /** 为 true 时父容器不裁剪子 View */
    private boolean clipsToBounds = true;
    /** 点击是否启用 */
    private boolean clickEnabled = true;
    /** 是否已设置宽度 */
    private boolean hasFixedWidth = false;
    /** 是否已设置高度 */
    private boolean hasFixedHeight = false;
    /**
     * Text size for the pager. setDataItem updates it when data item 3 is stored, and resets it to
     * 12 when the value is not a number.
     */
    private float pagerTextSize = 12.0F;
    /** 上下文引用 */
    public Context context;
    /** 父容器引用 */
    public ContainerView<ViewGroup> container;
    /** 按事件类型存放的节点数据 */
    public Map<Integer, NodeData> dataMap;
    /** 背景图形对象 */
    private GradientDrawable backgroundDrawable;
    /** 持有的实际 Android View 实例 */
    public T view;
    private Map<String, GestureEntry> variableMap;

    /**
     * Delegates with a null container. Such a widget gets no layout params from bindData.
     */
    public BaseWidget(Context context) {
        this(context, null);
    }

    /**
     * Runs only when a dispatcher is set and data item 18 exists. It also returns if the fetched
     * entry is null.
     */
    private void applyFormattedText() {
        if (eventDispatcher == null) {
            return;
        }

        if (!hasDataItem(18)) {
            return;
        }

        NodeData data = dataMap.get(18);
        if (data == null) {
            return;
        }
        JSONObject json = data.getData();
        if (json != null) {
            // Rewrites one field of item 18's JSON in place with its value resolved against
            // dataObject, so the dispatcher receives the resolved text. A later call resolves the
            // already rewritten string. On a JSONException the field stays as it was.
            String CODE = decrypt_string.decrypt(new int[]{10229, 135, 154, 129, 148, 129, 144, 175});
            String formatData = json.optString(CODE);
            try {
                json.put(CODE, ImagePathResolver.resolve(formatData, dataObject));
            } catch (JSONException e) {
            }
        }

        // Item 18 is dispatched at once during render, not on a user action. This widget acts as
        // both the result and the failure listener.
        eventDispatcher.load(data, this, this);
    }

    /**
     * Called from render after the transforms. It builds the click, swipe, pager, timer and
     * delayed handlers from whichever data items exist, so setDataItem, setEventDispatcher and
     * setUseCustomClick must run first. Each render builds new handler objects and replaces the
     * earlier references.
     */
    @Deprecated
    private void setupInteractions() {
        view.setVisibility(visibility);

        if (rotation != 0.0F) {
            view.setRotation(rotation);
        }

        // A clickAction with an empty label takes precedence over event item 1: the click goes to
        // clickCallback, not the dispatcher. clickEnabled is read when the click happens, not when
        // the listener is installed, so a later change still takes effect.
        if (clickAction != null && TextUtils.isEmpty(clickAction.getLabel())) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    if (clickCallback != null && clickEnabled) {
                        clickCallback.onClick(BaseWidget.this);
                    }
                }
            });
        } else if (hasDataItem(1) && !useCustomClick) {
            // Plain click path for item 1. With useCustomClick set, item 1 is instead handled by
            // the TouchGesture built below, which is fed from onTouch.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    if (eventDispatcher != null && clickEnabled) {
                        eventDispatcher.load(dataMap.get(1), BaseWidget.this, BaseWidget.this);
                    }
                }
            });
        }

        if (eventDispatcher != null && hasDataItem(4)) {
            // With both swipe item 4 and click item 1 present, the swipe handler also receives
            // item 1 and the flag, so one touch handler serves both. Without item 1 it gets only
            // the swipe entry.
            if (hasDataItem(1)) {
                hasSecondaryHandler = true;
                clickHandler = new SwipeTouchHandler(context, dataMap.get(4), dataMap.get(1), hasSecondaryHandler);
            } else {
                clickHandler = new SwipeTouchHandler(context, dataMap.get(4), hasSecondaryHandler);
            }
        }

        if (eventDispatcher != null && hasDataItem(1) && useCustomClick) {
            touchGesture = new TouchGesture(context, dataMap.get(1));
        }

        // Item 18 is dispatched here, after the touch handlers are built and before the pager is
        // set up.
        applyFormattedText();

        if (eventDispatcher != null && hasDataItem(3)) {
            // The pager factory is optional. If none is registered, item 3 does nothing.
            PagerFactory factory = ImageLoaderFactory.getInstance().getPagerFactory();
            if (factory != null) {
                pager = factory.create(context);
                // pagerTextSize was read out of item 3 by setDataItem when that entry was stored.
                pager.setTextSize(pagerTextSize);
                pager.start();
                pager.setListener(new PagerFactory.Listener() {
                    @Override
                    public void onStateChanged(int state) {
                        // The pager is stopped on its first state change whatever the state, so
                        // item 3 fires at most once per pager. It is dispatched only for state 1,
                        // and only while the view and its ancestors are visible.
                        pager.stop();

                        if (!view.isShown()) {
                            return;
                        }

                        if (eventDispatcher == null) {
                            return;
                        }

                        if (state == 1) {
                            eventDispatcher.load(dataMap.get(3), BaseWidget.this, BaseWidget.this);
                        }
                    }
                });
            }
        }

        if (eventDispatcher != null && hasDataItem(9)) {
            // The timer gets the dispatcher as its listener. It is started later in
            // onLayoutComplete, not here.
            imageHelper = new CarouselTimer(context, dataMap.get(9), this);
            imageHelper.setListener(eventDispatcher);
        }

        if (hasDataItem(10)) {
            // Unlike the other handlers, item 10 is wired even when no dispatcher is set, so its
            // listener may be null.
            scrollHelper = new DelayedClickHandler(context, dataMap.get(10), this);
            scrollHelper.setListener(eventDispatcher);
        }
    }

    /**
     * Builds a text from identifier, name and click state, joined by one separator from
     * decrypt_string, and sets it as the view's content description. A null identifier or name is
     * appended by StringBuilder as the text "null". When item 1 exists, a click marker and one
     * field of its JSON follow; otherwise a different marker is appended.
     */
    private void updateContentDescription() {
        StringBuilder contentDescription = new StringBuilder();
        String CODE = decrypt_string.decrypt(new int[]{33832, 18});
        contentDescription.append(identifier).append(CODE).append(name).append(CODE);
        if (hasDataItem(1)) {
            contentDescription.append(decrypt_string.decrypt(new int[]{62408, 249}));
            contentDescription.append(CODE);

            NodeData data = dataMap.get(1);
            if (data != null) {
                if (data.getData() != null) {
                    String CODE1 = decrypt_string.decrypt(new int[]{60045, 249, 244, 253, 232});
                    contentDescription.append(data.getData().optString(CODE1));
                }
            }
        } else {
            contentDescription.append(decrypt_string.decrypt(new int[]{49596, 140}));
        }

        view.setContentDescription(contentDescription);
    }

    /**
     * Each corner uses its own radius only if its hasCorner flag is set, else defaultCornerRadius.
     * Example: defaultCornerRadius 8 and only top-left set to 16 gives {16,16,8,8,8,8,8,8}, in
     * GradientDrawable's order top-left, top-right, bottom-right, bottom-left.
     */
    private void updateCornerRadii() {
        float CCTopLeft = hasCornerTopLeft ? cornerRadiusTopLeft : defaultCornerRadius;
        float CCTopRight = hasCornerTopRight ? cornerRadiusTopRight : defaultCornerRadius;
        float CCBottomLeft = hasCornerBottomLeft ? cornerRadiusBottomLeft : defaultCornerRadius;
        float CCBottomRight = hasCornerBottomRight ? cornerRadiusBottomRight : defaultCornerRadius;

        // 构建8个角的半径数组，每个角两个值（x,y方向）
        float[] radii = {CCTopLeft, CCTopLeft, CCTopRight, CCTopRight, CCBottomRight, CCBottomRight, CCBottomLeft, CCBottomLeft};
        backgroundDrawable.setCornerRadii(radii);
    }

    /**
     * Truncates the pixel value. The -1 and -2 sentinels come back unchanged, so check for them
     * before using the result as a size.
     */
    public int getHeight() {
        return (int) height;
    }

    /**
     * Asks the shared image loader for backgroundImage through dataSource. When hasBlur is set the
     * bitmap is blurred inside the callback, and the drawable is posted with
     * DimensionParser.runOnUiThread instead of being set directly. A null bitmap, or a blur that
     * returns null, leaves the current background as it is.
     */
    public void loadBackgroundImage() {
        ImageLoaderFactory.getInstance().getImageLoader().loadImage(dataSource, backgroundImage, new ImageLoaderHolder.LoadCallback() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap) {
                if (bitmap != null) {
                    if (hasBlur) {
                        // blurRadius is cast to int here, so a radius of 2.9 blurs with 2.
                        final Bitmap blurredBitmap = DimensionParser.blur(context, bitmap, (int) blurRadius);
                        if (blurredBitmap != null) {
                            DimensionParser.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    BaseWidget.this.setBackgroundDrawable(new BitmapDrawable(blurredBitmap));
                                }
                            });
                        }
                    } else {
                        DimensionParser.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                BaseWidget.this.setBackgroundDrawable(new BitmapDrawable(bitmap));
                            }
                        });
                    }
                }
            }
        });
    }

    public float getRotation() {
        return rotation;
    }

    public float getRotationY() {
        return rotationY;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Each side falls back to basePadding unless its own padding was set. Example: basePadding 10
     * and only paddingLeft 4.8 give setPadding(4, 10, 10, 10), since the casts drop the fraction.
     */
    public void applyPadding() {
        float CCPaddingLeft = hasPaddingLeft ? paddingLeft : basePadding;
        float CCPaddingRight = hasPaddingRight ? paddingRight : basePadding;
        float CCPaddingTop = hasPaddingTop ? paddingTop : basePadding;
        float CCPaddingBottom = hasPaddingBottom ? paddingBottom : basePadding;

        view.setPadding((int) CCPaddingLeft, (int) CCPaddingTop, (int) CCPaddingRight, (int) CCPaddingBottom);
    }

    public T getView() {
        return view;
    }

    public boolean isClickable() {
        return clickable;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public float getScaleY() {
        return scaleY;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns 0 when the wrapped view is not a ShineView, so callers cannot tell that case from a
     * real 0.
     */
    public float getShine2() {
        if (view instanceof ShineView) {
            return ((ShineView) this.view).getShine();
        }
        return 0.0F;
    }

    /**
     * This stops the animations and the repeating timer event and notifies the listener, but does
     * not reset the attach, detach, measure or layout flags.
     */
    @Override
    public void release() {
        // Draw animations, the native animator and the timer are stopped before the listener is
        // told, so onRelease runs after those three are already stopped.
        if (drawHelper != null) {
            drawHelper.cancelAnimations();
        }
        if (nativeAnimator != null) {
            nativeAnimator.cancel();
        }
        if (imageHelper != null) {
            imageHelper.stop();
        }
        if (lifecycleListener != null) {
            lifecycleListener.onRelease();
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getRotationX() {
        return rotationX;
    }

    public AnimationParser.AnimationItem getClickAction() {
        return clickAction;
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public float getTranslationY() {
        return translationY;
    }

    public JSONObject getDataObject() {
        return dataObject;
    }

    /**
     * Registered on the view by render. Press hooks run first for DOWN, UP and CANCEL, and
     * touchCallback sees every event before any handler. Item 17 is dispatched on each DOWN
     * without consuming it. The first handler present decides the return value, so when
     * touchGesture applies, clickHandler and touchListener never see the event. Returning false
     * lets the view's own touch handling, including its OnClickListener, proceed.
     */
    @Override
    public boolean onTouch(View touched, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            onPressDown();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            onPressUp();
        }

        if (touchCallback != null) {
            touchCallback.onTouch(this, event);
        }

        // 每一类手势都有自己的处理器，优先级：手势 -> 滑动 -> 原始触摸
        if (eventDispatcher != null && hasDataItem(17) && event.getAction() == MotionEvent.ACTION_DOWN) {
            eventDispatcher.load(dataMap.get(17), this, this);
        }

        // touchGesture exists only after setupInteractions ran with useCustomClick set, so before
        // render this branch is skipped.
        if (hasDataItem(1) && useCustomClick && eventDispatcher != null && touchGesture != null) {
            return touchGesture.onTouch(eventDispatcher, this, event);
        }

        if (eventDispatcher != null && clickHandler != null) {
            return clickHandler.onTouch(eventDispatcher, this, event);
        }

        if (touchListener != null) {
            return touchListener.handleTouch(event);
        }

        return false;
    }

    public float getDefaultCornerRadius() {
        return defaultCornerRadius;
    }

    public float getScaleX() {
        return scaleX;
    }

    public ContainerView getContainer() {
        return container;
    }

    /**
     * Only resets the swipe handler's state. The handler stays installed and keeps receiving
     * events.
     */
    public void releaseClickHandler() {
        if (clickHandler != null) {
            clickHandler.reset();
        }
    }

    /**
     * Same truncation and sentinels as getHeight: a width of 100.7 returns 100.
     */
    public int getWidth() {
        return (int) width;
    }

    /**
     * A non-empty image matching neither the local nor the remote prefixes sets no background at
     * all. The image paths replace the view background with a BitmapDrawable, so corner radii and
     * stroke from backgroundDrawable are not drawn with an image.
     */
    public void applyBackground() {
        // 背景的应用逻辑：检查图片、渐变或纯色。
        if (TextUtils.isEmpty(backgroundImage)) {
            if (hasGradient) {
                applyGradient(gradientConfig);
            } else {
                backgroundDrawable.setColor(backgroundColor);
                applyBackgroundColor(backgroundColor);
            }
        } else {
            // A value starting with this prefix names a bundled raw resource. String.replace swaps
            // every occurrence of the prefix, and ResourceLookup turns the remainder into a
            // resource id.
            String CODE = decrypt_string.decrypt(new int[]{21833, 37, 38, 42, 40, 37, 115, 102, 102});
            if (backgroundImage.startsWith(CODE)) {
                String fileName = backgroundImage.replace(CODE, decrypt_string.decrypt(new int[]{1897}));
                // Any Throwable from lookup, decoding or blur is swallowed, leaving the previous
                // background in place.
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Blurred images decode as ARGB_4444 and others as RGB_565, which has no alpha
                    // channel; both use two bytes per pixel. inPurgeable and inInputShareable are
                    // deprecated flags that newer Android versions ignore.
                    options.inPreferredConfig = hasBlur ? Bitmap.Config.ARGB_4444 : Bitmap.Config.RGB_565;
                    options.inPurgeable = true;
                    options.inInputShareable = true;

                    Bitmap originalBitmap = BitmapFactory.decodeStream(context.getResources().openRawResource(ResourceLookup.lookupResourceId(context, fileName)), null, options);
                    BitmapDrawable finalDrawable;
                    if (hasBlur) {
                        // If blurring returns null, the unblurred bitmap is used instead.
                        Bitmap blurredBitmap = DimensionParser.blur(context, originalBitmap, (int) this.blurRadius);
                        if (blurredBitmap != null) {
                            finalDrawable = new BitmapDrawable(context.getResources(), blurredBitmap);
                        } else {
                            finalDrawable = new BitmapDrawable(context.getResources(), originalBitmap);
                        }
                    } else {
                        finalDrawable = new BitmapDrawable(context.getResources(), originalBitmap);
                    }

                    setBackgroundDrawable(finalDrawable);
                } catch (Throwable throwable) {
                }
            } else {
                String CODE1 = decrypt_string.decrypt(new int[]{56542, 182, 170, 170, 174, 228, 241, 241});
                String CODE2 = decrypt_string.decrypt(new int[]{10069, 61, 33, 33, 37, 38, 111, 122, 122});
                // Either of two remote prefixes sends the value to loadBackgroundImage, which
                // applies the result through its callback.
                if (backgroundImage.startsWith(CODE1) || backgroundImage.startsWith(CODE2)) {
                    loadBackgroundImage();
                }
            }
        }
    }

    public float getAlpha() {
        return alpha;
    }

    /**
     * 绑定数据，并用数据解析每个属性值后应用。
     */
    public void bindData(JSONObject data) {
        // dataObject is assigned first, even when there are no attributes. setDataItem and the
        // resolver calls made from setAttribute during the loop therefore see the new data.
        dataObject = data;
        if (attributes == null) {
            return;
        }

        Iterator<String> keys = attributes.keys();
        ContainerView.ChildLayoutParams params = null;

        // A parent container supplies a child layout-params builder, and every attribute is
        // offered to it as well as to setAttribute, so layout keys reach both. With no container,
        // no layout params are set.
        if (container instanceof ContainerView) {
            params = container.applyTransforms();
        }

        while (keys.hasNext()) {
            String key = keys.next();
            // Each raw attribute string is resolved against data before use, so setAttribute sees
            // only the resolved text.
            String resolvedValue = ImagePathResolver.resolve(attributes.optString(key), data);
            setAttribute(key, resolvedValue);
            if (params != null) {
                params.parseAttribute(context, key, resolvedValue);
            }
        }

        if (params != null) {
            setLayoutParams(params.toLayoutParams());
        }

        // extraJson is filled during the loop, so it can only be merged afterwards. It is put into
        // the caller's own data object under a key from decrypt_string, replacing any value
        // already there.
        if (extraJson != null) {
            if (dataObject != null) {
                String CODE = decrypt_string.decrypt(new int[]{11686, 207, 151, 158, 200});
                try {
                    dataObject.put(CODE, extraJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public String getIdentifier() {
        return identifier;
    }

    public EventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    public JSONObject getAttributes() {
        return attributes;
    }

    /**
     * The draw animation helper is created here rather than in render, so it starts only after
     * layout. Calling this again replaces the previous helper without stopping it.
     */
    @Override
    public void onLayoutComplete() {
        if (interactionConfig != null) {
            drawHelper = new AnimationHelper(view, interactionConfig);
            drawHelper.startAnimations();
        }

        // The animator was prepared by createAnimator in render; here it is only started.
        if (nativeAnimator != null) {
            nativeAnimator.start();
        }

        if (lifecycleListener != null) {
            lifecycleListener.onLayoutComplete();
        }

        // Both helpers were created in setupInteractions, so render must come before this call.
        // Each starts only if its data item still exists.
        if (scrollHelper != null && hasDataItem(10)) {
            scrollHelper.start();
        }

        if (imageHelper != null && hasDataItem(9)) {
            imageHelper.start();
        }
    }

    public float getTranslationX() {
        return translationX;
    }

    /**
     * Returns 0 when the view is not a ShineView, like getShine2.
     */
    public float getRipple2() {
        if (view instanceof ShineView) {
            return ((ShineView) this.view).getRipple();
        }
        return 0.0F;
    }

    /**
     * createView is called from this constructor, so a subclass override runs before the
     * subclass's own field initializers and constructor body and must not rely on them. dataMap
     * and backgroundDrawable already exist at that point; variableMap does not.
     */
    public BaseWidget(Context context, ContainerView<ViewGroup> container) {
        this.context = context;
        this.container = container;
        this.dataMap = new HashMap<>();
        this.backgroundDrawable = new GradientDrawable();
        this.view = createView();
        this.variableMap = new HashMap<>();
    }

    /**
     * Relays attach to the listener only once. The flag is set only when a listener exists, so
     * attaches before setLifecycleListener are not counted.
     */
    @Override
    public void onAttach() {
        if (lifecycleListener != null && !hasAttached) {
            hasAttached = true;
            lifecycleListener.onAttach();
        }
    }

    /**
     * Applies the stored attribute state to the view. It expects createView to have returned a
     * view and bindData to have filled the fields. Calling it again re-applies everything and
     * rebuilds the interaction handlers.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void render() {
        // 1. 视觉属性（背景/边距/可见性）
        applyBackground();
        applyPadding();
        view.setVisibility(visibility);
        // 2. 变换属性（缩放/旋转/平移）
        applyTransforms();
        // 3. 交互属性（点击/滑动）
        setupInteractions();
        // 4. 触摸处理
        if (touchListener != null) {
            // The touch handler receives start, click and end in this fixed order at render time,
            // before the view's touch listener is installed.
            touchListener.dispatchStart();
            touchListener.dispatchClick();
            touchListener.dispatchEnd();
        }
        // Installed on every render, so onTouch sees the view's touches even when no handler
        // exists.
        view.setOnTouchListener(this);
        // 5. 无障碍描述
        updateContentDescription();
        // 6. 裁剪控制
        ViewGroup parent = (ViewGroup) view.getParent();
        // Applies only if the view already has a parent when render runs; otherwise clipsToBounds
        // has no effect until the next render.
        if (parent != null) {
            parent.setClipChildren(!clipsToBounds);
        }
        // 7. 动画准备
        if (nativeAnimator != null) {
            // Created here and started later in onLayoutComplete.
            nativeAnimator.createAnimator();
        }
    }

    /**
     * Same once-only rule as onAttach, with its own flag. The attach and detach flags are
     * independent and never reset, so a reattached widget reports neither again.
     */
    @Override
    public void onDetach() {
        if (lifecycleListener != null && !hasDetached) {
            hasDetached = true;
            lifecycleListener.onDetach();
        }
    }

    /**
     * Reuses the shared backgroundDrawable, so a gradient set earlier is replaced by this solid
     * color. Corners come from updateCornerRadii, and the stroke width is truncated to whole
     * pixels.
     */
    public void applyBackgroundColor(int color) {
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable.setColor(color);
        updateCornerRadii();

        backgroundDrawable.setStroke((int) strokeWidth, strokeColor);
        view.setBackground(backgroundDrawable);
    }

    /**
     * Returns true for null or empty input and for any value except one keyword from
     * decrypt_string, for which it returns false.
     */
    private boolean isNotNoneValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        return !TextUtils.equals(value, decrypt_string.decrypt(new int[]{26940, 84, 85, 88, 88, 89, 82}));
    }

    /**
     * In this class it only checks the widget itself, through findByIdentifier.
     */
    public BaseWidget<T> findChildByIdentifier(String identifier) {
        return findByIdentifier(identifier);
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Maps two names from decrypt_string to FIT_CENTER and CENTER_CROP and anything else to
     * FIT_XY, and also writes the scaleType field. type must be non-null, because equals is called
     * on it.
     */
    private ImageView.ScaleType parseScaleType(String type) {
        if (type.equals(decrypt_string.decrypt(new int[]{7942, 96, 111, 114}))) {
            scaleType = ImageView.ScaleType.FIT_CENTER;
        } else if (type.equals(decrypt_string.decrypt(new int[]{20030, 93, 76, 81, 78}))) {
            scaleType = ImageView.ScaleType.CENTER_CROP;
        } else {
            scaleType = ImageView.ScaleType.FIT_XY;
        }
        return scaleType;
    }

    /**
     * Only properties whose flag was set are pushed to the view. rotationAngle and rotation both
     * feed setRotation: rotation is applied last and only when nonzero. So rotationAngle 30 with
     * rotation 45 ends at 45, while rotation 0 leaves 30.
     */
    private void applyTransforms() {
        if (hasTranslationX) {
            view.setTranslationX(translationX);
        }
        if (hasTranslationY) {
            view.setTranslationY(translationY);
        }
        if (hasScaleX) {
            view.setScaleX(scaleX);
        }
        if (hasScaleY) {
            view.setScaleY(scaleY);
        }
        if (hasRotation) {
            view.setRotation(rotationAngle);
        }
        if (hasRotationX) {
            view.setRotationX(rotationX);
        }
        if (hasRotationY) {
            view.setRotationY(rotationY);
        }
        if (hasAlpha) {
            view.setAlpha(alpha);
        }

        if (rotation != 0.0F) {
            view.setRotation(rotation);
        }
    }

    /**
     * In this class it only checks the widget itself, through findByName.
     */
    public BaseWidget<T> findChildByName(String name) {
        return findByName(name);
    }

    /**
     * Must be called before render, since setupInteractions reads it to choose between a click
     * listener and the touch gesture.
     */
    public void setUseCustomClick(boolean useCustomClick) {
        this.useCustomClick = useCustomClick;
    }

    /**
     * Changes only the view; the visibility field is left alone, so the next render restores the
     * template value.
     */
    public void setVisibility(int visibility) {
        view.setVisibility(visibility);
    }

    public void setAttributes(JSONObject attributes) {
        this.attributes = attributes;
    }

    /**
     * Matches only when this widget's own name is non-empty and equal to the query. An empty or
     * null name never matches, not even an empty query.
     */
    public BaseWidget<T> findByName(String name) {
        if (!TextUtils.isEmpty(this.name)) {
            if (TextUtils.equals(this.name, name)) {
                return this;
            }
        }
        return null;
    }

    /**
     * Turns one event attribute into a NodeData in dataMap, keyed by the integer TypeResolver
     * gives for the key. A later entry for the same type replaces the earlier one. Empty data, a
     * null dataMap or unparsable JSON leave dataMap unchanged.
     */
    public void setDataItem(String type, final String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        if (dataMap == null) {
            return;
        }
        try {
            final int factor = TypeResolver.fromKey(type).getType();
            final NodeData pool = new NodeData();
            pool.setDepth(factor);
            pool.setComponent(this);
            JSONObject jsonData = new JSONObject(data);
            // For type 3, one field is read, resolved against dataObject and parsed as a float. A
            // non-number falls back to 12. Example: a resolved "16" sets pagerTextSize to 16.
            if (factor == 3) {
                String CODE = decrypt_string.decrypt(new int[]{10303, 76, 87, 94, 84, 90, 126, 82, 79, 83, 86, 75, 74, 91, 90});
                String rawFontSize = jsonData.optString(CODE);
                try {
                    pagerTextSize = Float.parseFloat(ImagePathResolver.resolve(rawFontSize, dataObject));
                } catch (NumberFormatException e) {
                    pagerTextSize = 12.0F;
                }
            }

            // When the dispatcher is a TemplateLoader that loads from the network, the raw JSON is
            // stored without the sibling and parent entries putDataItem would add.
            if (eventDispatcher instanceof TemplateLoader) {
                if (((TemplateLoader) eventDispatcher).shouldLoadFromNetwork()) {
                    pool.setData(jsonData);
                    dataMap.put(factor, pool);
                    return;
                }
            }

            putDataItem(factor, jsonData, pool);

        } catch (JSONException e) {
        }
    }

    public void setLifecycleListener(LifecycleListener listener) {
        this.lifecycleListener = listener;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (lifecycleListener != null) {
            lifecycleListener.onVisibilityChanged(visible);
        }
    }

    /**
     * Tests key presence only, and returns false when dataMap is null.
     */
    public boolean hasDataItem(int type) {
        return dataMap != null && dataMap.containsKey(type);
    }

    public void setTouchCallback(TouchCallback callback) {
        this.touchCallback = callback;
    }

    public void setEventDispatcher(EventDispatcher dispatcher) {
        this.eventDispatcher = dispatcher;
    }

    /**
     * A null gradient leaves the background as it was. Offsets are honoured only on Android Q (API
     * 29) and later; on older versions the colors are spread evenly.
     */
    public void applyGradient(GradientParser.GradientInfo gradient) {
        if (gradient == null) {
            return;
        }

        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable.setOrientation(gradient.orientation);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            backgroundDrawable.setColors(gradient.colors, gradient.offsets);
        } else {
            backgroundDrawable.setColors(gradient.colors);
        }

        updateCornerRadii();
        backgroundDrawable.setStroke((int) strokeWidth, strokeColor);
        view.setBackground(backgroundDrawable);
    }

    /**
     * Replaces the view background directly, bypassing backgroundDrawable, so no corners or stroke
     * are added.
     */
    public void setBackgroundDrawable(final Drawable background) {
        view.setBackground(background);
    }

    /**
     * Stores the params even when the view is null, so getLayoutParams reflects the last call
     * either way.
     */
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        if (view != null) {
            view.setLayoutParams(layoutParams);
        }
        this.layoutParams = layoutParams;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (lifecycleListener != null) {
            lifecycleListener.onDraw();
        }
    }

    /**
     * Only left and top are forwarded, as the draw helper's center and the native animator's size;
     * right and bottom are not used here.
     */
    @Override
    public void onLayoutChanged(int left, int top, int right, int bottom) {
        if (drawHelper != null) {
            drawHelper.setCenter(left, top);
        }

        if (nativeAnimator != null) {
            nativeAnimator.setSize(left, top);
        }
    }

    public void setClickAction(AnimationParser.AnimationItem action) {
        clickAction = action;
    }

    /**
     * Same matching rule as findByName, applied to identifier.
     */
    public BaseWidget<T> findByIdentifier(String identifier) {
        if (!TextUtils.isEmpty(this.identifier)) {
            if (TextUtils.equals(this.identifier, identifier)) {
                return this;
            }
        }
        return null;
    }

    public void setContainer(ContainerView container) {
        this.container = container;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /** 沿父容器向上查找，返回没有父容器的根容器 */
    public BaseWidget findInParent(BaseWidget target) {
        // Climbs while the current target still has a container or is not itself a ContainerView.
        // The result is the first ContainerView with no container above it.
        if (target.getContainer() != null || !(target instanceof ContainerView)) {
            return findInParent(target.getContainer());
        }
        return target;
    }

    public void setClickCallback(ClickCallback callback) {
        this.clickCallback = callback;
    }

    /**
     * Applies one resolved attribute in two steps: the first switch maps the key to an index, the
     * second stores the value. Unknown keys keep index -1 and are ignored. Most values are only
     * stored here and reach the view in render, but a few build helpers at once.
     */
    public void setAttribute(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        int index = -1;
        // Cases branch on the key's hashCode and then confirm with equals, because different
        // strings can share a hash code.
        switch (key.hashCode()) {
            case -1964681502:
                if (key.equals(decrypt_string.decrypt(new int[]{8111, 204, 195, 198, 204, 196, 206, 205, 195, 202}))) {
                    index = 0;
                }
                break;
            case -1721943862:
                if (key.equals(decrypt_string.decrypt(new int[]{24231, 211, 213, 198, 201, 212, 203, 198, 211, 194, 255}))) {
                    index = 1;
                }
                break;
            case -1721943861:
                if (key.equals(decrypt_string.decrypt(new int[]{31722, 158, 152, 139, 132, 153, 134, 139, 158, 143, 179}))) {
                    index = 2;
                }
                break;
            case -1501175880:
                if (key.equals(decrypt_string.decrypt(new int[]{29442, 114, 99, 102, 102, 107, 108, 101, 78, 103, 100,
                        118}))) {
                    index = 3;
                }
                break;
            case -1351184668:
                if (key.equals(decrypt_string.decrypt(new int[]{19630, 193, 192, 234, 203, 194, 207, 215}))) {
                    index = 4;
                }
                break;
            case -1337252761:
                if (key.equals(decrypt_string.decrypt(new int[]{50349, 194, 195, 254, 197, 204, 198, 200}))) {
                    index = 5;
                }
                break;
            case -1337126126:
                if (key.equals(decrypt_string.decrypt(new int[]{7343, 192, 193, 252, 195, 198, 203, 202}))) {
                    index = 6;
                }
                break;
            case -1336288090:
                if (key.equals(decrypt_string.decrypt(new int[]{58132, 123, 122, 64, 125, 121, 113, 102}))) {
                    index = 7;
                }
                break;
            case -1335874424:
                if (key.equals(decrypt_string.decrypt(new int[]{64185, 214, 215, 237, 206, 208, 202, 205}))) {
                    index = 8;
                }
                break;
            case -1332194002:
                if (key.equals(decrypt_string.decrypt(new int[]{18240, 34, 33, 35, 43, 39, 50, 47, 53, 46, 36}))) {
                    index = 9;
                }
                break;
            case -1291329255:
                if (key.equals(decrypt_string.decrypt(new int[]{15146, 79, 92, 79, 68, 94, 89}))) {
                    index = 10;
                }
                break;
            case -1267206133:
                if (key.equals(decrypt_string.decrypt(new int[]{362, 5, 26, 11, 9, 3, 30, 19}))) {
                    index = 11;
                }
                break;
            case -1228066334:
                if (key.equals(decrypt_string.decrypt(new int[]{4789, 215, 218, 199, 209, 208, 199, 225, 218, 197, 249,
                        208, 211, 193, 231, 212, 209, 220, 192, 198}))) {
                    index = 12;
                }
                break;
            case -1221029593:
                if (key.equals(decrypt_string.decrypt(new int[]{38860, 164, 169, 165, 171, 164, 184}))) {
                    index = 13;
                }
                break;
            case -1081309778:
                if (key.equals(decrypt_string.decrypt(new int[]{25123, 78, 66, 81, 68, 74, 77}))) {
                    index = 14;
                }
                break;
            case -1044792121:
                if (key.equals(decrypt_string.decrypt(new int[]{17265, 28, 16, 3, 22, 24, 31, 37, 30, 1}))) {
                    index = 15;
                }
                break;
            case -1013407967:
                if (key.equals(decrypt_string.decrypt(new int[]{33570, 77, 76, 102, 77, 85, 76}))) {
                    index = 16;
                }
                break;
            case -933876756:
                if (key.equals(decrypt_string.decrypt(new int[]{33289, 107, 104, 106, 98, 110, 123, 102, 124, 103, 109,
                        77, 123, 104, 126, 104, 107, 101, 108}))) {
                    index = 17;
                }
                break;
            case -925180581:
                if (key.equals(decrypt_string.decrypt(new int[]{33628, 46, 51, 40, 61, 40, 57}))) {
                    index = 18;
                }
                break;
            case -908189618:
                if (key.equals(decrypt_string.decrypt(new int[]{30020, 55, 39, 37, 40, 33, 28}))) {
                    index = 19;
                }
                break;
            case -908189617:
                if (key.equals(decrypt_string.decrypt(new int[]{55678, 13, 29, 31, 18, 27, 39}))) {
                    index = 20;
                }
                break;
            case -806339567:
                if (key.equals(decrypt_string.decrypt(new int[]{6686, 110, 127, 122, 122, 119, 112, 121}))) {
                    index = 21;
                }
                break;
            case -681357156:
                if (key.equals(decrypt_string.decrypt(new int[]{40293, 17, 23, 12, 2, 2, 0, 23, 35, 16, 11, 6}))) {
                    index = 22;
                }
                break;
            case -289173127:
                if (key.equals(decrypt_string.decrypt(new int[]{36550, 171, 167, 180, 161, 175, 168, 132, 169, 178, 178,
                        169, 171}))) {
                    index = 23;
                }
                break;
            case 3355:
                if (key.equals(decrypt_string.decrypt(new int[]{47720, 1, 12}))) {
                    index = 24;
                }
                break;
            case 3176990:
                if (key.equals(decrypt_string.decrypt(new int[]{54621, 52, 108, 101, 51}))) {
                    index = 25;
                }
                break;
            case 3373707:
                if (key.equals(decrypt_string.decrypt(new int[]{34371, 45, 34, 46, 38}))) {
                    index = 26;
                }
                break;
            case 87811796:
                if (key.equals(decrypt_string.decrypt(new int[]{25644, 78, 77, 79, 71, 75, 94, 67, 89, 66, 72, 101, 65,
                        77, 75, 73, 110, 64, 89, 94}))) {
                    index = 27;
                }
                break;
            case 90130308:
                if (key.equals(decrypt_string.decrypt(new int[]{32649, 249, 232, 237, 237, 224, 231, 238, 221, 230, 249}))) {
                    index = 28;
                }
                break;
            case 94750088:
                if (key.equals(decrypt_string.decrypt(new int[]{5990, 5, 10, 15, 5, 13}))) {
                    index = 29;
                }
                break;
            case 105871684:
                if (key.equals(decrypt_string.decrypt(new int[]{9293, 34, 35, 25, 44, 61}))) {
                    index = 30;
                }
                break;
            case 108285963:
                if (key.equals(decrypt_string.decrypt(new int[]{55855, 93, 78, 91, 70, 64}))) {
                    index = 31;
                }
                break;
            case 109250890:
                if (key.equals(decrypt_string.decrypt(new int[]{53424, 195, 211, 209, 220, 213}))) {
                    index = 32;
                }
                break;
            case 113126854:
                if (key.equals(decrypt_string.decrypt(new int[]{15550, 201, 215, 218, 202, 214}))) {
                    index = 33;
                }
                break;
            case 202355100:
                if (key.equals(decrypt_string.decrypt(new int[]{30731, 123, 106, 111, 111, 98, 101, 108, 73, 100, 127,
                        127, 100, 102}))) {
                    index = 34;
                }
                break;
            case 320386138:
                if (key.equals(decrypt_string.decrypt(new int[]{11616, 15, 14, 44, 15, 1, 4, 45, 15, 18, 5}))) {
                    index = 35;
                }
                break;
            case 333432965:
                if (key.equals(decrypt_string.decrypt(new int[]{49935, 109, 96, 125, 107, 106, 125, 91, 96, 127, 93, 102,
                        104, 103, 123, 93, 110, 107, 102, 122, 124}))) {
                    index = 36;
                }
                break;
            case 529642498:
                if (key.equals(decrypt_string.decrypt(new int[]{42075, 52, 45, 62, 41, 61, 55, 52, 44}))) {
                    index = 37;
                }
                break;
            case 581268560:
                if (key.equals(decrypt_string.decrypt(new int[]{37200, 50, 63, 34, 52, 53, 34, 18, 63, 36, 36, 63, 61,
                        28, 53, 54, 36, 2, 49, 52, 57, 37, 35}))) {
                    index = 38;
                }
                break;
            case 588239831:
                if (key.equals(decrypt_string.decrypt(new int[]{57326, 140, 129, 156, 138, 139, 156, 172, 129, 154, 154,
                        129, 131, 188, 135, 137, 134, 154, 188, 143, 138, 135, 155, 157}))) {
                    index = 39;
                }
                break;
            case 713848971:
                if (key.equals(decrypt_string.decrypt(new int[]{37248, 240, 225, 228, 228, 233, 238, 231, 210, 233, 231,
                        232, 244}))) {
                    index = 40;
                }
                break;
            case 722830999:
                if (key.equals(decrypt_string.decrypt(new int[]{30114, 192, 205, 208, 198, 199, 208, 225, 205, 206, 205,
                        208}))) {
                    index = 41;
                }
                break;
            case 741115130:
                if (key.equals(decrypt_string.decrypt(new int[]{24216, 250, 247, 234, 252, 253, 234, 207, 241, 252, 236,
                        240}))) {
                    index = 42;
                }
                break;
            case 843948038:
                if (key.equals(decrypt_string.decrypt(new int[]{44393, 6, 7, 44, 17, 25, 6, 26, 28, 27, 12}))) {
                    index = 43;
                }
                break;
            case 975087886:
                if (key.equals(decrypt_string.decrypt(new int[]{35191, 26, 22, 5, 16, 30, 25, 37, 30, 16, 31, 3}))) {
                    index = 44;
                }
                break;
            case 1052832078:
                if (key.equals(decrypt_string.decrypt(new int[]{36290, 182, 176, 163, 172, 177, 174, 163, 182, 167}))) {
                    index = 45;
                }
                break;
            case 1087723621:
                if (key.equals(decrypt_string.decrypt(new int[]{41054, 49, 48, 31, 48, 55, 51, 63, 42, 55, 49, 48}))) {
                    index = 46;
                }
                break;
            case 1118509956:
                if (key.equals(decrypt_string.decrypt(new int[]{24393, 40, 39, 32, 36, 40, 61, 32, 38, 39}))) {
                    index = 47;
                }
                break;
            case 1151851515:
                if (key.equals(decrypt_string.decrypt(new int[]{13538, 131, 140, 139, 143, 131, 150, 141, 144, 177, 135,
                        150}))) {
                    index = 48;
                }
                break;
            case 1158381436:
                if (key.equals(decrypt_string.decrypt(new int[]{31319, 56, 57, 7, 34, 59, 59, 3, 56, 5, 50, 49, 37, 50,
                        36, 63}))) {
                    index = 49;
                }
                break;
            case 1287124693:
                if (key.equals(decrypt_string.decrypt(new int[]{41650, 208, 211, 209, 217, 213, 192, 221, 199, 220, 214,
                        241, 221, 222, 221, 192}))) {
                    index = 50;
                }
                break;
            case 1292595405:
                if (key.equals(decrypt_string.decrypt(new int[]{45249, 163, 160, 162, 170, 166, 179, 174, 180, 175, 165,
                        136, 172, 160, 166, 164}))) {
                    index = 51;
                }
                break;
            case 1301532860:
                if (key.equals(decrypt_string.decrypt(new int[]{42281, 75, 72, 74, 66, 78, 91, 70, 92, 71, 77, 122, 74,
                        72, 69, 76}))) {
                    index = 52;
                }
                break;
            case 1349188574:
                if (key.equals(decrypt_string.decrypt(new int[]{50344, 202, 199, 218, 204, 205, 218, 250, 201, 204, 193,
                        221, 219}))) {
                    index = 53;
                }
                break;
            case 1384173149:
                if (key.equals(decrypt_string.decrypt(new int[]{42162, 192, 221, 198, 211, 198, 215, 234}))) {
                    index = 54;
                }
                break;
            case 1384173150:
                if (key.equals(decrypt_string.decrypt(new int[]{52676, 182, 171, 176, 165, 176, 161, 157}))) {
                    index = 55;
                }
                break;
            case 1384173151:
                if (key.equals(decrypt_string.decrypt(new int[]{33483, 185, 164, 191, 170, 191, 174, 145}))) {
                    index = 56;
                }
                break;
            case 1490730380:
                if (key.equals(decrypt_string.decrypt(new int[]{37313, 174, 175, 146, 162, 179, 174, 173, 173}))) {
                    index = 57;
                }
                break;
            case 1671308008:
                if (key.equals(decrypt_string.decrypt(new int[]{22650, 30, 19, 9, 27, 24, 22, 31}))) {
                    index = 58;
                }
                break;
            case 1685004456:
                if (key.equals(decrypt_string.decrypt(new int[]{50856, 199, 198, 228, 199, 198, 207, 252, 201, 216}))) {
                    index = 59;
                }
                break;
            case 1941332754:
                if (key.equals(decrypt_string.decrypt(new int[]{22689, 215, 200, 210, 200, 195, 200, 205, 200, 213, 216}))) {
                    index = 60;
                }
                break;
            case 1970934485:
                if (key.equals(decrypt_string.decrypt(new int[]{12375, 58, 54, 37, 48, 62, 57, 27, 50, 49, 35}))) {
                    index = 61;
                }
                break;
            case 1997542747:
                if (key.equals(decrypt_string.decrypt(new int[]{39598, 207, 216, 207, 199, 194, 207, 204, 199, 194, 199,
                        218, 215}))) {
                    index = 62;
                }
                break;
            default:
                break;
        }

        // Two keywords recognised for width and height; any other value is parsed as a dimension.
        String wrapContent = decrypt_string.decrypt(new int[]{34315, 124, 121, 106, 123, 84, 104, 100, 101, 127, 110, 101, 127});
        String matchParent = decrypt_string.decrypt(new int[]{26509, 224, 236, 249, 238, 229, 210, 253, 236, 255, 232, 227, 249});
        switch (index) {
            case 0:
                // Parsed with true passed as the fallback.
                clickEnabled = ValueParser.toBoolean(value, true);
                break;
            case 1:
                // Translation values are taken as dp numbers and converted with dpToPx. Padding,
                // margins and radii instead pass the raw string to toPx.
                hasTranslationX = true;
                translationX = DimensionParser.dpToPx(context, ValueParser.toFloat(value, 0.0F));
                break;
            case 2:
                hasTranslationY = true;
                translationY = DimensionParser.dpToPx(context, ValueParser.toFloat(value, 0.0F));
                break;
            case 3:
                // Setting the flag makes applyPadding prefer this side over basePadding.
                paddingLeft = DimensionParser.toPx(context, value);
                hasPaddingLeft = true;
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 16:
            case 30:
            case 35:
            case 43:
            case 46:
            case 49:
            case 57:
            case 59:
                // These keys are event entries. The key itself is passed as the type to
                // setDataItem, which parses the value as JSON.
                setDataItem(key, value);
                break;
            case 9:
            case 50:
                // A gradient-prefixed value sets gradientConfig and hasGradient. Anything else is
                // read as a color with 0 as fallback and clears hasGradient, so a later plain
                // color overrides an earlier gradient.
                if (GradientParser.isPrefixed(value)) {
                    hasGradient = true;
                    gradientConfig = GradientParser.parseGradientInfo(value);
                    break;
                }
                backgroundColor = GradientParser.parseColorOrDefault(value, 0);
                hasGradient = false;
                break;
            case 10:
                // The touch handler is built from the value now, with this widget passed in.
                // render later drives its start, click and end dispatch.
                touchListener = TouchHandler.fromJson(this, value);
                break;
            case 11:
                hasAlpha = true;
                // Alpha falls back to 1.0 (opaque) on bad input, while the scale and rotation
                // cases fall back to 0.
                alpha = ValueParser.toFloat(value, 1.0F);
                break;
            case 12:
                cornerRadiusTopLeft = DimensionParser.toPx(context, value);
                hasCornerTopLeft = true;
                break;
            case 13:
                // The match keyword gives -1, wrap gives -2, and anything else goes through toPx.
                // hasFixedHeight is set in all three cases, so onMeasure treats even a wrap or
                // match height as the known side for aspectRatio.
                if (TextUtils.equals(value, matchParent)) {
                    height = -1.0F;
                } else if (TextUtils.equals(value, wrapContent)) {
                    height = -2.0F;
                } else {
                    height = DimensionParser.toPx(context, value);
                }
                hasFixedHeight = true;
                break;
            case 14:
                // Only the shared margin; no flag is kept for it.
                margin = DimensionParser.toPx(context, value);
                break;
            case 15:
                marginTop = DimensionParser.toPx(context, value);
                hasMarginTop = true;
                break;
            case 17:
            case 51:
                // Two keys both set backgroundImage. applyBackground later decides by its prefix
                // whether it is a raw resource or a remote image.
                backgroundImage = value;
                break;
            case 18:
                hasRotation = true;
                // This is rotationAngle, distinct from rotation further down; applyTransforms
                // decides which one the view ends with.
                rotationAngle = ValueParser.toFloat(value, 0.0F);
                break;
            case 19:
                hasScaleX = true;
                scaleX = ValueParser.toFloat(value, 0.0F);
                break;
            case 20:
                hasScaleY = true;
                scaleY = ValueParser.toFloat(value, 0.0F);
                break;
            case 21:
                basePadding = DimensionParser.toPx(context, value);
                break;
            case 22:
                tag = value;
                break;
            case 23:
                marginBottom = DimensionParser.toPx(context, value);
                hasMarginBottom = true;
                break;
            case 24:
                identifier = value;
                break;
            case 25:
                // Parsed with a null fallback; bindData later merges it into dataObject.
                extraJson = JsonHelper.toJson(value, (JSONObject) null);
                break;
            case 26:
                name = value;
                break;
            case 27:
                blurRadius = ValueParser.toFloat(value, 0.0F);
                // Only a positive radius turns blur on. This method never turns it off, so a later
                // 0 keeps an earlier blur.
                if (blurRadius > 0.0F) {
                    hasBlur = true;
                }
                break;
            case 28:
                paddingTop = DimensionParser.toPx(context, value);
                hasPaddingTop = true;
                break;
            case 29:
                variant = value;
                break;
            case 31:
                aspectRatio = ValueParser.toFloat(value, 0.0F);
                break;
            case 32: {
                hasScaleX = true;
                hasScaleY = true;
                // Expects at least two numbers: the first becomes the X scale, the second the Y
                // scale.
                float[] scaleParts = FloatArrayParser.parseFloats(value);
                scaleX = scaleParts[0];
                scaleY = scaleParts[1];
                break;
            }
            case 33:
                if (TextUtils.equals(value, matchParent)) {
                    width = -1.0F;
                } else if (TextUtils.equals(value, wrapContent)) {
                    width = -2.0F;
                } else {
                    width = DimensionParser.toPx(context, value);
                }
                hasFixedWidth = true;
                break;
            case 34:
                paddingBottom = DimensionParser.toPx(context, value);
                hasPaddingBottom = true;
                break;
            case 36:
                cornerRadiusTopRight = DimensionParser.toPx(context, value);
                hasCornerTopRight = true;
                break;
            case 37:
                // A null or empty value keeps clipsToBounds true; only the keyword checked in
                // isNotNoneValue makes it false.
                clipsToBounds = isNotNoneValue(value);
                break;
            case 38:
                cornerRadiusBottomLeft = DimensionParser.toPx(context, value);
                hasCornerBottomLeft = true;
                break;
            case 39:
                cornerRadiusBottomRight = DimensionParser.toPx(context, value);
                hasCornerBottomRight = true;
                break;
            case 40:
                paddingRight = DimensionParser.toPx(context, value);
                hasPaddingRight = true;
                break;
            case 41:
                strokeColor = GradientParser.parseColor(value);
                break;
            case 42:
                strokeWidth = DimensionParser.toPx(context, value);
                break;
            case 44:
                marginRight = DimensionParser.toPx(context, value);
                hasMarginRight = true;
                break;
            case 45: {
                hasTranslationX = true;
                hasTranslationY = true;
                // A pair of dp values, converted like the single translation keys.
                float[] translationParts = FloatArrayParser.parseFloats(value);
                translationX = DimensionParser.dpToPx(context, translationParts[0]);
                translationY = DimensionParser.dpToPx(context, translationParts[1]);
                break;
            }
            case 47:
                try {
                    // Bad JSON prints the stack trace and keeps any previous nativeAnimator; valid
                    // JSON builds a new one.
                    LottieConfig config = FloatArrayParser.parseConfig(new JSONObject(value));
                    nativeAnimator = new LottieHelper(context, this, config);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 48:
                // Kept until onLayoutComplete, which builds the AnimationHelper from it.
                interactionConfig = NodeData2.parse(value, this);
                break;
            case 52:
                hasScaleType = true;
                scaleType = parseScaleType(value);
                break;
            case 53:
                // Used for every corner whose own hasCorner flag is unset.
                defaultCornerRadius = DimensionParser.toPx(context, value);
                break;
            case 54:
                hasRotationX = true;
                rotationX = ValueParser.toFloat(value, 0.0F);
                break;
            case 55:
                hasRotationY = true;
                rotationY = ValueParser.toFloat(value, 0.0F);
                break;
            case 56:
                // Unlike rotationAngle, rotation has no flag, so 0 means not set.
                rotation = ValueParser.toFloat(value, 0.0F);
                break;
            case 58:
                flag = ValueParser.toBoolean(value, false);
                break;
            case 60:
                // Three visibility families are recognised. An unrecognised value leaves the
                // previous visibility.
                if (TextUtils.equals(decrypt_string.decrypt(new int[]{48091, 173, 178, 168, 178, 185, 183, 190}), value)) {
                    visibility = View.VISIBLE;
                    break;
                }
                if (TextUtils.equals(decrypt_string.decrypt(new int[]{47907, 74, 77, 85, 74, 80, 74, 65, 79, 70}), value)) {
                    visibility = View.INVISIBLE;
                    break;
                }
                if (TextUtils.equals(decrypt_string.decrypt(new int[]{63204, 131, 139, 138, 129}), value)
                        || TextUtils.equals(decrypt_string.decrypt(new int[]{1226, 162, 163, 174, 174, 175, 164}), value)) {
                    visibility = View.GONE;
                }
                break;
            case 61:
                marginLeft = DimensionParser.toPx(context, value);
                hasMarginLeft = true;
                break;
            case 62:
                // enabled becomes false only for one exact keyword; any other value, including
                // null, gives true.
                enabled = !TextUtils.equals(value, decrypt_string.decrypt(new int[]{44705, 212, 207, 192, 215, 192, 200, 205, 192, 195, 205, 196}));
                break;
            default:
                break;
        }
    }

    /**
     * Stores item under type after attaching two optional nested objects as sibling and parent
     * NodeData, each pointing back to this widget. A missing nested object leaves that link unset.
     * Any earlier entry for type is replaced.
     */
    @Deprecated
    public void putDataItem(int type, JSONObject item, NodeData data) {
        JSONObject child = item.optJSONObject(decrypt_string.decrypt(new int[]{37905, 98, 100, 114, 114, 116, 98,
                98}));
        if (child != null) {
            NodeData childData = new NodeData();
            childData.setData(child);
            childData.setComponent(this);
            data.setSibling(childData);
        }

        JSONObject parent = item.optJSONObject(decrypt_string.decrypt(new int[]{61986, 68, 67, 75, 78}));
        if (parent != null) {
            NodeData parentData = new NodeData();
            parentData.setData(parent);
            parentData.setComponent(this);
            data.setParent(parentData);
        }

        data.setData(item);
        dataMap.put(type, data);
    }

    /**
     * Derives the missing side from aspectRatio and forces it EXACTLY, preferring width as the
     * known side. Example: width spec size 300 and aspectRatio 1.5 give height 200; with only the
     * height fixed at 200, width becomes 300. Results are truncated to int. The returned pair
     * replaces the caller's specs.
     */
    @Override
    public int[] onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 按宽高比用已设置的一边推算另一边
        if (aspectRatio > 0.0F) {
            if (hasFixedWidth) {
                int size = View.MeasureSpec.getSize(widthMeasureSpec);
                if (aspectRatio != 0.0F) {
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (size / aspectRatio), View.MeasureSpec.EXACTLY);
                }
            } else if (hasFixedHeight) {
                int size = View.MeasureSpec.getSize(heightMeasureSpec);
                if (aspectRatio != 0.0F) {
                    widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (size * aspectRatio), View.MeasureSpec.EXACTLY);
                }
            }
        }
        // onFirstMeasure fires once, counted only from the first measure after a listener is set.
        if (lifecycleListener != null && !hasMeasured) {
            hasMeasured = true;
            lifecycleListener.onFirstMeasure();
        }
        return new int[]{widthMeasureSpec, heightMeasureSpec};
    }

    /**
     * The position is ignored here; this only relays the first layout, once.
     */
    @Override
    public void onLayout(int left, int top, int right, int bottom) {
        if (lifecycleListener != null && !hasLayouted) {
            hasLayouted = true;
            lifecycleListener.onFirstLayout();
        }
    }

    /**
     * Ripple drawing exists only after onLayoutComplete has created drawHelper.
     */
    @Override
    public void onDispatchDraw(Canvas canvas, RippleState state) {
        if (drawHelper != null) {
            drawHelper.drawRipple(canvas, state);
        }
    }

    /**
     * Draws the native animation over the view's content once the animator has been built from its
     * attribute.
     */
    @Override
    public void onDrawForeground(Canvas canvas) {
        if (nativeAnimator != null) {
            nativeAnimator.draw(canvas);
        }
    }

    /**
     * Any event carrying data stops the pager first. When one field of the event equals a given
     * value, this widget is hidden, the root found by findInParent is cached in childContainer,
     * and the widget under that root with the event's target id is hidden too. Other events only
     * stop the pager.
     */
    @Override
    public void onEvent(NodeData data) {
        if (data != null && data.getData() != null) {
            if (pager != null) {
                pager.stop();
            }
            if (TextUtils.equals(data.getData().optString(decrypt_string.decrypt(new int[]{1260, 152, 149, 156, 137})),
                    decrypt_string.decrypt(new int[]{25410, 45, 44, 6, 43, 49, 47, 43, 49, 49}))) {
                String targetId = data.getData().optString(decrypt_string.decrypt(new int[]{10010, 116, 117, 126, 127, 83, 126}));
                setVisibility(View.GONE);
                // The cast is unchecked; the stored value is whatever findInParent returns from
                // the climb.
                this.childContainer = (ContainerView<ViewGroup>) findInParent(this);
                if (!TextUtils.isEmpty(targetId)) {
                    BaseWidget root = this.childContainer;
                    if (root != null) {
                        BaseWidget target = root.findChildByIdentifier(targetId);
                        if (target != null) {
                            target.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Hook for subclasses. onTouch calls it on ACTION_DOWN, before any handler runs.
     */
    public void onPressDown() {
    }

    /**
     * Called on ACTION_UP and ACTION_CANCEL alike.
     */
    public void onPressUp() {
    }

    /**
     * Subclasses override this to supply the view, and it is called once from the constructor.
     * render and the background and padding helpers require a non-null view.
     */
    public T createView() {
        return null;
    }
}
