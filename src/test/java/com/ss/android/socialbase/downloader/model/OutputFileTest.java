package com.ss.android.socialbase.downloader.model;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OutputFileTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void closingWritesTheBufferedTail() throws Exception {
        File file = tmp.newFile("part.tmp");
        OutputFile out = new OutputFile(file, 8192);
        out.write("tail".getBytes(), 0, 4);

        out.close();

        assertEquals(4, file.length());
    }
}
