package com.yc.space.plugin.gcf.util;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import org.junit.Test;

public class RandomAccessOutputStreamTest {

	@Test
	public void writesBytesAndArraysAtTheFilePointer() throws Exception {
		File file = File.createTempFile("stream", ".bin");
		file.deleteOnExit();
		RandomAccessFile raf = new RandomAccessFile(file, "rw");
		raf.write(new byte[] { 9, 9, 9, 9, 9, 9, 9 });
		raf.seek(1);

		OutputStream out = new RandomAccessOutputStream(raf);
		out.write(0x101);
		out.write(new byte[] { 2, 3 });
		out.write(new byte[] { 0, 4, 5, 0 }, 1, 2);
		out.close();

		assertArrayEquals(new byte[] { 9, 1, 2, 3, 4, 5, 9 }, Files.readAllBytes(file.toPath()));
	}
}
