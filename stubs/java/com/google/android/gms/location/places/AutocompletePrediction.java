/*
 * Stand-in for com.google.android.gms.location.places.AutocompletePrediction of the Google Places
 * SDK for Android (play-services-places), which no registry serves.
 */
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

import com.google.android.gms.common.data.Freezable;

/**
 * One place suggestion: its main text (the place) and its secondary text (where it is), each
 * with the matched parts styled by the given style when it is not null.
 */
public interface AutocompletePrediction extends Freezable<AutocompletePrediction> {
    CharSequence getPrimaryText(CharacterStyle matchStyle);

    CharSequence getSecondaryText(CharacterStyle matchStyle);
}
