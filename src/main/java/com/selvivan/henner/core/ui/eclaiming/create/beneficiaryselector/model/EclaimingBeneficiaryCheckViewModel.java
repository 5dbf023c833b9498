/*
 * Immutable row data for the beneficiary selector; equality covers all three fields, so two rows
 * differ as soon as the name or either flag does, and a null name equals only another null name.
 */
package com.selvivan.henner.core.ui.eclaiming.create.beneficiaryselector.model;

/**
 * A beneficiary of the selector: their short name, whether the invoice is for them, whether they
 * can be chosen.
 */
public final class EclaimingBeneficiaryCheckViewModel {

    private final String name;
    private final boolean checked;
    private final boolean enabled;

    public EclaimingBeneficiaryCheckViewModel(String name, boolean checked, boolean enabled) {
        this.name = name;
        this.checked = checked;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EclaimingBeneficiaryCheckViewModel)) {
            return false;
        }
        EclaimingBeneficiaryCheckViewModel other = (EclaimingBeneficiaryCheckViewModel) o;
        return checked == other.checked && enabled == other.enabled && (name != null ? name.equals(other.name) : other.name == null);
    }

    @Override
    public int hashCode() {
        // Folds the fields together with the multiplier 31, consistent with equals; for name "A"
        // (hash 65), checked and not enabled: (65*31+1)*31+0 = 62496.
        return ((name != null ? name.hashCode() : 0) * 31 + (checked ? 1 : 0)) * 31 + (enabled ? 1 : 0);
    }
}
