/*
 * Stand-in for RxPaparazzo (com.github.miguelbcr:RxPaparazzo, RxJava 2 line), which no registry serves:
 * com.miguelbcr.ui.rx_paparazzo2.entities.FileData.
 */
package com.miguelbcr.ui.rx_paparazzo2.entities;

import java.io.File;

/**
 * A picked or taken file, saved in the app's storage, with its original name and MIME type.
 */
public class FileData {
    private final File file;
    private final String filename;
    private final String mimeType;

    public FileData(File file, String filename, String mimeType) {
        this.file = file;
        this.filename = filename;
        this.mimeType = mimeType;
    }

    public File getFile() {
        return file;
    }

    public String getFilename() {
        return filename;
    }

    public String getMimeType() {
        return mimeType;
    }
}
