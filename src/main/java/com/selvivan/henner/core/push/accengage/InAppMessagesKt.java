/*
 * Decides whether in-app messages may appear over a fragment by checking the simple name of its
 * runtime class against a fixed list of screen names. The list is built once, when the class is
 * initialized, from the dashboard, refund list, network-care list, health hub and information hub
 * fragments. isAllowedToDisplayInAppMessages is the only public member and only reads the list.
 */
package com.selvivan.henner.core.push.accengage;

import kotlin.collections.CollectionsKt;

import android.support.v4.app.Fragment;

import com.selvivan.henner.core.fragments.health.HealthHubFragment;
import com.selvivan.henner.core.fragments.health.NewsCguFragment;
import com.selvivan.henner.core.fragments.health.NewsDetailFragment;
import com.selvivan.henner.core.fragments.health.NewsFragment;
import com.selvivan.henner.core.fragments.health.QuizzCguFragment;
import com.selvivan.henner.core.fragments.health.QuizzDetailsFragment;
import com.selvivan.henner.core.fragments.health.QuizzListFragment;
import com.selvivan.henner.core.fragments.info.HennerPresentationFragment;
import com.selvivan.henner.core.fragments.info.FaqDetailFragment;
import com.selvivan.henner.core.fragments.info.FaqFragment;
import com.selvivan.henner.core.fragments.info.GlossaryDetailFragment;
import com.selvivan.henner.core.fragments.info.GlossaryFragment;
import com.selvivan.henner.core.fragments.info.InformationFragment;
import com.selvivan.henner.core.fragments.networkcare.NetworkCareListFragment;
import com.selvivan.henner.core.ui.dashboard.DashboardFragment;
import com.selvivan.henner.core.ui.refund.list.RefundListFragment;

import java.util.List;

public final class InAppMessagesKt {

    /**
     * Matching is by simple name alone: a subclass of a listed fragment whose own simple name
     * differs is rejected, while a class in another package that shares a listed simple name is
     * accepted.
     */
    private static final List<String> viewLockWhiteList = CollectionsKt.listOf(new String[]{
            DashboardFragment.class.getSimpleName(),
            RefundListFragment.class.getSimpleName(),
            NetworkCareListFragment.class.getSimpleName(), //networkCare
            HealthHubFragment.class.getSimpleName(), QuizzCguFragment.class.getSimpleName(), QuizzListFragment.class.getSimpleName(), QuizzDetailsFragment.class.getSimpleName(), NewsCguFragment.class.getSimpleName(), NewsFragment.class.getSimpleName(), NewsDetailFragment.class.getSimpleName(), //health Hub
            InformationFragment.class.getSimpleName(), //Information Hub
            GlossaryFragment.class.getSimpleName(), GlossaryDetailFragment.class.getSimpleName(), FaqFragment.class.getSimpleName(), FaqDetailFragment.class.getSimpleName(), HennerPresentationFragment.class.getSimpleName() //Information Hub (suite)
    });

    public static final boolean isAllowedToDisplayInAppMessages(Fragment fragment) {
        // fragment must not be null, because its class is read directly; a DashboardFragment
        // instance returns true, and any unlisted fragment returns false.
        return viewLockWhiteList.contains(fragment.getClass().getSimpleName());
    }
}
