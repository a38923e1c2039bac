/*
 * Evaluates a call of a named method on the value of a target expression. evaluate first evaluates
 * the argument expressions once, then picks a route by what the target is: a variable with one
 * decoded name goes to a field from the config holder, Invocable and NativeFunction values take
 * the call themselves, an AdEventDispatcher looks up an event handler, and other objects are
 * reached by reflection. When reflection finds no method, the call falls back to the SDK context.
 * Optional argument-type expressions make the reflective lookup use exact parameter classes.
 * Message text comes from decodeString, which serialises on a shared lock.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class MethodCall2 extends MethodCall {
    private static int lastState;
    private static int state = 1;
    private static int number = -1891578488;
    private static char symbol;
    private static long timestamp;
    // Expressions that evaluate to the parameter types used for the method lookup.
    private Expression[] argTypes;
    /**
     * Expression whose evaluated value receives the call; equals and hashCode treat a null target
     * as equal only to another null target.
     */
    private Expression target;

    /**
     * A null argTypes list leaves the field null, which makes evaluate match the method from the
     * runtime arguments instead of from declared types.
     */
    public MethodCall2(Expression target, String name, List<Expression> argTypes, List<Expression> args, CodedToken location) {
        super(name, args, location);
        this.target = target;
        if (argTypes != null) {
            this.argTypes = new Expression[argTypes.size()];
            argTypes.toArray(this.argTypes);
        }
    }

    /**
     * Evaluates each type expression in order and casts its value to Class, so the list lines up
     * with the parameter positions passed to findMethodByTypes; a value that is not a Class raises
     * ClassCastException.
     */
    private static List<Class> evaluateTypes(Expression[] expressionArr, EventBus eventBus, AdEventDispatcher adEventDispatcher) {
        List<Class> arrayList = new ArrayList<>();
        for (Expression expression : expressionArr) {
            lastState = (state + 41) % 128;
            arrayList.add((Class) expression.evaluate(eventBus, adEventDispatcher).getValue());
            lastState = (state + 111) % 128;
        }
        int i = lastState + 29;
        state = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
        }
        return arrayList;
    }

    /**
     * With argument types, returns the joined type expressions framed by two decoded pieces;
     * without them, a single decoded piece is returned, so describe always has something to place
     * after the name.
     */
    private String describeArgTypes() {
        if (this.argTypes != null) {
            StringBuilder builder = new StringBuilder();
            int i = View.MeasureSpec.getMode(0) - 112945020;
            char c = (char) (22203 - AndroidCharacter.getMirror('0'));
            String str = decrypt_string.decrypt(new int[]{});
            String str2 = decrypt_string.decrypt(new int[]{});
            String str3 = decrypt_string.decrypt(new int[]{});
            StringBuilder append = builder.append(decodeString(i, c, str, str2, str3).intern()).append(Expression.join(this.argTypes));
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            String str4 = decrypt_string.decrypt(new int[]{});
            String str5 = decrypt_string.decrypt(new int[]{});
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            String result = append.append(decodeString((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                    - 682783218, (char) (20749 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                    str4, str5, str3).intern()).toString();
            state = (lastState + 31) % 128;
            return result;
        }
        lastState = (state + 49) % 128;
        return decrypt_string.decrypt(new int[]{});
    }

    // Decodes an encoded string literal with a keyed pseudo-random stream.
    private static String decodeString(int i, char c, String str, String str2, String str3) {
        char[] keyChars = str3 != null ? str3.toCharArray() : null;
        char[] dataChars = str2 != null ? str2.toCharArray() : null;
        char[] seedChars = str != null ? str.toCharArray() : null;
        // The loop position lives in the shared StringDecoderState.counter, so this lock keeps
        // concurrent decodes from moving each other's index.
        synchronized (StringDecoderState.lock) {
            char[] cArr2 = seedChars.clone();
            char[] cArr4 = keyChars.clone();
            // A failure while mixing c into the seed or adding i to the key's third slot surfaces
            // as IllegalMonitorStateException.
            try {
                cArr2[0] = (char) (c ^ cArr2[0]);
                cArr4[2] += (char) i;
            } catch (Throwable th) {
                throw new IllegalMonitorStateException();
            }
            int length = dataChars.length;
            char[] cArr = new char[length];
            StringDecoderState.counter = 0;
            while (StringDecoderState.counter < length) {
                // For counter 0 these give i2 = 2 and i3 = 3, so key slot 2 feeds the step and
                // slot 3 of both rings is replaced; the slots cycle every four chars.
                int i2 = (StringDecoderState.counter + 2) % 4;
                int i3 = (StringDecoderState.counter + 3) % 4;
                // The new seed value is (seed[counter % 4] * 32718 + key[i2]) mod 65535, and
                // key[i3] takes the integer quotient of the matching product as a carry for later
                // steps.
                char next = StringDecoderState.divisor = (char) ((cArr2[StringDecoderState.counter % 4] * 32718 + cArr4[i2]) % 65535);
                cArr4[i3] = (char) ((cArr2[i3] * 32718 + cArr4[i2]) / 65535);
                cArr2[i3] = next;
                // Each output char is the data char XORed with the fresh seed value and the static
                // timestamp, number and symbol fields, so the output has exactly as many chars as
                // the data string.
                cArr[StringDecoderState.counter] = (char) (dataChars[StringDecoderState.counter] ^ cArr2[i3] ^ timestamp ^ number ^ symbol);
                StringDecoderState.counter++;
            }
            return new String(cArr);
        }
    }

    /**
     * Equal only for the exact same class with equal inherited state, equal targets and matching
     * argument-type arrays; a null argTypes matches only a null argTypes.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            state = (lastState + 77) % 128;
            return true;
        } else if (obj != null && MethodCall2.class == obj.getClass()) {
            if (!super.equals(obj)) {
                return false;
            }
            MethodCall2 methodCall2 = (MethodCall2) obj;
            if (this.target != null ? !this.target.equals(methodCall2.target) : methodCall2.target != null) {
                return false;
            }
            if (this.argTypes != null) {
                int i = state + 17;
                lastState = i % 128;
                if (i % 2 != 0) {
                    this.argTypes.equals(methodCall2.argTypes);
                    throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
                }
                return this.argTypes.equals(methodCall2.argTypes);
            }
            return methodCall2.argTypes == null;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The inherited hash is scaled or offset depending on the parity of the shared counter
        // before the target and type hashes are folded in.
        int i = lastState + 55;
        state = i % 128;
        int i2;
        if (i % 2 == 0) {
            i2 = super.hashCode() - 46;
        } else {
            i2 = super.hashCode() * 31;
        }
        int i3 = 0;
        if (this.target != null) {
            int i4 = state + 125;
            lastState = i4 % 128;
            if (i4 % 2 != 0) {
                this.target.hashCode();
                throw null;
            }
            i3 = this.target.hashCode();
        }
        // On the multiply branch, a super hash of 2 gives 62; with a target hash of 5 and no
        // argument types the result is (62 + 5) * 31 + 0 = 2077.
        return (i2 + i3) * 31 + (this.argTypes != null ? this.argTypes.hashCode() : 0);
    }

    /**
     * Renders the stored argument expressions, not their values, so the text shows the call as
     * written in the script.
     */
    @Override
    public final String toString() {
        state = (lastState + 31) % 128;
        String description = describe(getArgs());
        state = (lastState + 71) % 128;
        return description;
    }

    @Override
    public final Result2 evaluate(EventBus eventBus, AdEventDispatcher adEventDispatcher) {
        List<Object> a = evaluateArgs(eventBus, adEventDispatcher);
        // A VariableExpression carrying one specific decoded name is not evaluated at all; the
        // method name is looked up as a field in the config holder instead.
        if (this.target instanceof VariableExpression && ((VariableExpression) this.target).getName()
                .equals(decodeString(View.resolveSize(0, 0) + 579516372,
                (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 53322),
                decrypt_string.decrypt(new int[]{}),
                decrypt_string.decrypt(new int[]{}),
                decrypt_string.decrypt(new int[]{})).intern())) {
            // Results from config fields and dispatcher handlers are marked non-terminal, so
            // returning here does not end evaluation of the enclosing script.
            return adEventDispatcher.getConfigHolder().findField(getName()).execute(eventBus, adEventDispatcher, a).setTerminal(false);
        }
        Object value = this.target.evaluate(eventBus, adEventDispatcher).getValue();
        if (value instanceof Invocable) {
            return new Result2(((Invocable) value).invoke(getName(), a, adEventDispatcher.getSessionTracker()));
        }
        if (value instanceof NativeFunction) {
            NativeFunction adSdk = (NativeFunction) value;
            String name = getName();
            adEventDispatcher.getSessionTracker();
            return new Result2(adSdk.evaluate(adEventDispatcher, name, a, eventBus));
        }
        if (value instanceof AdEventDispatcher) {
            // Handler lookup and execution run while holding the target dispatcher's monitor, and
            // the handler runs against that dispatcher's own event bus, not the caller's.
            synchronized (value) {
                AdEventDispatcher adEventDispatcher2 = (AdEventDispatcher) value;
                EventHandler findHandler = adEventDispatcher2.findHandler(getName());
                if (findHandler != null) {
                    return findHandler.execute(adEventDispatcher2.getEventBus(), adEventDispatcher2, a).setTerminal(false);
                }
                // With no handler, an error carrying a NoSuchMethodException is logged and control
                // leaves the block and falls through to the reflective lookup below.
                String sessionId = adEventDispatcher.buildSessionId();
                StringBuilder builder = new StringBuilder();
                int i = Color.blue(0) + 270451464;
                int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
                char c;
                String str;
                String str2;
                String str3;
                try {
                    c = (char) (windowTouchSlop >> 8);
                    str = decrypt_string.decrypt(new int[]{});
                    str2 = decrypt_string.decrypt(new int[]{});
                    str3 = decrypt_string.decrypt(new int[]{});
                } catch (Throwable th) {
                    throw new IllegalMonitorStateException();
                }
                EventLogger.logError(sessionId, builder.append(decodeString(i, c, str, str2, str3).intern()).append(getName()).toString(),
                        new NoSuchMethodException());
            }
        }
        Exception exception;
        String sessionId;
        StringBuilder builder;
        int i;
        int i1;
        try {
            Expression[] expressionArr = this.argTypes;
            Method findMethod;
            // Declared types give an exact signature match; without them the method is chosen from
            // the runtime argument values.
            if (expressionArr != null) {
                List<Class> types = evaluateTypes(expressionArr, eventBus, adEventDispatcher);
                findMethod = MethodUtils.findMethodByTypes(value, getName(), types);
            } else {
                findMethod = MethodUtils.findMethod(value, getName(), a);
            }
            // When no method matches, the target value is put in front of the arguments, so [x]
            // becomes [value, x], and the SDK context resolves the name.
            if (findMethod == null) {
                a.add(0, value);
                SdkContext sdkContext = adEventDispatcher.getSdkContext();
                String name = getName();
                adEventDispatcher.getSessionTracker();
                return new Result2(sdkContext.invoke(adEventDispatcher, name, a, eventBus));
            }
            return new Result2(findMethod.invoke(value, a.toArray()));
        } catch (IllegalAccessException e) {
            exception = e;
            sessionId = adEventDispatcher.buildSessionId();
            builder = new StringBuilder();
            i = 270451464 - TextUtils.getOffsetBefore(decrypt_string.decrypt(new int[]{}), 0);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            i1 = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
        } catch (IllegalArgumentException e2) {
            exception = e2;
            sessionId = adEventDispatcher.buildSessionId();
            builder = new StringBuilder();
            i = 270451464 - TextUtils.getTrimmedLength(decrypt_string.decrypt(new int[]{}));
            i1 = KeyEvent.getDeadChar(0, 0);
        } catch (Exception e3) {
            throw new RuntimeException(e3);
        }
        EventLogger.logError(sessionId,
                builder.append(decodeString(i, (char) i1, decrypt_string.decrypt(new int[]{}),
                decrypt_string.decrypt(new int[]{}), decrypt_string.decrypt(new int[]{})).intern()).append(this).toString(),
                exception);
        // Callers must accept a null Result2, which only comes from a logged reflective failure.
        return null;
    }

    @Override
    public final String describe(Object[] objArr) {
        StringBuilder append = new StringBuilder().append(this.target);
        int i = ImageFormat.getBitsPerPixel(0) + 464346693;
        char c = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 36009);
        String str = decrypt_string.decrypt(new int[]{});
        String str2 = decrypt_string.decrypt(new int[]{});
        String str3 = decrypt_string.decrypt(new int[]{});
        StringBuilder append2 = append.append(decodeString(i, c, str, str2, str3).intern()).append(getName()).append(describeArgTypes())
                .append(decodeString(Color.blue(0) - 957114864, (char) (48544 - ExpandableListView.getPackedPositionType(0L)),
                decrypt_string.decrypt(new int[]{}),
                decrypt_string.decrypt(new int[]{}), str3).intern()).append(Expression.join(objArr));
        float complexToFloat = TypedValue.complexToFloat(0);
        String str4 = decrypt_string.decrypt(new int[]{});
        String str5 = decrypt_string.decrypt(new int[]{});
        String result = append2.append(decodeString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 360654155,
                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 62094), str4, str5, str3).intern()).toString();
        int i1 = lastState + 103;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return result;
    }
}
