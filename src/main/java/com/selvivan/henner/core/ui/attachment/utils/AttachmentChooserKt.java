package com.selvivan.henner.core.ui.attachment.utils;

import kotlin.Metadata;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo;
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData;
import com.miguelbcr.ui.rx_paparazzo2.entities.Response;
import com.yalantis.ucrop.HennerUCrop;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

@Metadata(d1 = "\0$\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\u001a\u001a\u0010\u0003\u001a\u00020\u0004*\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\u0007\u001a\u0012\u0010\t\u001a\u00020\u0004*\u00020\u00052\u0006\u0010\n\u001a\u00020\u000b\u001a\u0012\u0010\f\u001a\u00020\u0004*\u00020\u00052\u0006\u0010\n\u001a\u00020\u000b\"\u000e\u0010\0\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0002\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\r", d2 = {"CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE",
        "", "PICK_GALLERY_ACTIVITY_REQUEST_CODE", "cropPicture", "", "Landroid/support/v4/app/Fragment;", "uriSrc",
        "Landroid/net/Uri;", "uriDest", "pickInGallery", "attachmentChooserService",
        "Lcom/selvivan/henner/core/ui/attachment/utils/AttachmentChooserService;", "takeAPicture", "core_release"})
public final class AttachmentChooserKt {

	/** Request code of a picture taken with the camera. */
	public static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 2306;

	/** Request code of a file picked on the device. */
	public static final int PICK_GALLERY_ACTIVITY_REQUEST_CODE = 2305;

	public static final void takeAPicture(Fragment $receiver, final AttachmentSelectionListener attachmentChooserService) {
		((RxPaparazzo.SingleSelectionBuilder) RxPaparazzo.single($receiver).useInternalStorage()).usingCamera()
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe((Consumer) new Consumer<Response<Fragment, FileData>>() {
					@Override
					public final void accept(Response<Fragment, FileData> result) {
						if(result.resultCode() == -1) {
							FileData fileData = result.data();
							AttachmentSelectionListener listener = attachmentChooserService;
							File file = fileData.getFile();
							// request code reported for camera captures
							listener.onAttachmentSelected(CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE, file);
						}

					}
				});
	}

	public static final void pickInGallery(Fragment $receiver, final AttachmentSelectionListener attachmentChooserService) {
		((RxPaparazzo.SingleSelectionBuilder) ((RxPaparazzo.SingleSelectionBuilder) ((RxPaparazzo.SingleSelectionBuilder) RxPaparazzo.single($receiver)
				.setMultipleMimeType("image/jpeg", "image/jpg", "image/png", "application/pdf")).useInternalStorage()).limitPickerToOpenableFilesOnly()).usingFiles().subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((Consumer) new Consumer<Response<Fragment, FileData>>() {
					@Override
					public final void accept(Response<Fragment, FileData> result) {
						if(result.resultCode() == -1) {
							FileData fileData = result.data();
							AttachmentSelectionListener listener = attachmentChooserService;
							File file = fileData.getFile();
							// request code reported for files picked from the gallery
							listener.onAttachmentSelected(PICK_GALLERY_ACTIVITY_REQUEST_CODE, file);
						}

					}
				});
	}

	public static final void cropPicture(Fragment $receiver, Uri uriSrc, Uri uriDest) {
		Context context = $receiver.getContext();
		if(context != null) {
			HennerUCrop.of(uriSrc, uriDest).start(context, $receiver);
		}

	}
}
