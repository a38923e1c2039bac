/*
 * Abstract transform component configured through named attributes for its value, type, duration,
 * keyframes and a four-number matrix. Value, duration and keyframe changes only mark the stored
 * value dirty, and the next refreshContent passes it to setValue once. Type changes and matrix
 * arrays go to the subclass at once. Any other name is handled by Component.
 */
package com.qq.e.dl.transform;

import com.common.decrypt_string;
import com.qq.e.dl.AdContext;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.component.ComponentModel;
import com.qq.e.dl.value.ActionValue;

import org.json.JSONArray;

public abstract class TransformBase extends Component<ComponentModel<TransformState>, TransformState> {
    /**
     * Set by the value, duration and keyframe attributes, and cleared by refreshContent when it
     * reapplies the value.
     */
    private boolean valueDirty;
    public int duration;

    /**
     * Raw keyframe array from the attribute; it may be null.
     */
    public JSONArray keyframes;
    public Object value;
    private int type;

    public TransformBase(AdContext adContext) {
        super(adContext);
        this.duration = 0;
        this.valueDirty = false;
    }

    @Override
    public void refreshContent() {
        super.refreshContent();
        // Several attribute changes before one refresh cause a single setValue call with the
        // latest stored value.
        if (this.valueDirty) {
            this.valueDirty = false;
            setValue(this.value);
        }
    }

    public int getType() {
        return this.type;
    }

    public abstract void setMatrix(float[] values);

    public abstract void setType(int i);

    public abstract void setValue(Object obj);

    @Override
    public boolean setAttribute(String str, ActionValue actionValue) {
        // 65535 stands for no match; a name whose hash matches but whose string differs keeps this
        // value.
        char c = 65535;
        switch (str.hashCode()) {
            case 1816:
                if (str.equals(decrypt_string.decrypt(new int[]{50259, 106, 98}))) {
                    c = 0;
                    break;
                }
                break;
            case 1818:
                if (str.equals(decrypt_string.decrypt(new int[]{20726, 207, 197}))) {
                    c = 1;
                    break;
                }
                break;
            case 1819:
                if (str.equals(decrypt_string.decrypt(new int[]{9965, 212, 217}))) {
                    c = 2;
                    break;
                }
                break;
            case 1820:
                if (str.equals(decrypt_string.decrypt(new int[]{10494, 199, 203}))) {
                    c = 3;
                    break;
                }
                break;
            case 1821:
                if (str.equals(decrypt_string.decrypt(new int[]{7183, 54, 57}))) {
                    c = 4;
                    break;
                }
                break;
        }
        // Index 0 is the value, 1 the type, 2 the duration, 3 the keyframes and 4 the matrix
        // array; any other index goes to Component.
        if (c != 0) {
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        if (c == 4) {
                            // A non-array value or an empty array is consumed and reported as
                            // handled without any change.
                            if (!(actionValue.getValue() instanceof JSONArray)) {
                                return true;
                            }
                            JSONArray array = (JSONArray) actionValue.getValue();
                            int length = array.length();
                            if (length == 0) {
                                return true;
                            }
                            // Missing entries default to 0 for the first two and 1 for the last
                            // two, so [0.5] becomes {0.5, 0, 1, 1}.
                            float[] values = {(float) array.optDouble(0, 0.0d), (float) array.optDouble(1, 0.0d),
                                    (float) array.optDouble(2, 1.0d), (float) array.optDouble(3, 1.0d)};
                            // setMatrix is called only if the first two numbers differ from 1, the
                            // last two differ from 0, and the set is not exactly {0, 0, 1, 1}. For
                            // example, [0.5] gives {0.5, 0, 1, 1} and is applied, while [0, 0]
                            // gives the default {0, 0, 1, 1} and is skipped.
                            if (values[0] != 1.0f && values[1] != 1.0f && values[2] != 0.0f && values[3] != 0.0f
                                    && (values[0] != 0.0f || values[1] != 0.0f || values[2] != 1.0f || values[3] != 1.0f)) {
                                setMatrix(values);
                            }
                            return true;
                        }
                        return super.setAttribute(str, actionValue);
                    }
                    // The raw value is cast to JSONArray; a null value leaves keyframes null.
                    this.keyframes = (JSONArray) actionValue.getValue();
                } else {
                    this.duration = actionValue.getInt();
                }
            } else {
                // The type is stored and applied right away and does not mark the value dirty.
                int newType = actionValue.getInt();
                this.type = newType;
                setType(newType);
                return true;
            }
        } else {
            this.value = actionValue.getValue();
        }
        // The value, duration and keyframe branches all end here, so refreshContent will reapply
        // the stored value.
        this.valueDirty = true;
        return true;
    }
}
