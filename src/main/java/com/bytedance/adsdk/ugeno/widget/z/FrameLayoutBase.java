/*
 * Abstract frame-layout container whose render adds nothing to the base render. Its setAttribute
 * passes each key to the base class first. It then forwards five specific keys, with their raw
 * values, to setDataItem; any other key is handled by the base class only.
 */
package com.bytedance.adsdk.ugeno.widget.z;

import android.content.Context;

import com.bytedance.adsdk.ugeno.widget.frame.UGFrameLayout;
import com.bytedance.adsdk.ugeno.container.ContainerView;
import com.common.decrypt_string;

public abstract class FrameLayoutBase extends ContainerView<UGFrameLayout> {
    public FrameLayoutBase(Context context) {
        super(context);
    }


    @Override
    public void render() {
        super.render();
    }
    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        // The hash switch picks one candidate and equals confirms it, so only an exact match of
        // one of the five strings reaches setDataItem.
        int index = -1;
        switch (key.hashCode()) {
            case -411339735:
                if (key.equals(decrypt_string.decrypt(new int[]{46364, 115, 114, 74, 117, 120, 121, 115, 76, 110, 115, 123, 110, 121, 111, 111}))) {
                    index = 0;
                }
                break;
            case 1139576207:
                if (key.equals(decrypt_string.decrypt(new int[]{19609, 246, 247, 207, 240, 253, 252, 246, 223, 240, 247, 240, 234, 241}))) {
                    index = 1;
                }
                break;
            case 1302043440:
                if (key.equals(decrypt_string.decrypt(new int[]{20648, 199, 198, 254, 193, 204, 205, 199, 248, 196, 201, 209}))) {
                    index = 2;
                }
                break;
            case 1479592233:
                if (key.equals(decrypt_string.decrypt(new int[]{33986, 173, 172, 148, 171, 166, 167, 173, 144, 167, 177, 183, 175, 167}))) {
                    index = 3;
                }
                break;
            case 1708332410:
                if (key.equals(decrypt_string.decrypt(new int[]{10068, 59, 58, 2, 61, 48, 49, 59, 4, 53, 33, 39, 49}))) {
                    index = 4;
                }
                break;
            default:
                break;
        }
        // All five matches take the same path with the original key and value; index -1 does
        // nothing more.
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                setDataItem(key, value);
                break;
            default:
                break;
        }
    }
}
