/*
 * Builds a NodeData2 record and its list of ChildItem records from JSON properties, reading each
 * field under a key that decrypt_string.decrypt computes from an int array. The string overload
 * parses text into a JSONObject and hands it on. The main parse fills the top-level fields and
 * then calls ChildItem.parse once for each element of the child array, optionally merging dataMap
 * into each element first. Some values are passed through ImagePathResolver.resolve with the
 * widget's data object before they are parsed, and ChildItem.parse uses the widget's view Context
 * to convert some sizes to pixels.
 */
package com.bytedance.adsdk.ugeno.tree;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bytedance.adsdk.ugeno.expr.ImagePathResolver;
import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.util.ArrayMerger;
import com.bytedance.adsdk.ugeno.util.DimensionParser;
import com.bytedance.adsdk.ugeno.util.GradientParser;
import com.bytedance.adsdk.ugeno.util.ValueParser;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NodeData2 {
    private String text;
    /**
     * Set to -1 when the raw string equals the special constant, to 0 when the string is not a
     * float, and otherwise to the parsed value.
     */
    private float weight;
    private List<ChildItem> children;
    private long interval;
    /**
     * Resolved against the widget's data object and then parsed as a long, with 0 as the fallback.
     */
    private long timestamp;
    private String label;

    public long getTimestamp() {
        return timestamp;
    }

    public float getWeight() {
        return weight;
    }

    public long getInterval() {
        return interval;
    }

    public String getLabel() {
        return label;
    }

    public String getText() {
        return text;
    }

    public List<ChildItem> getChildren() {
        return children;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setChildren(List<ChildItem> children) {
        this.children = children;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * Returns null for a null or empty string, and also when the text is not a JSON object; in
     * that case the JSONException is printed and swallowed.
     */
    public static NodeData2 parse(String value, BaseWidget view) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            JSONObject item = new JSONObject(value);
            return parse(item, view);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Passes a null dataMap, so child objects are parsed without any merge step.
     */
    public static NodeData2 parse(JSONObject item, BaseWidget view) {
        return parse(item, null,view);
    }

    /**
     * Returns null only when props is null; missing keys fall back to empty strings or zeros. view
     * must not be null, because its data object is read for the timestamp and by every child.
     */
    public static NodeData2 parse(JSONObject props, JSONObject dataMap, BaseWidget view) {
        if (props == null) {
            return null;
        }
        NodeData2 data = new NodeData2();
        String textKey = decrypt_string.decrypt(new int[] { 45104, 95, 66, 84, 85, 66, 89, 94, 87 });
        data.setText(props.optString(textKey));
        String weightKey = decrypt_string.decrypt(new int[] { 38383, 131, 128, 128, 159 });
        String weight = props.optString(weightKey);
        // Compares the raw string against a fixed constant. A match stores -1, which is kept apart
        // from any value that parses.
        if (TextUtils.equals(decrypt_string.decrypt( new int[] {
        32893, 20, 19, 27, 20, 19, 20, 9, 24 }) , weight)) {
            data.setWeight(-1);
        } else {
            // optString returns "" for a missing key, and parseFloat("") throws, so a missing key
            // ends up as 0. For example "2.5" gives 2.5 and "abc" gives 0.
            try {
                data.setWeight(Float.parseFloat(weight));
            } catch (NumberFormatException e) {
                data.setWeight(0);
            }
        }
        String intervalKey = decrypt_string.decrypt( new int[] { 33703, 195, 210, 213, 198, 211, 206, 200, 201 });
        // A missing or non-numeric value yields the default of 0.
        long interval = props.optLong(intervalKey, 0);
        data.setInterval(interval);

        String timestampKey = decrypt_string.decrypt( new int[] { 14200, 11, 12, 25, 10, 12, 60, 29, 20, 25, 1 });
        // Resolves the raw string against view.getDataObject() before parsing, so the value may be
        // a reference into the bound data rather than a literal number.
        String value = ImagePathResolver.resolve(props.optString(timestampKey), view.getDataObject());
        /*
         * [从值中解析时间戳] ------------------------------------------------------------------------------------
         */
        long defTime = 0;
        data.setTimestamp(ValueParser.parseLong(value, defTime));
        String labelKey = decrypt_string.decrypt( new int[] { 34088, 68, 71, 71, 88, 101, 71, 76, 77 });
        data.setLabel(props.optString(labelKey));
        String childrenKey = decrypt_string.decrypt( new int[] { 35471, 238, 225, 230, 226, 238, 251, 224, 253, 252 });
        // When the key is absent or not an array, children stays null rather than becoming an
        // empty list.
        JSONArray childDataArray = props.optJSONArray(childrenKey);
        if (childDataArray != null) {
            List<ChildItem> children = new ArrayList<>();
            for (int i = 0 ; i < childDataArray.length() ; i++) {
                // optJSONObject returns null for an element that is not an object.
                JSONObject childDataObject = childDataArray.optJSONObject(i);
                if (dataMap != null) {
                    // The merge runs before ChildItem.parse, so the values from dataMap are
                    // already present when the child's keys are read.
                    ArrayMerger.merge(dataMap, childDataObject);
                }
                // A null element produces a null ChildItem, and that null is still added, so the
                // list length always equals the array length.
                ChildItem childItem = ChildItem.parse(childDataObject, view);
                children.add(childItem);
            }
            data.setChildren(children);
        }
        return data;
    }

    /**
     * Holds one parsed child entry. How height, padding and values are interpreted depends on the
     * type string read in parse.
     */
    public static class ChildItem {
        private String type;
        private String content;
        private float height;
        private float padding;
        /**
         * Stays null unless the source array is present and not empty.
         */
        private float[] values;
        private float width;
        private long sequence;
        private long delay;
        private String hint;
        private String format;

        public float getHeight() {
            return height;
        }

        public String getFormat() {
            return format;
        }

        public float getWidth() {
            return width;
        }

        public String getType() {
            return type;
        }

        public long getSequence() {
            return sequence;
        }

        public String getHint() {
            return hint;
        }

        public float getPadding() {
            return padding;
        }

        public long getDelay() {
            return delay;
        }

        public float[] getValues() {
            return values;
        }

        public String getContent() {
            return content;
        }

        public void setSequence(long sequence) {
            this.sequence = sequence;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public void setDelay(long delay) {
            this.delay = delay;
        }

        public void setPadding(float padding) {
            this.padding = padding;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setValues(float[] values) {
            this.values = values;
        }

        /**
         * Returns null for null input. Otherwise it fills each field in turn, and several of them
         * depend on the type string and on whether the widget has a view.
         */
        public static ChildItem parse(JSONObject childData, BaseWidget view) {
            if (childData == null) {
                return null;
            }
            ChildItem childItem = new ChildItem();
            String delayKey = decrypt_string.decrypt( new int[]{ 57040, 180, 165, 162, 177, 164, 185, 191, 190 });
            // optLong gives 0 when the key is missing or not numeric.
            long delay = childData.optLong(delayKey);
            childItem.setDelay(delay);

            String widthKey = decrypt_string.decrypt( new int[]{ 23182, 226, 225, 225, 254 });
            String weight = childData.optString(widthKey);
            // Same rule as the parent weight: the sentinel string gives -1, an unparseable or
            // missing value gives 0, and anything else gives the parsed float.
            if (TextUtils.equals(decrypt_string.decrypt(new int[]{
                    27293, 244, 243, 251, 244, 243, 244, 233, 248 }) , weight)) {
                childItem.setWidth(-1);
            } else {
                try {
                    childItem.setWidth(Float.parseFloat(weight));
                } catch (NumberFormatException e) {
                    childItem.setWidth(0);
                }
            }

            String contentKey = decrypt_string.decrypt(new int[] { 58617, 149, 150, 150, 137, 180, 150, 157, 156 });
            childItem.setContent(childData.optString(contentKey));
            String typeKey = decrypt_string.decrypt(new int[] { 50075, 239, 226, 235, 254 });
            childItem.setType(childData.optString(typeKey));
            // format is read only for this one type and stays null for every other type.
            if (TextUtils.equals(childItem.getType(), decrypt_string.decrypt(
                        new int[]{ 40208, 98, 121, 96, 96, 124, 117 })
            )) {
                String formatKey = decrypt_string.decrypt( new int[]{ 27932, 110, 117, 108, 108, 112, 121, 95, 115, 112, 115, 110 });
                childItem.setFormat(childData.optString(formatKey));
            }

            // Context is null when the widget has no view yet. In that case the scaled-type
            // branches below are skipped and the raw numbers are kept.
            View itemView = view.getView();
            Context context = null;
            if (itemView != null) {
                context = itemView.getContext();
            }
            String intValueType = decrypt_string.decrypt( new int[]{ 54899, 17, 18, 16, 24, 20, 1, 28, 6, 29, 23, 48, 28, 31, 28, 1 });
            String otherScaledType = decrypt_string.decrypt( new int[]{ 20844, 24, 30, 13, 2, 31, 0, 13, 24, 9, 53 });
            String scaledType = decrypt_string.decrypt( new int[]{ 13135, 59, 61, 46, 33, 60, 35, 46, 59, 42, 23 });
            String heightKey = decrypt_string.decrypt(new int[]{ 4030, 200, 223, 210, 203, 219, 248, 204, 209, 211 });
            String paddingKey = decrypt_string.decrypt(new int[]{ 8283, 45, 58, 55, 46, 62, 15, 52 });

            // For this type both values are parsed by GradientParser.parseColor and the ints are
            // stored as floats. Only the padding string is resolved against the data object first.
            if (TextUtils.equals(childItem.getType(), intValueType)) {
                String paddingRef = childData.optString(paddingKey);
                paddingRef = ImagePathResolver.resolve(paddingRef, view.getDataObject());
                int height = GradientParser.parseColor(childData.optString(heightKey));
                int padding = GradientParser.parseColor(paddingRef);
                childItem.setHeight(height);
                childItem.setPadding(padding);
            } else if ((TextUtils.equals(childItem.getType(), scaledType)
                    || TextUtils.equals(childItem.getType(), otherScaledType)) && context != null) {
                // Both numbers are converted with DimensionParser.toPixels using the view's
                // Context. optDouble returns NaN for a missing key, and that NaN is what gets
                // converted.
                try {
                    float height = DimensionParser.toPixels(context, (float) childData.optDouble(heightKey));
                    float padding = DimensionParser.toPixels(context, (float) childData.optDouble(paddingKey));
                    childItem.setHeight(height);
                    childItem.setPadding(padding);
                } catch (Exception e) {
                    // If conversion throws, the error is only logged, and height and padding keep
                    // their default of 0.
                    Log.e(decrypt_string.decrypt(new int[]{ 58039, 214, 217, 222, 218, 214, 195, 222, 216, 217 }),
                            decrypt_string.decrypt(new int[]{ 60763, 58, 53, 50, 54, 58, 47, 50, 52, 53, 123 }));
                }
            } else {
                // Any other type, or a scaled type with no Context, stores the raw doubles. A
                // missing key gives NaN here rather than 0.
                float height = (float) childData.optDouble(heightKey);
                float padding = (float) childData.optDouble(paddingKey);
                childItem.setHeight(height);
                childItem.setPadding(padding);
            }
            String hintKey = decrypt_string.decrypt(new int[]{ 17235, 58, 61, 39, 54, 33, 35, 60, 63, 50, 39, 60, 33 });
            childItem.setHint(childData.optString(hintKey));
            String sequenceKey = decrypt_string.decrypt( new int[]{ 47690, 57, 62, 43, 56, 62, 14, 47, 38, 43, 51 });
            String value = childData.optString(sequenceKey);
            // Like the parent timestamp, the sequence string is resolved against the widget's data
            // object before it is parsed.
            value = ImagePathResolver.resolve(value, view.getDataObject());
            Log.d(decrypt_string.decrypt(new int[]{ 4673, 21, 0, 6 }),
                    decrypt_string.decrypt(new int[]{ 49222, 37, 52, 35, 39, 50, 35, 7, 40, 47, 43, 39, 50, 47, 41, 40, 11, 41, 34, 35, 42, 124, 102 }));
            // Falls back to 0 when the resolved string does not parse as a long.
            childItem.setSequence(ValueParser.parseLong(value, 0));
            String valuesKey = decrypt_string.decrypt( new int[]{ 29475, 85, 66, 79, 86, 70, 80 });
            JSONArray jArray = childData.optJSONArray(valuesKey);
            // An empty array leaves values null, the same as an absent one.
            if (jArray != null && jArray.length() > 0) {
                float[] values = new float[jArray.length()];
                // The same pixel-conversion rule as height and padding: only the two scaled types
                // with a Context are converted.
                if ((TextUtils.equals(childItem.getType(), scaledType)
                        || TextUtils.equals(childItem.getType(), otherScaledType)) && context != null) {
                    for (int i = 0 ; i < jArray.length() ; i++) {
                        float value1 = DimensionParser.toPixels(context, (float) jArray.optDouble(i));
                        values[i] = value1;
                    }
                } else {
                    for (int i = 0 ; i < jArray.length() ; i++) {
                        // A non-numeric element becomes NaN through optDouble.
                        float value1 = (float) jArray.optDouble(i);
                        values[i] = value1;
                    }
                }
                childItem.setValues(values);
            }
            return childItem;
        }
    }

}
