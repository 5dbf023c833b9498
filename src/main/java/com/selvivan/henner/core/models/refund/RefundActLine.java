/*
 * Plain bean with two int ids, an act code, an error detail and an Attachment list. Each field is
 * commented with the JSON key its mapper reads and writes. The mapper fills it through the
 * no-argument constructor and the setters.
 */
package com.selvivan.henner.core.models.refund;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.messaging.Attachment;

import java.util.List;

@JsonObject
public class RefundActLine {

    @JsonField
    private int settlementId; // identifiantDecompte

    @JsonField
    private int actLineId; // identifiantLigneActe

    @JsonField
    private String actCode; // codeActe

    @JsonField
    private String errorDetail; // detailErreur

    /**
     * Null when the JSON value was not an array; the list may hold null entries.
     */
    @JsonField
    private List<Attachment> attachments;// piecesJustificativesTransmises

    /**
     * Used by the JSON mapper, which builds an empty instance before setting the fields one by
     * one.
     */
    public RefundActLine() {

    }

    /**
     * Leaves errorDetail null until setErrorDetail is called.
     */
    public RefundActLine(int settlementId, int actLineId, String actCode, List<Attachment> attachments) {
        this.settlementId = settlementId;
        this.actLineId = actLineId;
        this.actCode = actCode;
        this.attachments = attachments;
    }

    public int getSettlementId() {
        return settlementId;
    }

    public void setSettlementId(int settlementId) {
        this.settlementId = settlementId;
    }

    public int getActLineId() {
        return actLineId;
    }

    public void setActLineId(int actLineId) {
        this.actLineId = actLineId;
    }

    public String getActCode() {
        return actCode;
    }

    public void setActCode(String actCode) {
        this.actCode = actCode;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }
}
