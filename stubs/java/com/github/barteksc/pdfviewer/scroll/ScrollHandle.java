/*
 * Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer), which no registry
 * serves: com.github.barteksc.pdfviewer.scroll.ScrollHandle.
 */
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * A scroll indicator that a PDFView keeps informed of its position.
 */
public interface ScrollHandle {

    /**
     * Called once the document is loaded, to add the handle to the view.
     */
    void setupLayout(PDFView pdfView);

    /**
     * Position along the document, from 0 (start) to 1 (end).
     */
    void setScroll(float position);

    void setPageNum(int pageNum);
}
