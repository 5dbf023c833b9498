/*
 * Stand-in for com.google.android.gms.location.places.AutocompletePredictionBuffer of the Google
 * Places SDK for Android (play-services-places), which no registry serves.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.AbstractDataBuffer;

import java.util.List;

/**
 * The predictions of one autocomplete request with the request's status. Backed by a list, not
 * by a DataHolder.
 */
public class AutocompletePredictionBuffer extends AbstractDataBuffer<AutocompletePrediction> implements Result {
    private final Status status;
    private final List<AutocompletePrediction> predictions;

    AutocompletePredictionBuffer(Status status, List<AutocompletePrediction> predictions) {
        // Passes no DataHolder, unlike the SDK's buffer, so get and getCount are overridden to
        // read the list.
        super(null);
        this.status = status;
        this.predictions = predictions;
    }

    @Override
    public AutocompletePrediction get(int position) {
        return predictions.get(position);
    }

    @Override
    public int getCount() {
        return predictions.size();
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
