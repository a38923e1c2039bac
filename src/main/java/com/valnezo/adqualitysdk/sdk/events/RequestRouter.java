/*
 * Configures a route from a series of named calls and then hands back the finished router.
 * MethodDispatcher.invoke turns each method name into an action number: it matches first on the
 * name's hash code, then on a full string comparison against a name built at runtime. It then
 * applies argument 0 to either a Selector.Builder or a RouteChainBuilder and returns itself, so
 * calls can be chained. One action stores the built chain on the host RequestRouter and returns
 * that router, whose route method later builds a Selector. A name that matches no branch makes
 * invoke return null.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;

import java.util.List;

/**
 * The fields are private and are filled in by the nested MethodDispatcher; a RequestRouter made
 * any other way has them all null or zero.
 */
public class RequestRouter {
    private List<String> names;
    private RouteChain chain;
    private Selector.Builder router;
    private int mode;

    /**
     * Null until MethodDispatcher.buildHost has run; after that it is the same object the
     * RouteChainBuilder keeps changing.
     */
    public final RouteChain getChain() {
        return chain;
    }

    /**
     * Combines whatever the Selector.Builder has been given through invoke with the names list and
     * mode passed to the MethodDispatcher constructor.
     */
    public final Selector route(Condition condition) {
        return router.build(condition, names, mode);
    }

    public static final class MethodDispatcher extends BaseCommand2 implements Invocable {
        /**
         * The static counters are shared by every dispatcher and thread and are updated modulo 128
         * from each other. Only the branch that picks between actions 10 and 49 reads them to
         * choose an action.
         */
        private static int branchCounter = 1;
        private static int branchSeed;
        private static char[] table = {};
        private static long indexSeed = 3178654271887669675L;
        private static long keyedSeed = 9036385983134046093L;
        private RequestRouter host;
        private RouteChain.RouteChainBuilder builder;

        /**
         * Creates a new host with an empty Selector.Builder and a new RouteChainBuilder. The names
         * list is stored by reference, so later changes to the caller's list are visible to route.
         */
        public MethodDispatcher(List<String> names, int mode) {
            this.host = new RequestRouter();
            host.router = new Selector.Builder();
            host.names = names;
            host.mode = mode;
            this.builder = new RouteChain.RouteChainBuilder();
        }

        /**
         * Runs the input through StreamCipherState.expand and treats the first four chars of the
         * result as a key. Each later char is XORed with key char (index % 4) and with (index - 4)
         * * keyedSeed. The chars after the key are returned, so expand's output must be at least
         * four chars long.
         */
        private static String decryptKeyed(String input, int seed) {
            char[] chars = input != null ? input.toCharArray() : null;
            // StreamCipherState.position and step are static, so the lock keeps concurrent calls
            // from overwriting each other's loop state.
            synchronized (StreamCipherState.lock) {
                char[] expanded = StreamCipherState.expand(keyedSeed, chars, seed);
                // Starting at 4 leaves the four key chars unchanged while they are read on every
                // iteration.
                StreamCipherState.position = 4;
                while (true) {
                    int position = StreamCipherState.position;
                    if (position >= expanded.length) {
                        return new String(expanded, 4, expanded.length - 4);
                    }
                    StreamCipherState.step = position - 4;
                    int index = StreamCipherState.position;
                    // The long product is cut to its low 16 bits by the char cast. At index 4 the
                    // step is 0, so only expanded[0] is mixed in.
                    expanded[index] = (char) (int) (expanded[index] ^ expanded[index % 4] ^ StreamCipherState.step * keyedSeed);
                    StreamCipherState.position++;
                }
            }
        }

        /**
         * Copies length chars of the static table starting at offset, XORing char i with i *
         * indexSeed and with mask. Char 0 is therefore just table[offset] ^ mask. The lock guards
         * the shared IndexedCipher.position.
         */
        private static String decryptIndexed(int length, int offset, char mask) {
            synchronized (IndexedCipher.lock) {
                char[] result = new char[length];
                IndexedCipher.position = 0;
                while (true) {
                    int position = IndexedCipher.position;
                    if (position >= length) {
                        return new String(result);
                    }
                    // offset + length must stay within table, or the index goes out of bounds.
                    result[position] = (char) (int) (table[position + offset] ^ position * indexSeed ^ mask);
                    position++;
                    IndexedCipher.position = position;
                }
            }
        }

