// Stand-in for the Kuaishou ad SDK class KvStore (members from its callers).
package com.kwad.sdk.utils.io;

public class KvStore {
    public KvStore() {
    }
    public interface Encoder {
        default java.lang.Object decode(byte[] data, int offset, int length) { return null; }
        default byte[] encode(java.lang.Object value) { return null; }
        default java.lang.String getTypeName() { return null; }
    }
}
