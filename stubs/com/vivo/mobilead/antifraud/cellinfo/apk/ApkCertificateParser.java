// Stand-in for the vivo anti-fraud module's APK Signature Scheme v2 reader (signer certificates of an APK file).
package com.vivo.mobilead.antifraud.cellinfo.apk;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public class ApkCertificateParser {
    private static final int EOCD_MAGIC = 0x06054b50;
    private static final int V2_BLOCK_ID = 0x7109871a;
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    public static class Result {
        /** One array of certificates per signer, in block order. */
        public final X509Certificate[][] certificates;

        Result(X509Certificate[][] certificates) {
            this.certificates = certificates;
        }
    }

    /** Offset of the zip end-of-central-directory record. */
    public static long findEocdOffset(RandomAccessFile raf) throws IOException {
        long length = raf.length();
        if (length < 22) {
            throw new IOException("not a zip file");
        }
        int window = (int) Math.min(length, 22 + 0xffff);
        byte[] tail = new byte[window];
        raf.seek(length - window);
        raf.readFully(tail);
        ByteBuffer buf = ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = window - 22; i >= 0; i--) {
            if (buf.getInt(i) == EOCD_MAGIC && (buf.getShort(i + 20) & 0xffff) == window - 22 - i) {
                return length - window + i;
            }
        }
        throw new IOException("no end of central directory");
    }

    public static Result parse(RandomAccessFile raf, long eocdOffset) throws IOException {
        byte[] eocd = new byte[22];
        raf.seek(eocdOffset);
        raf.readFully(eocd);
        long cdOffset = ByteBuffer.wrap(eocd).order(ByteOrder.LITTLE_ENDIAN).getInt(16) & 0xffffffffL;
        if (cdOffset < 32) {
            throw new IOException("no APK signing block");
        }
        byte[] footer = new byte[24];
        raf.seek(cdOffset - 24);
        raf.readFully(footer);
        ByteBuffer f = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN);
        if (f.getLong(8) != MAGIC_LO || f.getLong(16) != MAGIC_HI) {
            throw new IOException("no APK signing block");
        }
        long blockSize = f.getLong(0);
        long blockStart = cdOffset - blockSize - 8;
        if (blockSize < 24 || blockStart < 0 || blockSize > Integer.MAX_VALUE) {
            throw new IOException("bad APK signing block size");
        }
        byte[] block = new byte[(int) (blockSize - 24)];
        raf.seek(blockStart + 8);
        raf.readFully(block);
        ByteBuffer pairs = ByteBuffer.wrap(block).order(ByteOrder.LITTLE_ENDIAN);
        while (pairs.remaining() >= 12) {
            long pairLength = pairs.getLong();
            if (pairLength < 4 || pairLength > pairs.remaining()) {
                throw new IOException("bad APK signing block entry");
            }
            int id = pairs.getInt();
            int valueLength = (int) pairLength - 4;
            if (id == V2_BLOCK_ID) {
                ByteBuffer value = slice(pairs, valueLength);
                return new Result(readSigners(value));
            }
            pairs.position(pairs.position() + valueLength);
        }
        throw new IOException("no v2 signature in the APK signing block");
    }

    private static X509Certificate[][] readSigners(ByteBuffer v2) throws IOException {
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            ByteBuffer signers = prefixed(v2);
            List<X509Certificate[]> result = new ArrayList<>();
            while (signers.hasRemaining()) {
                ByteBuffer signer = prefixed(signers);
                ByteBuffer signedData = prefixed(signer);
                prefixed(signedData); // digests
                ByteBuffer certs = prefixed(signedData);
                List<X509Certificate> list = new ArrayList<>();
                while (certs.hasRemaining()) {
                    ByteBuffer cert = prefixed(certs);
                    byte[] der = new byte[cert.remaining()];
                    cert.get(der);
                    list.add((X509Certificate) factory.generateCertificate(new ByteArrayInputStream(der)));
                }
                result.add(list.toArray(new X509Certificate[0]));
            }
            return result.toArray(new X509Certificate[0][]);
        } catch (CertificateException e) {
            throw new IOException(e);
        }
    }

    private static ByteBuffer prefixed(ByteBuffer source) throws IOException {
        if (source.remaining() < 4) {
            throw new IOException("truncated v2 block");
        }
        int length = source.getInt();
        if (length < 0 || length > source.remaining()) {
            throw new IOException("bad length in v2 block");
        }
        return slice(source, length);
    }

    private static ByteBuffer slice(ByteBuffer source, int length) {
        ByteBuffer slice = source.slice().order(ByteOrder.LITTLE_ENDIAN);
        slice.limit(length);
        source.position(source.position() + length);
        return slice;
    }
}
