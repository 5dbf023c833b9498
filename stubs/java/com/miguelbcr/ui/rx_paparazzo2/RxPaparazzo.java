/*
 * Stand-in for RxPaparazzo (com.github.miguelbcr:RxPaparazzo, RxJava 2 line), which no registry serves:
 * com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo. It asks for no permission and does not crop.
 */
package com.miguelbcr.ui.rx_paparazzo2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.miguelbcr.ui.rx_paparazzo2.entities.FileData;
import com.miguelbcr.ui.rx_paparazzo2.entities.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Takes a photo with the camera app or picks a file with the system picker, for a fragment, and
 * hands on the resulting file saved under the registered FileProvider path.
 */
public final class RxPaparazzo {
    private static String fileProviderAuthority;
    private static String fileProviderPath = "RxPaparazzo";

    private RxPaparazzo() {
    }

    public static RegisterBuilder register(Application application) {
        // The application is ignored in this stub, while RxPaparazzo registers it to follow
        // activity results.
        return new RegisterBuilder();
    }

    public static <T extends Fragment> SingleSelectionBuilder<T> single(T fragment) {
        return new SingleSelectionBuilder<>(fragment);
    }

    /**
     * Where files are saved: the FileProvider authority (which must serve that path) and the
     * directory name.
     */
    public static class RegisterBuilder {
        RegisterBuilder() {
        }

        public RegisterBuilder withFileProviderAuthority(String authority) {
            fileProviderAuthority = authority;
            return this;
        }

        public RegisterBuilder withFileProviderPath(String path) {
            fileProviderPath = path;
            return this;
        }
    }

    /**
     * Settings shared by the selection builders.
     */
    public abstract static class Builder<T extends Fragment, B extends Builder<T, B>> {
        final T fragment;
        String[] mimeTypes = {"*/*"};
        boolean internalStorage;
        boolean openableOnly;

        Builder(T fragment) {
            this.fragment = fragment;
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        public B setMultipleMimeType(String... mimeTypes) {
            this.mimeTypes = mimeTypes;
            return self();
        }

        /**
         * Saves files in the app's private files directory rather than its external one.
         */
        public B useInternalStorage() {
            internalStorage = true;
            return self();
        }

        /**
         * Lets the picker offer only files that can be opened as a stream.
         */
        public B limitPickerToOpenableFilesOnly() {
            openableOnly = true;
            return self();
        }
    }

    /**
     * One photo or one file.
     */
    public static class SingleSelectionBuilder<T extends Fragment> extends Builder<T, SingleSelectionBuilder<T>> {
        SingleSelectionBuilder(T fragment) {
            super(fragment);
        }

        /**
         * Emits once, on the main thread, after the camera app returns, then completes.
         */
        public Observable<Response<T, FileData>> usingCamera() {
            return Observable.create(emitter -> onMainThread(() -> {
                Context context = fragment.requireContext();
                File file = new File(directory(context), "IMG-" + System.currentTimeMillis() + ".jpg");
                Uri uri = FileProvider.getUriForFile(context, fileProviderAuthority, file);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startForResult(intent, (resultCode, data) ->
                        emit(emitter, resultCode, resultCode == Activity.RESULT_OK ? new FileData(file, file.getName(), "image/jpeg") : null));
            }));
        }

        /**
         * Emits once, on the main thread, after the picker returns, then completes; the picked
         * content is first copied into the app's storage.
         */
        public Observable<Response<T, FileData>> usingFiles() {
            return Observable.create(emitter -> onMainThread(() -> {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*")
                        .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                if (openableOnly) {
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                }
                startForResult(intent, (resultCode, data) -> {
                    if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
                        emit(emitter, resultCode == Activity.RESULT_OK ? Activity.RESULT_CANCELED : resultCode, null);
                        return;
                    }
                    try {
                        emit(emitter, resultCode, copy(fragment.requireContext(), data.getData()));
                    } catch (IOException | RuntimeException e) {
                        emitter.onError(e);
                    }
                });
            }));
        }

        private void emit(ObservableEmitter<Response<T, FileData>> emitter, int resultCode, FileData data) {
            emitter.onNext(new Response<>(fragment, resultCode, data));
            emitter.onComplete();
        }

        private void startForResult(Intent intent, ResultFragment.Callback callback) {
            ResultFragment resultFragment = new ResultFragment();
            resultFragment.intent = intent;
            resultFragment.callback = callback;
            fragment.getChildFragmentManager().beginTransaction().add(resultFragment, null).commitNowAllowingStateLoss();
        }

        private File directory(Context context) {
            File directory = new File(internalStorage ? context.getFilesDir() : context.getExternalFilesDir(null), fileProviderPath);
            directory.mkdirs();
            return directory;
        }

        private FileData copy(Context context, Uri uri) throws IOException {
            String name = null;
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            }
            if (name == null) {
                name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "file";
            }
            File file = new File(directory(context), System.currentTimeMillis() + "-" + name);
            try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    throw new IOException("Cannot read " + uri);
                }
                byte[] buffer = new byte[8192];
                for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                    out.write(buffer, 0, read);
                }
            }
            return new FileData(file, name, context.getContentResolver().getType(uri));
        }
    }

    private static void onMainThread(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    /**
     * Headless child fragment that starts one activity for a result and passes the result on.
     */
    public static class ResultFragment extends Fragment {
        private static final int REQUEST_CODE = 1;

        interface Callback {
            void onResult(int resultCode, Intent data);
        }

        Intent intent;
        Callback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent == null) {
                // Recreated after the process died: the subscriber is gone.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            startActivityForResult(intent, REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (requestCode == REQUEST_CODE && callback != null) {
                callback.onResult(resultCode, data);
            }
        }
    }
}
