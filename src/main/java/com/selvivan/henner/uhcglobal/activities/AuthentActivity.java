/*
 * Hosts the authentication screens and extends AbstractAuthentActivity, overriding most of its
 * hooks. Each show method builds a fragment and packs its inputs into a Bundle. It then swaps the
 * fragment into the single R.id.fragment container and pushes that transaction on the back stack
 * under the same tag, so Back returns to the previous screen. The inherited titleView toolbar gets
 * its title and back-arrow drawable set next to the swap. This subclass also supplies the version
 * string for the web-service availability check, the main activity class and a fixed US locale.
 */
package com.selvivan.henner.uhcglobal.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;

import com.selvivan.henner.core.activities.AbstractAuthentActivity;
import com.selvivan.henner.core.activities.KotlinContextWrapper;
import com.selvivan.henner.core.fragments.firstconnection.FastAccessFragment;
import com.selvivan.henner.core.network.appWSAvailability.AppWSAvailabilityCallback;
import com.selvivan.henner.uhcglobal.R;
import com.selvivan.henner.uhcglobal.fragments.authent.AdditionalInformationFragment;
import com.selvivan.henner.uhcglobal.fragments.authent.LoginFragment;
import com.selvivan.henner.uhcglobal.fragments.authent.TemporaryPasswordFragment;

import java.util.Locale;

/**
 * Activity for authentication
 */
public class AuthentActivity extends AbstractAuthentActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Hands the framework a context wrapped for Locale.US instead of the raw one, so this
        // activity is built on the wrapped context.
        super.attachBaseContext(new KotlinContextWrapper(newBase).wrap(Locale.US));
    }

    @Override
    protected void checkWsAvailability() {
        // The activity is passed as both the first and second argument. The version literal is the
        // same one getAppVersion() returns, so the two must change together.
        AppWSAvailabilityCallback callback = new AppWSAvailabilityCallback(this, this, "1.3.0");
        callback.checkAvailability();
    }

    /**
     * To step on the authent fragment
     */
    @Override
    public void showBasicAuthentFragment() {
        FragmentManager fm = getSupportFragmentManager();
        final LoginFragment idFragment = new LoginFragment();
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes whatever fragment is in the container. Pushing under the same tag lets
        // Back undo the swap. Unlike the other screens here, the title and back drawable are left
        // as they were.
        ft.replace(R.id.fragment, idFragment, "basicAuthentFragment");
        ft.addToBackStack("basicAuthentFragment");
        ft.commit();
    }

    /**
     * To open an authent fragment (first connection or forgotten password)
     *
     * @param fragmentTag   the name of the authent fragment
     * @param preFilledData the login extracted from BasicAuthent fragment
     */
    @Override
    public void showAuthentFragment(String fragmentTag, String preFilledData) {
        // This flag only becomes true in the forgotten-password branch and is only written there.
        // A first-connection screen therefore gets no "isForgottentPassword" key at all, rather
        // than a false value.
        boolean passwordForgotten = false;

        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(AuthentActivity.this, R.drawable.ic_action_back_darkish_blue), null, null, null);

        FragmentManager fm = getSupportFragmentManager();
        // One TemporaryPasswordFragment class serves both flows, and only the tag and the
        // arguments tell them apart. Example: tag "forgottenPasswordFragment" with login "user1"
        // gives {preFilledLogin=user1, isForgottentPassword=true}.
        Fragment currentFragment = new TemporaryPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("preFilledLogin", preFilledData);
        // check which fragment we will show
        if ("firstConnectionFragment".equals(fragmentTag)) {
            titleView.setText(R.string.authent_toolbar_first_connection_label);
        } else if ("forgottenPasswordFragment".equals(fragmentTag)) {
            titleView.setText(R.string.authent_toolbar_forgotten_password_label);
            passwordForgotten = true;
            bundle.putBoolean("isForgottentPassword", passwordForgotten);
        }
        currentFragment.setArguments(bundle);
        FragmentTransaction ft = fm.beginTransaction();
        // A tag that matches neither branch changes no title and sets no flag, but the fragment is
        // still shown. The raw tag is used as both the fragment tag and the back-stack name.
        ft.replace(R.id.fragment, currentFragment, fragmentTag);
        ft.addToBackStack(fragmentTag);
        ft.commit();
    }

    /**
     * Method to open additionalInformationFragment.
     */
    public void showAdditionalInformation(String username, String password) {
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(AuthentActivity.this, R.drawable.ic_action_back_darkish_blue), null, null, null);
        titleView.setText(getString(R.string.authent_toolbar_additional_information));
        FragmentManager fm = getSupportFragmentManager();
        final Fragment fragment = new AdditionalInformationFragment();
        Bundle bundle = new Bundle();
        // The credentials reach the next screen only through the fragment's arguments, under
        // "keyLogin" and "keyPassword".
        bundle.putString("keyLogin", username);
        bundle.putString("keyPassword", password);
        fragment.setArguments(bundle);
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment, fragment, "additionalInformationFragment");
        ft.addToBackStack("additionalInformationFragment");
        ft.commit();
    }

    @Override
    protected void showFastAccessFragment() {
        // Unlike the other authentication screens, this one uses the white back arrow and sets no
        // title text.
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(AuthentActivity.this, R.drawable.ic_action_back_white), null, null, null);
        FragmentManager fm = getSupportFragmentManager();
        FastAccessFragment dispatcher = new FastAccessFragment();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment, dispatcher, "dispatchFragment");
        ft.addToBackStack("dispatchFragment");
        ft.commit();
    }

    @Override
    protected Class getMainActivityClass() {
        // Supplies the class the base activity treats as the main screen.
        return MainActivity.class;
    }

    @Override
    public String getAppVersion() {
        // Same literal as the one given to the availability check in checkWsAvailability().
        return "1.3.0";
    }

    @Override
    public String getScreenName() {
        // Fixed identifier returned as the screen name; MainActivity returns the identical string.
        return "com.UHCG.myUHCGlobal";
    }
}
