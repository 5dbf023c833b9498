package com.selvivan.henner.core.models.preference;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * How the member receives the third-party-payment card ("modesReceptionCarteTiersPayant").
 */
@JsonObject
public class ReceptionCarteTiersPayant {
}
