// Stand-in for the GDT dynamic-layout text factory: makes the component and its view.
package com.qq.e.dl.layout.widget.text.creator;

// Makes the same plain text component as the button factory.
public class TextComponentFactory extends com.qq.e.dl.layout.action.button.creator.ButtonComponentFactory {
}
