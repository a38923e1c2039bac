// Stand-in for the GDT dynamic-layout template entry: a parsed root node and the template's id.
package com.qq.e.dl.template;

public class ViewSpec {

    public final String templateId;
    public final ViewNode root;

    public ViewSpec(String templateId, ViewNode root) {
        this.templateId = templateId;
        this.root = root;
    }
}
