// Stand-in for the Pangle SDK's CertInfo.
package com.bytedance.sdk.component.panglearmor.apkinfo;

public class CertInfo {
    private Object subject;

    private byte[] encoded;

    public CertInfo(String subject, byte[] encoded) {
    }

    public CertInfo() {
    }

    public byte[] getEncoded() {
        return encoded;
    }

    public Object getSubject() {
        return subject;
    }
}
