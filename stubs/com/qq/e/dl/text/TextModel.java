// Stand-in for the GDT dynamic-layout text measure model.
package com.qq.e.dl.text;

import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.component.ComponentModel;

public class TextModel extends ComponentModel<TextComponent> {

    public TextModel(Component component) {
        super(component);
    }
}
