/*
 * Registers a set of synchronous bridge methods that all forward to one AdWebContext. Each handler
 * remembers a method name and passes it, together with the call's params, in a request object to
 * handleRequest. In the first group, the same decoded string serves as both the registration key
 * and the forwarded name. In the second group, the forwarded name and the key are decoded from
 * separate arrays. invoke returns whatever handleRequest returns, so the response format and any
 * exception come from the context.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.common.decrypt_string;

import org.json.JSONObject;

public class NamedApiHandler extends SyncBridgeMethod<JSONObject, JSONObject> {
    private AdWebContext ad;
    private String name;

    /**
     * Every registration creates its own handler instance, but all of them share the same ad
     * context. The handlers differ only in the name they forward.
     */
    public static void registerAll(BridgeRequest bridgeRequest, AdWebContext ad) {
        // The name variable is reused throughout: each assignment decodes a string, and the next
        // line uses that same string both as the bridge key and as the handler's forwarded name,
        // so the two cannot drift apart.
        String name;
        name = decrypt_string.decrypt(new int[]{24764, 221, 204, 204, 245, 210, 218, 211});
        bridgeRequest.registerMethod(name, new NamedApiHandler(name, ad));
        name = decrypt_string.decrypt(new int[]{44297, 104, 109, 64, 103, 111, 102});
        bridgeRequest.registerMethod(name, new NamedApiHandler(name, ad));
        name = decrypt_string.decrypt(new int[]{12424, 248, 228, 233, 241, 233, 234, 228, 237, 215, 251, 252, 241, 228, 237});
        bridgeRequest.registerMethod(name, new NamedApiHandler(name, ad));
        name = decrypt_string.decrypt(new int[]{59862, 177, 179, 162, 130, 179, 187, 166, 186, 183, 162, 179, 159, 184, 176, 185});
        bridgeRequest.registerMethod(name, new NamedApiHandler(name, ad));
        name = decrypt_string.decrypt(new int[]{28608, 167, 165, 180, 148, 165, 141, 161, 169, 129, 164, 179});
        bridgeRequest.registerMethod(name, new NamedApiHandler(name, ad));
        name = decrypt_string.decrypt(new int[]{37233, 24, 2, 39, 24, 20, 6, 16, 19, 29, 20});
        bridgeRequest.registerMethod(name, new NamedApiHandler(name, ad));
        name = decrypt_string.decrypt(new int[]{22455, 208, 210, 195, 228, 212, 197, 210, 210, 217, 228, 222, 205, 210});
        bridgeRequest.registerMethod(name, new NamedApiHandler(name, ad));
        name = decrypt_string.decrypt(new int[]{28409, 158, 156, 141, 186, 149, 150, 138, 156, 187, 140, 141, 141, 150, 151, 176, 151, 159, 150});
        bridgeRequest.registerMethod(name, new NamedApiHandler(name, ad));
        name = decrypt_string.decrypt(new int[]{46828, 139, 137, 152, 186, 131, 128, 153, 129, 137});
        bridgeRequest.registerMethod(name, new NamedApiHandler(name, ad));
        name = decrypt_string.decrypt(new int[]{60552, 250, 237, 229, 231, 254, 237, 196, 231, 233, 236, 225, 230, 239});
        bridgeRequest.registerMethod(name, new NamedApiHandler(name, ad));
        name = decrypt_string.decrypt(new int[]{50461, 110, 120, 115, 121, 79, 120, 106, 124, 111, 121});
        bridgeRequest.registerMethod(name, new NamedApiHandler(name, ad));

        // These registrations follow the same pattern as above, where key and forwarded name are
        // one string. The blank lines only group the calls and have no effect on behavior.
        name = decrypt_string.decrypt(new int[]{3112, 91, 93, 74, 91, 75, 90, 65, 74, 77, 119, 73, 88, 88, 119, 73, 76});
        bridgeRequest.registerMethod(name, new NamedApiHandler(name, ad));
        name = decrypt_string.decrypt(new int[]{46173, 57, 50, 42, 51, 49, 50, 60, 57, 2, 60, 45, 45, 2, 60, 57});
        bridgeRequest.registerMethod(name, new NamedApiHandler(name, ad));
        name = decrypt_string.decrypt(new int[]{62252, 79, 77, 66, 79, 73, 64, 115, 72, 67, 91, 66, 64, 67, 77, 72, 115, 77, 92, 92, 115, 77, 72});
        bridgeRequest.registerMethod(name, new NamedApiHandler(name, ad));
        name = decrypt_string.decrypt(new int[]{8988, 105, 114, 111, 105, 126, 111, 127, 110, 117, 126, 121, 67, 125, 108, 108, 67, 125, 120});
        bridgeRequest.registerMethod(name, new NamedApiHandler(name, ad));
        name = decrypt_string.decrypt(new int[]{25445, 9, 4, 11, 1, 22, 6, 4, 21, 0, 58, 6, 9, 12, 6, 14});
        bridgeRequest.registerMethod(name, new NamedApiHandler(name, ad));
        name = decrypt_string.decrypt(new int[]{58378, 105, 102, 99, 105, 97, 79, 124, 111, 100, 126});
        bridgeRequest.registerMethod(name, new NamedApiHandler(name, ad));
        name = decrypt_string.decrypt(new int[]{50281, 27, 12, 7, 13, 12, 27, 45, 0, 13, 47, 0, 7, 0, 26, 1});
        bridgeRequest.registerMethod(name, new NamedApiHandler(name, ad));

        // Again the same pattern. Adding a method here takes one decode followed by one
        // registerMethod call with that value.
        name = decrypt_string.decrypt(new int[]{4170, 46, 51, 36, 43, 39, 35, 41, 30, 56, 43, 41, 33});
        bridgeRequest.registerMethod(name, new NamedApiHandler(name, ad));
        name = decrypt_string.decrypt(new int[]{31521, 82, 74, 72, 81, 119, 72, 69, 68, 78});
        bridgeRequest.registerMethod(name, new NamedApiHandler(name, ad));
        name = decrypt_string.decrypt(new int[]{13646, 35, 59, 58, 43, 24, 39, 42, 43, 33});
        bridgeRequest.registerMethod(name, new NamedApiHandler(name, ad));

        // The last registration where key and forwarded name are the same string.
        name = decrypt_string.decrypt(new int[]{3811, 128, 139, 130, 141, 132, 134, 181, 138, 135, 134, 140, 176, 151, 130, 151, 134});
        bridgeRequest.registerMethod(name, new NamedApiHandler(name, ad));

        // The following handlers carry a name of their own, set apart from the key they are registered under
        NamedApiHandler handler;
        // Each pair decodes the handler's forwarded name and the bridge key from different arrays.
        // Editing one array changes only that side, so the page-facing key and the name sent to
        // handleRequest can be changed independently.
        handler = new NamedApiHandler(decrypt_string.decrypt(new int[]{42318, 41, 43, 58, 13, 59, 60, 60, 43, 32, 58, 24, 39, 42, 43, 33, 29, 58, 47, 58, 43}), ad);
        bridgeRequest.registerMethod(decrypt_string.decrypt(new int[]{46595, 100, 102, 119, 64, 118, 113, 113, 102, 109, 119, 85, 106, 103, 102, 108, 80, 119, 98, 119, 102}), handler);
        handler = new NamedApiHandler(decrypt_string.decrypt(new int[]{48253, 14, 24, 19, 25, 34, 9, 24, 16, 28, 20, 34, 13, 15, 18, 25, 8, 30, 9, 34, 20, 25, 14}), ad);
        bridgeRequest.registerMethod(decrypt_string.decrypt(new int[]{12593, 66, 84, 95, 85, 110, 69, 84, 92, 80, 88, 110, 65, 67, 94, 85, 68, 82, 69, 110, 88, 85, 66}), handler);
        handler = new NamedApiHandler(decrypt_string.decrypt(new int[]{38009, 30, 28, 13, 52, 24, 13, 28, 11, 16, 24, 21, 52, 28, 13, 24}), ad);
        bridgeRequest.registerMethod(decrypt_string.decrypt(new int[]{63195, 188, 190, 175, 150, 186, 175, 190, 169, 178, 186, 183, 150, 190, 175, 186}), handler);
        handler = new NamedApiHandler(decrypt_string.decrypt(new int[]{31887, 234, 225, 235, 236, 238, 253, 235, 208, 227, 224, 238, 235}), ad);
        bridgeRequest.registerMethod(decrypt_string.decrypt(new int[]{35901, 88, 83, 89, 94, 92, 79, 89, 98, 81, 82, 92, 89}), handler);
        handler = new NamedApiHandler(decrypt_string.decrypt(new int[]{57153, 49, 32, 52, 50, 36, 22, 36, 35, 23, 40, 36, 54}), ad);
        bridgeRequest.registerMethod(decrypt_string.decrypt(new int[]{3103, 111, 126, 106, 108, 122, 72, 122, 125, 73, 118, 122, 104}), handler);
        handler = new NamedApiHandler(decrypt_string.decrypt(new int[]{12817, 97, 112, 100, 98, 116, 70, 116, 115, 71, 120, 116, 102, 69, 120, 124, 116, 99, 98}), ad);
        bridgeRequest.registerMethod(decrypt_string.decrypt(new int[]{39151, 159, 142, 154, 156, 138, 184, 138, 141, 185, 134, 138, 152, 187, 134, 130, 138, 157, 156}), handler);
        handler = new NamedApiHandler(decrypt_string.decrypt(new int[]{56625, 70, 84, 83, 71, 88, 84, 70, 110, 69, 88, 92, 84, 110, 69, 67, 80, 82, 90}), ad);
        bridgeRequest.registerMethod(decrypt_string.decrypt(new int[]{13535, 168, 186, 189, 169, 182, 186, 168, 128, 171, 182, 178, 186, 128, 171, 173, 190, 188, 180}), handler);
        handler = new NamedApiHandler(decrypt_string.decrypt(new int[]{22453, 212, 209, 252, 219, 211, 218, 230, 193, 212, 198, 221}), ad);
        bridgeRequest.registerMethod(decrypt_string.decrypt(new int[]{15741, 28, 25, 52, 19, 27, 18, 46, 9, 28, 14, 21}), handler);
    }

    /**
     * The name given here becomes the request's method name on every call. The context must be
     * non-null by the time invoke runs, because invoke calls it directly.
     */
    public NamedApiHandler(String name, AdWebContext ad) {
        this.ad = ad;
        this.name = name;
    }

    @Override
    public JSONObject invoke(JSONObject params, CallContext callContext) throws Exception {
        // A new request object is built for each call, so concurrent or repeated calls share no
        // request state.
        AdWebContext.RequestParams requestParams = new AdWebContext.RequestParams();
        // Every handler sends the same fixed request type. Only the method name and params vary
        // between handlers.
        requestParams.type = decrypt_string.decrypt(new int[]{49631, 188, 190, 179, 179});
        requestParams.methodName = this.name;
        requestParams.params = params;
        // Every handler passes the same fixed second argument along with the request.
        return this.ad.handleRequest(requestParams, 3);
    }
}
