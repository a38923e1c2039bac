// Stand-in for the EasyWindow floating-window library's free drag behaviour.
package com.hjq.window.draggable;

public class MovingDraggable extends BaseDraggable {
}
