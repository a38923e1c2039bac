// Stand-in for the Pangle SDK's SignerCertificates.
package com.bytedance.sdk.component.panglearmor.apk.signature.verification.scheme.signers;

public class SignerCertificates {
    public static java.util.Collection<com.bytedance.sdk.component.panglearmor.apkinfo.CertInfo> read(com.bytedance.sdk.component.panglearmor.apkinfo.FileRegion region, Object signingBlock) {
        return null;
    }
}
