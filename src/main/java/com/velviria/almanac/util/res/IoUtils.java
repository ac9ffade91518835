/*
 * Stream helpers: readString drains a stream into memory and always closes it through
 * closeQuietly, which ignores null and any IOException from close.
 */
package com.velviria.almanac.util.res;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class IoUtils {

	/** 关闭流，null 与关闭时的错误都忽略 */
	public static void closeQuietly(Closeable closeable) {
		if (closeable == null) {
			return;
		}
		try {
			closeable.close();
		} catch (IOException e) {
		}
	}

	/** 读完并关闭流，按 UTF-8 转成文字 */
	public static String readString(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return out.toString("UTF-8");
		} finally {
			// Runs even when read throws, so the read error propagates and the stream is still
			// closed.
			closeQuietly(in);
		}
	}
}
