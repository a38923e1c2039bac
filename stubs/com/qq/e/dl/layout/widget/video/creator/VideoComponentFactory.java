// Stand-in for the GDT dynamic-layout video factory: makes the component and its view.
package com.qq.e.dl.layout.widget.video.creator;

import com.qq.e.dl.AdContext;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.container.ContainerComponent;

public class VideoComponentFactory implements Component.ComponentCreator {

    @Override
    public Component create(AdContext context) {
        Component component = new ContainerComponent(context);
        component.attachView();
        return component;
    }
}
