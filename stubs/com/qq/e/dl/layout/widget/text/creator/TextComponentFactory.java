// Stand-in for the GDT dynamic-layout text factory: makes the component and its view.
package com.qq.e.dl.layout.widget.text.creator;

import com.qq.e.dl.AdContext;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.text.PlainText;

public class TextComponentFactory implements Component.ComponentCreator {

    @Override
    public Component create(AdContext context) {
        Component component = new PlainText(context);
        component.attachView();
        return component;
    }
}
