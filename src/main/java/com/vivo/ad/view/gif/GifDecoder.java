/*
 * Parses a GIF byte array into a GifHeader holding the screen size, colour tables, loop count and
 * per-frame metadata, without decoding pixel data. setData must come first: it resets state and
 * wraps the bytes in a little-endian buffer, and parse then reads the header and walks the block
 * stream. The readers share the buffer cursor and report failure by setting header.status, which
 * the loops check through hasError to stop early. Status 1 marks malformed or truncated data and
 * status 2 marks null input. Each image descriptor records where its data starts and then skips
 * it, so frames hold offsets into the buffer rather than pixels.
 */
package com.vivo.ad.view.gif;

import com.common.decrypt_string;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class GifDecoder {
    private ByteBuffer buffer;
    /**
     * Scratch space for one data sub-block; the length byte is at most 255, so 256 bytes always
     * fit.
     */
    private final byte[] block = new byte[256];
    /**
     * Length of the last sub-block read by readBlock; readLoopCount stops when it reaches zero.
     */
    private int blockSize = 0;
    private GifHeader header;

    private int readByte() {
        int curByte = 0;
        try {
            // Masking turns the signed byte into 0..255; on any failure, such as running past the
            // end, status becomes 1 and 0 is returned.
            curByte = (buffer.get() & 0xFF);
        } catch (Exception e) {
            header.status = 1;
        }
        return curByte;
    }

    private void readImageDescriptor() {
        header.currentFrame.x = readShort();
        header.currentFrame.y = readShort();
        header.currentFrame.width = readShort();
        header.currentFrame.height = readShort();
        int packed = readByte();
        boolean localFlag = (packed & 0x80) != 0;

        // The low three packed bits encode the table size as 2^(n+1); e.g. bits 011 give 16
        // colours.
        int localSize = (int) Math.pow(2, (packed & 7) + 1);
        header.currentFrame.interlace = (packed & 0x40) != 0;

        if (localFlag) {
            header.currentFrame.localColorTable = readColorTable(localSize);
        } else {
            header.currentFrame.localColorTable = null;
        }
        // Only the offset of the image data is kept; skipBlock then moves past its first byte and
        // its sub-blocks.
        header.currentFrame.dataStart = buffer.position();
        skipBlock();

        // A frame whose data is truncated is neither counted nor added.
        if (hasError()) {
            return;
        }
        header.frameCount++;
        header.frames.add(header.currentFrame);
    }

    private int readBlock() {
        blockSize = readByte();
        int n = 0;
        if (blockSize > 0) {
            try {
                int count = 0;
                // The loop copies the rest of the block; if fewer bytes remain than the length
                // byte promises, get throws before copying anything, so status becomes 1 and 0 is
                // returned.
                while (n < blockSize) {
                    count = blockSize - n;
                    buffer.get(block, n, count);
                    n += count;
                }
            } catch (Exception e) {
                header.status = 1;
            }
        }
        return n;
    }

    private void readContents() {
        boolean done = false;
        // The loop ends on the trailer byte or on the first error; an unknown introducer byte sets
        // the error and so also ends it.
        while (!(done || hasError())) {
            int code = readByte();
            switch (code) {
                case 0x3B: // GIF file terminator
                    done = true;
                    break;
                case 0x21: // Extension
                    code = readByte();
                    switch (code) {
                        case 0xF9: // Graphics control extension
                            // A graphics control extension starts a new frame, so its timing and
                            // transparency belong to the image descriptor that follows.
                            header.currentFrame = new GifFrame();
                            readGraphicControl();
                            break;
                        case 0xFF: // Application extension
                            readBlock();
                            String app = decrypt_string.decrypt(new int[]{24644});
                            // The first 11 bytes of the block just read are appended as characters
                            // and compared with a fixed identifier; a match leads to reading the
                            // loop count, and anything else is skipped.
                            for (int i = 0; i < 11; i++) {
                                app += (char) block[i];
                            }
                            if (app.equals(decrypt_string.decrypt(new int[]{62695, 169, 162, 179, 180, 164, 166, 183, 162, 213, 201, 215}))) {
                                readLoopCount();
                            } else { // don't care
                                skipSubBlocks();
                            }
                            break;
                        case 0xFE:// Comment extension
                            skipSubBlocks();
                            break;
                        case 0x01:// Plain text extension
                            skipSubBlocks();
                            break;
                        default: // uninteresting extension
                            skipSubBlocks();
                    }
                    break;
                case 0x2C: // Image separator
                    // Before any control extension has been seen, a fresh frame is created so the
                    // descriptor has somewhere to write.
                    if (header.currentFrame == null) {
                        header.currentFrame = new GifFrame();
                    }
                    readImageDescriptor();
                    break;
                default: // unknown block
                    header.status = 1;
            }
        }
    }

    private void readGraphicControl() {
        // The first byte is the block size, which is not needed.
        readByte();
        int packed = readByte();
        // The disposal method sits in bits 2-4, and a value of 0 is stored as 1.
        header.currentFrame.disposalMethod = (packed & 0x1c) >> 2;
        if (header.currentFrame.disposalMethod == 0) {
            header.currentFrame.disposalMethod = 1;
        }
        header.currentFrame.transparency = (packed & 1) != 0;
        int delay = readShort();
        // The delay is in hundredths of a second; values below 3 become 10, and the result is
        // stored in milliseconds, e.g. 2 becomes 100 ms and 5 becomes 50 ms.
        if (delay < 3) {
            delay = 10;
        }
        header.currentFrame.delay = delay * 10;
        header.currentFrame.transparentIndex = readByte();
        // Skips the block terminator byte.
        readByte();
    }

    private void readHeader() {
        String id = decrypt_string.decrypt(new int[]{28095});
        for (int i = 0; i < 6; i++) id += (char) readByte();
        // Six header bytes are appended to an initial string and must begin with a fixed
        // signature; otherwise status 1 stops parsing before the screen descriptor is read.
        if (!id.startsWith(decrypt_string.decrypt(new int[]{56261, 130, 140, 131}))) {
            header.status = 1;
            return;
        }
        readLogicalScreen();
        if (header.globalColorTableFlag && !hasError()) {
            header.globalColorTable = readColorTable(header.globalColorTableSize);
            if (!hasError()) {
                // bgIndex is a byte in 0..255 and a successfully read table has 256 entries, so
                // this lookup stays in bounds.
                header.backgroundColor = header.globalColorTable[header.bgIndex];
            }
        }
    }

    private void readLogicalScreen() {
        header.width = readShort();
        header.height = readShort();
        int packed = readByte();
        header.globalColorTableFlag = (packed & 0x80) != 0;
        // The table size is 2^(n+1) from the low three bits, written as 2 << n; e.g. bits 111 give
        // 256 colours.
        header.globalColorTableSize = (2 << (packed & 7));
        header.bgIndex = readByte();
        header.pixelAspect = readByte();
    }

    /**
     * Reads sub-blocks of the application extension to obtain the loop count
     */
    private void readLoopCount() {
        do {
            readBlock();
            // A sub-block whose first byte is 1 carries the loop count as a little-endian 16-bit
            // value in its next two bytes; e.g. 0x05 then 0x01 give 0x0105 = 261.
            if (block[0] == 1) {
                int b1 = (block[1]) & 0xff;
                int b2 = (block[2]) & 0xff;
                header.loopCount = (b2 << 8) | b1;
            }
        } while ((blockSize > 0) && !hasError());
    }

    private int readShort() {
        // Read 16-bit value.
        try {
            // The little-endian order set in setData matches GIF's 16-bit fields; on underflow
            // status becomes 1 and 0 is returned.
            return buffer.getShort();
        } catch (BufferUnderflowException e) {
            header.status = 1;
            return 0;
        }
    }

    private void reset() {
        buffer = null;
        // Clears the scratch block and replaces the header so that no state from a previous parse
        // carries over when the decoder is reused.
        Arrays.fill(block, (byte) 0);
        header = new GifHeader();
        blockSize = 0;
    }

    /**
     * Skips variable length blocks up to and including next zero length block.
     */
    private void skipSubBlocks() {
        int size;
        do {
            size = readByte();
            // Each sub-block is skipped by moving the position by its length; a length that would
            // pass the limit sets status 1 instead of throwing, and the loop stops after the
            // zero-length terminator.
            int newPosition = buffer.position() + size;
            if (newPosition > buffer.limit()) {
                header.status = 1;
                break;
            }
            ((Buffer) buffer).position(newPosition);
        } while (size > 0);
    }

    /**
     * Skips one byte, then the variable length blocks that follow it.
     */
    private void skipBlock() {
        readByte();
        skipSubBlocks();
    }

    public GifDecoder setData(byte[] data) {
        reset();
        if (data != null) {
            buffer = ByteBuffer.wrap(data);
            ((Buffer) buffer).rewind();
            buffer.order(ByteOrder.LITTLE_ENDIAN);
        } else {
            buffer = null;
            // Status 2 marks missing data, and parse then returns this header untouched because
            // buffer is null.
            header.status = 2;
        }
        return this;
    }

    public GifHeader parse() {
        // Returns early when setData was given no bytes or an error is already recorded.
        if (buffer == null) {
            return header;// do nothing
        }
        if (hasError()) {
            return header;
        }
        readHeader();
        if (!hasError()) {
            readContents();
            if (header.frameCount < 0) {
                header.status = 1;
            }
        }
        return header;
    }

    /**
     * Reads color table as RGB integer values into a 256 entry array
     *
     * @param ncolors int number of colors to read
     * @return int array containing 256 colors (packed ARGB with full alpha)
     */
    private int[] readColorTable(int ncolors) {
        // Three bytes per colour; e.g. 16 colours read 48 bytes.
        int nbytes = 3 * ncolors;
        int[] tab;
        byte[] c = new byte[nbytes];
        try {
            buffer.get(c);
            // The table always has 256 entries so any byte index can look it up; slots past
            // ncolors stay 0.
            tab = new int[256]; // max size to avoid bounds checks
            int i = 0;
            int j = 0;
            while (i < ncolors) {
                int r = c[j++] & 0xff;
                int g = c[j++] & 0xff;
                int b = c[j++] & 0xff;
                // Packs each RGB triple as opaque ARGB; e.g. bytes 0x12, 0x34, 0x56 become
                // 0xFF123456.
                tab[i++] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        } catch (BufferUnderflowException e) {
            // On underflow, null is returned and status is set, so callers check hasError before
            // using the table.
            tab = null;
            header.status = 1;
        }
        return tab;
    }

    private boolean hasError() {
        return header.status != 0;
    }
}
