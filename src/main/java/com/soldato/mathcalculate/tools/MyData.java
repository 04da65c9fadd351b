package com.soldato.mathcalculate.tools;

import android.os.Environment;

/**
 * Where the OCR language data lives on external storage.
 */
public class MyData {
    /** Root handed to the OCR engine; its tessdata/ holds the language file. */
    public static final String DATAPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tesseract/";
    /**
     * The language file the engine needs under DATAPATH; both are fixed when the class loads.
     */
    public static final String LANGUAGE_PATH = DATAPATH + "tessdata/eng.traineddata";
}
