/*
 * Lets the user build the list of attachments for a request: photos from the camera, or images and
 * PDFs from a file picker, each of which can be renamed, swiped, deleted or cropped again. The
 * list itself lives in the SessionManager singleton, so the adapter and this fragment work on the
 * same list and every change is followed by notifyDataSetChanged. Adding starts with a permission
 * request that records a pendingAction. onPermissionsGranted then launches the camera or the
 * picker, and onActivityResult reads the returned file into addAttachment2. There it is encoded to
 * Base64 and stored only if the running total stays under 10 MiB. Cropping goes through startCrop,
 * which keeps pendingAttachment so the crop result replaces that entry in place.
 */
package com.selvivan.henner.core.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.messaging.Attachment;
import com.selvivan.henner.core.utils.FileUtils;
import com.selvivan.henner.core.utils.FilePickerIntents;
import com.selvivan.henner.core.utils.MimeTypes;
import com.selvivan.henner.core.views.adapters.SwipeableAdapter;
import com.selvivan.henner.core.views.adapters.SwipeableAttachmentAdapter;
import com.selvivan.henner.core.views.cards.AttachmentItemViewHolder;
import com.selvivan.henner.core.views.cards.SwipeableViewHolder;
import com.selvivan.henner.core.views.widgets.LoaderButton;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.yalantis.ucrop.HennerUCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class AttachmentFragment2 extends RefundBaseFragment {
    /**
     * Request codes passed to startActivityForResult. They live in a different value space from
     * the ACTION_ constants below, so ACTION_PICK_PHOTO sharing the value 1 does not clash.
     */
    private static final int CAMERA_CAPTURE_REQUEST = 1;
    private static final int REQUEST_FILE = 2;
    /**
     * Values for pendingAction, read by onPermissionsGranted to decide what to launch once
     * permissions are granted. The field starts at 0, which matches neither value.
     */
    private static final int ACTION_PICK_PHOTO = 1;
    private static final int ACTION_OPEN_FILE_PICKER = 2;

    private View rootView;
    private RecyclerView recyclerView;
    private SwipeableAttachmentAdapter adapter;
    private com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager swipeManager;
    /**
     * The attachment being cropped. startCrop sets it, and the crop result consumes it so that
     * result replaces this entry rather than appending a new one.
     */
    private Attachment pendingAttachment;
    private String attachmentCategory;
    private String attachmentType;

    /**
     * Guards against launching a second crop. startCrop sets it, and every onActivityResult clears
     * it, whether the result was OK or cancelled.
     */
    private boolean isCropping;
    private Random random = new Random();
    /**
     * Number from 0 to 99 chosen in openCamera. It is kept in a field because onActivityResult has
     * to rebuild the same "tmpAttachment" file name to read the captured photo.
     */
    private int tempFileId;
    private int pendingAction;

    /**
     * The attachments live in the SessionManager singleton and are shared with the adapter.
     * Changes made here are visible across screens and need adapter.notifyDataSetChanged() to redraw the list.
     */
    @NonNull
    public List<Attachment> onDeviceInformationUpdated() {
        return SessionManager.getInstance().getAttachments();
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_attachment, container, false);
        // Arguments are read before the list is set up, so the click handlers created there see
        // attachmentType.
        readArguments(getArguments());
        setupRecyclerView();
        return rootView;
    }

    private void setupRecyclerView() {
        recyclerView = (RecyclerView) this.rootView.findViewById(R.id.rv_recycler_view);
        recyclerView.setNestedScrollingEnabled(false);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        final com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager itemManager = new com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager();
        itemManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        itemManager.setEnabled(true);

        swipeManager = new com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager();
        adapter = (SwipeableAttachmentAdapter) createAttachmentAdapter();
        // The RecyclerView gets the swipe-wrapped adapter. The adapter field keeps the unwrapped
        // one, which is what the notifyDataSetChanged calls elsewhere go through.
        final RecyclerView.Adapter wrappedAdapter = swipeManager.createWrappedAdapter(adapter);

        final com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator animator = new SwipeDismissItemAnimator();
        animator.setSupportsChangeAnimations(false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(wrappedAdapter);
        recyclerView.setItemAnimator(animator);

        itemManager.attachRecyclerView(recyclerView);
        swipeManager.attachRecyclerView(recyclerView);

        isCropping = false;

        FloatingActionButton fabAddFileAction = (FloatingActionButton) rootView.findViewById(R.id.fab_add_attachment);
        LoaderButton validateButton = (LoaderButton) rootView.findViewById(R.id.lb_validate);

        // Adding is blocked while any visible row has an empty name, because canGoBack also flags
        // those rows. "takePicture" takes the camera-permission path, and anything else takes the
        // storage-permission path that leads to the file picker.
        fabAddFileAction.setOnClickListener(v -> {
            if (canGoBack()) {
                if ("takePicture".equals(attachmentType)) {
                    getAnalyticsScreen();
                } else {
                    loadAllergies();
                }
            }
        });

        validateButton.setOnClickListener(v -> {
            if (canGoBack() && getActivity() != null) {
                Analytics.trackEvent(getActivity().getBaseContext(), Screen.MyDemands.getLabel(), EventAction.Click.getLabel(),
                        "Prendre une photo - " + attachmentCategory);

                // Names are filled in by 1-based list position, not by a count of unnamed items.
                // For names "A", "", "" the second and third get the temporary name with 2 and 3.
                int attachmentNumber = 1;
                for (Attachment attachment : onDeviceInformationUpdated()) {
                    if (org.apache.commons.lang3.StringUtils.isEmpty(attachment.getName())) {
                        attachment.setName(getString(R.string.attachment_name_temp, attachmentNumber));
                    }
                    attachmentNumber++;
                }
                getActivity().onBackPressed();
            }
        });
    }


    private void readArguments(Bundle bundle) {
        if (bundle != null) {
            // A missing type defaults to "" and never equals "takePicture". The category has no
            // default and may stay null. With no bundle at all, both fields stay null.
            attachmentType = bundle.getString("attachmentType", "");
            attachmentCategory = bundle.getString("attachmentCategory");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Opening in photo mode with an empty list goes straight to the camera flow. Otherwise
        // only storage permission is requested, and pendingAction is left as it is. On a fresh
        // fragment that is 0, so a grant launches nothing.
        if ("takePicture".equals(attachmentType) && SessionManager.getInstance().getAttachments().isEmpty()) {
            getAnalyticsScreen();
        } else {
            requestStoragePermission();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CAMERA_CAPTURE_REQUEST:
                case REQUEST_FILE:
                    // Camera and file-picker results share this path. A non-null file is only a
                    // precondition here; which file is actually read is decided below.
                    File file = FileUtils.getImageFile(getContext(), SessionManager.getInstance().getBeneficiaryId());

                    if (file != null && getContext() != null) {
                        Uri outputFileUri = null;
                        String fileName = null;
                        boolean isImage;

                        // A picker result carries a content Uri. Without one, the result is
                        // treated as a camera capture and only a file name is derived, from the
                        // path of the file above.
                        if (data != null && data.getData() != null) {
                            outputFileUri = data.getData();
                        } else {
                            fileName = getFileName(null, file);
                        }

                        // With a Uri the type is checked by MIME type, and with only a name it is
                        // checked by extension. Both accept jpeg, jpg and png.
                        isImage = (fileName == null) ?
                                FileUtils.hasMimeType(getContext(), outputFileUri, "jpeg", "jpg", "png")
                                : FileUtils.matchesExtension(fileName, false, "jpeg", "jpg", "png");


                        if (isImage) {
                            // This rebuilds the same name openCamera gave the camera's output
                            // file, using the stored tempFileId, so the captured photo can be read
                            // back.
                            File imageFile = FileUtils.getImageFile(getContext(), "tmpAttachment" + tempFileId);

                            if (imageFile != null) {
                                try {
                                    if (outputFileUri != null) {
                                        addAttachment2(getContext().getContentResolver().openInputStream(outputFileUri), outputFileUri, null);
                                    } else if (fileName != null) {
                                        // The FileProvider authority is built the same way as in
                                        // openCamera, screen name plus ".provider". addAttachment2
                                        // then sees a Uri it can query for MIME type and file
                                        // name.
                                        addAttachment2(new FileInputStream(imageFile),
                                                FileProvider.getUriForFile(getContext(), ((BaseActivity2) getContext()).getScreenName() + ".provider", imageFile),
                                                null);
                                    }
                                } catch (FileNotFoundException e) {
                                    Log.e(getClass().getSimpleName(), e.getLocalizedMessage(), e);
                                }
                            }
                        } else if (FileUtils.hasMimeType(getContext(), outputFileUri, "pdf") && outputFileUri != null) {
                            try {
                                addAttachment2(getContext().getContentResolver().openInputStream(outputFileUri), outputFileUri, null);
                            } catch (IOException e) {
                                Log.e(getClass().getSimpleName(), e.getLocalizedMessage(), e);
                            }
                        } else if (getContext() != null) {
                            Toast.makeText(getContext(), getString(R.string.error_file_format), Toast.LENGTH_SHORT).show();
                        }

                    }
                    break;
                case 69:
                    // crop result
                    if (data != null) {
                        final Uri resultUri = HennerUCrop.getOutput(data);

                        if (resultUri != null && resultUri.getPath() != null) {
                            try {
                                // Passing pendingAttachment makes addAttachment2 replace the
                                // edited entry. The field is cleared only after the stream opened,
                                // so a missing file leaves it set.
                                addAttachment2(new FileInputStream(resultUri.getPath()), resultUri, pendingAttachment);
                                pendingAttachment = null;
                            } catch (FileNotFoundException e) {
                                Log.e("henner.attachment", "File not found: " + resultUri.getPath());
                            }
                        }

                    }
                    break;
            }
        }
        // Reset on every result, including cancelled ones, so a new crop can start after the crop
        // screen is left any way.
        isCropping = false;
    }

    @Override
    public void onPause() {
        if (getActivity() != null) {
            // Hides the soft keyboard the name fields may have opened before the fragment leaves
            // the screen.
            View currentFocusedView = getActivity().getCurrentFocus();
            if (currentFocusedView != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
                }
            }

            recyclerView.getChildCount();

            // Only rows currently attached as child views are visited. Each gets fake swipe result
            // 4, the same value the "swipe" action uses for checked items.
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                final RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(i);
                swipeManager.performFakeSwipe(holder, 4);

            }
        }
        super.onPause();
    }

    @NonNull
    private SwipeableAdapter createAttachmentAdapter() {
        // The adapter receives the shared session list itself, so positions it reports are indexes
        // into that list.
        SwipeableAttachmentAdapter adapter = new SwipeableAttachmentAdapter(getContext(), onDeviceInformationUpdated());

        adapter.setSwipeListener(new SwipeableViewHolder.ItemActionListener() {
            @Override
            public void onItemClicked(int position) {
            }

            @Override
            public void onItemActionSelected(int position, View item, String action) {
                // The position is resolved against the shared list at click time. The row and the
                // list entry must therefore stay in the same order.
                onAttachmentAction(action, item, onDeviceInformationUpdated().get(position));
            }

            @Override
            public void onItemViewClicked(int position, View item) {
            }
        });

        return adapter;
    }

    private void onAttachmentAction(String action, View view, Attachment attachment) {
        if (getContext() != null) {

            switch (action) {
                case "delete":
                    ((BaseActivity2) getContext()).hideKeyboard();
                    // Removal goes through List.remove(Object), which takes out the first entry
                    // equal to this attachment.
                    SessionManager.getInstance().getAttachments().remove(attachment);
                    adapter.notifyDataSetChanged();
                    break;
                case "swipe":
                    final RecyclerView.ViewHolder vh = recyclerView.findContainingViewHolder(view);
                    // Checked attachments are swiped with result 4 and unchecked ones with 2, the
                    // values the swipe manager receives.
                    int result = (attachment.isChecked()) ? 4 : 2;

                    swipeManager.performFakeSwipe(vh, result);
                    break;
                case "edit":
                    // The label is the extension addAttachment2 stored with its dot and original
                    // case, so only an exact ".pdf" label is refused here.
                    if (".pdf".equals(attachment.getLabel())) {
                        Toast.makeText(getContext(), getContext().getString(R.string.attachment_pdf_not_editable), Toast.LENGTH_LONG).show();
                    } else {
                        startCrop(attachment);
                    }

                    break;
                default:
                    // Any action string the adapter sends beyond delete, swipe and edit ends here
                    // with an exception.
                    throw new UnsupportedOperationException("event listener is not implemented for action: " + action);
            }
        }
    }


    private void addAttachment2(InputStream stream, Uri outputFileUri, Attachment itemAttachment) {
        final Context context = getContext();

        if (context == null) {
            Log.e("henner.attachment", "Null context in addAttachment()");
            return;
        }

        ByteArrayOutputStream content;

        // JPEGs are decoded and re-encoded at quality 50 before storing. Other types, PNG and PDF
        // included, are copied byte for byte.
        if (FileUtils.hasMimeType(context, outputFileUri, "jpeg") || FileUtils.hasMimeType(context, outputFileUri, "jpg")) {
            content = new ByteArrayOutputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(stream);

            if (bitmap == null) {
                // When decoding fails nothing is written, so content stays empty, the encoding
                // below is empty and nothing is added.
                Toast.makeText(context, getString(R.string.attachment_error_invalid_file), Toast.LENGTH_LONG).show();
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, content);
            }
        } else {
            content = FileUtils.readStream(stream);
        }

        // The limit is 10485760 bytes (10 × 1024 × 1024) over all attachments plus this one. For
        // example, 9,000,000 already stored plus a 1,500,000-byte file gives 10,500,000, which is
        // refused with the max-size toast.
        if (10485760L > content.size() + getTotalSize()) {
            final String encodedPhoto = Base64.encodeToString(content.toByteArray(), Base64.NO_WRAP);

            if (!"".equals(encodedPhoto)) {
                Attachment newAttachment = new Attachment();
                newAttachment.setContent(encodedPhoto);
                // The byte size is stored in the status field, and getTotalSize sums that field
                // for the limit check above.
                newAttachment.setStatus(content.size());
                newAttachment.setUri(outputFileUri);

                String label = "";
                String fileName = FileUtils.getFileName(outputFileUri, context);

                // The label is the text after the last dot, kept with its dot: "scan.page.JPG"
                // splits into "scan", "page", "JPG" and gives ".JPG". A name with no dot gives an
                // empty label.
                if (fileName.contains(".")) {
                    String[] labelHierarchy = fileName.split("\\.");
                    label = "." + labelHierarchy[labelHierarchy.length - 1];
                }
                newAttachment.setLabel(label);

                int newAttachmentPosition;

                // A crop result replaces the original at its index, keeping its name and file
                // path. If no equal entry is found, the new one is inserted at size - 1, before
                // the current last item.
                if (itemAttachment != null) {
                    newAttachmentPosition = onDeviceInformationUpdated().size() - 1;
                    for (int i = 0; i < onDeviceInformationUpdated().size(); i++) {
                        if (onDeviceInformationUpdated().get(i).equals(itemAttachment)) {
                            newAttachmentPosition = i;
                            newAttachment.setName(onDeviceInformationUpdated().get(i).getName());
                            newAttachment.setFilePath(onDeviceInformationUpdated().get(i).getFilePath());

                            onDeviceInformationUpdated().remove(i);
                            break;
                        }
                    }

                    onDeviceInformationUpdated().add(newAttachmentPosition, newAttachment);
                } else {
                    // A new attachment starts with its extension as its name, which the user can
                    // then edit in the row.
                    newAttachment.setName(label);
                    newAttachment.setFilePath("");
                    onDeviceInformationUpdated().add(newAttachment);
                }
            }
        } else {
            Toast.makeText(context, getString(R.string.attachment_max_size_reached), Toast.LENGTH_LONG).show();
        }

        // This runs on every path, including a refused size or a failed decode, so the list always
        // redraws.
        adapter.notifyDataSetChanged();
    }


    private String getFileName(Uri outputFileUri, File imageFile) {
        String fileName = null;

        // With no Uri the name is the last "/"-separated segment of the file path. Otherwise it is
        // the Uri's last path segment.
        if (outputFileUri == null) {
            String[] labelHierarchy = imageFile.getPath().split("/");
            fileName = labelHierarchy[labelHierarchy.length - 1];
        } else {
            fileName = outputFileUri.getLastPathSegment();
        }

        return fileName;
    }

    /**
     * Checks that every attachment shown in the list has a name
     *
     * @return true if everything is valid, false otherwise
     */
    public boolean canGoBack() {
        boolean formIsValid = true;
        // Only the rows attached as child views are checked, not every attachment in the list.
        // Every empty row is flagged, so focus ends on the last empty one found.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            final RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
            if (viewHolder instanceof AttachmentItemViewHolder) {
                AttachmentItemViewHolder attachmentViewHolder = ((AttachmentItemViewHolder) viewHolder);
                if ("".equals(attachmentViewHolder.getEditText().getText().toString())) {
                    attachmentViewHolder.getEditText().setError(getContext().getString(R.string.attachment_empty_name));
                    attachmentViewHolder.getEditText().requestFocus();
                    // Show keyboard
                    InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputManager != null) {
                        inputManager.showSoftInput(attachmentViewHolder.getEditText(), InputMethodManager.SHOW_FORCED);
                    }
                    formIsValid = false;
                }
            }
        }

        return formIsValid;
    }


    /**
     * Starts cropping the image of the given attachment.
     */
    private void startCrop(Attachment attachment) {
        // The attachment is recorded even when a crop is already running. The crop result then
        // applies to the most recently requested attachment.
        pendingAttachment = attachment;

        if (!isCropping && getContext() != null) {
            // The output file name is the beneficiary id plus the current time in milliseconds, so
            // each crop writes to its own file.
            File imageFile = FileUtils.getImageFile(getContext(), SessionManager.getInstance().getBeneficiaryId() + new Date().getTime());
            HennerUCrop.of(attachment.getUri(), Uri.fromFile(imageFile)).start(getContext(), this);
            isCropping = true;
        }
    }

    /**
     * Adds up the byte sizes stored by addAttachment2 in each attachment's status field. The total
     * is an int.
     */
    private int getTotalSize() {
        List<Attachment> attachments = onDeviceInformationUpdated();
        int totalSize = 0;

        if (attachments != null) {
            for (Attachment attachment : onDeviceInformationUpdated()) {
                totalSize += attachment.getStatus();
            }
        }

        return totalSize;
    }

    private void requestStoragePermission() {
        requestPermissionsIfNeeded(new String[]
                {Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    private void loadAllergies() {
        // Records that the file picker should open once storage permission is granted.
        pendingAction = ACTION_OPEN_FILE_PICKER;
        requestStoragePermission();
    }

    private void getAnalyticsScreen() {
        // Records that the camera should open. The camera permission is requested along with
        // storage.
        pendingAction = ACTION_PICK_PHOTO;
        requestPermissionsIfNeeded(new String[]
                {Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    private void openFilePicker() {
        // The picker is limited to the MIME types MimeTypes reports, and its result comes back as
        // REQUEST_FILE.
        startActivityForResult(Intent.createChooser(FilePickerIntents.createFilePickerIntent(MimeTypes.getSupportedMimeTypes()),
                "Choisir le fichier \u00e0 envoyer"), REQUEST_FILE);
    }

    private void openCamera() {
        if (getContext() != null) {
            Intent captureCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // nextInt(100) gives 0 to 99, so camera output names range over "tmpAttachment0" to
            // "tmpAttachment99".
            tempFileId = random.nextInt(100);
            // temp file the camera writes the picture to
            File imageFile = FileUtils.getImageFile(getContext(), "tmpAttachment" + tempFileId);
            Uri outputFileUri = FileProvider.getUriForFile(getContext(), ((BaseActivity2) getContext()).getScreenName() + ".provider", imageFile);

            List<ResolveInfo> resolvedIntentActivities = getContext().getPackageManager().queryIntentActivities(captureCameraIntent, PackageManager.MATCH_DEFAULT_ONLY);

            // Each app that can handle the capture intent is granted read and write access to the
            // FileProvider Uri, so whichever camera app runs can write the photo there.
            for (ResolveInfo resolvedIntentInfo : resolvedIntentActivities) {
                String packageName = resolvedIntentInfo.activityInfo.packageName;

                getContext().grantUriPermission(packageName, outputFileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            captureCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);

            startActivityForResult(captureCameraIntent, CAMERA_CAPTURE_REQUEST);
        }
    }

    @Override
    protected void onPermissionsGranted() throws IllegalAccessException {
        // Launches whatever the last add request recorded. The value 0 matches neither branch and
        // does nothing.
        if (pendingAction == ACTION_OPEN_FILE_PICKER) {
            openFilePicker();
        }
        else if(pendingAction == ACTION_PICK_PHOTO) {
            openCamera();
        }
    }

    @Override
    protected void onPermissionsDenied() throws IllegalAccessException {

    }
}
