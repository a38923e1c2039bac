// Stand-in for the Pangle SDK's SignerCertificates.
package com.bytedance.sdk.component.panglearmor.apk.signature.verification.scheme.signers;

public class SignerCertificates {
    public static java.util.Collection<com.bytedance.sdk.component.panglearmor.apkinfo.CertInfo> read(com.bytedance.sdk.component.panglearmor.apkinfo.FileRegion a0, Object a1) {
        return null;
    }
}
