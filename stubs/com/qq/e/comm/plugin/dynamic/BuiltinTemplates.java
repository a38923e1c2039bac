// Stand-in for the GDT SDK's built-in dynamic templates: none ship here.
package com.qq.e.comm.plugin.dynamic;

public class BuiltinTemplates {

    public static String getTemplate(String name) {
        return null;
    }
}
