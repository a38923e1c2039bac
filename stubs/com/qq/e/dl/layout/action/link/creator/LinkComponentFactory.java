// Stand-in for the GDT dynamic-layout link factory: makes the component and its view.
package com.qq.e.dl.layout.action.link.creator;

import com.qq.e.dl.AdContext;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.text.PlainText;

public class LinkComponentFactory implements Component.ComponentCreator {

    @Override
    public Component create(AdContext context) {
        Component component = new PlainText(context);
        component.attachView();
        return component;
    }
}
