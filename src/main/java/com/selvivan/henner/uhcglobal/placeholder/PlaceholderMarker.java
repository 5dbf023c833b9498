/*
 * Empty class with no members or behaviour.
 */
package com.selvivan.henner.uhcglobal.placeholder;

public class PlaceholderMarker {}
