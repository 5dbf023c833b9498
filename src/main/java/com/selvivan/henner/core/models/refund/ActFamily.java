/*
 * Adds an amount and a rate to the inherited key-value item. Equality and hashing depend only on
 * these two floats and the exact class.
 */
package com.selvivan.henner.core.models.refund;

import android.annotation.SuppressLint;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.GenericKeyValueItem;

import java.util.Objects;

@SuppressLint("ParcelCreator")
@JsonObject
public class ActFamily extends GenericKeyValueItem
{
    @JsonField
    private float amount;

    @JsonField
    private float rate;

    public float getAmount()
    {
        return amount;
    }

    public void setAmount(float amount)
    {
        this.amount = amount;
    }

    public float getRate()
    {
        return rate;
    }

    public void setRate(float rate)
    {
        this.rate = rate;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ActFamily actFamily = (ActFamily) o;
        // Float.compare treats two NaN values as equal and 0.0 and -0.0 as different, which
        // matches the boxed Float values that hashCode combines.
        return Float.compare(actFamily.amount, amount) == 0 &&
                Float.compare(actFamily.rate, rate) == 0;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(amount, rate);
    }
}
