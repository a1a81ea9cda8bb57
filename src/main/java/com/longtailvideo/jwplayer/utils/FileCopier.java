/*
 * Copies a tree of bundled app assets to a directory on disk. copyAssets starts copyAssetDirectory
 * at the asset root with an empty relative part. That method recurses through the asset listings
 * and calls copyAssetFile for each leaf. Any IOException stops the copy and is reported as false,
 * and files already written are left in place.
 */
package com.longtailvideo.jwplayer.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileCopier {
    public static boolean copyAssets(Context context, String assetsPath, String targetPath) {
        try {
            copyAssetDirectory(context, assetsPath, "", targetPath);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void copyAssetFile(Context context, String assetPath, String target) throws IOException {
        InputStream in = null;
        OutputStream out = null;

        try {
            AssetManager assetManager = context.getAssets();
            File el = new File(target);
            in = new BufferedInputStream(assetManager.open(assetPath));
            out = new BufferedOutputStream(new FileOutputStream(el));
            byte[] elArray = new byte[1024];

            int read;
            // Copies in 1024-byte chunks until read reports the end of the asset.
            while ((read = in.read(elArray)) > 0) {
                out.write(elArray, 0, read);
            }
        } finally {
            if (in != null) {
                in.close();
            }

            if (out != null) {
                out.flush();
                out.close();
            }

        }

    }

    private static void copyAssetDirectory(Context context, String assetPath, String element, String targetPath) throws IOException {
        AssetManager assetManager = context.getAssets();
        // For example, assetPath "web" with element "/js/a.js" reads "web/js/a.js" and writes to
        // targetPath + "/js/a.js".
        String path2 = TextUtils.isEmpty(element) ? assetPath : assetPath + element;
        String[] children;
        int count = (children = assetManager.list(path2)).length;

        String path1 = targetPath + element;
        // An asset path whose listing has no entries is copied as a single file.
        if (count == 0) {
            copyAssetFile(context, path2, path1);
        } else {
            File dir = new File(path1);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            String[] names = children;
            count = children.length;

            for (int i = 0; i < count; ++i) {
                String child = names[i];
                // The relative part grows by "/" plus the child name, while assetPath and
                // targetPath stay fixed for the whole walk.
                copyAssetDirectory(context, assetPath, element + "/" + child, targetPath);
            }

        }
    }
}
