/*
 * Five plain constants, with no fields or methods of their own.
 */
package com.selvivan.henner.core.models.refund;

public enum RefundField
{
    CARE_FAMILY, BENEFICIARY, START_DATE, END_DATE, REFUND_SELECTED
}
