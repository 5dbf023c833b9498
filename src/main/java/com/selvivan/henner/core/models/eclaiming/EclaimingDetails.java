package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.contract.ManagementUnit;
import com.selvivan.henner.core.utils.converters.LocalDateTimeConverter;

import java.util.List;

import org.joda.time.LocalDateTime;

/**
 * Plain data holder for one claim as read from JSON. Every field stays null until the mapper sees
 * its key, so any getter may return null.
 */
@JsonObject
public class EclaimingDetails {

    @JsonField(name = "codeDevise")
    private String currencyCode;

    @JsonField(name = "codeStatut")
    private String statusCode;

    @JsonField(name = "dateCreation", typeConverter = LocalDateTimeConverter.class)
    private LocalDateTime creationDate;

    /**
     * Null when "factures" is absent or not an array. An empty array gives an empty list instead.
     */
    @JsonField(name = "factures")
    private List<EclaimingBill> bills;

    /**
     * Boxed so that an explicit JSON null and an absent key stay null rather than becoming 0.
     */
    @JsonField(name = "identifiantDemandeRemboursement")
    private Integer claimRequestId;

    @JsonField(name = "informationsUG")
    private ManagementUnit managementUnit;

    @JsonField(name = "libelleStatut")
    private String statusLabel;

    /**
     * Kept as the raw string from the payload. No numeric parsing happens here, so any formatting
     * is left to the caller.
     */
    @JsonField(name = "montantTotal")
    private String amountTotal;

    @JsonField(name = "nomDemande")
    private String requestName;

    /**
     * @return the currencyCode
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * @param currencyCode the currencyCode to set
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * @return the statusCode
     */
    public String getStatusCode() {
        return statusCode;
    }

    /**
     * @param statusCode the statusCode to set
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * @return the creationDate
     */
    public LocalDateTime getCreationDate() {
        return creationDate;
    }

    /**
     * @param creationDate the creationDate to set
     */
    public void setCreationDate(LocalDateTime creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * @return the bills
     */
    public List<EclaimingBill> getBills() {
        return bills;
    }

    /**
     * @param bills the bills to set
     */
    public void setBills(List<EclaimingBill> bills) {
        this.bills = bills;
    }

    /**
     * @return the claimRequestId
     */
    public Integer getClaimRequestId() {
        return claimRequestId;
    }

    /**
     * @param claimRequestId the claimRequestId to set
     */
    public void setClaimRequestId(Integer claimRequestId) {
        this.claimRequestId = claimRequestId;
    }

    /**
     * @return the managementUnit
     */
    public ManagementUnit getManagementUnit() {
        return managementUnit;
    }

    /**
     * @param managementUnit the managementUnit to set
     */
    public void setManagementUnit(ManagementUnit managementUnit) {
        this.managementUnit = managementUnit;
    }

    /**
     * @return the statusLabel
     */
    public String getStatusLabel() {
        return statusLabel;
    }

    /**
     * @param statusLabel the statusLabel to set
     */
    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    /**
     * @return the amountTotal
     */
    public String getAmountTotal() {
        return amountTotal;
    }

    /**
     * @param amountTotal the amountTotal to set
     */
    public void setAmountTotal(String amountTotal) {
        this.amountTotal = amountTotal;
    }

    /**
     * @return the requestName
     */
    public String getRequestName() {
        return requestName;
    }

    /**
     * @param requestName the requestName to set
     */
    public void setRequestName(String requestName) {
        this.requestName = requestName;
    }
}
