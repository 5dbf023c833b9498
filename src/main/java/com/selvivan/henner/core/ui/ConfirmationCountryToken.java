/*
 * Kodein type token capturing EclaimingInvoiceMapper, used by the confirmation presenter's
 * dependency lookup.
 */
package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.ui.modelmapper.EclaimingInvoiceMapper;
import com.github.salomonbrys.kodein.TypeReference;

public final class ConfirmationCountryToken
    extends TypeReference<EclaimingInvoiceMapper> {

}
