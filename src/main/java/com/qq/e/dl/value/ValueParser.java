/*
 * Static helpers that turn ActionValue attributes into colours, gradient descriptions, padding,
 * gravity flags and scale or size pairs. Colours parsed from strings are memoised in a shared map
 * keyed by the raw string. getColorAsync also handles strings not starting with # by handing them
 * to ImageLoader. getColorArray starts one async colour lookup per gradient entry and builds the
 * result once every lookup has reported. Padding helpers resolve each entry against the full width
 * and height they are given.
 */
package com.qq.e.dl.value;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseIntArray;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.dl.ImageSource;
import com.qq.e.dl.j.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class ValueParser {
    private static final String logTag;

    static {
    	logTag = "n";
    }

    // Android Gravity values: TOP, BOTTOM, LEFT, RIGHT, CENTER_VERTICAL, CENTER_HORIZONTAL
    private static final int[] bitValues = new int[]{48, 80, 3, 5, 16, 1};
    private static final int bitCount = bitValues.length;

    /**
     * Shared across all callers and keyed by the exact colour string. Entries are added but never
     * removed here.
     */
    private static final Map<String, Integer> colorCache = new HashMap<String, Integer>();

    /**
     * An empty string gives 0. Any other string is parsed once and then served from the cache.
     * Color.parseColor throws on text it cannot parse, and nothing here catches that.
     */
    public static int getColor(ActionValue value) {
        String c = value.toString();
        
        Integer color = null;
        if (!TextUtils.isEmpty(c)) {
            if (colorCache.size() > 0) {
                color = colorCache.get(c);
                if (color == null) {
                    color = Color.parseColor(c);
                    colorCache.put(c, color);
                }
            } else {
                color = Color.parseColor(c);
                colorCache.put(c, color);
            }
        }

        return color == null ? 0 : color;
    }

    /**
     * Empty strings report 0, and cached strings report their colour synchronously.
     */
    public static void getColorAsync(ActionValue action, ImageSource is, final ColorCallback cb) {
        String c = action.toString();
        if (TextUtils.isEmpty(c)) {
            cb.onColor(0);
            return;
        }

        Integer color = colorCache.get(c);

        if (color != null) {
            cb.onColor(color);
            return;
        }

        // Strings starting with # are parsed locally and cached on success. A parse Exception is
        // logged and 0 reported. Any other Throwable reports 0 and is rethrown.
        if ('#' == c.charAt(0)) {
            try {
                color = Color.parseColor(c);
            } catch (Exception e) {
                Logger2.debug(logTag, e.getMessage());
            } catch (Throwable t) {
                cb.onColor(0);
                throw t;
            }
            if (color != null) {
                colorCache.put(c, color);
                cb.onColor(color);
                return;
            }
            cb.onColor(0);
        } else {
        	// Other strings are passed to ImageLoader, which needs an ImageSource. The colour
        	// arrives whenever the loader calls back.
        	if(is==null) {
        		cb.onColor(0);
        		return;
        	}
        	
            ImageLoader.loadImage(is, c, new ImageLoader.LoadCallback() {
                @Override
                public void onLoaded(int color) {
                    cb.onColor(color);
                }
            });
        }
    }

    /**
     * Expects a JSON array, or a string holding one: entry 0 holds at least two colours, then
     * direction, locations and corner radii. A string that fails to parse is logged and then ends
     * in a null result, as does any array shorter than two.
     */
    public static void getColorArray(ActionValue action, ImageSource source, final ResultCallback callback) {
        Object o = action.getRaw();
        if (o instanceof String) {
            try {
                o = new JSONArray(o.toString());
            } catch (Throwable e) {
                Logger2.warn(logTag, decrypt_string.decrypt(new int[]{40522, 36, 37, 62, 106, 43, 106, 0, 25, 5, 4,
                        11, 56, 56, 43, 51}));
            }
        }
        if (!(o instanceof JSONArray)) {
            callback.onResult(null);
            return;
        }

        final JSONArray array = (JSONArray) o;

        if (array.length() < 2) {
            callback.onResult(null);
            return;
        }

        JSONArray colors = array.optJSONArray(0);
        if (colors == null || colors.length() < 2) {
            callback.onResult(null);
            return;
        }
        final int count = colors.length();
        final SparseIntArray colorsArray = new SparseIntArray(count);
        for (int i = 0; i < count; i++) {
            Object co = colors.opt(i);
            if (co == null) {
                callback.onResult(null);
                return;
            }

            // The index is captured so each colour lands at its own key whatever order the
            // callbacks arrive in.
            final int position = i;
            ActionValue colorExp = ExpressionParser.parseLiteral(co);
            ValueParser.getColorAsync(colorExp, source, new ColorCallback() {
                @Override
                public void onColor(int color) {
                    colorsArray.put(position, color);
                    // Only the callback that fills the last missing index builds the result.
                    // SparseIntArray keeps keys sorted, so valueAt(i) is colour i. For example,
                    // with 3 colours reported for indexes 2, 0 and 1, the third callback emits
                    // colours in order 0, 1, 2.
                    if (colorsArray.size() == count) {
                        int[] colors = new int[count];
                        for (int i = 0; i < count; i++) {
                            colors[i] = colorsArray.valueAt(i);
                        }

                        dispatchResult(array, colors, count, callback);
                    }
                }
            });
        }
    }

    public static void dispatchResult(JSONArray array, int[] colors, int colorCount, ResultCallback callback) {
        buildResult(array, colors, colorCount, callback);
    }

    /**
     * A JSONArray gives up to four per-side values in its order, and a single value fills all
     * four. Only positive resolved values are stored and the rest stay 0. If none is positive the
     * result is null, so [0, 8] gives {0, 8, 0, 0} while a scalar resolving to 0 gives null.
     */
    public static int[] getPadding(ActionValue value, int fullWidth, int fullHeight) {
        int[] padding = new int[4];

        boolean valid = false;

        if (value.getRaw() instanceof JSONArray) {
            JSONArray array = (JSONArray) value.getRaw();
            int length = Math.min(4, array.length());

            for (int j = 0; j < length; j = j + 1) {
                Object o = array.opt(j);
                Value v = ExpressionParser.parseLiteral(o).toValue();
                int p = v.resolve(fullWidth, fullHeight);
                if (p > 0) {
                    valid = true;
                    padding[j] = p;
                }
            }
        } else {
            int p = value.toValue().resolve(fullWidth, fullHeight);
            if (p > 0) {
                valid = true;
                for (int j = 0; j < 4; j = j + 1) {
                    padding[j] = p;
                }
            }
        }

        return valid ? padding : null;
    }

    /**
     * Each set low bit picks the gravity constant at the same index. For example, 5 (binary 101)
     * selects indexes 0 and 2, giving 48 | 3 = 51. Bits above the sixth are ignored, and input of
     * 0 or below gives 0.
     */
    public static int getGravityFlags(ActionValue value) {
        int b = value.intValue();
        int g = 0;
        for (int i = 0; b > 0 && i < bitCount; i = i + 1, b = b >> 1) {
            int bit = b & 1;
            if (bit > 0) {
                g = g | bitValues[i];
            }
        }

        return g;
    }

    /**
     * Direction defaults to 0 when absent. Locations are kept only when their count equals the
     * colour count, so 3 colours with 2 locations gives null locations. Corner radii are copied as
     * given. The result order is colours, direction, locations, radii.
     */
    private static void buildResult(JSONArray array, int[] colors, int colorCount, ResultCallback callback) {
        int direction = array.optInt(1);
        JSONArray locationArray = array.optJSONArray(2);
        int len = locationArray == null ? 0 : locationArray.length();
        float[] locations = null;

        if (len != 0 && len == colorCount) {
            locations = new float[len];
        }

        if (locations != null) {
            for (int i = 0; i < len; i = i + 1) {
                locations[i] = (float) locationArray.optDouble(i);
            }
        }

        float[] cornerRadii = null;
        
        JSONArray cornerRadiiArray = array.optJSONArray(3);
        if(cornerRadiiArray!=null) {
        	int count = cornerRadiiArray.length();
        	if(count>=0) {
        		cornerRadii = new float[count];
        		for(int i=0;i<count;i=i+1) {
        			cornerRadii[i] = (float) cornerRadiiArray.optDouble(i);
        		}
        	}
        }
        
        callback.onResult(new Object[] { colors, direction, locations , cornerRadii});
    }

    /**
     * Requires exactly four entries. The first three are resolved as sizes and the fourth is read
     * as a colour, so padding[3] holds a colour, not a size. A non-array or any other length gives
     * null.
     */
    public static int[] getPaddingStrict(ActionValue value, int fullWidth, int fullHeight) {
        int[] padding = new int[4];
        Object o = value.getRaw();
        if (o instanceof JSONArray) {
            JSONArray array = (JSONArray) o;
            if (array.length() == 4) {
                for (int i = 0; i < 3; i = i + 1) {
                    Object f = array.opt(i);
                    Value v = ExpressionParser.parseLiteral(f).toValue();
                    padding[i] = v.resolve(fullWidth, fullHeight);
                }
                Object f = array.opt(3);
                ActionValue expr = ExpressionParser.parseLiteral(f);
                padding[3] = ValueParser.getColor(expr);
                return padding;
            } else {
                return null;
            }
        }

        return null;
    }

    /**
     * An empty array gives null. A missing or non-numeric entry defaults to 1, so [2] gives (2,
     * 1). A scalar is used for both axes.
     */
    public static Pair<Float, Float> getScalePair(ActionValue value) {
        Object o = value.getRaw();
        if (o instanceof JSONArray) {
            JSONArray array = (JSONArray) o;
            int length = array.length();
            if (length == 0) {
                return null;
            }

            float scaleX = (float) array.optDouble(0, 1);
            float scaleY = (float) array.optDouble(1, 1);

            return new Pair<Float, Float>(scaleX, scaleY);
        } else {
            float scale = value.floatValue();
            return new Pair<Float, Float>(scale, scale);
        }
    }

    /**
     * Array entries are parsed as literals and read through numberValue. A non-array value is used
     * for both width and height.
     */
    public static Pair<Float, Float> getSizePair(ActionValue value) {
        Object o = value.getRaw();
        if (o instanceof JSONArray) {
            JSONArray array = (JSONArray) o;
            int length = array.length();
            if (length == 0) {
                return null;
            }

            Object wo = array.opt(0);
            ActionValue wexp = ExpressionParser.parseLiteral(wo);
            Object ho = array.opt(1);
            ActionValue hexp = ExpressionParser.parseLiteral(ho);

            return new Pair<Float, Float>((float) wexp.toValue().numberValue(), (float) hexp.toValue().numberValue());
        } else {
            float size = (float) value.toValue().numberValue();
            return new Pair<Float, Float>(size, size);
        }
    }

    public interface ColorCallback {
        void onColor(int color);
    }

    /**
     * Receives null for malformed input, or otherwise the four-element array built by buildResult.
     */
    public interface ResultCallback {
        void onResult(Object[] result);
    }
}
