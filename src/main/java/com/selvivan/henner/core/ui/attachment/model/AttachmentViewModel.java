/*
 * Row data for one attachment. The id, name and extension are fixed when the model is built;
 * menuOpen is the only part that changes.
 */
package com.selvivan.henner.core.ui.attachment.model;

/**
 * An attachment row: its name (editable), its extension, and whether its swipe menu is open.
 */
public final class AttachmentViewModel {

    private final long attachmentId;
    private final String name;
    private final String extension;
    /**
     * Not set by the constructor, so it starts false; the list presenter builds new view models on
     * every redraw, so an open menu closes then.
     */
    private boolean menuOpen;

    /**
     * @param extension the file's extension with its dot, e.g. ".pdf"
     */
    public AttachmentViewModel(long attachmentId, String name, String extension) {
        this.attachmentId = attachmentId;
        this.name = name;
        this.extension = extension;
    }

    public long attachmentId() {
        return attachmentId;
    }

    public String getName() {
        return name;
    }

    public String getExtension() {
        return extension;
    }

    public boolean isMenuOpen() {
        return menuOpen;
    }

    public void setMenuOpen(boolean menuOpen) {
        this.menuOpen = menuOpen;
    }
}
