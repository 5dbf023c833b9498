/*
 * Image helpers. They load a picture file upright using its EXIF orientation, save bitmaps as JPEG
 * and decode Base64 images. They also fill an ImageView either with a remote picture loaded by
 * Picasso and cropped by CircleTransform, or with a round drawable of initials. The initials'
 * colors come from the beneficiary relationship, and their fonts come from TypefaceCache.
 */
package com.selvivan.henner.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.models.user.BeneficiaryRelationship;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Core images utils.
 */
public final class ImageUtils {

    private ImageUtils() {

    }

    /**
     * Load the rotated picture, and rotate it to straight/normal position.
     *
     * @param file the original file
     * @return the straight picture on Bitmap format
     */
    public static Bitmap loadRotatedBitmap(File file) {

        Bitmap bitmap;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Decodes the whole image. The same Options object gets outWidth and outHeight filled in,
        // which are reused as the crop size below. If the file cannot be decoded, the result is
        // null.
        bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bitmap != null) {
            try {
                ExifInterface exif = new ExifInterface(file.getAbsolutePath());
                String orientString = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
                // A missing orientation tag is treated as normal, so the image is left unrotated.
                int orientation = orientString != null ? Integer.parseInt(orientString) : ExifInterface.ORIENTATION_NORMAL;

                // Counts quarter turns: ROTATE_90 gives 1, so 90 degrees, and ROTATE_270 gives 3,
                // so 270 degrees. Other orientation values, such as mirrored ones, keep 0.
                int rotationAngle = 0;
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    rotationAngle = 1;
                }
                if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    rotationAngle = 2;
                }
                if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    rotationAngle = 3;
                }
                Matrix matrix = new Matrix();
                matrix.setRotate(rotationAngle * 90, bitmap.getWidth(), bitmap.getHeight());
                // With a 90 or 270 degree turn, the returned bitmap's width and height are swapped
                // compared with the file's.
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bounds.outWidth, bounds.outHeight, matrix, true);
                return rotatedBitmap;

            } catch (IOException e) {
                Log.e("henner.image", "Exception in manageBitmapRotation()" + e.getMessage());
            }
        }
        // Reached both when decoding fails and when reading EXIF throws, so null covers both
        // failures.
        return null;
    }

    /**
     * Overwrites the file with a quality-50 JPEG; try-with-resources closes the stream. A null
     * bitmap or an I/O error is only logged.
     */
    public static void saveBitmapToFile2(Bitmap bitmap, File file) {
        if (bitmap == null) {
            Log.e(ImageUtils.class.getSimpleName(), "Bitmap NULL");
            return;
        }
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);
        } catch (IOException e) {
            Log.e("henner.image", "Exception in saveBitmapToFile()" + e.getMessage());
        }
    }

    /**
     * Beneficiary profile picture loader.
     * <p>
     * Beneficiary could have a picture attached to it beneficiary object, or have initials.
     */
    public static void setBeneficiaryImage(Context context, ImageView imageView, Beneficiary beneficiary, String imageUrl) {
        // A non-null URL always wins. With no URL and no beneficiary, an empty initials drawable
        // in the OTHER colors is shown.
        if (!loadPictureUrl(context, imageView, imageUrl)) {
            if (beneficiary == null) {
                imageView.setImageDrawable(createInitialsDrawable(context, null, null, BeneficiaryRelationship.OTHER));
            } else {
                imageView.setImageDrawable(createInitialsDrawable(context, beneficiary.getPrenom(), beneficiary.getNom(), beneficiary.getCodeLienParente()));
            }
        }
    }

    public static void setInitialsImage(Context context, ImageView imageView, String firstName, String lastName, BeneficiaryRelationship beneficiaryRelationship, String imageUrl) {
        if (!loadPictureUrl(context, imageView, imageUrl)) {
            // lastName is passed in the first-name slot, so the last-name letter comes first in
            // the initials.
            imageView.setImageDrawable(createInitialsDrawable(context, lastName, firstName, beneficiaryRelationship));
        }
    }

    /**
     * Returns true as soon as the Picasso request is queued, so only a null URL falls back to
     * initials.
     */
    private static boolean loadPictureUrl(Context context, ImageView imageView, String imageUrl) {
        if (imageUrl != null) {
            Picasso.with(context).load(imageUrl).transform(new CircleTransform()).into(imageView);
            return true;
        }
        return false;
    }

    public static TextDrawable createInitialsDrawable(Context context, String firstName, String lastName, BeneficiaryRelationship beneficiaryRelationship) {

        return createInitialsDrawable(context, firstName, lastName, beneficiaryRelationship.getTextColor(),
                beneficiaryRelationship.getBackgroundColor(), context.getResources().getDimensionPixelSize(R.dimen.iv_beneficiary_initials_font_size));

    }

    public static TextDrawable createInitialsDrawable(Context context, String firstName, String lastName, int textColorRes, int backgroundColorRes, int textSize) {

        // Builds up to two uppercase letters; for example, "marie" and "dupont" give "MD". Exactly
        // one letter uses the semibold font; two or zero letters use the light font.
        String beneficiaryInitials = "";
        if (firstName != null && !firstName.isEmpty()) {
            beneficiaryInitials += java.lang.Character.toString(firstName.charAt(0)).toUpperCase(Locale.getDefault());
        }
        if (lastName != null && !lastName.isEmpty()) {
            beneficiaryInitials += java.lang.Character.toString(lastName.charAt(0)).toUpperCase(Locale.getDefault());
        }

        Typeface fontFace;
        if (beneficiaryInitials.length() == 1) {
            fontFace = TypefaceCache.loadTypeface("fonts/SourceSansPro-Semibold.ttf", context);
        } else {
            fontFace = TypefaceCache.loadTypeface("fonts/SourceSansPro-Light.ttf", context);
        }

        // The color arguments are resource ids, turned into color values through ContextCompat
        // before the round drawable is built.
        return TextDrawable.builder().beginConfig()
                .useFont(fontFace)
                .fontSize(textSize)
                .textColor(ContextCompat.getColor(context, textColorRes))
                .endConfig()
                .buildRound(beneficiaryInitials, ContextCompat.getColor(context, backgroundColorRes));
    }

    /**
     * Returns null when the decoded bytes are not a readable image.
     */
    public static Bitmap decodeBase64Bitmap(String picture) {
        byte[] decodedString = Base64.decode(picture, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        return decodedByte;
    }
}
