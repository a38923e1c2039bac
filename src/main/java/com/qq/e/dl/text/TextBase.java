/*
 * Text component whose named attributes are mapped to abstract text setters that a concrete
 * subclass applies to its view. setAttribute tries the text attributes first and falls back to
 * Component's handling for any name it does not recognise. Each attribute value is converted
 * before the setter is called: as a string, an int, a resolved size, a parsed color or a single
 * bit.
 */
package com.qq.e.dl.text;

import com.common.decrypt_string;
import com.qq.e.dl.AdContext;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.value.ActionValue;
import com.qq.e.dl.value.ValueParser;

public abstract class TextBase extends Component<TextModel, TextComponent> {
    public TextBase(AdContext adContext) {
        super(adContext);
    }

    public abstract void setAlignment(int i);

    public abstract void setBold(boolean z);

    public abstract void setColor(int i);

    public abstract void setFontSize(int i);

    public abstract void setMaxLines(int i);

    public abstract void setPadding(int i);

    public abstract void setText(CharSequence charSequence);

    /**
     * Uses a two-step dispatch. The first switch on the name's hashCode, confirmed by equals,
     * gives an index from 0 to 6; the second switch calls the matching setter. A hash match with a
     * different string counts as no match.
     */
    private boolean applyTextAttribute(String str, ActionValue actionValue) {
        char c;
        switch (str.hashCode()) {
            case 1753:
                if (str.equals(decrypt_string.decrypt(new int[]{6635, 220, 219}))) {
                    c = 6;
                    break;
                }
                // A char cannot hold -1, so 65535 marks no match and reaches the default branch.
                c = 65535;
                break;
            case 1754:
                if (str.equals(decrypt_string.decrypt(new int[]{49843, 132, 130}))) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case 1755:
                if (str.equals(decrypt_string.decrypt(new int[]{51685, 210, 215}))) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case 1756:
                if (str.equals(decrypt_string.decrypt(new int[]{14064, 199, 195}))) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 1757:
                if (str.equals(decrypt_string.decrypt(new int[]{55591, 16, 19}))) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            case 1758:
                if (str.equals(decrypt_string.decrypt(new int[]{30513, 6, 4}))) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case 1571:
                if (str.equals(decrypt_string.decrypt(new int[]{50749, 12, 9}))) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
                // The text is the value's string form.
                setText(actionValue.toString());
                return true;
            case 1:
                setPadding(actionValue.getInt());
                return true;
            case 2:
                // The size value is resolved with both arguments set to 0 before it becomes the
                // font size.
                setFontSize(actionValue.getSize().resolve(0, 0));
                return true;
            case 3:
                setMaxLines(actionValue.getInt());
                return true;
            case 4:
                // The color is parsed from the value by ValueParser.
                setColor(ValueParser.getColor(actionValue));
                return true;
            case 5:
                setAlignment(actionValue.getInt());
                return true;
            case 6:
                // Only the lowest bit matters: 3 gives bold, 2 gives not bold.
                setBold((actionValue.getInt() & 1) == 1);
                return true;
            default:
                // Returning false lets setAttribute pass the name on to Component.
                return false;
        }
    }

    @Override
    public boolean setAttribute(String str, ActionValue actionValue) {
        if (applyTextAttribute(str, actionValue)) {
            return true;
        }
        return super.setAttribute(str, actionValue);
    }
}
