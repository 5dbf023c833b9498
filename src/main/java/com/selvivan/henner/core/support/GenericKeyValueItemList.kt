package com.selvivan.henner.core.support

import com.selvivan.henner.core.models.GenericKeyValueItem

/**
 * @return the item of this code, or null
 */
fun getItemFromCode(items: List<GenericKeyValueItem>, code: String?): GenericKeyValueItem? =
    items.firstOrNull { it.code == code }
