/*
 * Describes a member filter on top of MediaState: a return type, an exact-or-subtype flag, a
 * parameter count and an ordered list of parameter types. reset restores all of these to their
 * defaults. Builder edits one such filter in place, either through direct chained calls or through
 * invoke. invoke maps a method name to one of nine actions and pulls the typed arguments from a
 * list.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

public class MemberFilter extends MediaState {
    private Class returnType;
    private boolean exactReturnType;
    private int paramCount;
    private List<Class> parameterTypes = new ArrayList<Class>();

    /**
     * Runs reset from the start, so a new filter has the same defaults as a reset one.
     */
    public MemberFilter() {
        reset();
    }

    public final Class getReturnType() {
        return returnType;
    }

    public final boolean isExactReturnType() {
        return exactReturnType;
    }

    public final int getParamCount() {
        return paramCount;
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers alter the filter.
     */
    public final List<Class> getParameterTypes() {
        return parameterTypes;
    }

    /**
     * Resets MediaState first, then restores the defaults: no return type, zero parameters, exact
     * return-type matching and an empty list. The same list object is cleared, so references
     * obtained earlier see it empty.
     */
    @Override
    public final void reset() {
        super.reset();
        returnType = null;
        paramCount = 0;
        exactReturnType = true;
        parameterTypes.clear();
    }

    public final void setReturnType(Class returnType) {
        this.returnType = returnType;
    }

    /**
     * Each setter modifies a single MemberFilter and returns the builder for chaining. build hands
     * back that same object, so calls made after build still change it. resetFilter clears it for
     * reuse.
     */
    public static final class Builder extends MediaState.Command implements Invocable {
        private static char[] cipherTable = {};
        private static long cipherKey = -4304465796164666085L;
        private MemberFilter target = new MemberFilter();

        // Decodes a name from the XOR-masked character table
        private static String decode(int length, int offset, char key) {
            // Holds the shared CipherState lock for the whole loop, because the loop index is the
            // static CipherState.position, which other callers also write.
            synchronized (CipherState.LOCK) {
                char[] chars = new char[length];
                CipherState.position = 0;
                while (true) {
                    int index = CipherState.position;
                    if (index >= length) {
                        return new String(chars);
                    }
                    chars[index] = (char) (int) (cipherTable[index + offset] ^ index * cipherKey ^ key);
                    index++;
                    CipherState.position = index;
                }
            }
        }

        /**
         * ORs the bits into the inherited offset field. Repeated calls accumulate and never clear
         * earlier bits.
         */
        public final Builder excludeModifiers(int modifiers) {
            target.offset |= modifiers;
            return this;
        }

        /**
         * ORs the bits into the inherited count field in the same accumulating way.
         */
        public final Builder requireModifiers(int modifiers) {
            target.count |= modifiers;
            return this;
        }

        public final MemberFilter build() {
            return target;
        }

        public final Builder setReturnType(Class returnType) {
            target.setReturnType(returnType);
            return this;
        }

        private Builder setExactReturnType(boolean exact) {
            target.exactReturnType = exact;
            return this;
        }

        private Builder setParamCount(int paramCount) {
            target.paramCount = paramCount;
            return this;
        }

        /**
         * Stores the recursion flag and depth limit in the inherited flag and limit fields. invoke
         * passes -1 when no depth argument is given.
         */
        private Builder setRecursive(boolean recursive, int maxDepth) {
            target.flag = recursive;
            target.limit = maxDepth;
            return this;
        }

        private Builder resetFilter() {
            target.reset();
            return this;
        }

        /**
         * Appends, so parameter types accumulate in call order until resetFilter.
         */
        private Builder addParameterType(Class parameterType) {
            target.parameterTypes.add(parameterType);
            return this;
        }

        // Dispatches a builder call by its encoded method name
        @Override
        public final Object invoke(String name, List<Object> args, BridgeContext context) {
            int action;
            int maxDepth = -1;
            String empty = decrypt_string.decrypt(new int[]{});
            // The hashCode switch only narrows the candidates. Each case then compares the full
            // name with equals, so a colliding name still yields -1. Matching names yield an
            // action index from 0 to 8.
            switch (name.hashCode()) {
                case -1347544616:
                    action = name.equals(decode(18 - (ViewConfiguration.getWindowTouchSlop() >> 8), 23 - View.resolveSize(0, 0),
                            (char) (28161 - Color.green(0))).intern()) ? 2 : -1;
                    break;
                case -923635536:
                    action = name.equals(decode(TextUtils.indexOf(empty, empty, 0, 0) + 13, ExpandableListView.getPackedPositionType(0L),
                            (char) (android.os.Process.getGidForName(empty) + 1)).intern()) ? 0 : -1;
                    break;
                case -216533736: {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    action = name.equals(decode((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 9,
                            13 - TextUtils.indexOf(empty, empty), (char) KeyEvent.keyCodeFromString(empty)).intern()) ? 1 : -1;
                    break;
                }
                case 94094958: {
                    float minVolume = AudioTrack.getMinVolume();
                    action = name.equals(decode((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 5,
                            TextUtils.getOffsetAfter(empty, 0) + 121,
                            (char) (31437 - (KeyEvent.getMaxKeyCode() >> 16))).intern()) ? 8 : -1;
                    break;
                }
                case 108404047:
                    action = name.equals(decode(5 - TextUtils.getOffsetBefore(empty, 0), TextUtils.lastIndexOf(empty, '0', 0) + 117,
                            (char) (40513 - Drawable.resolveOpacity(0, 0))).intern()) ? 7 : -1;
                    break;
                case 387034026:
                    action = name.equals(decode((ViewConfiguration.getJumpTapTimeout() >> 16) + 18,
                            (ViewConfiguration.getTapTimeout() >> 16) + 83, (char) (Color.alpha(0) + 62817)).intern()) ? 5 : -1;
                    break;
                case 391966482:
                    action = name.equals(decode(21 - TextUtils.indexOf(empty, empty, 0), Color.green(0) + 41,
                            (char) (ViewConfiguration.getTapTimeout() >> 16)).intern()) ? 3 : -1;
                    break;
                case 1067445448:
                    action = name.equals(decode(14 - android.os.Process.getGidForName(empty),
                            View.combineMeasuredStates(0, 0) + 101,
                            (char) (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()) ? 6 : -1;
                    break;
                case 1423210564:
                    action = name.equals(decode((android.os.Process.myPid() >> 22) + 21,
                            62 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            (char) (37806 - TextUtils.indexOf(empty, '0', 0, 0))).intern()) ? 4 : -1;
                    break;
                default:
                    action = -1;
                    break;
            }
            // Each action reads typed arguments from args through ArgumentUtils.getArgument and
            // returns the builder. The exceptions are build, which returns the MemberFilter, and
            // an unknown name, which returns null.
            switch (action) {
                case 0:
                    return setReturnType(ArgumentUtils.getArgument(args, 0, Class.class));
                case 1:
                    return setParamCount(ArgumentUtils.getArgument(args, 0, Integer.class).intValue());
                case 2:
                    return setExactReturnType(ArgumentUtils.getArgument(args, 0, Boolean.class).booleanValue());
                case 3:
                    return excludeModifiers(ArgumentUtils.getArgument(args, 0, Integer.class).intValue());
                case 4:
                    return requireModifiers(ArgumentUtils.getArgument(args, 0, Integer.class).intValue());
                case 5: {
                    boolean recursive = ArgumentUtils.getArgument(args, 0, Boolean.class).booleanValue();
                    // The depth argument is optional. With a single argument, the limit stays at
                    // -1.
                    if (args.size() > 1) {
                        maxDepth = ArgumentUtils.getArgument(args, 1, Integer.class).intValue();
                    }
                    return setRecursive(recursive, maxDepth);
                }
                case 6:
                    return addParameterType(ArgumentUtils.getArgument(args, 0, Class.class));
                case 7:
                    return resetFilter();
                case 8:
                    return build();
                default:
                    return null;
            }
        }
    }

}
