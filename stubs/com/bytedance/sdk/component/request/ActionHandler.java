// Stand-in for the Pangle request chain's action step: handles one parsed action of a page.
package com.bytedance.sdk.component.request;

import java.util.Map;

public interface ActionHandler {
    boolean handle(Map<String, Object> parsingData, Map<String, Object> extras, RequestContext context);
}
