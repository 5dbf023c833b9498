/*
 * Locates, copies and reads the app's files and hands them to other apps. Streams are read in 8 KB
 * chunks by the private copy, which both readStream and copyStream use and which always closes the
 * input. Base64 content is decoded by writeBase64ToFile and turned into a viewing intent by
 * getViewIntent. That intent's content URI comes from the FileProvider authority chosen by
 * getProviderAuthority. Picked attachments go the other way: they are read, Base64-encoded and
 * added to the session's shared attachment list.
 */
package com.selvivan.henner.core.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.messaging.Attachment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Files of the app: pictures, attachments, and the PDF documents received from the server.
 */
public final class FileUtils {

    private static final String TAG = "henner.files";

    private FileUtils() {
    }

    /**
     * @return the JPEG file of this name in the app's pictures folder
     */
    public static File getImageFile(Context context, String name) {
        // getExternalFilesDir is null when shared storage is not available, so the private files
        // folder is used instead.
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null) {
            folder = context.getFilesDir();
        }
        // The result of mkdirs is not checked; it is false when the folder already exists.
        folder.mkdirs();
        return new File(folder, name + ".jpg");
    }

    /**
     * @return the JPEG file kept under this key in the app's private folder (camera pictures)
     */
    public static File getTempFile(Context context, String key) {
        // getFilesDir creates the folder if needed, so none is made here.
        return new File(context.getFilesDir(), key + ".jpg");
    }

    public static void deleteFile(String path) {
        // delete returns false for a missing file as well as for one that could not be removed;
        // both only log.
        if (!new File(path).delete()) {
            Log.w(TAG, "Could not delete " + path);
        }
    }

    /**
     * Reads the stream to its end and closes it.
     *
     * @return the bytes read; those read before an error
     */
    public static ByteArrayOutputStream readStream(InputStream stream) {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        // copy closes the stream even when a read fails, so the caller never needs to.
        try {
            copy(stream, content);
        } catch (IOException e) {
            Log.e(TAG, "Could not read the stream", e);
        }
        return content;
    }

    /**
     * Writes the stream into the file, and closes it.
     */
    public static void copyStream(InputStream stream, File file) {
        // An existing file is truncated; after a failed read it keeps only the bytes copied so
        // far.
        try (OutputStream out = new FileOutputStream(file)) {
            copy(stream, out);
        } catch (IOException e) {
            Log.e(TAG, "Could not write " + file, e);
        }
    }

    private static void copy(InputStream stream, OutputStream out) throws IOException {
        try (InputStream in = stream) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 only at the end; a read of zero bytes writes nothing and loops
            // again.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * @return true when the file name ends with one of the extensions
     */
    public static boolean matchesExtension(String fileName, boolean caseSensitive, String... extensions) {
        // Example: "Scan.PDF" with caseSensitive false and "pdf" lowercases both and matches
        // ".pdf". Extensions are given without their dot, and passing none gives false.
        String name = caseSensitive ? fileName : fileName.toLowerCase(Locale.ROOT);
        for (String extension : extensions) {
            if (name.endsWith("." + (caseSensitive ? extension : extension.toLowerCase(Locale.ROOT)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return true when the content behind the URI has the type of one of the extensions (e.g.
     *         "pdf", "jpeg"); false for a null URI
     */
    public static boolean hasMimeType(Context context, Uri uri, String... extensions) {
        if (uri == null) {
            return false;
        }
        // The resolver's type is asked first. For file URIs and unknown content it is null, and
        // the type is then guessed from the URI's extension.
        String type = context.getContentResolver().getType(uri);
        if (type == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
        }
        if (type == null) {
            // With no type at all, the URI text itself must end with one of the extensions.
            return matchesExtension(uri.toString(), false, extensions);
        }
        for (String extension : extensions) {
            String extensionType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            // Example: type "image/jpeg" matches "jpg" through the MIME map and "jpeg" through the
            // subtype suffix.
            if (type.equals(extensionType) || type.endsWith("/" + extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the name under which the content of the URI is shown, or its last path segment
     */
    public static String getFileName(Uri uri, Context context) {
        if ("content".equals(uri.getScheme())) {
            // The cursor may be null or empty, or hold a null name; each case falls through to the
            // path segment. try-with-resources closes the cursor and skips a null one.
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                    return cursor.getString(0);
                }
            }
        }
        String segment = uri.getLastPathSegment();
        return segment == null ? "" : segment;
    }

    /**
     * Adds the read content to the session's attachments, encoded in Base64, and closes the
     * stream.
     */
    public static void encodeAttachment(Context context, Uri uri, InputStream stream, ByteArrayOutputStream content) {
        try {
            // The content was read beforehand, so the stream is only closed here; a close failure
            // is logged and the attachment is still added.
            stream.close();
        } catch (IOException e) {
            Log.w(TAG, "Could not close the attachment stream", e);
        }
        Attachment attachment = new Attachment();
        // NO_WRAP keeps the encoded content on one line, without line breaks.
        attachment.setContent(Base64.encodeToString(content.toByteArray(), Base64.NO_WRAP));
        // The byte count, as AttachmentFragment2 keeps it, to check the total size.
        attachment.setStatus(content.size());
        attachment.setUri(uri);
        attachment.setName(getFileName(uri, context));
        attachment.setFilePath("");
        // Each call appends to the list the session shares, so adding the same URI twice keeps two
        // attachments.
        SessionManager.getInstance().getAttachments().add(attachment);
    }

    /**
     * Decodes the Base64 content into the file of this name in the folder.
     *
     * @return the file written
     */
    public static File writeBase64ToFile(File folder, String base64Content, String fileName) {
        folder.mkdirs();
        File file = new File(folder, fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            // An existing file is overwritten. Base64 that cannot be decoded throws
            // IllegalArgumentException, which the IOException catch does not take. A write failure
            // is only logged, and the file is still returned, possibly empty.
            out.write(Base64.decode(base64Content, Base64.DEFAULT));
        } catch (IOException e) {
            Log.e(TAG, "Could not write " + file, e);
        }
        return file;
    }

    /**
     * @return the file name of the third-party payment card, with or without the PassSanté
     */
    public static String getTpCardFileName(Context context, boolean withPassSante) {
        // Example: true gives "tp_card_pass_sante.pdf", false gives "tp_card.pdf".
        return withPassSante ? "tp_card_pass_sante.pdf" : "tp_card.pdf";
    }

    /**
     * @return the third-party payment card saved by the last download
     */
    public static File getClaimPdfFile(Context context, boolean withPassSante) {
        // Stored at the root of the app's external files folder, the same folder
        // getPdfIntentFromExternalStorage writes to.
        return new File(context.getExternalFilesDir(null), getTpCardFileName(context, withPassSante));
    }

    public static String getClaimPdfPath(Context context, boolean withPassSante) {
        return getClaimPdfFile(context, withPassSante).getAbsolutePath();
    }

    public static boolean claimPdfExists(Context context, boolean withPassSante) {
        return getClaimPdfFile(context, withPassSante).exists();
    }

    /**
     * Writes the PDF into the app's external files folder.
     *
     * @return the intent that shows it in a PDF viewer
     */
    public static Intent getPdfIntentFromExternalStorage(BaseActivity2 activity, String base64Content, String fileName) {
        return getViewIntent(activity, writeBase64ToFile(activity.getExternalFilesDir(null), base64Content, fileName), MimeTypes.PDF.getMimeType());
    }

    /**
     * Writes the PDF into the app's private files folder.
     *
     * @return the intent that shows it in a PDF viewer
     */
    public static Intent getPdfIntentFromFilesDir(BaseActivity2 activity, String base64Content, String fileName) {
        return getViewIntent(activity, writeBase64ToFile(activity.getFilesDir(), base64Content, fileName), MimeTypes.PDF.getMimeType());
    }

    /**
     * @return the intent that shows the file to another app, through the app's FileProvider
     */
    static Intent getViewIntent(Context context, File file, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths the
        // provider declares, so each writer's folder must be declared for that authority.
        intent.setDataAndType(FileProvider.getUriForFile(context, getProviderAuthority(context), file), mimeType);
        // Without the read grant the viewer could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * @return the FileProvider authority: "&lt;screen name&gt;.provider" in the app's screens, as
     *         the screens themselves share their files
     */
    static String getProviderAuthority(Context context) {
        // Example: an activity whose screen name is "claims" uses "claims.provider"; a service or
        // the application uses the package name plus ".provider".
        String prefix = context instanceof BaseActivity2 ? ((BaseActivity2) context).getScreenName() : context.getPackageName();
        return prefix + ".provider";
    }
}
