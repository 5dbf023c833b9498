/*
 * A quiz entry that carries only the WordpressItem fields.
 */
package com.selvivan.henner.core.models.utilsInformation;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class QuizzItem extends WordpressItem {
}
