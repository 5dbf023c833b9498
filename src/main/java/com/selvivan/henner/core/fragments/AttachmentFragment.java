/*
 * Base fragment for collecting attachments from the camera or a file picker. The caller sets
 * sourceType through selectFromGallery or requestCameraCapture, and the permission callback then
 * starts the matching intent. onActivityResult routes the result: JPEG and PNG images go through a
 * HennerUCrop crop first, PDFs are saved directly, and the crop result under request code 69 is
 * saved when it returns. saveAttachment checks a total size cap against the list subclasses expose
 * through onFragmentAttached() and refreshes the shared adapter.
 */
package com.selvivan.henner.core.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.messaging.Attachment;
import com.selvivan.henner.core.utils.FilePickerIntents;
import com.selvivan.henner.core.utils.FileUtils;
import com.selvivan.henner.core.utils.MimeTypes;
import com.selvivan.henner.core.views.adapters.BaseListAdapter;
import com.yalantis.ucrop.HennerUCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public abstract class AttachmentFragment extends RefundBaseFragment {
    protected static final int REQ_TAKE_PHOTO = 1;
    protected static final int REQ_SELECT_FILE = 2;

    protected View rootView;
    protected BaseListAdapter adapter;
    protected String attachmentType;
    protected int sourceType; // 1: Photo, 2: Gallery

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_attachment_display_only, container, false);

        // Arguments are read before initViews, so subclasses can use attachmentType while building
        // views. Without arguments attachmentType stays null, and with the key missing it becomes
        // an empty string.
        readArguments(getArguments());

        initViews();

        return rootView;
    }

    protected void readArguments(Bundle arguments) {
        if (arguments != null) {
            attachmentType = arguments.getString("attachmentType", "");
        }
    }

    protected void requestStoragePermissions2() {
        requestPermissionsIfNeeded(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    protected void selectFromGallery() {
        // sourceType must be set before the permission request, because onPermissionsGranted uses
        // it to choose which intent to start.
        sourceType = REQ_SELECT_FILE;
        requestStoragePermissions2();
    }

    protected void requestCameraCapture() {
        sourceType = REQ_TAKE_PHOTO;
        requestPermissionsIfNeeded(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    protected void onPermissionsGranted() throws IllegalAccessException {
        // If neither selectFromGallery nor requestCameraCapture ran first, sourceType is 0 and
        // neither branch starts anything.
        if (sourceType == REQ_SELECT_FILE) {
            pickFileFromGallery();
        } else if (sourceType == REQ_TAKE_PHOTO) {
            launchCamera();
        }
    }

    protected void pickFileFromGallery() {
        Intent intent = FilePickerIntents.createFilePickerIntent(MimeTypes.getSupportedMimeTypes());
        startActivityForResult(Intent.createChooser(intent, "Choisir le fichier \u00e0 envoyer"), REQ_SELECT_FILE);
    }

    protected void launchCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = FileUtils.getImageFile(getContext(), "tmpAttachment");
        // The FileProvider authority is the host activity's screen name plus ".provider", so the
        // context must be a BaseActivity2 or the cast throws ClassCastException.
        Uri fileUri = FileProvider.getUriForFile(getContext(), (((BaseActivity2) getContext()).getScreenName() + ".provider"), file);

        // The camera is given the tmpAttachment file as output, the same name onActivityResult
        // later uses as the crop source.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

        startActivityForResult(takePictureIntent, REQ_TAKE_PHOTO);
    }

    protected void saveAttachment(InputStream is, Uri uri) {
        // The whole stream is buffered first so its size is known. Example: 9,000,000 bytes
        // already attached plus a 1,500,000-byte file gives 10,500,000, which is not below
        // 10,485,760, so a toast is shown instead of encoding.
        ByteArrayOutputStream baos = FileUtils.readStream(is);
        // Attachments may not exceed 10 MB in total
        if (baos.size() + getTotalAttachmentSize() < (10 * 1024 * 1024)) {
            FileUtils.encodeAttachment(getContext(), uri, is, baos);
        } else if (getContext() != null) {
            Toast.makeText(getContext(), getString(R.string.attachment_max_size_reached), Toast.LENGTH_LONG).show();
        }
        // The adapter is refreshed whether or not the attachment was accepted.
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds up getStatus() of each attachment returned by onFragmentAttached(); a null list gives
     * 0.
     */
    protected int getTotalAttachmentSize() {
        int size = 0;
        if (onFragmentAttached() != null) {
            for (Attachment attachment : onFragmentAttached()) {
                size += attachment.getStatus();
            }
        }
        return size;
    }

    @Override
    protected void onPermissionsDenied() throws IllegalAccessException {
        // Not Implemented
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        File file;
        String fileName = null;
        // Cancelled or failed results are ignored for every request code, including the crop.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQ_TAKE_PHOTO:
            case REQ_SELECT_FILE:
                file = FileUtils.getImageFile(getContext(), SessionManager.getInstance().getBeneficiaryId());
                Uri uri = null;
                if (file != null) {
                    // A Uri in the result data takes priority, and fileName then stays null so the
                    // type check falls back to the Uri's MIME type. Without a Uri, the name comes
                    // from the local image file's path.
                    if (data != null && data.getData() != null) {
                        uri = data.getData();
                    } else {
                        fileName = resolveFileName(uri, file);
                    }

                    // Because && binds tighter than ||, this reads as (name known and extension
                    // jpeg, jpg or png) or (no name and the Uri's MIME type matches).
                    if (fileName != null && FileUtils.matchesExtension(fileName, false, "jpeg", "jpg", "png") ||
                            fileName == null && FileUtils.hasMimeType(getContext(), uri, "jpeg", "jpg", "png")) {
                        File cropSourceFileName = FileUtils.getImageFile(getContext(), "tmpAttachment");
                        if (cropSourceFileName != null) {
                            Uri copiedImageUri = copyIntentImage(data, cropSourceFileName);
                            // If copyIntentImage gives no Uri, the crop reads the tmpAttachment
                            // file directly.
                            Uri cropSourceUri = copiedImageUri == null ? Uri.fromFile(cropSourceFileName) : copiedImageUri;
                            // The crop output file is named from attachment_name_temp formatted
                            // with the current attachment count; for example, with two attachments
                            // the string is formatted with 2. The crop is started for the fragment
                            // registered under the tag returned by onDeviceInformationUpdated().
                            HennerUCrop.of(cropSourceUri, Uri.fromFile(FileUtils.getImageFile(getContext(), getString(R.string.attachment_name_temp, onFragmentAttached().size()))))
                                    .start(getContext(), getFragmentManager().findFragmentByTag(onDeviceInformationUpdated()));
                        }
                    } else if (FileUtils.hasMimeType(getContext(), uri, "pdf") && uri != null) {
                        try {
                            saveAttachment(getContext().getContentResolver().openInputStream(uri), uri);
                        } catch (IOException e) {
                            Log.e(getClass().getSimpleName(), e.getLocalizedMessage(), e);
                        }
                    } else {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), getString(R.string.error_file_format), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            case 69:
                // The cropped output is opened by its file path and goes through the same size
                // check in saveAttachment.
                Uri resultUri = HennerUCrop.getOutput(data);
                if (resultUri != null && resultUri.getPath() != null) {
                    InputStream is;
                    try {
                        is = new FileInputStream(resultUri.getPath());
                        saveAttachment(is, resultUri);
                    } catch (FileNotFoundException e) {
                        Log.e("henner.attachment", "File not found: " + resultUri.getPath());
                    }
                }
                break;
        }
    }

    /**
     * Returns a last path segment: from the file path split on '/' when uri is null, otherwise
     * from the Uri. Example: a file at /a/b/img.jpg gives img.jpg.
     */
    private String resolveFileName(Uri uri, File file) {
        String result;
        if (uri == null) {
            String[] split = file.getPath().split("/");
            result = split[split.length - 1];
        } else {
            result = uri.getLastPathSegment();
        }
        return result;
    }

    protected abstract List<Attachment> onFragmentAttached();

    protected abstract void initViews();

    protected abstract String onDeviceInformationUpdated();
}
