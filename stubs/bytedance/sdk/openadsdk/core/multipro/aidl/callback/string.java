// Stand-in for the Pangle ad SDK class string (members from its callers).
package bytedance.sdk.openadsdk.core.multipro.aidl.callback;

public class string {
    public string() {
    }
}
