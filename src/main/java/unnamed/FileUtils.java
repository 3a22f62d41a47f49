package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

/**
 * File copying, deleting and naming for downloads and recordings.
 */
public class FileUtils {

    /**
     * Asked when the destination already exists: true replaces it, false keeps it.
     */
    public interface OnReplaceListener {
        boolean onReplace(File src, File dest);
    }

    /**
     * Copies a file, creating the destination's folders. An existing destination is replaced
     * unless the listener (when given) declines; a kept destination counts as success.
     */
    public static boolean copyFile(File src, File dest, OnReplaceListener listener) {
        if (src == null || dest == null || !src.isFile()) {
            return false;
        }
        if (dest.exists()) {
            if (listener != null && !listener.onReplace(src, dest)) {
                return true;
            }
            dest.delete();
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            dest.delete();
            return false;
        }
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /**
     * A file name for a URL: the MD5 of the whole URL plus the extension of its last segment, so
     * one URL always gives the same name and different URLs different names.
     */
    public static String safeFileName(String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        int end = name.indexOf('?');
        if (end >= 0) {
            name = name.substring(0, end);
        }
        int dot = name.lastIndexOf('.');
        String extension = dot >= 0 && name.length() - dot <= 6 ? name.substring(dot).replaceAll("[^A-Za-z0-9.]", "") : "";
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex + extension;
        } catch (Exception e) {
            return Integer.toHexString(url.hashCode()) + extension;
        }
    }

    /**
     * Makes an empty file at the path, creating its folders and dropping an older file.
     */
    public static void prepareFile(String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
    }
}
