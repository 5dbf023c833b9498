/*
 * Answers, from a test, the activities the app starts for a result or to view a file, using
 * Robolectric's record of started activities. Each answer takes the next started intent, checks
 * its action, writes the expected file where the app will read it, delivers the result and lets
 * the UI settle. FileProvider URIs are mapped back to the app's own folders. newDataFolders clears
 * the provider's static cache between tests so those folders belong to the current test.
 */
package com.selvivan.henner.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import org.robolectric.shadows.ShadowActivity;

/** The other apps the app hands over to: the camera, the file picker, a document viewer. */
public final class Device {

    private Device() {
    }

    /**
     * Each test has data folders of its own: the FileProvider forgets the folders it found for an
     * earlier test (it keeps them in a static map, which outlives the test).
     */
    public static void newDataFolders() {
        try {
            // sCache is a private static field of FileProvider read by reflection. If the field
            // cannot be found, the test fails here with an AssertionError.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Answers the camera the app opened with a photo written where the app asked. */
    public static void takePicture(Activity activity) throws IOException {
        // getNextStartedActivityForResult consumes the intent it returns, so calls must follow the
        // order in which the app opened the other activities.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the camera was not opened", camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The app supplies the output URI, and the picture is written there before the result is
        // delivered. The result intent itself carries no data.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 64 by 48 bitmap of one color, saved as a JPEG at quality 90, gives a readable picture
        // file.
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 120, 40));
        try (OutputStream out = new FileOutputStream(file(activity, output))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        Ui.settle(activity);
    }

    /** Answers the file picker the app opened with a file of the device holding these bytes. */
    public static void pickFile(Activity activity, String name, byte[] content) throws IOException {
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the file picker was not opened", picker);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // The file is written to the external cache and returned as a file URI in the result's
        // data, where the app reads the picked file from getData.
        File file = new File(activity.getExternalCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Ui.settle(activity);
    }

    /** Crops the picture in the crop screen the app opened, and hands the result back to the app. */
    public static void crop(Activity activity) throws ClassNotFoundException {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the crop screen was not opened", request);
        // The crop request is launched as a real activity, so its own Crop button runs, and its
        // result code and intent are passed back unchanged.
        Activity crop = Screens.launch(request.intent);
        Ui.click(crop, "Crop");
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(activity).receiveResult(request.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        Ui.settle(activity);
    }

    /** The PDF bytes of a document the app asked another app to show; fails when it asked none. */
    public static byte[] shownPdf(Activity activity) throws IOException {
        // The camera and picker intents started earlier are passed over
        Intent view = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity also consumes intents, so every queued intent before the view
        // intent, such as a camera or picker intent, is dropped.
        while (view != null && !Intent.ACTION_VIEW.equals(view.getAction())) {
            view = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("no document shown", view);
        assertEquals("application/pdf", view.getType());
        return Files.readAllBytes(file(activity, view.getData()).toPath());
    }

    /** The file behind a URI of the app's FileProvider (res/xml/provider_paths.xml). */
    private static File file(Activity activity, Uri uri) {
        String root = uri.getPathSegments().get(0);
        File dir = "files".equals(root) ? activity.getFilesDir()
                : "cache".equals(root) ? activity.getCacheDir()
                : "external_files".equals(root) ? activity.getExternalFilesDir(null)
                : "external_cache".equals(root) ? activity.getExternalCacheDir() : null;
        // An unknown root leaves dir null and fails with the URI in the message.
        assertNotNull("not a path of the app's provider: " + uri, dir);
        return new File(dir, uri.getPath().substring(root.length() + 2));
    }
}
