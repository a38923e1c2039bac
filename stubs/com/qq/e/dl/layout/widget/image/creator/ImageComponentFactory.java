// Stand-in for the GDT dynamic-layout image factory: makes the component and its view.
package com.qq.e.dl.layout.widget.image.creator;

import com.qq.e.dl.AdContext;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.container.ContainerComponent;

public class ImageComponentFactory implements Component.ComponentCreator {

    @Override
    public Component create(AdContext context) {
        Component component = new ContainerComponent(context);
        component.attachView();
        return component;
    }
}
