// Stand-in for the vivo ad SDK's native ad holder type "f" (obfuscated name), checked by instanceof.
package com.vivo.mobilead.unified.nativead;

public class f {
}
