// Stand-in for the vivo ad SDK's native ad item type "d" (obfuscated name), checked by instanceof.
package com.vivo.mobilead.unified.e;

public class d {
}
