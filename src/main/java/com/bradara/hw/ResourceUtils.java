/*
 * Reads and writes whole files as byte arrays for the engine: packaged raw resources and assets,
 * and user data files under an app-specific external folder. All three read methods return null
 * instead of throwing when the source is missing, empty or fails to read, and writeData returns
 * false on error, so callers test for null or false rather than catching exceptions.
 */
package com.bradara.hw;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;

public final class ResourceUtils {
	private ResourceUtils() {
	}

	private static final String TAG = "ResourceUtils";

	public static File fileInCache(Context context, String fileName) {
		// Callers pass names starting with "/". File collapses the doubled separator, so
		// "/userData/x.bin" lands in soldera/userData/x.bin.
		String confPath = context.getExternalFilesDir("soldera").getAbsolutePath()
				+ File.separator + fileName;
		File confFile = new File(confPath);
		// Parent folders are made on demand so the file can be created or written straight after.
		if (!confFile.getParentFile().exists()) {
			confFile.getParentFile().mkdirs();
		}
		return confFile;
	}

	public static byte[] readAssetData(AssetManager assetManager, String fileName) {
		byte[] buffer = null;
		try {
			InputStream in = assetManager.open(fileName);
			if (in == null) {
				return null;
			}

			int size = in.available();
			if (size <= 0) {
				return null;
			}

			buffer = new byte[size];
			int rc = in.read(buffer, 0, size);
			if (rc == -1) {
				return null;
			}
			in.close();
		} catch (Exception ex) {
			return null;
		}

		return buffer;
	}

	public static byte[] readData(String filepath) {
		byte[] buffer = null;
		// try-with-resources closes the file on every path, including the early null returns.
		try (RandomAccessFile in = new RandomAccessFile(filepath, "r")) {
			// The length is cast to int and read in one call; an empty file gives null, not an
			// empty array.
			int size = (int) in.length();
			if (size <= 0) {
				return null;
			}
			buffer = new byte[size];
			int rc = in.read(buffer, 0, size);
			if (rc == -1) {
				return null;
			}
		} catch (Exception ex) {
			return null;
		}
		return buffer;
	}

	public static byte[] readRawData(Resources res, int resId) {
		byte[] buffer = null;
		try {
			InputStream in = res.openRawResource(resId);
			if (in == null) {
				return null;
			}

			int size = in.available();
			if (size <= 0) {
				return null;
			}

			buffer = new byte[size];
			int rc = in.read(buffer, 0, size);
			if (rc == -1) {
				return null;
			}
			in.close();
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}

		return buffer;
	}

	public static boolean writeData(String filepath, byte[] data) {
		try {
			// Opening the stream this way replaces any existing contents of the file.
			FileOutputStream out = new FileOutputStream(filepath);
			// The inner finally closes the stream even when write throws; the outer catch turns
			// either failure into false.
			try {
				out.write(data, 0, data.length);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
}
