/*
 * Carries currency and type codes, a type label, a total amount and a list of ActFamily entries.
 * Its JSON mapper reads and writes it through the getters and setters. equals and hashCode cover
 * all five fields.
 */
package com.selvivan.henner.core.models.refund;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;
import java.util.Objects;

@JsonObject
public class DispatchedCares
{
    @JsonField
    private String currencyCode;

    @JsonField
    private String typeCode;

    /**
     * Null when the JSON had no array under "famillesActes"; it may also hold null elements parsed
     * from that array.
     */
    @JsonField
    private List<ActFamily> actFamilies;

    @JsonField
    private String typeLabel;

    @JsonField
    private float totalAmount;

    public String getCurrencyCode()
    {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode)
    {
        this.currencyCode = currencyCode;
    }

    public String getTypeCode()
    {
        return typeCode;
    }

    public void setTypeCode(String typeCode)
    {
        this.typeCode = typeCode;
    }

    public List<ActFamily> getActFamilies()
    {
        return actFamilies;
    }

    public void setActFamilies(List<ActFamily> actFamilies)
    {
        this.actFamilies = actFamilies;
    }

    public String getTypeLabel()
    {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel)
    {
        this.typeLabel = typeLabel;
    }

    public float getTotalAmount()
    {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount)
    {
        this.totalAmount = totalAmount;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DispatchedCares that = (DispatchedCares) o;
        // Float.compare counts two NaN totals as equal. The lists are compared through
        // List.equals, element by element in order, so the result relies on ActFamily.equals.
        return Float.compare(that.totalAmount, totalAmount) == 0 &&
                Objects.equals(currencyCode, that.currencyCode) &&
                Objects.equals(typeCode, that.typeCode) &&
                Objects.equals(actFamilies, that.actFamilies) &&
                Objects.equals(typeLabel, that.typeLabel);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(currencyCode, typeCode, actFamilies, typeLabel, totalAmount);
    }
}
