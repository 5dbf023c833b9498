/*
 * Handles the confirm button of the contact preference screen by going back through the Navigator;
 * the presenter keeps no state of its own.
 */
package com.selvivan.henner.core.ui.contactPreference;

import com.selvivan.android.mvp.MvpPresenter;
import com.selvivan.henner.core.Navigator;

/**
 * Presenter of the contact preference screen: confirming goes back to where the member came from.
 */
public final class ContactPreferencePresenter extends MvpPresenter<Navigator, ContactPreferenceContract.ContactPreferenceView>
        implements ContactPreferenceContract.ContactPreferencePresenter {

    public ContactPreferencePresenter(ContactPreferenceContract.ContactPreferenceView view, Navigator navigator) {
        super(view, navigator);
    }

    @Override
    public void onValidateClicked() {
        // Nothing is saved here before leaving; goBack is the only effect.
        getNavigator().goBack();
    }
}
