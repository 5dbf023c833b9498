package com.selvivan.henner.core.ui.attachment.utils;

import kotlin.Metadata;

import com.selvivan.henner.core.models.messaging.Attachment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Metadata(d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\0\n\u0002\u0010\t\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0016\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\u00052\u0006\u0010\f\u001a\u00020\u0007J\u0018\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000b\u001a\u00020\u00052\u0006\u0010\u000f\u001a\u00020\u0010H\u0002J\u000e\u0010\u0011\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\u0005J\u0006\u0010\u0012\u001a\u00020\nJ\u0014\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\u00070\u00062\u0006\u0010\u000b\u001a\u00020\u0005J\u000e\u0010\u0014\u001a\u00020\u00052\u0006\u0010\u000b\u001a\u00020\u0005J\u0016\u0010\u0015\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\u00052\u0006\u0010\u000f\u001a\u00020\u0010R6\u0010\u0003\u001a*\u0012\u0004\u0012\u00020\u0005\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00070\u00060\u0004j\u0014\u0012\u0004\u0012\u00020\u0005\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00070\u0006`\bX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0016", d2 = {"Lcom/selvivan/henner/core/ui/attachment/utils/AttachmentManager;",
        "", "()V", "demandAttachmentMap", "Ljava/util/HashMap;", "", "",
        "Lcom/selvivan/henner/core/models/messaging/Attachment;", "Lkotlin/collections/HashMap;", "addAttachment", "",
        "id", "attachment", "checkAttachmentAlreadyAdded", "", "attachmentId", "", "clearAttachments", "clearData",
        "getAttachmentList", "getAttachmentTotalSize", "removeAttachment", "core_release"})
public final class AttachmentManager {
	private final HashMap<Integer, List<Attachment>> demandAttachmentMap = new HashMap<Integer, List<Attachment>>();

	private final boolean checkAttachmentAlreadyAdded(int id, long attachmentId) {
		Iterable attachments = (Iterable)this.getAttachmentList(id);
		boolean alreadyAdded = false;
		if(!(attachments instanceof Collection) || !((Collection)attachments).isEmpty()) {
			Iterator iterator = attachments.iterator();

			while(iterator.hasNext()) {
				Object element = iterator.next();
				if((((Attachment)element).getIdentifier() == attachmentId ? 1 : 0) != 0) {
					alreadyAdded = true;
					break;
				}
			}
		}

		return alreadyAdded;
	}

	// Returns a fresh, unregistered list when nothing is stored for the id
	public final List<Attachment> getAttachmentList(int id) {
		Object attachments = ((Map)this.demandAttachmentMap).get(Integer.valueOf(id));
		return (List)(attachments == null ? (List)(new ArrayList()) : attachments);
	}

	public final void addAttachment(int id, Attachment attachment) {
		if(!this.demandAttachmentMap.containsKey(Integer.valueOf(id))) {
			this.demandAttachmentMap.put(Integer.valueOf(id), new ArrayList());
		}

		if(this.checkAttachmentAlreadyAdded(id, attachment.getIdentifier())) {
			this.removeAttachment(id, attachment.getIdentifier());
		}

		this.getAttachmentList(id).add(attachment);
	}

	public final void removeAttachment(int id, final long attachmentId) {
		Iterable attachments = (Iterable)this.getAttachmentList(id);
		Collection matchingAttachments = (Collection)(new ArrayList());
		Iterator iterator = attachments.iterator();

		while(iterator.hasNext()) {
			Object element = iterator.next();
			Attachment selectedAttachment = (Attachment)element;
			if((selectedAttachment.getIdentifier() == attachmentId ? 1 : 0) != 0) {
				matchingAttachments.add(element);
			}
		}

		attachments = (Iterable)((List)matchingAttachments);
		iterator = attachments.iterator();

		while(iterator.hasNext()) {
			Object next = iterator.next();
			Attachment attachment = (Attachment)next;
			List storedAttachments = (List)this.demandAttachmentMap.get(Integer.valueOf(id));
			if(storedAttachments != null) {
				storedAttachments.remove(attachment);
			}
		}

	}

	public final void clearAttachments(int id) {
		this.getAttachmentList(id).clear();
		this.demandAttachmentMap.remove(Integer.valueOf(id));
	}

	public final int getAttachmentTotalSize(int id) {
		int size = 0;
		if(this.demandAttachmentMap.containsKey(Integer.valueOf(id))) {
			Iterable attachments = (Iterable)this.getAttachmentList(id);
			Iterator iterator = attachments.iterator();

			while(iterator.hasNext()) {
				Object element = iterator.next();
				Attachment attachment = (Attachment)element;
				size += attachment.getStatus();
			}
		}

		return size;
	}

	public final void clearData() {
		this.demandAttachmentMap.clear();
	}
}
