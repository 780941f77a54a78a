package com.googlecode.tesseract.android;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Stand-in for tess-two's TessBaseAPI, whose native libraries run only on Android: the members the
 * label scan calls, handing the image on to the machine's Tesseract command line (Debian's
 * tesseract-ocr) with the same data folder, language and page segmentation mode.
 */
public class TessBaseAPI {

    private String dataPath;
    private String language;
    private int pageSegMode = 3;
    private Bitmap image;

    /**
     * Ignored here; in tess-two this turns on native debug output.
     */
    public void setDebug(boolean enabled) {
    }

    /** dataPath holds tessdata/<language>.traineddata, as with tess-two. */
    public boolean init(String dataPath, String language) {
        this.dataPath = dataPath;
        this.language = language;
        return new File(dataPath, "tessdata/" + language + ".traineddata").isFile();
    }

    public void setPageSegMode(int mode) {
        pageSegMode = mode;
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    /** Recognises the image set last; an empty string when there is none or Tesseract fails. */
    public String getUTF8Text() {
        if (image == null || dataPath == null) {
            return "";
        }
        File png = null;
        try {
            png = File.createTempFile("ocr", ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                image.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process process = new ProcessBuilder("tesseract", png.getPath(), "stdout",
                    "--tessdata-dir", new File(dataPath, "tessdata").getPath(),
                    "-l", language, "--psm", Integer.toString(pageSegMode)).start();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    text.write(buffer, 0, n);
                }
            }
            return process.waitFor() == 0 ? text.toString("UTF-8").trim() : "";
        } catch (Exception e) {
            return "";
        } finally {
            if (png != null) {
                png.delete();
            }
        }
    }

    public void end() {
        image = null;
    }
}
