/*
 * A FrameLayout whose position, size, rotation, alpha and visibility are computed by the layout
 * engine's Expression objects, which parseAttributes builds from XML attributes. parseUntilTag
 * then reads nested animation tags and registers each parsed animation with both the engine and
 * this view. Values reach the view through setProperty's string-keyed setter map and through the
 * ExpressionListener callbacks. The overridden translation, rotation and alpha setters fold in
 * this view's own offsets and the parent group's values. The float setVisibility multiplies
 * several factors, pauses or resumes the animation list to match, and publishes state as engine
 * string variables when the view has a name.
 */
package com.zk.adengine.lk_view;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.common.decrypt_string;
import com.zk.adengine.lk_animation.AlphaAnimation2;
import com.zk.adengine.lk_animation.Animation2;
import com.zk.adengine.lk_animation.RotateAnimation;
import com.zk.adengine.lk_animation.SourceAnimation;
import com.zk.adengine.lk_animation.TranslateAnimation;
import com.zk.adengine.lk_animation.TranslateAnimation2;
import com.zk.adengine.lk_expression.Expression;
import com.zk.adengine.lk_expression.Expression.ExpressionListener;
import com.zk.adengine.lk_sdk.LayoutEngine;
import com.zk.adengine.lk_sdk.interfaces.Animatable;
import com.zk.adengine.lk_sdk.interfaces.CommandTarget;
import com.zk.adengine.lk_sdk.interfaces.DragListener;
import com.zk.adengine.lk_sdk.interfaces.Function2;

