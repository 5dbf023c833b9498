/*
 * Rx mapping function applied to an upload's state stream that turns a partly rejected upload into
 * an error. Error and loading states pass through with only their type changed. A Success is
 * unwrapped from its envelope if needed, and its act lines are inspected for errors.
 */
package com.selvivan.henner.core.refundmanager;

import com.selvivan.henner.core.models.ErrorState;
import com.selvivan.henner.core.models.LoadingState;
import com.selvivan.henner.core.models.Success;
import com.selvivan.henner.core.models.ViewState;
import com.selvivan.henner.core.models.refund.RefundActLine;
import com.selvivan.henner.core.models.refund.response.RefundActLineAttachmentResponse;
import com.selvivan.henner.core.network.response.HennerNetResponse;
import com.selvivan.henner.core.platform.InternalError;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Unwraps the answer to a document upload: a Success whose act lines all went through stays a
 * Success of the response; an act line in error makes it an ErrorState with that line's detail.
 */
final class AttachmentResponseMapper implements Function<ViewState<?>, ViewState<RefundActLineAttachmentResponse>> {

    /**
     * Stateless, so one shared instance serves every call.
     */
    static final AttachmentResponseMapper INSTANCE = new AttachmentResponseMapper();

    private AttachmentResponseMapper() {
    }

    @Override
    public ViewState<RefundActLineAttachmentResponse> apply(ViewState<?> state) {
        if (state instanceof ErrorState) {
            return new ErrorState<>(((ErrorState<?>) state).getError());
        }
        if (!(state instanceof Success)) {
            return new LoadingState<>();
        }
        // For a Success, the data is either the envelope or the response itself.
        Object data = state.getData();
        String message = ((Success<?>) state).getMessage();
        // The handler may hand over the envelope or its content
        if (data instanceof HennerNetResponse) {
            data = ((HennerNetResponse<?>) data).getDonnees();
        }
        // The cast expects a RefundActLineAttachmentResponse; any other payload throws
        // ClassCastException inside the stream and reaches the subscriber as a stream error.
        RefundActLineAttachmentResponse response = (RefundActLineAttachmentResponse) data;
        // A null response counts as having no error lines, so it yields a Success carrying null.
        List<RefundActLine> errorLines = response != null ? response.getErrorLines() : null;
        if (errorLines != null && !errorLines.isEmpty()) {
            String detail = errorLines.get(0).getErrorDetail();
            return new ErrorState<>(new InternalError(detail != null ? detail : "Documents not accepted", null));
        }
        return new Success<>(response, message);
    }
}
