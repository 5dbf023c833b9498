/*
 * Builds intents for other apps: a content picker, a call, a web page, and viewers for Base64
 * documents. For the viewers, FileUtils first writes the document under the cache folder and
 * exposes it through its FileProvider. Each method returns the intent without starting it.
 */
package com.selvivan.henner.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * Intents to other apps: pick a file, show a document, call a number, open a web page.
 */
public final class FilePickerIntents {

    private FilePickerIntents() {
    }

    /**
     * @return the intent that picks one openable file of these MIME types
     */
    public static Intent createFilePickerIntent(String[] mimeTypes) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        // CATEGORY_OPENABLE limits the choice to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    /**
     * Writes the Base64 PDF into the cache folder {@code folderName}.
     *
     * @return the intent that shows it
     */
    public static Intent createPdfIntent(Context context, String base64Content, String folderName, String fileName) {
        File file = FileUtils.writeBase64ToFile(new File(context.getCacheDir(), folderName), base64Content, fileName);
        return FileUtils.getViewIntent(context, file, MimeTypes.PDF.getMimeType());
    }

    /**
     * Writes the Base64 file into the cache folder {@code folderName}.
     *
     * @return the intent that shows it, typed after the file name's extension
     */
    public static Intent createFileIntent(Context context, String base64Content, String folderName, String fileName) {
        File file = FileUtils.writeBase64ToFile(new File(context.getCacheDir(), folderName), base64Content, fileName);
        // The extension comes from the file URI; for "Scan.PDF" it is lowercased to "pdf" before
        // the lookup, since the MIME map holds lowercase keys.
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()).toLowerCase(Locale.ROOT);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return FileUtils.getViewIntent(context, file, mimeType == null ? "*/*" : mimeType);
    }

    /**
     * @param phoneUri the number, as a "tel:" URI
     * @return the intent that calls it (needs the CALL_PHONE permission)
     */
    public static Intent createCallIntent(String phoneUri) {
        return new Intent(Intent.ACTION_CALL, Uri.parse(phoneUri));
    }

    public static Intent getUrlIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
