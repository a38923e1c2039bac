// Stand-in for the GDT dynamic-layout template store: parses template text once per id and keeps the result.
package com.qq.e.dl.template;

import java.util.HashMap;
import java.util.Map;

public class TemplateStore {

    private final Map<String, ViewSpec> specs = new HashMap<>();
    private int lastError;

    public synchronized ViewSpec get(String templateId) {
        return templateId == null ? null : specs.get(templateId);
    }

    /**
     * Parses the text with the layout's own parser; a failure returns null and keeps the parser's
     * error code.
     */
    public synchronized ViewSpec create(String templateId, String data) {
        TemplateParser parser = new TemplateParser();
        ViewNode root = parser.parse(data);
        if (root == null || templateId == null) {
            lastError = parser.errorCode;
            return null;
        }
        ViewSpec spec = new ViewSpec(templateId, root);
        specs.put(templateId, spec);
        return spec;
    }

    public synchronized int getLastError() {
        return lastError;
    }
}
