/*
 * Answers questions about one refund for the screens: whether it waits for a document, whether
 * that document can be sent electronically, whether its act line was rejected, which date stands
 * as its payment date, and how its amounts and missing-document labels are written. Every method
 * reads only the Refund or list it is given and keeps no state, so one helper can serve every
 * caller; only getPaymentDate is static.
 */
package com.selvivan.henner.core.refundmanager;

import com.selvivan.henner.core.models.GenericKeyValueItem;
import com.selvivan.henner.core.models.refund.Refund;
import com.selvivan.henner.core.utils.CurrencyFormatter;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * The rules that tell what state a refund is in, and how its amounts are written.
 */
public final class RefundHelper {

    /**
     * @return whether the insurer waits for a document before paying this refund
     */
    public boolean isPending(Refund refund) {
        return refund.isPieceJustificativeManquante();
    }

    /**
     * @return whether the awaited documents can be sent from the app
     */
    public boolean isPendingElectronicDocument(Refund refund) {
        return refund.isPieceJustificativeManquante() && refund.isEnvoiPieceJustificativeElectroniquementPossible();
    }

    /**
     * @return the date the refund was paid, or processed, or else of the care
     */
    public static LocalDate getPaymentDate(Refund refund) {
        // Falls back in order: a refund with no payment date but a processing date gives the
        // processing date; with neither, it gives the start date of the care, returned as it is
        // even when that is null.
        if (refund.getDateReglementEmission() != null) {
            return refund.getDateReglementEmission();
        }
        if (refund.getDateDecompteTraitement() != null) {
            return refund.getDateDecompteTraitement();
        }
        return refund.getDateDebutSoins();
    }

    /**
     * Reads the act line's rejected flag alone; isPending is not consulted, so a refund can be
     * both rejected and pending.
     */
    public boolean isRejected(Refund refund) {
        return refund.isIndicateurLigneActeRejete();
    }

    /**
     * @return how many refunds wait for a document
     */
    public int countPending(List<Refund> refunds) {
        int count = 0;
        // An empty list gives 0; a null list throws NullPointerException from the loop.
        for (Refund refund : refunds) {
            if (isPending(refund)) {
                count++;
            }
        }
        return count;
    }

    /**
     * @return the labels of the awaited documents, one a line; "" when none is awaited
     */
    public String getMissingDocumentsLabel(Refund refund) {
        StringBuilder builder = new StringBuilder();
        List<GenericKeyValueItem> missingDocuments = refund.getPiecesJustificativesManquantes();
        // A null list gives "", even for a refund whose isPending is true.
        if (missingDocuments != null) {
            for (GenericKeyValueItem document : missingDocuments) {
                // A newline goes only between labels: two documents labelled A and B give "A\nB",
                // with nothing at either end.
                if (builder.length() > 0) {
                    builder.append('\n');
                }
                builder.append(document.getLabel());
            }
        }
        return builder.toString();
    }

    /**
     * Writes an amount in the currency of this code (e.g. "€40.00" in English); an unknown or
     * missing code gives the number followed by the code.
     */
    public String formatAmount(float amount, String currencyCode) {
        return CurrencyFormatter.formatCurrency(amount, currencyCode);
    }
}
