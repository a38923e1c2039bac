// Stand-in for the GDT dynamic-layout link factory: makes the component and its view.
package com.qq.e.dl.layout.action.link.creator;

// Makes the same plain text component as the button factory.
public class LinkComponentFactory extends com.qq.e.dl.layout.action.button.creator.ButtonComponentFactory {
}
