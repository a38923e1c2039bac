// Stand-in for the Pangle expression engine's parse failure.
package com.bytedance.adsdk.expression.error;

public class ParseException extends RuntimeException {
    private final String template;

    public ParseException(String template, Throwable cause) {
        super(template, cause);
        this.template = template;
    }

    public String getTemplate() {
        return template;
    }
}
