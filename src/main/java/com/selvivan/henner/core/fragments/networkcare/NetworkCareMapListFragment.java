/*
 * Shows the network care results of the chosen category as swipeable cards, with swipe actions to
 * call or get directions and a menu item that switches to the map view. It reuses the search base
 * class for binding views and loading data, but hides the search field and leaves the Google API
 * callbacks empty. A card tap opens the detail screen through the host activity. A call stores the
 * phone number first, then asks for the CALL_PHONE permission, and dials in onPermissionsGranted.
 */
package com.selvivan.henner.core.fragments.networkcare;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.models.networkCare.NetworkCare;
import com.selvivan.henner.core.models.networkCare.NetworkCareCoordinates;
import com.selvivan.henner.core.utils.FilePickerIntents;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.views.adapters.SwipeableCardAdapter;
import com.selvivan.henner.core.views.cards.SwipeableViewHolder;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.places.AutocompleteFilter;

public class NetworkCareMapListFragment extends NetworkCareSearchFragment {

    /**
     * Carries the number from the swipe action to onPermissionsGranted; the latest "phoneCall"
     * action overwrites it.
     */
    private String phoneNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_carte_ps_list, container, false);

        // bindViews fills networkCares and selectedCategory, which the loop below reads, and makes
        // the search field visible, so hiding it has to come after this call.
        super.bindViews(view);

        searchText.setVisibility(View.GONE);

        // Cards with a null or empty group label take the selected category's search key as their
        // label, so every card can show a group.
        for (NetworkCare networkCare : networkCares) {
            if (org.apache.commons.lang3.StringUtils.isEmpty((CharSequence) networkCare.getCategoryGroupLabel())) {
                networkCare.setCategoryGroupLabel(selectedCategory.getSearchKey());
            }
        }

        // Without this, onCreateOptionsMenu is not called and the map menu item never appears.
        setHasOptionsMenu(true);

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        //Register the adapter
        RecyclerView rv = (RecyclerView) getView().findViewById(R.id.rl_carte_ps);
        rv.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());


        // Handle item touch
        final com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager mRecyclerViewTouchActionGuardManager =
                new com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager();
        mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        mRecyclerViewTouchActionGuardManager.setEnabled(true);

        final com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager mRecyclerViewSwipeManager =
                new com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager();

        // swipe manager
        RecyclerView.Adapter wrappedAdapter = mRecyclerViewSwipeManager.createWrappedAdapter(buildAdapter());

        final com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator animator = new com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator();

        animator.setSupportsChangeAnimations(false);

        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(wrappedAdapter);  // requires *wrapped* adapter
        rv.setItemAnimator(animator);


        // NOTE:
        // The initialization order is very important! This order determines the priority of touch event handling.
        //
        // priority: TouchActionGuard > Swipe
        mRecyclerViewTouchActionGuardManager.attachRecyclerView(rv);
        mRecyclerViewSwipeManager.attachRecyclerView(rv);

    }

    /**
     * Protected so a subclass can supply another adapter; positions in its listener index into
     * networkCares.
     */
    protected RecyclerView.Adapter buildAdapter() {
        SwipeableCardAdapter cardAdapter = new SwipeableCardAdapter(getContext(), networkCares);

        cardAdapter.setSwipeListener(new SwipeableViewHolder.ItemActionListener() {
            @Override
            public void onItemClicked(int position) {
                // do nothing
            }

            @Override
            public void onItemViewClicked(int position, View view) {
                Analytics.trackEvent(getContext(), Screen.NetworkCarePartners.getLabel(), EventAction.Click.getLabel(),
                        ScreenTitle.NetworkCareProDetails.getLabel());
                NetworkCare item = networkCares.get(position);
                ((BaseActivity2) getContext()).showNetworkCareDetails(item);
            }

            @Override
            public void onItemActionSelected(int position, View view, String actionName) {
                // Swipe actions on items without coordinates are ignored, since both the phone
                // number and the location come from the coordinates.
                if(networkCares.get(position).getCoordinates()!=null){
                    handleAction(actionName, networkCares.get(position).getCoordinates());
                }
            }
        });

        return cardAdapter;
    }

    /**
     * Handles "phoneCall" and "mapGo"; any other action name throws UnsupportedOperationException.
     */
    protected void handleAction(String actionName, NetworkCareCoordinates coordinates) {
        switch (actionName) {
            case "phoneCall":
                Analytics.trackEvent(getContext(), Screen.NetworkCarePartners.getLabel(), EventAction.Call.getLabel(), "Appeler le professionel");
                phoneNumber = coordinates.getTelephoneFixe();
                // The dial itself happens in onPermissionsGranted, which reads the phoneNumber
                // stored just above.
                requestPermissionsIfNeeded(new String[]{Manifest.permission.CALL_PHONE});
                break;
            case "mapGo":
                Analytics.trackEvent(getContext(), Screen.NetworkCarePartners.getLabel(), EventAction.Go.getLabel(), "Aller chez le professionel");
                openMapDirections(coordinates.getLatitude(), coordinates.getLongitude());
                break;
            default:
                throw new UnsupportedOperationException("event listener is not implemented for action: " + actionName);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_carte_ps_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar menu items
        if (R.id.map == item.getItemId()) {
            Analytics.trackEvent(getContext(), Screen.NetworkCarePartners.getLabel(), EventAction.Click.getLabel(),
                    ScreenTitle.NetworkCareMap.getLabel());
            ((BaseActivity2) getActivity()).showNetworkCareFragment("networkCareMapFragment", selectedCategory, categoryType);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPermissionsGranted() throws IllegalAccessException {
        // The tel resource is formatted with the stored phoneNumber to build the call intent.
        startActivity(FilePickerIntents.createCallIntent(getString(R.string.tel, phoneNumber)));
    }

    @Override
    protected void onPermissionsDenied() throws IllegalAccessException {
        if (getContext() != null)
            Toast.makeText(getContext(), R.string.phone_permission, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike the tabbed list screen, this screen is tracked on every resume.
        Analytics.trackScreen(getContext(), ScreenTitle.NetworkCareList.getLabel());
    }

    /**
     * These Google API callbacks come from the base class's interfaces; this screen does nothing
     * on connect, failure or suspension.
     */
    @Override
    public void onConnected(Bundle connectionHint) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Returning null sends the autocomplete queries without a type filter.
     */
    @Override
    protected AutocompleteFilter getFilter() {
        return null;
    }
}
