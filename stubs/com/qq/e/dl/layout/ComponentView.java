// Stand-in for the GDT dynamic-layout view contract: a view linked back to its component.
package com.qq.e.dl.layout;

public interface ComponentView<C extends Component> {

    void setComponent(C component);
}