import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class AnimatedView extends FrameLayout implements ExpressionListener, Animatable, CommandTarget {

	/**
	 * Read and changed only inside synchronized(this) blocks here: parseAnimation adds to it, and
	 * the resume, pause and reset loops walk it.
	 */
	public ArrayList<Animation2> animations;

	public String name;
	/**
	 * The overridden setTranslationX/Y add together the positions (from setPosition and drag), the
	 * shifts (from setExtraTranslation) and the subtracted offsets (from the offset updaters);
	 * alphaFactor holds applyAlpha's clamped value divided by 255, in 0..1; visibilityValue is the
	 * first factor of setVisibility's product.
	 */
	public float positionX, positionY, shiftX, shiftY, extraRotation, extraRotationX, extraRotationY, alphaFactor, visibilityValue, offsetX, offsetY;
	public boolean measured;
	/**
	 * An int factor in setVisibility's product: it keeps Java's default 0 unless parseAttributes
	 * finds its attribute absent, and while it is 0 the product is 0 and the view stays invisible.
	 */
	public int baseVisibility;
	public GroupView parentGroup;
	public LayoutEngine engineUtil;
	public Expression xExpr, yExpr, widthExpr, heightExpr, xAnimExpr, yAnimExpr, rotationExpr, rotationXExpr, rotationYExpr, alphaExpr, visibilityExpr;
	/**
	 * Another factor of setVisibility's product; it starts at 1 so it has no effect until
	 * parseAttributes or setActive changes it.
	 */
	public float activeValue;
	public String xEase;
	public String yEase;
	/**
	 * Rebuilt from the width and height expressions each time an offset updater runs, always
	 * anchored at 0,0.
	 */
	public Rect bounds;
	public DragListener dragListener;
	public boolean bounded;
	public float minX, minY, maxX, maxY;
	/**
	 * Pointer position captured by the drag listener's onDown; onMove measures the finger's travel
	 * from here.
	 */
	public float touchStartX, touchStartY;
	/**
	 * On the 0..255 scale, multiplied with alphaFactor whenever alpha is reapplied.
	 */
	public float extraAlphaBase;
	/**
	 * View position when the drag began, so that onMove moves relative to it rather than jumping
	 * to the finger.
	 */
	public float dragOriginX, dragOriginY;
	/**
	 * Maps property names to setter functions, so setProperty can dispatch by key without a chain
	 * of comparisons.
	 */
	private HashMap<String, Function2<Float, Void>> floatSetters;
	/**
	 * Maps an XML tag name to a function that builds the matching animation bound to this view;
	 * parseAnimation looks the tag up here.
	 */
	private HashMap<String, Function2<String, Animation2>> animationFactories;

	/**
	 * Both maps are filled before the constructor returns, so setProperty and parseUntilTag can be
	 * called as soon as the view exists.
	 */
	public AnimatedView(LayoutEngine engine) {
		super(engine.context);
		engineUtil=engine;
		animations=new ArrayList<>();
		bounds=new Rect();
		// 255 makes the extra alpha neutral: alphaFactor * 255 / 255 leaves alphaFactor unchanged.
		extraAlphaBase=255f;
		activeValue=1f;
		initFloatSetters();
		initAnimationFactories();
		// FrameLayout as a ViewGroup skips its own drawing by default; clearing the flag lets this
		// view's draw pass run.
		setWillNotDraw(false);
	}

	/**
	 * Unknown or null tags give null without touching the parser. An animation whose parse returns
	 * false is still returned, but it is not registered anywhere, so it never receives resume,
	 * pause or reset.
	 */
	private Animation2 parseAnimation(XmlPullParser parser) {
		String tag = parser.getName();
		Animation2 animation = tag != null && animationFactories.get(tag) != null
				? animationFactories.get(tag).apply(tag)
				: null;
		if (animation != null && animation.parse(parser)) {
			// Holding the lock for both adds keeps the engine registration and the local list in
			// step with the animation loops, which lock on the same object.
			synchronized (this) {
				engineUtil.addAnimation(animation);
				animations.add(animation);
			}
		}
		return animation;
	}

	/**
	 * Example: alpha 300 clamps to 255, so alphaFactor is 1.0; alpha 127.5 gives 0.5. With
	 * extraAlphaBase 255 the value passed on is 0.5, and the setAlpha override then scales that by
	 * the parent's alpha.
	 */
	private void applyAlpha(float alpha) {
		if (alpha < 0.0f) alpha = 0.0f;
		else if (alpha > 255.0f) alpha = 255.0f;
		alphaFactor = alpha / 255.0f;
		setAlpha((alphaFactor * extraAlphaBase) / 255.0f);
	}

	/**
	 * Zero turns dragging off and returns the drag position to 0,0. Any other value re-adds the
	 * listener that parseDrag created.
	 */
	private void updateDraggable(float value) {
		if (value == 0.0f) {
			engineUtil.elements.remove(dragListener);
			setPosition(0.0f, 0.0f);
		} else if (!engineUtil.elements.contains(dragListener)) {
			engineUtil.elements.add(dragListener);
		}
	}

	/**
	 * Sets the vertical offset from the easing mode, reapplies the translation, publishes the
	 * value, and rebuilds bounds and layout; it mirrors updateOffsetX.
	 */
	private void updateOffsetY(float value) {
		if (yEase != null) {
			// Example for value 100: the first easing name gives 50, the second gives 0, and any
			// other easing gives 100. With no easing the offset is left unchanged.
			offsetY = new Function2<Float, Float>() {
				@Override
				public Float apply(Float v) {
					return yEase.equals(decrypt_string.decrypt(new int[]{29516, 47, 41, 34, 56, 41, 62}))
							? v.floatValue() / 2.0f
							: (yEase.equals(decrypt_string.decrypt(new int[]{32389, 241, 234, 245})) ? 0.0f : v.floatValue());
				}
			}.apply(value).floatValue();
			// Reapplying is needed because the translation override subtracts offsetY; without it
			// the new offset would not show until the next move.
			setTranslationY(yExpr.evaluate());
			// A set overrideValue means the animation expression is pinned, so the offset is not
			// pushed into it.
			if (yAnimExpr != null && yAnimExpr.overrideValue == null)
				yAnimExpr.setValue(offsetY);
		}
		// Published in unscaled units: value 300 with engine scale 1.5 is stored as the decoded
		// prefix followed by 200.0. The two subclasses named here also get a second variable with
		// a different suffix.
		if (name != null) {
			if (this instanceof GroupElementView || this instanceof NumberView) {
				engineUtil.setStringVariable(name + decrypt_string.decrypt(new int[]{23907, 77, 1, 14, 19, 60, 11, 6, 10, 4, 11, 23}),
						decrypt_string.decrypt(new int[]{8270}) + (value / engineUtil.scale));
			}
			engineUtil.setStringVariable(name + decrypt_string.decrypt(new int[]{61661, 243, 188, 190, 169, 168, 188, 177, 130, 181}),
					decrypt_string.decrypt(new int[]{8270}) + (value / engineUtil.scale));
		}
		// Both expressions must exist, because bounds and remeasure both read them.
		if (widthExpr != null && heightExpr != null) {
			bounds.set(0, 0, (int) widthExpr.evaluate(), (int) heightExpr.evaluate());
			remeasure();
			invalidate();
		}
	}

	/**
	 * Reads the drag attributes and, when dragging is enabled, registers a listener
	 * that moves this view, optionally clamped to the given bounds.
	 */
	private void parseDrag(XmlPullParser attrs) {
		// The draggable attribute is evaluated once here with default 0, so a missing attribute
		// leaves dragging off and no listener is created.
		String draggableVal = attrs.getAttributeValue(null, decrypt_string.decrypt(new int[]{14942, 59, 48, 63, 60, 50, 59, 19, 49, 40, 59}));
		if (new Expression(this.engineUtil,
				decrypt_string.decrypt(new int[]{5628, 153, 146, 157, 158, 144, 153, 177, 147, 138, 153}),
				draggableVal,
				0.0f,
				this,
				false).evaluate() != 0.0f) {
			String rangeVal = attrs.getAttributeValue(null, decrypt_string.decrypt(new int[]{14864, 125, 127, 102, 117, 66, 117, 115, 100}));
			if (rangeVal != null) {
				this.bounded = true;
				// The range must split into at least four numbers, in the order minX, minY, maxX,
				// maxY; fewer parts throw ArrayIndexOutOfBoundsException and non-numbers throw
				// NumberFormatException.
				String[] parts = rangeVal.split(decrypt_string.decrypt(new int[]{19947, 199}));
				this.minX = Float.parseFloat(parts[0]);
				this.minY = Float.parseFloat(parts[1]);
				this.maxX = Float.parseFloat(parts[2]);
				this.maxY = Float.parseFloat(parts[3]);
			}
			// The engine drives this listener through its element list: onDown records the
			// starting state, and onMove positions the view relative to it.
			this.dragListener = new DragListener() {
				@Override
				public void onMove(float x, float y) {
					// Example: origin 50, touch started at 200, finger now at 230, so newX is 50 +
					// 230 - 200 = 80; when bounded with maxX 70 it is clamped to 70.
					float newX = dragOriginX + x - touchStartX;
					float newY = dragOriginY + y - touchStartY;
					if (bounded) {
						if (newX < minX) newX = minX;
						if (newX > maxX) newX = maxX;
						if (newY < minY) newY = minY;
						if (newY > maxY) newY = maxY;
					}
					setPosition(newX, newY);
				}

				@Override
				public boolean consumesTouch() {
					// Returning false lets the touch reach other elements as well as starting a
					// drag.
					return false;
				}

				@Override
				public void onCancel(float x, float y) {
				}

				@Override
				public void onUp(float x, float y) {
				}

				@Override
				public void onFinish() {
				}

				@Override
				public boolean contains(float x, float y) {
					// The hit area is the current translated rectangle sized by the width and
					// height expressions; the comparisons are strict, so points exactly on an edge
					// miss.
					return x > getTranslationX() && x < getTranslationX() + widthExpr.evaluate()
							&& y > getTranslationY() && y < getTranslationY() + heightExpr.evaluate();
				}

				@Override
				public void onClick(float x, float y) {
				}

				@Override
				public void onDown(float x, float y) {
					// onDown must come before onMove; otherwise onMove computes from stale origin
					// and start values.
					dragOriginX = positionX;
					dragOriginY = positionY;
					touchStartX = x;
					touchStartY = y;
				}
			};
			// Added only when dragging is enabled at parse time; updateDraggable can later remove
			// it or add it again.
			this.engineUtil.elements.add(this.dragListener);
		}
	}

	/**
	 * Storing the factor first lets setActive and onPropertyChanged reapply it later without the
	 * caller's value.
	 */
	private void applyVisibility(float v) {
		visibilityValue = v;
		setVisibility(v);
	}

	/**
	 * Horizontal counterpart of updateOffsetY, with its own easing names and variable suffixes.
	 */
	private void updateOffsetX(float value) {
		if (xEase != null) {
			offsetX = new Function2<Float, Float>() {
				@Override
				public Float apply(Float v) {
					return xEase.equals(decrypt_string.decrypt(new int[]{45481, 202, 204, 199, 221, 204, 219}))
							? v.floatValue() / 2.0f
							: (xEase.equals(decrypt_string.decrypt(new int[]{12353, 45, 36, 39, 53})) ? 0.0f : v.floatValue());
				}
			}.apply(value).floatValue();
			// Reapplied through xExpr because the translation override subtracts the new offsetX.
			setTranslationX(xExpr.evaluate());
			if (xAnimExpr != null && xAnimExpr.overrideValue == null) {
				xAnimExpr.setValue(offsetX);
			}
		}
		if (name != null) {
			if (this instanceof GroupElementView || this instanceof NumberView) {
				engineUtil.setStringVariable(name + decrypt_string.decrypt(new int[]{63733, 219, 151, 152, 133, 170, 130, 156, 145, 129, 157}),
						decrypt_string.decrypt(new int[]{31505}) + (value / engineUtil.scale));
			}
			engineUtil.setStringVariable(name + decrypt_string.decrypt(new int[]{32441, 151, 216, 218, 205, 204, 216, 213, 230, 206}),
					decrypt_string.decrypt(new int[]{31505}) + (value / engineUtil.scale));
		}
		if (widthExpr != null && heightExpr != null) {
			bounds.set(0, 0, (int) widthExpr.evaluate(), (int) heightExpr.evaluate());
			remeasure();
			invalidate();
		}
	}

	/**
	 * The published variable reads getTranslationX after the override has added offsets, shifts,
	 * position and parent x, divided by the engine scale, so it is not simply v.
	 */
	private void applyTranslationX(float v) {
		setTranslationX(v);
		if (name != null) {
			engineUtil.setStringVariable(name + decrypt_string.decrypt(new int[]{2681, 87, 24, 26, 13, 12, 24, 21, 38, 1}),
					decrypt_string.decrypt(new int[]{60568}) + (getTranslationX() / engineUtil.scale));
		}
	}

	private void applyTranslationY(float v) {
		setTranslationY(v);
		if (name != null) {
			engineUtil.setStringVariable(name + decrypt_string.decrypt(new int[]{3437, 67, 12, 14, 25, 24, 12, 1, 50, 20}),
					decrypt_string.decrypt(new int[]{29100}) + (getTranslationY() / engineUtil.scale));
		}
	}

	/**
	 * True only when a parent exists and reports isVisible; then the measure code uses the
	 * parent's sizes instead of this view's expressions.
	 */
	private boolean isParentBusy() {
		return parentGroup != null && parentGroup.isVisible();
	}

	/**
	 * Each entry only forwards the float to a setter, so any change to a setter's rules happens in
	 * that setter, not here.
	 */
	private void initFloatSetters() {
		floatSetters = new HashMap<>();
		floatSetters.put(decrypt_string.decrypt(new int[]{21907, 235}), new Function2<Float, Void>() {
			@Override
			public Void apply(Float v) {
				applyTranslationX(v.floatValue());
				return null;
			}
		});
		floatSetters.put(decrypt_string.decrypt(new int[]{15162, 67}), new Function2<Float, Void>() {
			@Override
			public Void apply(Float v) {
				applyTranslationY(v.floatValue());
				return null;
			}
		});
		floatSetters.put(decrypt_string.decrypt(new int[]{20579, 20, 10, 7, 23, 11}), new Function2<Float, Void>() {
			@Override
			public Void apply(Float v) {
				updateOffsetX(v.floatValue());
				return null;
			}
		});
		floatSetters.put(decrypt_string.decrypt(new int[]{17113, 177, 188, 176, 190, 177, 173}), new Function2<Float, Void>() {
			@Override
			public Void apply(Float v) {
				updateOffsetY(v.floatValue());
				return null;
			}
		});
		floatSetters.put(decrypt_string.decrypt(new int[]{55255, 167, 190, 161, 184, 163, 143}), new Function2<Float, Void>() {
			@Override
			public Void apply(Float v) {
				setPivotX(v.floatValue());
				return null;
			}
		});
		floatSetters.put(decrypt_string.decrypt(new int[]{5561, 201, 208, 207, 214, 205, 224}), new Function2<Float, Void>() {
			@Override
			public Void apply(Float v) {
				setPivotY(v.floatValue());
				return null;
			}
		});
		floatSetters.put(decrypt_string.decrypt(new int[]{43591, 53, 40, 51, 38, 51, 46, 40, 41}), new Function2<Float, Void>() {
			@Override
			public Void apply(Float v) {
				// The stored extra rotation is added here, and the setRotation override then adds
				// the parent's rotation as well.
				setRotation(v.floatValue() + extraRotation);
				return null;
			}
		});
		floatSetters.put(decrypt_string.decrypt(new int[]{59952, 66, 95, 68, 81, 68, 89, 95, 94, 104}), new Function2<Float, Void>() {
			@Override
			public Void apply(Float v) {
				setRotationX(v.floatValue() + extraRotationX);
				return null;
			}
		});
		floatSetters.put(decrypt_string.decrypt(new int[]{57522, 192, 221, 198, 211, 198, 219, 221, 220, 235}), new Function2<Float, Void>() {
			@Override
			public Void apply(Float v) {
				setRotationY(v.floatValue() + extraRotationY);
				return null;
			}
		});
		floatSetters.put(decrypt_string.decrypt(new int[]{52699, 186, 183, 171, 179, 186}), new Function2<Float, Void>() {
			@Override
			public Void apply(Float v) {
				applyAlpha(v.floatValue());
				return null;
			}
		});
		floatSetters.put(decrypt_string.decrypt(new int[]{10423, 193, 222, 196, 222, 213, 222, 219, 222, 195, 206}), new Function2<Float, Void>() {
			@Override
			public Void apply(Float v) {
				applyVisibility(v.floatValue());
				return null;
			}
		});
		floatSetters.put(decrypt_string.decrypt(new int[]{23154, 23, 28, 19, 16, 30, 23, 63, 29, 4, 23}), new Function2<Float, Void>() {
			@Override
			public Void apply(Float v) {
				updateDraggable(v.floatValue());
				return null;
			}
		});
	}

	/**
	 * A new animation is built on each lookup, so every matching tag gets its own instance bound
	 * to this view.
	 */
	private void initAnimationFactories() {
		animationFactories = new HashMap<>();
		animationFactories.put(decrypt_string.decrypt(new int[]{46331, 171, 148, 136, 146, 143, 146, 148, 149, 186, 149, 146, 150, 154, 143, 146, 148, 149}), new Function2<String, Animation2>() {
			@Override
			public Animation2 apply(String v) {
				return new TranslateAnimation(AnimatedView.this);
			}
		});
		animationFactories.put(decrypt_string.decrypt(new int[]{2397, 28, 49, 45, 53, 60, 28, 51, 52, 48, 60, 41, 52, 50, 51}), new Function2<String, Animation2>() {
			@Override
			public Animation2 apply(String v) {
				return new AlphaAnimation2(AnimatedView.this);
			}
		});
		animationFactories.put(decrypt_string.decrypt(new int[]{26621, 174, 148, 135, 152, 188, 147, 148, 144, 156, 137, 148, 146, 147}), new Function2<String, Animation2>() {
			@Override
			public Animation2 apply(String v) {
				return new TranslateAnimation2(AnimatedView.this);
			}
		});
		animationFactories.put(decrypt_string.decrypt(new int[]{30982, 84, 105, 114, 103, 114, 111, 105, 104, 71, 104, 111, 107, 103, 114, 111, 105, 104}), new Function2<String, Animation2>() {
			@Override
			public Animation2 apply(String v) {
				return new RotateAnimation(AnimatedView.this);
			}
		});
		animationFactories.put(decrypt_string.decrypt(new int[]{46253, 254, 194, 216, 223, 206, 200, 222, 236, 195, 196, 192, 204, 217, 196, 194, 195}), new Function2<String, Animation2>() {
			@Override
			public Animation2 apply(String v) {
				// This cast only works when the view is a GroupElementView; on any other subclass
				// the tag throws ClassCastException, which parseUntilTag catches and prints.
				return new SourceAnimation((GroupElementView) AnimatedView.this);
			}
		});
	}

	/**
	 * Gives the expression's text when the expression exists, otherwise the fallback;
	 * onPropertyChanged uses it to choose the name it compares against.
	 */
	public String resolveValue(Expression expression, String fallback) {
		return expression != null ? expression.text : fallback;
	}

	public void resetAnimations() {
		synchronized (this) {
			for (Animation2 animation : animations) {
				animation.reset();
			}
		}
	}

	/**
	 * Both expressions must already exist, so parseAttributes has to run first.
	 */
	public void setSize(int width, int height) {
		widthExpr.setValue(width);
		heightExpr.setValue(height);
	}
	@Override
	public void runAction(String eventName) {
		// Only the two decoded event names do anything, resuming or pausing every animation; other
		// names are ignored.
		if (eventName.equals(decrypt_string.decrypt(new int[]{40337, 225, 253, 240, 232}))) {
			resumeAnimations();
		} else if (eventName.equals(decrypt_string.decrypt(new int[]{65288, 123, 124, 103, 120}))) {
			pauseAnimations();
		}
	}

	/**
	 * Null and unknown keys are ignored silently, with no error.
	 */
	public void setProperty(String key, float value) {
		if (key == null) {
			return;
		}
		if (floatSetters.get(key) != null) {
			floatSetters.get(key).apply(Float.valueOf(value));
		}
	}

	/**
	 * Returns true when endTag closes or when either of the two decoded tags is met; it returns
	 * false at end of document or after any exception, which is printed and swallowed.
	 */
	public boolean parseUntilTag(XmlPullParser parser, String endTag) {
		try {
			int event;
			// Each START_TAG is first offered to parseAnimation; only a tag that yields no
			// animation is checked against the two closing names.
			while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
				if (event == XmlPullParser.START_TAG) {
					if (parseAnimation(parser) == null) {
						// Tags that are not animations may close the element early
						if (parser.getName().equals(decrypt_string.decrypt(new int[]{9003, 102, 74, 88, 64}))) {
							if (getVisibility() == View.VISIBLE) {
								resumeAnimations();
							}
							return true;
						}
						if (parser.getName().equals(decrypt_string.decrypt(new int[]{50263, 7, 54, 62, 57, 35}))) {
							return true;
						}
					}
				} else if ((event == XmlPullParser.END_TAG) && (parser.getName().equals(endTag))) {
					// Animations start only if the view is already visible; a hidden view leaves
					// them for setVisibility to resume.
					if (getVisibility() == View.VISIBLE) {
						resumeAnimations();
					}
					return true;
				}
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return false;
	}

	@Override
	public void setExtraTranslation(float x, float y) {
		// The shifts are stored before the translations are reapplied, because the overrides read
		// them.
		shiftX = x;
		shiftY = y;
		setTranslationX(xExpr.evaluate());
		setTranslationY(yExpr.evaluate());
	}

	@Override
	public void onValueChanged(String name, float value) {
		// The value is ignored; the property is recomputed from its expression by name.
		onPropertyChanged(name);
	}

	@Override
	public void onPropertyChanged(String property) {
		// The alpha and visibility branches compare against resolveValue's result, so their names
		// come from the matching expression's text when that expression exists.
		if (property.equals(decrypt_string.decrypt(new int[]{39216, 72}))) {
			setTranslationX(xExpr.evaluate());
		} else if (property.equals(decrypt_string.decrypt(new int[]{38086, 191}))) {
			setTranslationY(yExpr.evaluate());
		} else if (property.equals(resolveValue(alphaExpr, decrypt_string.decrypt(new int[]{56243, 210, 223, 195, 219, 210})))) {
			// Alpha is recomputed from the stored alphaFactor, not from alphaExpr, so it changes
			// only after applyAlpha has updated that factor.
			setAlpha((this.alphaFactor * this.extraAlphaBase) / 255.0f);
		} else if (property.equals(decrypt_string.decrypt(new int[]{11467, 185, 164, 191, 170, 191, 162, 164, 165}))) {
			setRotation(this.rotationExpr.evaluate() + this.extraRotation);
		} else if (property.equals(decrypt_string.decrypt(new int[]{557, 95, 66, 89, 76, 89, 68, 66, 67, 117}))) {
			setRotationX(this.rotationXExpr.evaluate() + this.extraRotationX);
		} else if (property.equals(decrypt_string.decrypt(new int[]{55402, 24, 5, 30, 11, 30, 3, 5, 4, 51}))) {
			setRotationY(this.rotationYExpr.evaluate() + this.extraRotationY);
		} else if (property.equals(resolveValue(visibilityExpr, decrypt_string.decrypt(new int[]{15100, 138, 149, 143, 149, 158, 149, 144, 149, 136, 133})))) {
			setVisibility(this.visibilityValue);
		}
	}

	/**
	 * Must run before any method that evaluates the expressions. xExpr, yExpr and the offset and
	 * rotation expressions get this view as listener; activeValue is read once and never tracked.
	 * It always returns true.
	 */
	public boolean parseAttributes(XmlPullParser attrs) {
		this.name = attrs.getAttributeValue(null, decrypt_string.decrypt(new int[]{30691, 141, 130, 142, 134}));
		this.xExpr = new Expression(this.engineUtil,
				decrypt_string.decrypt(new int[]{25889, 89}),
				attrs.getAttributeValue(null, decrypt_string.decrypt(new int[]{16150, 110})),
				0.0f,
				this,
				true);
		this.yExpr = new Expression(this.engineUtil,
				decrypt_string.decrypt(new int[]{46690, 27}),
				attrs.getAttributeValue(null, decrypt_string.decrypt(new int[]{30640, 201})),
				0.0f,
				this,
				true);
		this.xEase = attrs.getAttributeValue(null, decrypt_string.decrypt(new int[]{61801, 8, 5, 0, 14, 7}));
		this.yEase = attrs.getAttributeValue(null, decrypt_string.decrypt(new int[]{24060, 157, 144, 149, 155, 146, 170}));
		// A short attribute name is tried first, with a longer one as fallback; the animation and
		// rotation attributes follow the same pattern below.
		String widthVal = attrs.getAttributeValue(null, decrypt_string.decrypt(new int[]{49678, 121}));
		if (widthVal == null) {
			widthVal = attrs.getAttributeValue(null, decrypt_string.decrypt(new int[]{20363, 252, 226, 239, 255, 227}));
		}
		// Built with no listener and then given this view through addListener, unlike the other
		// expressions, which receive this in the constructor.
		this.widthExpr = new Expression(this.engineUtil,
				decrypt_string.decrypt(new int[]{43303, 80, 78, 67, 83, 79}),
				widthVal,
				0.0f,
				(ExpressionListener) null,
				true);
		this.widthExpr.addListener(this);
		String heightVal = attrs.getAttributeValue(null, decrypt_string.decrypt(new int[]{17844, 220}));
		if (heightVal == null) {
			heightVal = attrs.getAttributeValue(null, decrypt_string.decrypt(new int[]{29807, 7, 10, 6, 8, 7, 27}));
		}
		this.heightExpr = new Expression(this.engineUtil,
				decrypt_string.decrypt(new int[]{32213, 189, 176, 188, 178, 189, 161}),
				heightVal,
				0.0f,
				(ExpressionListener) null,
				true);
		this.heightExpr.addListener(this);
		String xAnimVal = attrs.getAttributeValue(null, decrypt_string.decrypt(new int[]{30483, 99, 122, 101, 124, 103, 75}));
		if (xAnimVal == null) {
			xAnimVal = attrs.getAttributeValue(null, decrypt_string.decrypt(new int[]{27353, 186, 188, 183, 173, 188, 171, 129}));
		}
		this.xAnimExpr = new Expression(this.engineUtil,
				decrypt_string.decrypt(new int[]{59692, 92, 69, 90, 67, 88, 116}),
				xAnimVal,
				0.0f,
				this,
				true);
		String yAnimVal = attrs.getAttributeValue(null, decrypt_string.decrypt(new int[]{35718, 246, 239, 240, 233, 242, 223}));
		if (yAnimVal == null) {
			yAnimVal = attrs.getAttributeValue(null, decrypt_string.decrypt(new int[]{8432, 147, 149, 158, 132, 149, 130, 169}));
		}
		this.yAnimExpr = new Expression(this.engineUtil,
				decrypt_string.decrypt(new int[]{24013, 189, 164, 187, 162, 185, 148}),
				yAnimVal,
				0.0f,
				this,
				true);
		String rotVal = attrs.getAttributeValue(null, decrypt_string.decrypt(new int[]{49177, 107, 118, 109, 120, 109, 112, 118, 119}));
		if (rotVal == null) {
			rotVal = attrs.getAttributeValue(null, decrypt_string.decrypt(new int[]{6101, 180, 187, 178, 185, 176}));
		}
		this.rotationExpr = new Expression(this.engineUtil,
				decrypt_string.decrypt(new int[]{5175, 69, 88, 67, 86, 67, 94, 88, 89}),
				rotVal,
				0.0f,
				this,
				false);
		String rotXVal = attrs.getAttributeValue(null, decrypt_string.decrypt(new int[]{12509, 175, 178, 169, 188, 169, 180, 178, 179, 133}));
		if (rotXVal == null) {
			rotXVal = attrs.getAttributeValue(null, decrypt_string.decrypt(new int[]{60168, 105, 102, 111, 100, 109, 80}));
		}
		this.rotationXExpr = new Expression(this.engineUtil,
				decrypt_string.decrypt(new int[]{55511, 165, 184, 163, 182, 163, 190, 184, 185, 143}),
				rotXVal,
				0.0f,
				this,
				false);
		String rotYVal = attrs.getAttributeValue(null, decrypt_string.decrypt(new int[]{23227, 201, 212, 207, 218, 207, 210, 212, 213, 226}));
		if (rotYVal == null) {
			rotYVal = attrs.getAttributeValue(null, decrypt_string.decrypt(new int[]{55915, 10, 5, 12, 7, 14, 50}));
		}
		this.rotationYExpr = new Expression(this.engineUtil,
				decrypt_string.decrypt(new int[]{51456, 114, 111, 116, 97, 116, 105, 111, 110, 89}),
				rotYVal, 0.0f, this, false);
		this.alphaExpr = new Expression(this.engineUtil,
				decrypt_string.decrypt(new int[]{54402, 227, 238, 242, 234, 227}),
				attrs.getAttributeValue(null, decrypt_string.decrypt(new int[]{32122, 27, 22, 10, 18, 27})),
				255.0f,
				this,
				false);
		// Only the attribute's presence counts, not its value: when it is present baseVisibility
		// stays 0 and the view is hidden.
		String visAttrInverse = attrs.getAttributeValue(null, decrypt_string.decrypt(new int[]{23375, 44, 46, 59, 42, 40, 32, 61, 54}));
		if (visAttrInverse == null) {
			this.baseVisibility = 1;
		}
		// Evaluated once with default 1 and no listener, so later changes to this attribute's
		// expression do not reach the view.
		this.activeValue = new Expression(this.engineUtil,
				decrypt_string.decrypt(new int[]{6724, 37, 39, 48, 45, 50, 33}),
				attrs.getAttributeValue(null, decrypt_string.decrypt(new int[]{46326, 151, 149, 130, 159, 128, 147})),
				1.0f, null, false).evaluate();
		String visAttr = attrs.getAttributeValue(null, decrypt_string.decrypt(new int[]{30063, 25, 6, 28, 6, 13, 6, 3, 6, 27, 22}));
		this.visibilityExpr = new Expression(this.engineUtil,
				decrypt_string.decrypt(new int[]{44275, 133, 154, 128, 154, 145, 154, 159, 154, 135, 138}),
				visAttr,
				1.0f, this, false);
		// Runs last because the drag listener's hit test reads widthExpr and heightExpr, which
		// must exist by then.
		parseDrag(attrs);
		return true;
	}

	@Override
	public void resize(float width, float height) {
		// Scale is the requested size over the expression size: width 200 against an expression of
		// 100 gives scaleX 2. Exceptions, such as a missing expression, are caught and ignored,
		// leaving the scale unchanged.
		try {
			setScaleX(width / this.widthExpr.evaluate());
			setScaleY(height / this.heightExpr.evaluate());
			return;
		} catch (Exception e) {
		}
	}

	public void resumeAnimations() {
		synchronized (this) {
			for (Animation2 animation : animations) {
				animation.resume();
			}
		}
	}

	@Override
	public void applyVisibility(String visibility) {
		// Unrecognised names leave visibilityValue unchanged, but setVisibility is still called,
		// so the other factors are reapplied.
		if (visibility.equals(decrypt_string.decrypt(new int[]{32580, 48, 54, 49, 33}))) {
			this.visibilityValue = 1.0f;
		} else {
			if (!visibility.equals(decrypt_string.decrypt(new int[]{40959, 153, 158, 147, 140, 154}))) {
				if (!visibility.equals(decrypt_string.decrypt(new int[]{59223, 35, 56, 48, 48, 59, 50}))) {
				} else {
					// Toggle between shown and hidden
					if (this.visibilityValue != 1.0f) {
						this.visibilityValue = 1.0f;
					} else {
						this.visibilityValue = 0.0f;
					}
				}
			} else {
				this.visibilityValue = 0.0f;
			}
		}
		// Always routed through the float setVisibility, so pausing, resuming and variable
		// publishing follow from it.
		setVisibility(this.visibilityValue);
	}

	public void pauseAnimations() {
		synchronized (this) {
			for (Animation2 animation : animations) {
				animation.pause();
			}
		}
	}

	/**
	 * The new position takes effect through the translation overrides; the expressions are
	 * re-evaluated so their current values are used.
	 */
	public void setPosition(float x, float y) {
		this.positionX = x;
		this.positionY = y;
		setTranslationX(xExpr.evaluate());
		setTranslationY(yExpr.evaluate());
	}

	@Override
	public void broadcastCommand(String command) {
	}

	@Override
	public LayoutEngine getEngineUtil() {
		return this.engineUtil;
	}

	/**
	 * Returns 0 before parseAttributes has created the expression; getWidthValue, getXValue and
	 * getYValue below follow the same rule.
	 */
	public float getHeightValue() {
		return this.heightExpr != null ? this.heightExpr.evaluate() : 0.0f;
	}

	@Override
	public String getName() {
		return this.name;
	}

	public GroupView getParentGroup() {
		return this.parentGroup;
	}

	public float getWidthValue() {
		return this.widthExpr != null ? this.widthExpr.evaluate() : 0.0f;
	}

	public float getXValue() {
		return this.xExpr != null ? this.xExpr.evaluate() : 0.0f;
	}

	public float getYValue() {
		return this.yExpr != null ? this.yExpr.evaluate() : 0.0f;
	}

	/**
	 * Returns false here, so in this class only isParentBusy selects the parent's size in the
	 * measure code.
	 */
	public boolean usesCustomSize() {
		return false;
	}

	/**
	 * Does nothing until onMeasure has run once and set measured, so calls during parsing do not
	 * lay out a view that is not yet attached.
	 */
	public void remeasure() {
		if (!measured)
			return;
		int widthSpec, heightSpec;
		if (usesCustomSize() || isParentBusy()) {
			widthSpec = MeasureSpec.makeMeasureSpec((int) parentGroup.getWidth(), MeasureSpec.EXACTLY);
			heightSpec = MeasureSpec.makeMeasureSpec((int) parentGroup.getExtraValue(), MeasureSpec.EXACTLY);
		} else {
			widthSpec = MeasureSpec.makeMeasureSpec((int) widthExpr.evaluate(), MeasureSpec.EXACTLY);
			heightSpec = MeasureSpec.makeMeasureSpec((int) heightExpr.evaluate(), MeasureSpec.EXACTLY);
		}
		// forceLayout makes measure and layout run again even if the specs match the cached ones.
		forceLayout();
		measure(widthSpec, heightSpec);
		layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The incoming specs are ignored: the size always comes from the parent or from the
		// expressions, as EXACTLY specs. Example: widthExpr 120.7 gives exactly 120 px.
		int widthSpec, heightSpec;
		if (usesCustomSize() || isParentBusy()) {
			widthSpec = MeasureSpec.makeMeasureSpec((int) parentGroup.getWidth(), MeasureSpec.EXACTLY);
			heightSpec = MeasureSpec.makeMeasureSpec((int) parentGroup.getExtraValue(), MeasureSpec.EXACTLY);
		} else {
			widthSpec = MeasureSpec.makeMeasureSpec((int) widthExpr.evaluate(), MeasureSpec.EXACTLY);
			heightSpec = MeasureSpec.makeMeasureSpec((int) heightExpr.evaluate(), MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthSpec, heightSpec);
		// Setting measured here is what enables remeasure.
		measured = true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The view never consumes touches itself; dragging goes through the engine's element list
		// instead.
		return false;
	}

	@Override
	public void setActive(float value) {
		// Reapplying visibility recomputes the product with the new factor, so setActive(0) hides
		// the view and pauses its animations.
		this.activeValue = value;
		setVisibility(this.visibilityValue);
	}

	@Override
	public void setAlpha(float alpha) {
		// The parent's alpha acts as a factor on the 0..255 scale; without a parent the factor is
		// 255/255, which leaves alpha unchanged.
		super.setAlpha(
				(alpha * (parentGroup != null ? parentGroup.getAlpha() : 255.0f)) / 255.0f);
	}

	public void setExtraAlpha(float alpha) {
		extraAlphaBase = alpha;
		// Uses the stored alphaFactor, so the result combines the last applyAlpha value with the
		// new base.
		setAlpha((alphaFactor * alpha) / 255.0f);
	}

	@Override
	public void setExtraRotation(float angle) {
		// The extra angle is stored so that later rotation updates from the setter map also add
		// it.
		extraRotation = angle;
		setRotation(rotationExpr.evaluate() + angle);
	}

	@Override
	public void setExtraRotationX(float angle) {
		extraRotationX = angle;
		setRotationX(rotationXExpr.evaluate() + angle);
	}

	@Override
	public void setExtraRotationY(float angle) {
		extraRotationY = angle;
		setRotationY(rotationYExpr.evaluate() + angle);
	}

	public void setParentGroup(GroupView group) {
		// The group must be non-null; the view registers itself as one of the group's children.
		parentGroup = group;
		group.addChild(this);
	}

	@Override
	public void setRotation(float rotation) {
		// Adds the parent's rotation on top of every rotation set on this view, including the ones
		// from the setter map and setExtraRotation.
		super.setRotation(rotation +
				(parentGroup != null ? parentGroup.getRotation() : 0.0f));
	}

	@Override
	public void setRotationX(float rotationX) {
		super.setRotationX(rotationX +
				(parentGroup != null ? parentGroup.getRotationX() : 0.0f));
	}

	@Override
	public void setRotationY(float rotationY) {
		super.setRotationY(rotationY +
				(parentGroup != null ? parentGroup.getRotationY() : 0.0f));
	}

	public void setSource(String path) {

	}

	@Override
	public void setTranslationX(float translationX) {
		// Example: translation 40, offsetX 10, shiftX 5, positionX 20 and parent x 100 give 40 -
		// 10 + 5 + 20 + 100 = 155.
		super.setTranslationX(
				(((translationX - offsetX) + shiftX) + positionX) +
						(parentGroup != null ? parentGroup.getX() : 0.0f));
	}

	@Override
	public void setTranslationY(float translationY) {
		super.setTranslationY(
				(((translationY - offsetY) + shiftY) + positionY) +
						(parentGroup != null ? parentGroup.getY() : 0.0f));
	}

	/**
	 * Shows or hides the view from a visibility factor; off the engine thread the
	 * change is posted to it.
	 */
	@Override
	public void setVisibility(final float value) {
		// On the engine's main thread the change is applied at once; from any other thread it is
		// posted there, so the view is only touched on that thread.
		if (Thread.currentThread() == engineUtil.mainThread) {
			// Any zero factor (value, baseVisibility, activeValue or parent scale) makes the
			// product zero and hides the view; for example 1 * 1 * 0 * 1 = 0.
			float scale = value * baseVisibility * activeValue *
					(parentGroup != null ? parentGroup.getScale() : 1.0f);
			if (scale == 0.0f) {
				super.setVisibility(View.INVISIBLE);
				pauseAnimations();
				// A view without a name still changes state, but publishes no variable.
				if (name == null) return;
				engineUtil.setStringVariable(name + decrypt_string.decrypt(new int[]{41848, 86, 14, 17, 11, 17, 26, 17, 20, 17, 12, 1}),
						decrypt_string.decrypt(new int[]{54651, 75}));
			} else {
				super.setVisibility(View.VISIBLE);
				resumeAnimations();
				if (name == null) return;
				engineUtil.setStringVariable(name + decrypt_string.decrypt(new int[]{41848, 86, 14, 17, 11, 17, 26, 17, 20, 17, 12, 1}),
						decrypt_string.decrypt(new int[]{52184, 233}));
			}
		} else {
			// The factors are read when the runnable runs, not when it is posted, so changes to
			// them in between are reflected.
			engineUtil.mainHandler.post(new Runnable() {
				@Override
				public void run() {
					float scale = value * baseVisibility * activeValue *
							(parentGroup != null ? parentGroup.getScale() : 1.0f);
					if (scale == 0.0f) {
						AnimatedView.super.setVisibility(View.INVISIBLE);
						pauseAnimations();
						if (name == null) return;
						engineUtil.setStringVariable(name + decrypt_string.decrypt(new int[]{39156, 218, 130, 157, 135, 157, 150, 157, 152, 157, 128, 141}),
								decrypt_string.decrypt(new int[]{22542, 62}));
					} else {
						AnimatedView.super.setVisibility(View.VISIBLE);
						resumeAnimations();
						if (name == null) return;
						engineUtil.setStringVariable(name + decrypt_string.decrypt(new int[]{39156, 218, 130, 157, 135, 157, 150, 157, 152, 157, 128, 141}),
								decrypt_string.decrypt(new int[]{40341, 164}));
					}
				}
			});
		}
	}

}
