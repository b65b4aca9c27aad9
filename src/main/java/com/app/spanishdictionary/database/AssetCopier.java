/*
 * Streams the asset into the target file through an 8 KB buffer, creating the folder first; an
 * IOException is printed and the partial file deleted instead of being passed to the caller.
 */
package com.app.spanishdictionary.database;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a bundled asset into a folder, under the asset's name without its extension.
 */
public final class AssetCopier {

    public static void copy(Context context, String assetName, String dirPath) {
        File dir = new File(dirPath);
        dir.mkdirs();
        int dot = assetName.lastIndexOf('.');
        // For "words.db" the file is "words"; a name whose only dot comes first, like ".db", keeps
        // the whole name.
        File target = new File(dir, dot > 0 ? assetName.substring(0, dot) : assetName);
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            target.delete();
        }
    }
}
