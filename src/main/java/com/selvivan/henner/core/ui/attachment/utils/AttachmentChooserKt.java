package com.selvivan.henner.core.ui.attachment.utils;

import a.j_2;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.yalantis.ucrop.HennerUCrop;

import java.io.File;

@j_2(a = "\0$\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\u001a\u001a\u0010\u0003\u001a\u00020\u0004*\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\u0007\u001a\u0012\u0010\t\u001a\u00020\u0004*\u00020\u00052\u0006\u0010\n\u001a\u00020\u000b\u001a\u0012\u0010\f\u001a\u00020\u0004*\u00020\u00052\u0006\u0010\n\u001a\u00020\u000b\"\u000e\u0010\0\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0002\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\r", b = {"CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE",
        "", "PICK_GALLERY_ACTIVITY_REQUEST_CODE", "cropPicture", "", "Landroid/support/v4/app/Fragment;", "uriSrc",
        "Landroid/net/Uri;", "uriDest", "pickInGallery", "attachmentChooserService",
        "Lcom/selvivan/henner/core/ui/attachment/utils/AttachmentChooserService;", "takeAPicture", "core_release"})
public final class AttachmentChooserKt {

	public static final void takeAPicture(Fragment $receiver, final AttachmentSelectionListener attachmentChooserService) {
		((com.miguelbcr.ui.rx_paparazzo2.a_2.c) com.miguelbcr.ui.rx_paparazzo2.a_2.a($receiver).c()).e()
				.b(io.reactivex.h.a_2.b()).a(io.reactivex.android.b.a_2.a())
				.b((io.reactivex.c.d) new io.reactivex.c.d<com.miguelbcr.ui.rx_paparazzo2.a.f<Fragment, com.miguelbcr.ui.rx_paparazzo2.a.b_2>>() {
					@Override
					public final void a(com.miguelbcr.ui.rx_paparazzo2.a.f<Fragment, com.miguelbcr.ui.rx_paparazzo2.a.b_2> result) {
						if(result.b() == -1) {
							com.miguelbcr.ui.rx_paparazzo2.a.b_2 fileData = result.a();
							AttachmentSelectionListener listener = attachmentChooserService;
							File file = fileData.b();
							// request code reported for camera captures
							listener.onAttachmentSelected(2305, file);
						}

					}
				});
	}

	public static final void pickInGallery(Fragment $receiver, final AttachmentSelectionListener attachmentChooserService) {
		((com.miguelbcr.ui.rx_paparazzo2.a_2.c) ((com.miguelbcr.ui.rx_paparazzo2.a_2.c) ((com.miguelbcr.ui.rx_paparazzo2.a_2.c) com.miguelbcr.ui.rx_paparazzo2.a_2.a($receiver)
				.a("image/jpeg", "image/jpg", "image/png", "application/pdf")).c()).d()).f().b(io.reactivex.h.a_2.b())
				.a(io.reactivex.android.b.a_2.a())
				.b((io.reactivex.c.d) new io.reactivex.c.d<com.miguelbcr.ui.rx_paparazzo2.a.f<Fragment, com.miguelbcr.ui.rx_paparazzo2.a.b_2>>() {
					@Override
					public final void a(com.miguelbcr.ui.rx_paparazzo2.a.f<Fragment, com.miguelbcr.ui.rx_paparazzo2.a.b_2> result) {
						if(result.b() == -1) {
							com.miguelbcr.ui.rx_paparazzo2.a.b_2 fileData = result.a();
							AttachmentSelectionListener listener = attachmentChooserService;
							File file = fileData.b();
							// request code reported for files picked from the gallery
							listener.onAttachmentSelected(2306, file);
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
