// Stand-in for the GDT SDK's rendered dynamic ad view: the built container, its ad and whether the template was newly picked.
package com.qq.e.comm.plugin.dynamic;

import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.dl.container.ContainerInterface;

public class PlayerView {

    private final ContainerInterface container;
    private final AdInfo3 adInfo;
    private final boolean newTemplate;

    public PlayerView(ContainerInterface container, AdInfo3 adInfo, boolean newTemplate) {
        this.container = container;
        this.adInfo = adInfo;
        this.newTemplate = newTemplate;
    }
}
