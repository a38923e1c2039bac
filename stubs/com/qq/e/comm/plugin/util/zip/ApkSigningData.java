// Stand-in for the GDT SDK's APK signing block lookup result.
package com.qq.e.comm.plugin.util.zip;

import java.nio.ByteBuffer;

public class ApkSigningData {

    public final ByteBuffer idValuePair;
    public final long signingBlockOffset;
    public final long centralDirectoryOffset;
    public final long eocdOffset;
    public final ByteBuffer eocd;

    public ApkSigningData(ByteBuffer idValuePair, long signingBlockOffset, long centralDirectoryOffset,
                          long eocdOffset, ByteBuffer eocd) {
        this.idValuePair = idValuePair;
        this.signingBlockOffset = signingBlockOffset;
        this.centralDirectoryOffset = centralDirectoryOffset;
        this.eocdOffset = eocdOffset;
        this.eocd = eocd;
    }
}
