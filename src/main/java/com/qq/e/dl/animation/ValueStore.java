/*
 * Collects animators for a layout and groups them by target name. addAnimators looks up a builder
 * for each action's numeric type in a fixed registry, registers actions that carry expressions as
 * bindings on the component, and queues the built animators. build then turns the queue into one
 * node per target name, which getAnimator, pauseAll and resumeAll work on. Until build has run,
 * those three see nothing from the current batch.
 */
package com.qq.e.dl.animation;

import android.os.Build;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.template.ActionType;
import com.qq.e.dl.value.ExpressionParser;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ValueStore {

    /**
     * Object-animator mode needs an API level above Lollipop and a settings value equal to 1,
     * where 1 is the default when the setting is unset. The mode is fixed when the class loads.
     */
    public static final boolean useObjectAnimator = Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP &&
        ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{31539,87,95,82,93,64}),1) == 1;
    /**
     * Covers type codes 1 to 11; addAnimators skips an action with any other type.
     */
    private static final Map<Integer, AnimatorHolder.AnimationBuilder> BUILDERS = new HashMap(10);

    static {
        BUILDERS.put(1, new AlphaBuilder());
        BUILDERS.put(2, new ColorBuilder.BackgroundColorBuilder());
        BUILDERS.put(3, new ScaleHolderFactory());
        BUILDERS.put(4, new RotationHolderFactory(RotationHolderFactory.ROTATION));
        BUILDERS.put(5, new TranslationHolderFactory());
        BUILDERS.put(6, new IntBuilder());
        BUILDERS.put(7, new MultiValueBuilder());
        BUILDERS.put(8, new ColorBuilder.ForegroundColorBuilder());
        BUILDERS.put(9, new RotationHolderFactory(RotationHolderFactory.ROTATION_X));
        BUILDERS.put(10, new RotationHolderFactory(RotationHolderFactory.ROTATION_Y));
        BUILDERS.put(11, new FlipBuilder());
    }

    private List<AnimatorHolder> pendingAnimators;
    private Map<String, ValueNode> animatorsByName;

    public ValueNode getAnimator(String key) {
        return animatorsByName == null ? null: animatorsByName.get(key);
    }

    public void build() {
        // With nothing queued, any previously built map is left in place.
        if (pendingAnimators == null || pendingAnimators.size() == 0) {
            return;
        }

        Map<String, ValueNode.Builder> stage = new HashMap<>();
        for (AnimatorHolder holder : pendingAnimators) {
            String name = holder.config.target;
            ValueNode.Builder builder = stage.get(name);
            // The first holder for a name creates a node builder of the kind that matches the
            // animator mode, and later holders with the same target join it. Three actions aimed
            // at two names therefore produce two nodes.
            if (builder == null) {
                if (useObjectAnimator) {
                    builder = new ObjectAnimatorNode.ObjectAnimatorBuilder(name);
                } else {
                    builder = new ValueAnimatorNode.ValueAnimatorBuilder(name);
                }
                stage.put(name, builder);
            }
            builder.add(holder);
        }

        Map<String, ValueNode> result = new HashMap<>(stage.size());
        for (Map.Entry<String, ValueNode.Builder> entry : stage.entrySet()) {
            result.put(entry.getKey(), entry.getValue().build());
        }

        // The new map replaces the old one entirely and the queue is cleared. A later addAnimators
        // starts a fresh batch, and the next build drops nodes from earlier batches.
        animatorsByName = result;
        pendingAnimators = null;
    }

    public void addAnimators(ActionType[] configs, Component component) {
        if (configs == null || configs.length <= 0 || component == null) {
            return;
        }
        if (pendingAnimators == null) {
            pendingAnimators = new LinkedList<>();
        }
        for (ActionType config : configs) {
            // 只处理识别得了的
            AnimatorHolder.AnimationBuilder builder = BUILDERS.get(config.type);
            if (builder != null) {
                // The binding is registered even when the builder then rejects the action and
                // returns no holder.
                if (ExpressionParser.containsExpression(config.getExpression())) {
                    component.addBinding(config);
                }
                AnimatorHolder holder = builder.buildAnimator(config, component);
                if (holder != null) {
                    pendingAnimators.add(holder);
                }
            }
        }
    }

    public void pauseAll() {
        if (animatorsByName == null || animatorsByName.size() == 0) {
            return;
        }
        for (Map.Entry<String, ValueNode> entry : animatorsByName.entrySet()) {
            entry.getValue().pause();
        }
    }

    public void resumeAll() {
        if (animatorsByName == null || animatorsByName.size() == 0) {
            return;
        }
        for (Map.Entry<String, ValueNode> entry : animatorsByName.entrySet()) {
            entry.getValue().resume();
        }
    }
}
