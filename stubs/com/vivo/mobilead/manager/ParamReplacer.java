// Stand-in for the vivo ad SDK's tracking-macro replacer.
package com.vivo.mobilead.manager;

public class ParamReplacer {
    private static final ParamReplacer INSTANCE = new ParamReplacer();

    public static ParamReplacer getInstance() {
        return INSTANCE;
    }

    /** Replaces every occurrence of the macro key in content by value. */
    public static String replaceParam(String content, String key, String value) {
        if (content == null || key == null || value == null) {
            return content;
        }
        return content.replace(key, value);
    }

    public void reload() {
    }

    public void start() {
    }
}
