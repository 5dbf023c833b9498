/*
 * Pairs the view and presenter of the contact preference screen. The presenter adds only the
 * confirm callback to BasePresenter; the view declares nothing beyond AppView for this presenter
 * type.
 */
package com.selvivan.henner.core.ui.contactPreference;

import com.selvivan.android.mvp.BasePresenter;
import com.selvivan.henner.core.AppView;

/**
 * Contract of the contact preference screen, which the member leaves once their choice is made.
 */
public interface ContactPreferenceContract {

    interface ContactPreferencePresenter extends BasePresenter {

        /**
         * The member confirmed their contact preference.
         */
        void onValidateClicked();
    }

    interface ContactPreferenceView extends AppView<ContactPreferencePresenter> {
    }
}
