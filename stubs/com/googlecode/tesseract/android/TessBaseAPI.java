/*
 * Stand-in for tess-two's TessBaseAPI: tess-two's native libraries are Android's and can't load
 * in the host JVM, so this hands on to tess4j over the system's libtesseract. Unlike tess-two's
 * default, it reads the image as a single line of text (page mode 7), the form a drawn answer has.
 */
package com.googlecode.tesseract.android;

import android.graphics.Bitmap;

import com.sun.jna.Pointer;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.TessAPI;

import java.io.File;
import java.nio.ByteBuffer;

public class TessBaseAPI {
    private static final int PAGE_SEG_MODE_SINGLE_LINE = 7;
    private ITessAPI.TessBaseAPI handle;

    /**
     * Starts the engine on datapath/tessdata/language.traineddata; true only when that file
     * loads.
     */
    public boolean init(String datapath, String language) {
        File tessdata = new File(datapath, "tessdata");
        if (!new File(tessdata, language + ".traineddata").isFile()) {
            return false;
        }
        try {
            handle = TessAPI.INSTANCE.TessBaseAPICreate();
        } catch (LinkageError e) {
            return false;
        }
        if (TessAPI.INSTANCE.TessBaseAPIInit3(handle, tessdata.getPath(), language) != 0) {
            end();
            return false;
        }
        TessAPI.INSTANCE.TessBaseAPISetPageSegMode(handle, PAGE_SEG_MODE_SINGLE_LINE);
        return true;
    }

    public void setDebug(boolean enabled) {
    }

    public boolean setVariable(String var, String value) {
        return handle != null && TessAPI.INSTANCE.TessBaseAPISetVariable(handle, var, value) != 0;
    }

    /** Hands the bitmap to the engine as 8-bit grey. */
    public void setImage(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        ByteBuffer grey = ByteBuffer.allocateDirect(pixels.length);
        for (int pixel : pixels) {
            int r = (pixel >> 16) & 0xff;
            int g = (pixel >> 8) & 0xff;
            int b = pixel & 0xff;
            grey.put((byte) ((r * 299 + g * 587 + b * 114) / 1000));
        }
        grey.flip();
        TessAPI.INSTANCE.TessBaseAPISetImage(handle, grey, width, height, 1, width);
    }

    /** The text read from the image, empty when nothing was read. */
    public String getUTF8Text() {
        Pointer text = TessAPI.INSTANCE.TessBaseAPIGetUTF8Text(handle);
        if (text == null) {
            return "";
        }
        String result = text.getString(0, "UTF-8").trim();
        TessAPI.INSTANCE.TessDeleteText(text);
        return result;
    }

    public void clear() {
        TessAPI.INSTANCE.TessBaseAPIClear(handle);
    }

    public void end() {
        if (handle != null) {
            TessAPI.INSTANCE.TessBaseAPIEnd(handle);
            TessAPI.INSTANCE.TessBaseAPIDelete(handle);
            handle = null;
        }
    }
}
