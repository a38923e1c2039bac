package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.adexpress.dynamic.layout2.DynamicAttributes;
import com.common.decrypt_string;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnimatorFactoryTest {
    private static final String ALPHA = decrypt_string.decrypt(new int[]{41192, 142, 137, 140, 141});

    private static View viewInParent() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = new View(RuntimeEnvironment.getApplication());
        parent.addView(view);
        return view;
    }

    @Test
    public void alphaAnimationRunsFromStartToEndAlpha() {
        DynamicAttributes attributes = new DynamicAttributes();
        attributes.setAnimationType(ALPHA);
        attributes.setStartAlpha(0);
        attributes.setEndAlpha(100);
        attributes.setDuration(1);
        attributes.setIterationCount(1);
        View view = viewInParent();

        BaseAnimator animator = AnimatorFactory.getInstance().createAnimator(view, attributes);
        assertTrue(animator instanceof AlphaAnimator);
        assertEquals(0f, view.getAlpha(), 0f);

        animator.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(1f, view.getAlpha(), 0.001f);
    }

    @Test
    public void unknownAnimationTypeGivesNoAnimator() {
        DynamicAttributes attributes = new DynamicAttributes();
        attributes.setAnimationType("none of these");
        assertNull(AnimatorFactory.getInstance().createAnimator(viewInParent(), attributes));
    }

    @Test
    public void expandAnimationGrowsTheHeightOrTheWidth() {
        DynamicAttributes attributes = new DynamicAttributes();
        attributes.setAnimationType(decrypt_string.decrypt(new int[]{7174, 116, 115, 100, 79, 104}));
        attributes.setDuration(1);
        attributes.setIterationCount(1);
        View view = viewInParent();
        view.setLayoutParams(new FrameLayout.LayoutParams(200, 100));
        AnimatorFactory.getInstance().createAnimator(view, attributes).animators.get(1).setCurrentPlayTime(500);
        assertEquals(50, view.getLayoutParams().height);

        attributes.setDirection(decrypt_string.decrypt(new int[]{35034, 182, 191, 188, 174}));
        view = viewInParent();
        view.setLayoutParams(new FrameLayout.LayoutParams(200, 100));
        AnimatorFactory.getInstance().createAnimator(view, attributes).animators.get(1).setCurrentPlayTime(500);
        assertEquals(100, view.getLayoutParams().width);
    }

    @Test
    public void shakeSwingsToBothSides() {
        DynamicAttributes attributes = new DynamicAttributes();
        attributes.setShakeDistance(10);
        attributes.setDuration(1);
        attributes.setIterationCount(1);
        ObjectAnimator shake = new ShakeAnimator(viewInParent(), attributes).animators.get(0);
        shake.setCurrentPlayTime(250);
        assertEquals(10f, (Float) shake.getAnimatedValue(), 0.001f);
        shake.setCurrentPlayTime(750);
        assertEquals(-10f, (Float) shake.getAnimatedValue(), 0.001f);
    }
}
