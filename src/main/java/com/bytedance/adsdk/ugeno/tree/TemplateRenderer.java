/*
 * Builds a tree of BaseWidget views from the items produced by AnimationParser, then binds data
 * into that tree and refreshes it. render builds the parser, creates the root and its children
 * recursively through a WidgetFactory looked up by type, and, in the three-argument form, runs
 * applyData to resolve every attribute against dataJson and render each node. update rebinds the
 * tree with refreshTree and then runs applyData again. dataJson, rootNode and rootView are shared
 * across these calls, so the special container type, which reads rootNode.parseItems(), can only
 * be built after render has created rootNode. setCreator wraps the dispatcher in a TemplateLoader
 * that the render methods key by the template name.
 */
package com.bytedance.adsdk.ugeno.tree;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bytedance.adsdk.ugeno.expr.ImagePathResolver;
import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.container.ContainerView;
import com.bytedance.adsdk.ugeno.tree.network.TemplateLoader;
import com.common.decrypt_string;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class TemplateRenderer {
    private Context context;
    private AnimationParser rootNode;
    private JSONObject dataJson;
    private JSONObject globalData;
    /**
     * This flag and autoFit are copied into the TemplateLoader only when setCreator runs; changing
     * them afterwards does not reach an existing loader.
     */
    private boolean enableCache = true;
    private boolean autoFit = false;
    private String key;
    /**
     * Once setCreator has been called, this holds the TemplateLoader wrapper rather than the
     * dispatcher that was passed in.
     */
    private EventDispatcher creator;
    private TouchCallback handler;
    private LifecycleListener observer;
    private DataSource provider;
    /**
     * Overwritten by every createView and createChildView call. Because a child call finishes
     * before its parent's assignment, the outermost call's widget is the one left here.
     */
    private BaseWidget<View> rootView;
    private ClickCallback callback;

    public TemplateRenderer(Context context) {
        this.context = context;
    }

    /**
     * Recursively builds one widget and its subtree. It returns null for an invalid item, an
     * unknown type or a factory that returns null, and such children are silently skipped by their
     * parent.
     */
    public BaseWidget<View> createView(AnimationParser.AnimationItem attr, BaseWidget<View> parent) {
        if (!AnimationParser.isValid(attr)) {
            return null;
        }
        String identifier = attr.getType();
        // The factory is chosen only by the item's type string. A type with no registered factory
        // is logged and yields null.
        WidgetFactory<View> builder = ReportTask.getFactory(identifier);

        String tag = decrypt_string.decrypt(new int[] { 57879, 66, 80, 67, 114, 122, 103, 123, 118, 99, 114, 82, 121, 112, 126, 121, 114 });
        if (builder == null) {
            Log.d(tag,     decrypt_string.decrypt(new int[] {
            44668, 18, 19, 8, 92, 26, 19, 9, 18, 24, 92, 31, 19, 17, 12, 19, 18, 25, 18, 8, 92 }) + identifier);
            return null;
        }
        BaseWidget<View> view = builder.create(context);
        if (view == null) {
            return null;
        }
        JSONObject props = attr.getProps();
        // The name may refer into the data, so it is resolved against dataJson at the time of
        // creation.
        view.setName(ImagePathResolver.resolve(attr.getKey(), dataJson));
        // 设置身份
        view.setIdentifier(identifier);
        view.setAttributes(props);
        view.setClickAction(attr);
        view.setDataSource(provider);

        // Layout params exist only when the parent is a container, which means the root, created
        // with a null parent, never gets any.
        ContainerView.ChildLayoutParams params = null;
        if (parent instanceof ContainerView) {
            ContainerView contain = (ContainerView) parent;
            view.setContainer(contain);
            params = contain.applyTransforms();
        }
        // Each attribute is resolved against dataJson, set on the widget, and also fed to the
        // parent's layout params so that layout-related keys take effect.
        Iterator<String> keyIts = props.keys();
        while (keyIts.hasNext()) {
            String key = keyIts.next();
            String valAttribute = ImagePathResolver.resolve(props.optString(key), dataJson);
            view.setAttribute(key, valAttribute);
            if (params != null) {
                params.parseAttribute(context, key, valAttribute);
            }
        }
        if (view instanceof ContainerView) {
            List<AnimationParser.AnimationItem> adClick = attr.getChildren();
            if (adClick == null || adClick.size() <= 0) {
                // A container of this one type with no children of its own takes its children from
                // rootNode.parseItems(). rootNode must already be set, or this call fails.
                if (TextUtils.equals(view.getIdentifier(), decrypt_string.decrypt(new int[] {
                        39503, 29, 42, 44, 54, 44, 35, 42, 61, 3, 46, 54, 32,  58, 59 }))) {
                    List<AnimationParser.AnimationItem> children = rootNode.parseItems();
                    if (children != null && children.size() > 0) {
                        for (AnimationParser.AnimationItem cur : children) {
                            BaseWidget<View> current = createView(cur, view);
                            if (current == null || !current.isEnabled()) {
                                continue;
                            }
                            ((ContainerView) view).addChild(current);
                        }
                    }
                }
                // This early return still applies the layout params, but it skips the rootView
                // assignment at the end.
                if (params != null) {
                    view.setLayoutParams(params.toLayoutParams());
                }
                return view;
            }

            // This container type expects exactly one child. Any other count is only logged, and
            // every child is still built.
            if (TextUtils.equals(view.getIdentifier(), decrypt_string.decrypt(new int[] {
                    2299, 168, 140, 146, 139, 158, 137 }))) {
                if (adClick.size() != 1) {
                    String message = decrypt_string.decrypt(new int[] {
                    49262, 61, 25, 7, 30, 11, 28, 78, 3, 27, 29, 26, 78, 12, 11, 78, 1, 0, 2, 23, 78, 1, 0, 11, 78, 25, 7, 10, 9, 11, 26 });
                    Log.e(tag, message);
                }
            }
            // Children that are null or report isEnabled() false are not added to the container.
            for (AnimationParser.AnimationItem item: adClick) {
                BaseWidget<View> widget = createView(item, view);
                if (widget == null || !widget.isEnabled()) {
                    continue;
                }
                ((ContainerView) view).addChild(widget);
            }

        }
        // Here layout params are applied after the children are built, unlike in createChildView.
        if (params != null) {
            view.setLayoutParams(params.toLayoutParams());
        }
        rootView = view;
        return view;
    }
    /**
     * 创建渲染视图
     *
     * @param attr  当前模型
     */
    public BaseWidget<View> createChildView(AnimationParser.AnimationItem attr, BaseWidget<View> parent) {
        // Same recursion as createView, with three differences: clickability comes from
        // rootNode.isKeyed(), layout params are applied before the children are built, and
        // children are added together with their own layout params.
        if (!AnimationParser.isValid(attr)) {
            return null;
        }
        String identifier = attr.getType();
        WidgetFactory<View> builder = ReportTask.getFactory(identifier);
        String tag = decrypt_string.decrypt(new int[] {
        64757, 160, 178, 161, 144, 152, 133, 153, 148, 129, 144, 176, 155, 146, 156, 155, 144 });
        if (builder == null) {
            Log.d(tag,
                        decrypt_string.decrypt(new int[] {
            8447, 145, 144, 139, 223, 153, 144, 138, 145, 155, 223, 156, 144, 146, 143, 144, 145, 154, 145, 139, 223 }) + identifier);
            return null;
        }
        BaseWidget<View> view = builder.create(context);
        if (view == null) {
            return null;
        }
        JSONObject props = attr.getProps();
        // 设置名称
        view.setName(ImagePathResolver.resolve(attr.getKey(), dataJson));
        // 设置身份
        view.setIdentifier(identifier);
        view.setAttributes(props);
        view.setClickAction(attr);
        // Reads rootNode, so this method needs render to have created the parser first.
        view.setClickable(rootNode.isKeyed());
        view.setDataSource(provider);
        Iterator<String> keyIts = props.keys();
        ContainerView.ChildLayoutParams params = null;
        if (parent instanceof ContainerView) {
            ContainerView contain = (ContainerView) parent;
            params = contain.applyTransforms();
            view.setContainer(contain);
        }
        while (keyIts.hasNext()) {
            String key = keyIts.next();
            String valAttribute = ImagePathResolver.resolve(props.optString(key), dataJson);;
            view.setAttribute(key, valAttribute);
            if (params != null) {
                params.parseAttribute(context, key, valAttribute);
            }
        }
        // Applied before the children loop, so the early return below keeps the params too.
        if (params != null) {
            view.setLayoutParams(params.toLayoutParams());
        }
        if (view instanceof ContainerView) {
            List<AnimationParser.AnimationItem> adClick = attr.getChildren();
            if (adClick == null || adClick.size() <= 0) {
                if (TextUtils.equals(view.getIdentifier(), decrypt_string.decrypt(new int[] {
                        16785, 195, 244, 242, 232, 242, 253, 244, 227, 221, 240, 232, 254, 228, 229 }))) {
                    List<AnimationParser.AnimationItem> children = rootNode.parseItems();
                    if (children != null && children.size() > 0) {
                        for (AnimationParser.AnimationItem cur : children) {
                            BaseWidget<View> current = createChildView(cur, view);
                            if (current == null || !current.isEnabled()) {
                                continue;
                            }
                            ((ContainerView) view).addChild(current);
                        }
                    }
                }
                // Returns without assigning rootView, so a childless container does not replace
                // the current root.
                return view;
            }
            if (TextUtils.equals(view.getIdentifier(),
                    decrypt_string.decrypt(new int[] { 15888, 67, 103, 121, 96, 117, 98 }))) {
                if (adClick.size() != 1) {
                    String message = decrypt_string.decrypt(new int[] {
                    31845, 54, 18, 12, 21, 0, 23, 69, 8, 16, 22, 17, 69, 7, 0, 69, 10, 11, 9, 28, 69, 10, 11, 0, 69, 18, 12, 1, 2, 0, 17 });
                    Log.e(tag, message);
                }
            }
            for (AnimationParser.AnimationItem item : adClick) {
                BaseWidget<View> widget = createChildView(item, view);
                if (widget == null || !widget.isEnabled()) {
                    continue;
                }
                ((ContainerView) view).addChild(widget, widget.getLayoutParams());
            }

        }
        rootView = view;
        return view;
    }

    /**
     * 绑定数据
     *
     * @param entire  键
     * @param source  数据源
     */
    public void bind(String entire, DataSource source) {
        this.provider = source;
        this.key = entire;
        // A null source keeps the previous dataJson while still replacing provider with null.
        if (source != null) {
            dataJson = source.getData();
        }
    }

    /**
     * 渲染
     *
     * @param source  数据
     */
    public BaseWidget<View> render(JSONObject fold, JSONObject source, JSONObject next) {
        // Replaces dataJson with source before parsing, so all resolution in this render uses the
        // new data.
        dataJson = source;
        if (observer != null) {
            observer.onRenderStart();
        }
        rootNode = new AnimationParser(fold, source, next);
        // setCreator always installs a TemplateLoader, so after it has been called the loader is
        // re-keyed with each new template's name.
        if (creator instanceof TemplateLoader) {
            ((TemplateLoader) creator).setKey(rootNode.getName());
        }

        AnimationParser.AnimationItem childItem = rootNode.parseRoot();
        // A null parent means the root gets no container layout params.
        rootView = createChildView(childItem, null);
        if (observer != null) {
            observer.onRenderFinish();
            // The listener is attached to the root only after onRenderFinish has fired, so it
            // receives no callbacks for this render's creation phase.
            rootView.setLifecycleListener(observer);
        }
        // A second pass that re-resolves the attributes, wires the callbacks and calls render on
        // every node, starting from the root.
        applyData(rootView);
        return rootView;
    }

    /**
     * 重新渲染
     *
     * @param data  数据
     */
    public void update(JSONObject data) {
        // Rebinds the existing tree to new data without rebuilding it, so the widget structure
        // from the last render is kept.
        if (observer != null) {
            observer.onUpdateStart();
        }
        dataJson = data;
        // refreshTree hands the data to every node through bindData first; applyData then
        // re-resolves the attributes against the same data and re-renders.
        refreshTree(rootView, data);
        applyData(rootView);
        if (observer != null) {
            // A type 0 event carrying the root widget tells the listener that the update has
            // finished.
            LifecycleEvent event = new LifecycleEvent();
            event.setType(0);
            event.setWidget(rootView);
            observer.onEvent(event);
        }
    }

    /**
     * Walks the tree depth-first. Each node's attributes are resolved, its callbacks are wired,
     * its children are processed, and only then are its layout params set and render called, so
     * children render before their parent.
     */
    private void applyData(BaseWidget<View> view) {
        if (view == null) {
            return;
        }
        JSONObject props = view.getAttributes();
        Iterator<String> keyIts = props.keys();
        ContainerView.ChildLayoutParams params = null;
        ContainerView container = view.getContainer();
        if (container != null) {
            // Fresh params from the container are rebuilt from this node's own resolved
            // attributes.
            params = container.applyTransforms();
        }

        while (keyIts.hasNext()) {
            String key = keyIts.next();
            String valAttribute = ImagePathResolver.resolve(props.optString(key), dataJson);
            view.setAttribute(key, valAttribute);
            if (params != null) {
                params.parseAttribute(context, key, valAttribute);
            }
        }
        view.setClickCallback(callback);
        view.setEventDispatcher(creator);
        view.setTouchCallback(handler);
        if (view instanceof ContainerView) {
            ContainerView contain = (ContainerView) view;
            // The child list comes from setupInteractions; a null or empty list ends the recursion
            // at this node.
            List<BaseWidget> children = contain.setupInteractions();
            if (children != null && children.size() > 0) {
                for (BaseWidget<View> child : children) {
                    applyData(child);
                }
            }
        }

        if (params != null) {
           view.setLayoutParams(params.toLayoutParams());
        }
        view.render();
    }

    /**
     * 刷新属性
     *
     * @param view  视图模型
     */
    public void refreshAttributes(BaseWidget view) {
        // Re-resolves attributes only for nodes that sit in a container; the root has none, so it
        // is skipped, but its children are still visited.
        if (view == null) {
            return;
        }
        ContainerView container = view.getContainer();
        if (container != null) {
            ContainerView.ChildLayoutParams params = container.applyTransforms();
            Iterator<String> keyIts = view.getAttributes().keys();
            while (keyIts.hasNext()) {
                String key = keyIts.next();
                String val = ImagePathResolver.resolve(view.getAttributes().optString(key), dataJson);
                view.setAttribute(key, val);
                // Every key is fed to the params. Non-layout keys are passed as well, and
                // parseAttribute decides which ones matter.
                params.parseAttribute(context, key, val);
            }
            view.setLayoutParams(params.toLayoutParams());
        }
        if (view instanceof ContainerView) {
            ContainerView contain = (ContainerView) view;
            List<BaseWidget> children = contain.setupInteractions();
            if (children != null && children.size() > 0) {
                for (BaseWidget<View> child : children) {
                    refreshAttributes(child);
                }
            }
        }


    }

    /**
     * 重新绑定数据
     *
     * @param view  {@link BaseWidget}
     * @param source 数据源
     */
    public void refreshTree(BaseWidget view, JSONObject source) {
        // Calls bindData on every node in pre-order, parent before children. A container with no
        // children stops after its own bind.
        if (view == null) {
            return;
        }
        if (view instanceof ContainerView) {
            view.bindData(source);
            ContainerView contain = (ContainerView) view;
            List<BaseWidget> children = contain.setupInteractions();
            if (children == null || children.size() <= 0) {
                return;
            }

            for (BaseWidget<View> child : children) {
                refreshTree(child, source);
            }
        } else {
            view.bindData(source);
        }
    }

    public BaseWidget<View> createRoot(AnimationParser.AnimationItem attr) {
        // Builds from an item the caller supplies instead of parsing one. rootNode is not set, so
        // the special container type still depends on an earlier render.
        rootView = createView(attr, null);
        return rootView;
    }

    public BaseWidget<View> render(JSONObject data) {
        // Unlike the three-argument form, this one uses the dataJson left by bind or by an earlier
        // call, builds with createView, and does not run applyData, so nodes are not rendered
        // here.
        if (observer != null) {
            observer.onRenderStart();
        }
        rootNode = new AnimationParser(data, dataJson);
        if (creator instanceof TemplateLoader) {
            ((TemplateLoader) creator).setKey(rootNode.getName());
        }

        AnimationParser.AnimationItem childItem = rootNode.parseRoot();
        rootView = createView(childItem, null);
        if (observer != null) {
            observer.onRenderFinish();
            rootView.setLifecycleListener(observer);
        }
        return rootView;
    }

    public void setHandler(TouchCallback handler) {
        this.handler = handler;
    }

    public void setCallback(ClickCallback callback) {
        this.callback = callback;
    }

    public void setCreator(EventDispatcher creator) {
        // Wraps the dispatcher at once, copying globalData, enableCache and autoFit as they stand
        // at this moment.
        TemplateLoader loader = new TemplateLoader(creator);
        loader.setConfig(globalData);
        loader.setEnabled(enableCache);
        loader.setIgnoreCache(autoFit);
        // The key can only be set here if a render has already run; otherwise the next render sets
        // it.
        if (rootNode != null) {
            loader.setKey(rootNode.getName());
        }
        this.creator = loader;
    }

    public void reset() {
    }
}
