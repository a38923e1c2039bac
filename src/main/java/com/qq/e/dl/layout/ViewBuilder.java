/*
 * Builds a tree of Component objects from a ViewNode template and wraps the root in a
 * ContainerView. Each node's nodeName picks a ComponentCreator from a map; createComponent
 * recurses into child nodes and attaches each one to its ContainerComponent parent, using the
 * child's position as its layer. buildView runs the whole build for a ViewSpec and reports events
 * through DLReporter. It returns null if the spec is incomplete or the root yields no component.
 */
package com.qq.e.dl.layout;

import android.text.TextUtils;
import android.view.View;

import com.common.decrypt_string;
import com.qq.e.dl.AdContext;
import com.qq.e.dl.layout.Component.ComponentCreator;
import com.qq.e.dl.layout.action.button.creator.ButtonComponentFactory;
import com.qq.e.dl.layout.action.link.creator.LinkComponentFactory;
import com.qq.e.dl.container.ContainerInterface;
import com.qq.e.dl.container.ContainerView;
import com.qq.e.dl.layout.container.ContainerComponent;
import com.qq.e.dl.layout.widget.ViewTracker;
import com.qq.e.dl.layout.widget.image.creator.ImageComponentFactory;
import com.qq.e.dl.layout.widget.text.creator.TextComponentFactory;
import com.qq.e.dl.layout.widget.video.creator.VideoComponentFactory;
import com.qq.e.dl.template.ViewNode;
import com.qq.e.dl.template.ViewSpec;
import com.qq.e.dl.util.DLConstants;
import com.qq.e.dl.util.DLReporter;
import com.qq.e.dl.util.LogUtil;

import java.util.HashMap;

public class ViewBuilder {
    /**
     * Keyed by node name; registering an existing name replaces its creator.
     */
    private final HashMap<String, ComponentCreator> factories =
            new HashMap<String, ComponentCreator>();

    /**
     * The keys come from decrypt_string.decrypt. Several keys share a factory type, so different
     * node names can produce the same kind of component.
     */
    public ViewBuilder() {
        register(decrypt_string.decrypt(new int[]{48565, 242, 241, 225, 241, 249, 225, 208, 205, 193, 227, 220, 208, 194}), new ButtonComponentFactory());
        register(decrypt_string.decrypt(new int[]{44884, 19, 16, 0, 16, 24, 29, 57, 53, 51, 49, 2, 61, 49, 35}), new LinkComponentFactory());
        register(decrypt_string.decrypt(new int[]{8635, 252, 255, 239, 255, 247, 247, 210, 213, 222, 218, 201, 247, 218, 194, 212, 206, 207}), new TextComponentFactory());
        register(decrypt_string.decrypt(new int[]{60771, 36, 39, 55, 39, 47, 37, 17, 2, 14, 6, 47, 2, 26, 12, 22, 23}), new ImageComponentFactory());
        register(decrypt_string.decrypt(new int[]{43747, 210}), new ImageComponentFactory());
        register(decrypt_string.decrypt(new int[]{26415, 29}), new TextComponentFactory());
        register(decrypt_string.decrypt(new int[]{57121, 18}), new ButtonComponentFactory());
        register(decrypt_string.decrypt(new int[]{26631, 51}), new LinkComponentFactory());
        register(decrypt_string.decrypt(new int[]{10118, 179}), new VideoComponentFactory());
    }

    public Component createComponent(AdContext context, ContainerView container, ViewNode node) {
        // Builds the root with no parent and a layer of -1, so it is handled as top-level.
        return createComponent(context, container, node, null, -1);
    }

    public Component createComponent(AdContext context, ContainerView container, ViewNode node,
                                     ContainerComponent parent, int layer) {
        // An unknown nodeName finds no factory, and a factory may also return null. Either way the
        // node and its whole subtree are skipped.
        ComponentCreator factory = factories.get(node.nodeName);
        Component component = factory == null ? null : factory.create(context);

        if (component == null) {
            return null;
        }

        boolean isSub = parent != null;
        if (isSub) {
            // The parent is notified before the child is configured, but addChild runs only after
            // attachTo and tracker setup, so the child joins fully prepared.
            parent.beforeAddChild(component);
        }
        component.setIndex(layer);
        component.setController(container);
        component.attachTo(node, this);
        View view = component.getView();
        // Only the top-level view gets a tracker
        if (!isSub && view instanceof TrackedView) {
            ((TrackedView) view).setTracker(new ViewTracker(view, context.getLoader()));
        }
        if (isSub) {
            parent.addChild(component);
        }

        // Children are built depth-first in array order, and each child's index becomes its layer.
        // A deferred container gets no children here.
        if (node.children != null && component instanceof ContainerComponent) {
            final ContainerComponent self = (ContainerComponent) component;
            if (!self.isDeferred()) {
                for (int i = 0; i < node.children.length; i++) {
                    createComponent(context, container, node.children[i], self, i);
                }
            }
        }

        return component;
    }

    public ContainerInterface buildView(final AdContext context, ViewSpec view) {
        // A missing spec or root, or a null or empty templateId, builds nothing.
        if (view != null && view.root != null && !TextUtils.isEmpty(view.templateId)) {
            // One event object serves both reports.
            final DLReporter.Event event = DLReporter.newEvent();
            event.source = DLConstants.SOURCE;
            ContainerView container = new ContainerView(context);
            container.setName(view.root.nodeName);
            Component component = createComponent(context, container, view.root);
            if (component != null) {
                container.attachComponent(component);
                // This first report fires once the tree is attached. The second is posted to the
                // root view's queue, so it runs later, and it is skipped if there is no root view.
                DLReporter.report(2230103, event, context.getLoader());
                View root = container.getRootView();
                if (root != null) {
                    root.post(new Runnable() {
                        @Override
                        public void run() {
                            DLReporter.report(2230110, event, context.getLoader());
                        }
                    });
                }
                return container;
            } else {
                // The root node produced no component, so the method falls through to return null.
                LogUtil.log(decrypt_string.decrypt(new int[]{3959, 33, 30, 18, 0, 49, 22, 20, 3, 24, 5, 14}),
                        decrypt_string.decrypt(new int[]{57436, 53, 50, 58, 48, 61, 40, 57, 102, 124, 58, 61, 53, 48, 124, 40, 51, 124, 53, 50, 58, 48, 61, 40, 57, 112, 124, 42, 62, 124, 53, 47, 124, 50, 41, 48, 48}));
            }
        }
        return null;
    }

    public void register(String nodeName, ComponentCreator factory) {
        // Can be called after construction to add a node name or override one.
        factories.put(nodeName, factory);
    }
}
