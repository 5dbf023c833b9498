/*
 * Lists the MIME types the app sends and opens, with the groups used to filter attachments.
 */
package com.selvivan.henner.core.utils;

/**
 * File types that the app sends and opens.
 */
public enum MimeTypes {
    PDF("application/pdf"),
    JPEG("image/jpeg"),
    PNG("image/png");

    private final String mimeType;

    MimeTypes(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }

    /**
     * @return the types accepted as attachments: PDF and images
     */
    public static String[] getSupportedMimeTypes() {
        // Each call builds a new array, so a caller may change it without affecting others.
        return new String[]{PDF.mimeType, JPEG.mimeType, PNG.mimeType};
    }

    /**
     * @return the image types
     */
    public static String[] getImageMimeTypes() {
        return new String[]{JPEG.mimeType, PNG.mimeType};
    }
}
