package com.yc.space.plugin.gcf.util;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * Adapts a RandomAccessFile to OutputStream. Writes go to the file's current pointer.
 */
public final class RandomAccessOutputStream extends OutputStream
{
    private RandomAccessFile file;

    public RandomAccessOutputStream(RandomAccessFile file)
    {
        this.file = file;
    }

	public final void close() throws IOException
	{
		file.close();
	}

	/**
	 * Empty because RandomAccessFile writes have no buffer in this class to flush.
	 */
	public final void flush() throws IOException
	{
	}

	public final void write(int b) throws IOException
	{
		// writeByte keeps only the low 8 bits of b, as OutputStream.write(int) requires.
		file.writeByte(b);
	}

	public final void write(byte[] b) throws IOException
	{
		file.write(b);
	}

	public final void write(byte[] b, int off, int len) throws IOException
	{
		file.write(b, off, len);
	}
}
