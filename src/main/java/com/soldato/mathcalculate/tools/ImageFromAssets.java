package com.soldato.mathcalculate.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class ImageFromAssets {
    /**
     * Decodes the named image from assets/; null when it can't be read.
     */
    public static Bitmap getImageFromAssets(Context context, String fileName) {
        // The stream is closed even when decoding fails.
        try (InputStream is = context.getAssets().open(fileName)) {
            // Undecodable data also yields null, as does a missing file.
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            return null;
        }
    }
}
