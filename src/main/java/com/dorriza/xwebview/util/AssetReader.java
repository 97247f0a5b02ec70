/*
 * Reads a whole asset into memory, as bytes or as text decoded with the platform default charset.
 * A failed read prints its stack trace and yields an empty result instead of throwing.
 */
package com.dorriza.xwebview.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetReader {

    public static String readAssetText(Context ctx, String file) {
        return new String(readAssetBytes(ctx, file));
    }

    public static byte[] readAssetBytes(Context ctx, String file) {
        AssetManager am = ctx.getAssets();
        InputStream is = null;
        ByteArrayOutputStream os = null;
        try {
            is = am.open(file);
            os = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length = 0;
            // Copies in 1 KB chunks until read returns -1 at end of stream.
            while ((length = is.read(buffer)) != -1) {
                os.write(buffer, 0, length);
            }
            byte[] result = os.toByteArray();
            return result;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes both streams on every path; the null checks cover open failing before either
            // stream was assigned.
            try {
                if (is != null)
                    is.close();
                if (os != null)
                    os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after an IOException, so callers get an empty array and readAssetText gets
        // an empty string.
        return new byte[0];
    }
}
