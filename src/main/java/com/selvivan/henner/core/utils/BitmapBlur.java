/*
 * Turns a drawable resource into a softened background. The bitmap is decoded, shrunk by DOWNSCALE
 * on each side, then box-blurred in two separable passes over a flat ARGB pixel array. A 400x300
 * image becomes 100x75 before the blur, so the blur works on a sixteenth of the pixels.
 */
package com.selvivan.henner.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;

/**
 * Blurs images used as screen backgrounds.
 */
public final class BitmapBlur {

    /**
     * The image is shrunk by this factor before it is blurred, which blurs it further.
     */
    private static final int DOWNSCALE = 4;

    /**
     * Neighbours on each side: a full window is 13 pixels, fewer at the edges.
     */
    private static final int RADIUS = 6;

    private BitmapBlur() {
    }

    /**
     * @return the blurred image of the drawable resource, or the drawable itself when it is not a
     *         bitmap
     */
    public static Drawable getBlurredDrawable(Context context, @DrawableRes int drawableRes) {
        Bitmap source = BitmapFactory.decodeResource(context.getResources(), drawableRes);
        // decodeResource returns null for a resource that is not a bitmap, such as a vector or a
        // shape; the plain drawable is returned instead.
        if (source == null) {
            return ContextCompat.getDrawable(context, drawableRes);
        }
        // Max keeps each side at least 1 pixel; a 3-pixel-wide image would otherwise shrink to 0.
        int width = Math.max(1, source.getWidth() / DOWNSCALE);
        int height = Math.max(1, source.getHeight() / DOWNSCALE);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        return new BitmapDrawable(context.getResources(), blur(small));
    }

    /**
     * Box blur, one horizontal then one vertical pass.
     */
    private static Bitmap blur(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // A second buffer is needed because averaging in place would mix already blurred pixels
        // into later windows; the vertical pass then writes back into pixels.
        int[] pass = new int[pixels.length];
        boxPass(pixels, pass, width, height, 1, width);
        // Lines are columns here: a step of width walks down a column, and a lineStep of 1 moves
        // to the next column.
        boxPass(pass, pixels, height, width, width, 1);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Averages each pixel with its RADIUS neighbours along lines of length {@code length}, the
     * pixels of a line being {@code step} apart and the lines {@code lineStep} apart.
     */
    private static void boxPass(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0;
                int r = 0;
                int g = 0;
                int b = 0;
                int count = 0;
                // Clamped window: at i = 0 it covers k from 0 to 6, so count is 7.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int pixel = in[start + k * step];
                    a += pixel >>> 24;
                    r += (pixel >> 16) & 0xff;
                    g += (pixel >> 8) & 0xff;
                    b += pixel & 0xff;
                    count++;
                }
                // Integer division truncates each channel; each sum stays small, at most 13 times
                // 255.
                out[start + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
    }
}
