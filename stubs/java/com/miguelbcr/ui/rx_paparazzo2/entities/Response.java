/*
 * Stand-in for RxPaparazzo (com.github.miguelbcr:RxPaparazzo, RxJava 2 line), which no registry serves:
 * com.miguelbcr.ui.rx_paparazzo2.entities.Response.
 */
package com.miguelbcr.ui.rx_paparazzo2.entities;

/**
 * The outcome of a pick: the screen that asked, the activity result code (Activity.RESULT_OK
 * when something was picked) and the picked data, null otherwise.
 */
public class Response<T, D> {
    private final T targetUI;
    private final int resultCode;
    private final D data;

    public Response(T targetUI, int resultCode, D data) {
        this.targetUI = targetUI;
        this.resultCode = resultCode;
        this.data = data;
    }

    public T targetUI() {
        return targetUI;
    }

    public int resultCode() {
        return resultCode;
    }

    public D data() {
        return data;
    }
}