        @Override
        public final Object invoke(String method, List<Object> args, BridgeContext tracker) {
            // A hash match only picks a candidate branch; the equals check inside it confirms the
            // name, since different strings can share a hash. A branch whose check fails sets
            // action to -1.
            int hashCode = method.hashCode();
            // Starts at 2 because one branch confirms its name without assigning action, and so
            // selects the Boolean withSpanMin call.
            int action = 2;
            // Used only as an argument to the TextUtils and MotionEvent helpers that form lengths,
            // offsets, seeds and masks below.
            String filler = decrypt_string.decrypt(new int[]{});
            switch (hashCode) {
                case -1930334554: {
                    int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // On a running device uptimeMillis is positive, so the sign expression gives 1
                    // and the offset is 58.
                    if (method.equals(decryptIndexed(length, 59 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            (char) ((android.os.Process.myTid() >> 22) + 17509)).intern())) {
                        action = 7;
                        break;
                    }
                    action = -1;
                    break;
                }
                case -1826216039: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (method.equals(decryptKeyed(decrypt_string.decrypt(new int[]{}),
                            1 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                        action = 12;
                        break;
                    }
                    action = -1;
                    break;
                }
                case -994397843:
                    // makeMeasureSpec(0, 0) is 0, so the table offset here is 40.
                    if (method.equals(decryptIndexed(18 - TextUtils.indexOf(filler, filler, 0, 0), 40 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (char) TextUtils.indexOf(filler, filler)).intern())) {
                        action = 6;
                        break;
                    }
                    action = -1;
                    break;
                case -941967812: {
                    int seed = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1;
                    if (method.equals(decryptKeyed(decrypt_string.decrypt(new int[]{}), seed).intern())) {
                        action = 3;
                        break;
                    }
                    action = -1;
                    break;
                }
                case -770599694:
                    if (method.equals(decryptIndexed(19 - View.MeasureSpec.makeMeasureSpec(0, 0), KeyEvent.normalizeMetaState(0),
                            (char) TextUtils.getOffsetBefore(filler, 0)).intern())) {
                        action = 0;
                        break;
                    }
                    action = -1;
                    break;
                case -235079533: {
                    int seed = TextUtils.getTrimmedLength(filler) + 1;
                    if (method.equals(decryptKeyed(decrypt_string.decrypt(new int[]{}), seed).intern())) {
                        // With the starting branchCounter of 1, next is 36, which is even, so
                        // action is 10. An even branchCounter gives 49, which the second switch
                        // does not handle, so invoke returns null.
                        int next = branchCounter + 35;
                        branchSeed = next % 128;
                        action = next % 2 != 0 ? 49 : 10;
                        break;
                    }
                    action = -1;
                    break;
                }
                case -213689933: {
                    // The packed position 0 is a group position, so getPackedPositionChild returns
                    // -1 and the seed is 1.
                    int seed = -ExpandableListView.getPackedPositionChild(0L);
                    if (method.equals(decryptKeyed(decrypt_string.decrypt(new int[]{}), seed).intern())) {
                        action = 5;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 94094958: {
                    int seed = TextUtils.indexOf(filler, filler) + 1;
                    if (method.equals(decryptKeyed(decrypt_string.decrypt(new int[]{}), seed).intern())) {
                        branchCounter = (branchSeed + 109) % 128;
                        action = 15;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 841006591: {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // elapsedRealtime is positive once the device has booted, so the length is 25.
                    if (method.equals(decryptIndexed((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 24,
                            MotionEvent.axisFromString(filler) + 74, (char) Color.green(0)).intern())) {
                        action = 8;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 902024524: {
                    int seed = View.MeasureSpec.makeMeasureSpec(0, 0) + 1;
                    if (method.equals(decryptKeyed(decrypt_string.decrypt(new int[]{}), seed).intern())) {
                        branchSeed = (branchCounter + 29) % 128;
                        action = 13;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 923334616:
                    // resolveSize(0, 0) and getPackedPositionGroup(0L) are both 0, so the length
                    // is 17 and the offset is 120.
                    if (method.equals(decryptIndexed(17 - View.resolveSize(0, 0), 120 - ExpandableListView.getPackedPositionGroup(0L),
                            (char) (TextUtils.lastIndexOf(filler, '0', 0, 0) + 1)).intern())) {
                        action = 14;
                        break;
                    }
                    action = -1;
                    break;
                case 1080975014: {
                    int length = (ViewConfiguration.getTouchSlop() >> 8) + 22;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (method.equals(decryptIndexed(length, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 97,
                            (char) (59345 - KeyEvent.getDeadChar(0, 0))).intern())) {
                        action = 9;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 1083215325: {
                    int seed = 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    if (method.equals(decryptKeyed(decrypt_string.decrypt(new int[]{}), seed).intern())) {
                        action = 11;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 1202614773: {
                    int length = 21 - TextUtils.indexOf(filler, filler);
                    int offset = 19 - Drawable.resolveOpacity(0, 0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    // getPackedPositionForChild sets the top bit, so the value is negative and the
                    // mask becomes -1 - (-1) = 0. resolveOpacity(0, 0) returns 0, so the offset is
                    // 19.
                    if (method.equals(decryptIndexed(length, offset,
                            (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                            .intern())) {
                        // action keeps its initial value here
                        branchSeed = (branchCounter + 75) % 128;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 1689765750: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // complexToFloat(0) is 0.0, so the seed is 1.
                    if (method.equals(decryptKeyed(decrypt_string.decrypt(new int[]{}),
                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1).intern())) {
                        branchCounter = (branchSeed + 37) % 128;
                        action = 4;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 1766229249: {
                    int seed = 1 - View.resolveSize(0, 0);
                    if (method.equals(decryptKeyed(decrypt_string.decrypt(new int[]{}), seed).intern())) {
                        branchSeed = (branchCounter + 33) % 128;
                        action = 1;
                        break;
                    }
                    action = -1;
                    break;
                }
                default:
                    action = -1;
                    break;
            }
            // Several setters have Integer and Boolean forms chosen by different names, for
            // example actions 0 and 9 for withLowBound. getArg reads argument 0 as the stated
            // type, and every setter action returns the dispatcher so calls can be chained.
            switch (action) {
                case 0:
                    host.router.withLowBound(BaseCommand2.getArg(args, 0, Integer.class).intValue()); return this;
                case 1:
                    host.router.withHighBound(BaseCommand2.getArg(args, 0, Integer.class).intValue()); return this;
                case 2:
                    host.router.withSpanMin(BaseCommand2.getArg(args, 0, Boolean.class).booleanValue()); return this;
                case 3:
                    host.router.withHigh(BaseCommand2.getArg(args, 0, Integer.class).intValue()); return this;
                case 4:
                    host.router.withSpanMin(BaseCommand2.getArg(args, 0, Integer.class).intValue()); return this;
                case 5:
                    host.router.withSpanMax(BaseCommand2.getArg(args, 0, Boolean.class).booleanValue()); return this;
                case 6:
                    host.router.withSpanMax(BaseCommand2.getArg(args, 0, Integer.class).intValue()); return this;
                case 7:
                    host.router.withEnabled(BaseCommand2.getArg(args, 0, Boolean.class).booleanValue()); return this;
                case 8:
                    host.router.withSpanLimit(BaseCommand2.getArg(args, 0, Integer.class).intValue()); return this;
                case 9:
                    host.router.withLowBound(BaseCommand2.getArg(args, 0, Boolean.class).booleanValue()); return this;
                case 10:
                    host.router.withSpanLimit(BaseCommand2.getArg(args, 0, Boolean.class).booleanValue()); return this;
                case 11:
                    // Actions 11, 12 and 13 each replace the chain's matcher, so only the last of
                    // them called takes effect.
                    builder.whenAssignable(BaseCommand2.getArg(args, 0, Class.class)); return this;
                case 12:
                    builder.whenExactType(BaseCommand2.getArg(args, 0, Class.class)); return this;
                case 13:
                    builder.whenInstanceOf(BaseCommand2.getArg(args, 0, Class.class));
                    branchCounter = (branchSeed + 67) % 128;
                    return this;
                // The same handler instance goes both to the chain and, as a tag, to the selector
                // builder.
                case 14: {
                    EventHandler handler = BaseCommand2.getArg(args, 0, EventHandler.class);
                    builder.handledBy(handler);
                    host.router.withTag(handler);
                    return this;
                }
                // Returns the RequestRouter instead of the dispatcher. The host and builder are
                // not reset, so later invoke calls still change that same router and chain.
                case 15:
                    return buildHost();
                default:
                    return null;
            }
        }

        /**
         * The counter updates do not affect the result; the method stores the builder's chain on
         * the host and returns the host.
         */
        private RequestRouter buildHost(){
            branchCounter = (branchSeed + 5) % 128;
            host.chain=builder.build();
            RequestRouter result = host;
            branchCounter = (branchSeed + 77) % 128;
            return result;
        }
    }

}
