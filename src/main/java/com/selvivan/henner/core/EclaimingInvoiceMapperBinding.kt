/*
 * Provides an EclaimingInvoiceMapper to the container, built around a single CountryCodeMapper
 * that is resolved without a tag.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.selvivan.henner.core

import com.selvivan.henner.core.ui.modelmapper.CountryCodeMapper
import com.selvivan.henner.core.ui.modelmapper.EclaimingInvoiceMapper
import com.github.salomonbrys.kodein.TypeReference
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

object EclaimingInvoiceMapperBinding : (NoArgBindingKodein) -> EclaimingInvoiceMapper {
    /**
     * A CountryCodeMapper binding has to exist in the container before this mapper can be created.
     */
    class InvoiceMapperDependencyType : TypeReference<CountryCodeMapper>()

    override fun invoke(kodein: NoArgBindingKodein): EclaimingInvoiceMapper {
        return EclaimingInvoiceMapper(kodein.kodein.Instance(InvoiceMapperDependencyType(), null))
    }

}
