// Stand-in for the Tencent gatherer SDK's reader of a packed container (a zip archive).
package com.tencent.gatherer.core.info.app.container;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ContainerFile {
    private final byte[] content;

    private ContainerFile(byte[] content) {
        this.content = content;
    }

    public static ContainerFile open(byte[] content) {
        return new ContainerFile(content);
    }

    /** The first file inside the container; an empty entry when there is none. */
    public Entry readEntry() {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(content))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (!entry.isDirectory()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = zip.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    return new Entry(entry.getName(), out.toByteArray());
                }
            }
        } catch (IOException e) {
            // not a container: no entry
        }
        return new Entry(null, new byte[0]);
    }

    public static final class Entry {
        private final String name;
        private final byte[] bytes;

        Entry(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }

        public String getName() {
            return name;
        }

        public byte[] getBytes() {
            return bytes;
        }
    }
}
