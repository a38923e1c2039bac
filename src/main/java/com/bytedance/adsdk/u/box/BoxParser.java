/*
 * Reads a container stream as a flat list of boxes. parseBoxes first checks two leading
 * four-character codes, then calls readBox until the reader reports nothing available. Each box
 * begins with a length int and a type code, and the code picks the Box subclass whose typeId
 * matches. That subclass's readFields reads its own fields, and Box.readBody skips the rest of the
 * declared length.
 */
package com.bytedance.adsdk.u.box;

import com.bytedance.adsdk.media.parser.io.BoxReader;
import com.common.decrypt_string;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BoxParser {

    public static class BoxFormatException extends IOException {
        public BoxFormatException() {
            super(decrypt_string.decrypt(new int[]{14557, 156, 141, 147, 154, 253, 155, 178, 175, 176, 188, 169, 253, 184, 175, 175, 178, 175}));
        }
    }

    public static List<Box> parseBoxes(BoxReader boxReader) throws IOException {
        // Both header checks must pass; failing either aborts before any box is read.
        if (!boxReader.matchFourCc(decrypt_string.decrypt(new int[]{52821, 220, 5, 27, 18})) || !boxReader.matchFourCc(decrypt_string.decrypt(new int[]{47302, 203, 204, 220, 204}))) {
            throw new BoxFormatException();
        }
        ArrayList arrayList = new ArrayList();
        while (boxReader.available() > 0) {
            arrayList.add(readBox(boxReader));
        }
        return arrayList;
    }

    private static Box readBox(BoxReader boxReader) throws IOException {
        Box box;
        // Captured before the length and type are read, so offset points at the start of the box
        // header rather than its body.
        int position = boxReader.position();
        int length = boxReader.readInt();
        int type = boxReader.readFourCc();
        // Types matching no subclass fall through to a plain Box, whose empty readFields makes
        // readBody skip the whole declared length.
        if (type == ChunkBox.typeId) {
            box = new ChunkBox();
        } else if (type == MovieHeaderBox.typeId) {
            box = new MovieHeaderBox();
        } else if (type == HandlerBox.typeId) {
            box = new HandlerBox();
        } else if (type == WideBox.typeId) {
            box = new WideBox();
        } else if (type == FreeBox.typeId) {
            box = new FreeBox();
        } else if (type == DataBox.typeId) {
            box = new DataBox();
        } else {
            box = new Box();
        }
        box.offset = position;
        box.boxType = type;
        // The declared length is stored in version, which readBody compares with the bytes
        // readFields consumed. With a length of 20 and 8 bytes consumed it skips 12; consuming
        // more than the length throws.
        box.version = length;
        box.readBody(boxReader);
        // Read only after the body has been skipped to its declared end, so this int lies outside
        // the counted length.
        box.flags = boxReader.readInt();
        return box;
    }
}
