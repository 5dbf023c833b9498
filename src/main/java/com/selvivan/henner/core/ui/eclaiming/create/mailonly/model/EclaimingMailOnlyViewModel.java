/*
 * Immutable pair of the mail-only screen's title and postal address. copy builds a new instance
 * only from its arguments and ignores the current values, so changing one field means passing the
 * other back in.
 */
package com.selvivan.henner.core.ui.eclaiming.create.mailonly.model;

/**
 * The mail only screen: its title and the postal address where claims are sent.
 */
public final class EclaimingMailOnlyViewModel {

    private final String title;
    private final String address;

    public EclaimingMailOnlyViewModel(String title, String address) {
        this.title = title;
        this.address = address;
    }

    /**
     * @return a copy with these values
     */
    public EclaimingMailOnlyViewModel copy(String title, String address) {
        return new EclaimingMailOnlyViewModel(title, address);
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }
}
