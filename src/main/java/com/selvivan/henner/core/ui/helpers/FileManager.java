/*
 * Reads a file that the member picked or took with the camera into an Attachment: it reads the
 * bytes, shrinks JPEGs by re-encoding them, then stores the content as Base64 together with its
 * size, extension, MIME type and location. The files that a cropper writes into are made by
 * createCropFile, in an "attachments" folder of the app cache. Attachments and crop files share
 * one counter of identifiers, guarded by the object's lock, so that no two of them get the same
 * number from one instance. A crop keeps the identity of the attachment it replaces when that
 * attachment is passed back to readAttachment.
 */
package com.selvivan.henner.core.ui.helpers;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import com.selvivan.henner.core.models.messaging.Attachment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Turns the files that the member picks or shoots into attachments (Base64 content, size, type)
 * and gives the files where cropped pictures are written, in the app's cache.
 */
public final class FileManager {

    private static final String TAG = "henner.files";
    private static final String PDF_EXTENSION = ".pdf";

    private final Application application;
    /**
     * Last identifier handed out, so that the next one is always larger, even when the clock
     * stands still or goes back.
     */
    private long lastIdentifier;

    public FileManager(Application application) {
        this.application = application;
    }

    /**
     * Reads a picked file: JPEG pictures are re-encoded at quality 50 to shrink them, other files
     * are taken as they are. The attachment's status holds its size in bytes and its label the
     * extension (".pdf", ".jpg"...); its name is left empty for the member to give.
     *
     * @param replaced the attachment that the file replaces (a crop), whose identifier and name are
     *                 kept; null for a new attachment
     * @return the attachment, or null when the file cannot be read or is an undecodable picture
     */
    public Attachment readAttachment(File file, Attachment replaced) {
        // A missing file gives null rather than an exception, like an unreadable one.
        if (file == null || !file.exists()) {
            return null;
        }
        // Lower-cased, so "PHOTO.JPG" gives ".jpg" and still takes the JPEG branch below.
        String extension = extensionOf(file.getName());
        byte[] content;
        try {
            content = readBytes(file);
        } catch (IOException e) {
            Log.e(TAG, "Cannot read " + file, e);
            return null;
        }
        if (".jpg".equals(extension) || ".jpeg".equals(extension)) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(content, 0, content.length);
            // Bytes that cannot be decoded as a picture give null instead of an attachment.
            if (bitmap == null) {
                return null;
            }
            ByteArrayOutputStream compressed = new ByteArrayOutputStream();
            // The output is always JPEG, so the ".jpg" or ".jpeg" label and the image/jpeg type
            // set below still hold.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, compressed);
            content = compressed.toByteArray();
        }
        // Catches an empty file, and also a JPEG whose compression produced nothing.
        if (content.length == 0) {
            return null;
        }
        Attachment attachment = new Attachment();
        // A crop keeps the replaced attachment's identifier, so the rest of the app can treat it
        // as the same attachment.
        attachment.setIdentifier(replaced != null ? replaced.getIdentifier() : newIdentifier());
        attachment.setName(replaced != null ? replaced.getName() : "");
        // NO_WRAP keeps the Base64 text on one line with no line breaks.
        attachment.setContent(Base64.encodeToString(content, Base64.NO_WRAP));
        // The size is that of the bytes after compression, not the size of the file on disk.
        attachment.setStatus(content.length);
        attachment.setLabel(extension);
        attachment.setMimeType(mimeTypeOf(extension));
        attachment.setUri(Uri.fromFile(file));
        attachment.setFilePath(file.getAbsolutePath());
        return attachment;
    }

    /**
     * @return whether the attachment is a PDF (which cannot be cropped)
     */
    public boolean isPdf(Attachment attachment) {
        return PDF_EXTENSION.equals(attachment.getLabel());
    }

    /**
     * @return a new file of the cache where a cropped picture can be written
     */
    public File createCropFile() {
        File directory = new File(application.getCacheDir(), "attachments");
        // When the folder cannot be made, a warning is logged and the file is still returned;
        // writing to it will then fail at the caller.
        if (!directory.exists() && !directory.mkdirs()) {
            Log.w(TAG, "Cannot create " + directory);
        }
        // The identifier is in the name, so each crop gets a new file, e.g. "crop_1001.jpg".
        return new File(directory, "crop_" + newIdentifier() + ".jpg");
    }

    /**
     * Worked example: with a last value of 1000 and the clock at 1000 it gives 1001; with the
     * clock at 1500 it gives 1500.
     */
    private synchronized long newIdentifier() {
        // Distinct even when two files are read within the same millisecond
        lastIdentifier = Math.max(lastIdentifier + 1, System.currentTimeMillis());
        return lastIdentifier;
    }

    private static String extensionOf(String fileName) {
        int dot = fileName.lastIndexOf('.');
        // Takes the text from the last dot: "scan.tar.gz" gives ".gz", "README" gives "", and a
        // name that ends with a dot gives ".".
        return dot < 0 ? "" : fileName.substring(dot).toLowerCase(Locale.ROOT);
    }

    private static String mimeTypeOf(String extension) {
        switch (extension) {
            case ".pdf":
                return "application/pdf";
            case ".png":
                return "image/png";
            case ".jpg":
            case ".jpeg":
                return "image/jpeg";
            default:
                // Any extension that is not listed, including "", is sent as generic binary.
                return "application/octet-stream";
        }
    }

    private static byte[] readBytes(File file) throws IOException {
        try (InputStream stream = new FileInputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // Reads in 8 KB blocks until the end of the stream; the try-with-resources closes the
            // stream even when a read fails.
            while ((read = stream.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            return bytes.toByteArray();
        }
    }
}
