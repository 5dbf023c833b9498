package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Statements ("releves") that settled an invoice of an e-claim.
 */
@JsonObject
public class EclaimingStatement {
}
