// Stand-in for the Tencent gatherer SDK's ContainerFile.
package com.tencent.gatherer.core.info.app.container;

public class ContainerFile {
    public static void open(byte[] bytesValue) {
    }
}
