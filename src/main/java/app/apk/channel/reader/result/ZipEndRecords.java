/*
 * Groups three end-of-archive records, each a buffer paired with a Long file offset.
 */
package app.apk.channel.reader.result;

import java.nio.ByteBuffer;

import app.apk.channel.Pair2;

/**
 * ZIP 文件尾部结构记录
 */
public class ZipEndRecords {
    public Pair2<ByteBuffer, Long> eocd;
    public Pair2<ByteBuffer, Long> zip64Locator;
    public Pair2<ByteBuffer, Long> zip64Eocd;
}
