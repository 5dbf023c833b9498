/*
 * Turns a back-end e-claim invoice into the screen's view model: it formats each beneficiary's
 * name, resolves the country code to a label through CountryCodeMapper, and writes the amount with
 * its currency through CurrencyFormatKt. The mapper keeps no state of its own apart from the
 * country mapper it is given.
 */
package com.selvivan.henner.core.ui.modelmapper;

import com.selvivan.henner.core.models.eclaiming.EclaimingInvoice;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.ui.eclaiming.common.model.EclaimingInvoiceViewModel;
import com.selvivan.henner.core.ui.eclaiming.details.common.model.BeneficiaryItem;
import com.selvivan.henner.core.ui.format.CurrencyFormatKt;
import com.selvivan.henner.core.ui.helpers.BeneficiaryNameKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the invoices of the back end's answers into what the e-claim screens show.
 */
public final class EclaimingInvoiceMapper {

    private final CountryCodeMapper countryCodeMapper;

    public EclaimingInvoiceMapper(CountryCodeMapper countryCodeMapper) {
        this.countryCodeMapper = countryCodeMapper;
    }

    /**
     * The beneficiaries keep their order; the amount is written with the invoice's currency and
     * the country by its label.
     */
    public EclaimingInvoiceViewModel invoiceToInvoiceViewModel(EclaimingInvoice invoice) {
        List<BeneficiaryItem> beneficiaries = new ArrayList<>();
        // Null beneficiaries give an empty list, not null, so the screen can always iterate over
        // it.
        if (invoice.getBeneficiaries() != null) {
            for (Beneficiary beneficiary : invoice.getBeneficiaries()) {
                beneficiaries.add(new BeneficiaryItem(
                        BeneficiaryNameKt.formatBeneficiaryName(beneficiary.getPrenom(), beneficiary.getNom()),
                        beneficiary.getIdentifiant()));
            }
        }
        // A null comment becomes "", a missing country code becomes "" through the country mapper,
        // and the invoice number is turned into text with String.valueOf.
        return new EclaimingInvoiceViewModel(beneficiaries,
                countryCodeMapper.getCountryLabel(invoice.getCountryCode()),
                invoice.getComment() != null ? invoice.getComment() : "",
                CurrencyFormatKt.formatCurrency(invoice.getAmount(), invoice.getCurrencyCode()),
                String.valueOf(invoice.getInvoiceNumber()));
    }
}
