// Stand-in for the vivo virtual-view engine's container of a view tree.
package com.vivo.advv.vaf.virtualview.core;

public interface IContainer {
    ViewBase getVirtualView();
}
