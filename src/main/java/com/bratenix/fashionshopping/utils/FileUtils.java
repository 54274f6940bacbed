/*
 * Resolves a picked URI to a file path in up to three steps. A file-scheme or scheme-less URI
 * returns its own path. A content URI is queried for the MediaStore DATA column. When that gives
 * nothing, or names a file that does not exist, the content is copied into cache/picked and that
 * copy's path is used. Any other scheme gives null. The private helpers close what they open and
 * turn exceptions into null, so the public method only ever sees a path or null.
 */
package com.bratenix.fashionshopping.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns picked-file URIs into absolute file paths.
 */
public class FileUtils {

    /**
     * Absolute path for a file:// URI or a MediaStore content:// URI (its _data column). When the
     * provider exposes no path, the content is copied into the app cache and that copy's path is
     * returned. Null when nothing can be read.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A URI with no scheme is taken as a plain path; for example, Uri.parse("/sdcard/a.jpg")
        // gives back "/sdcard/a.jpg".
        if (scheme == null || "file".equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        if (!"content".equalsIgnoreCase(scheme)) {
            return null;
        }
        String path = getDataColumn(context, uri);
        // If the copy also fails, the DATA value is returned as it was, which may be null or a
        // path to a missing file.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            String copy = copyToCache(context, uri);
            if (copy != null) {
                path = copy;
            }
        }
        return path;
    }

    private static String getDataColumn(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            // Projects only the DATA column; a provider that rejects this column may throw, and
            // the catch below handles that.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                    null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // getColumnIndex returns -1 when the column is absent from the cursor.
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // provider without a _data column
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            // Each copy is named after the current time in milliseconds and given a .jpg suffix,
            // whatever the content type.
            File dir = new File(context.getCacheDir(), "picked");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            out = new FileOutputStream(file);
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            // Runs after a return as well as after an exception; closeQuietly skips nulls, so a
            // failure before out was opened is handled.
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
