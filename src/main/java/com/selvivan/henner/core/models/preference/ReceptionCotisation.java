package com.selvivan.henner.core.models.preference;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * How the member receives contribution calls ("modesReceptionCotisations").
 */
@JsonObject
public class ReceptionCotisation {
}
