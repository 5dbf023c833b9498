/*
 * Lists the session's partners in a vertical RecyclerView and rebuilds its items whenever they may
 * have changed: on resume, on confirm, after a fingerprint dialog closes, and when the session
 * model notifies its observers. The fragment registers with the application's session model in
 * onCreate and removes itself in onDestroy, so notifications reach it only between those two
 * calls. Each refresh hands the adapter a new ArrayList built from SessionManager's partner list.
 */
package com.selvivan.henner.core.fragments.networkcare;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseApplication;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.fragments.UpdatableFragment;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.views.adapters.NetworkCareAdapter;
import com.selvivan.henner.core.views.listeners.ConfirmListener;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class NetworkCareListFragment extends UpdatableFragment implements ConfirmListener, Observer {

    private RecyclerView recyclerView;
    private NetworkCareAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Register Observer
        ((BaseApplication) getActivity().getApplication()).getSessionModel().addObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Remove observer
        ((BaseApplication) getActivity().getApplication()).getSessionModel().deleteObserver(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_network_care, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rl_network);

        setupAdapter();

        return rootView;
    }

    @Override
    public int getTabIndex() {
        // Its page index in the host view pager, the same index onResume checks before tracking.
        return 2;
    }

    @Override
    public void onFingerprintDismissed(int screen) {
        refreshAdapter();
    }

    @Override
    public void update(Observable observable, Object o) {
        refreshAdapter();
    }

    protected void setupAdapter() {
        // The adapter gets its own list, so additions or removals in the session list appear only
        // after refreshAdapter.
        adapter = new NetworkCareAdapter(getContext(), new ArrayList<>(SessionManager.getInstance().getPartners()), this);
        setupLinearRecyclerView(recyclerView, adapter);
    }

    protected void refreshAdapter(){
        adapter.updateItems(new ArrayList<>(SessionManager.getInstance().getPartners()));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof MainActivityBase) {
            // A view pager can resume pages that are not shown, so the screen is tracked only when
            // page 2 is the current one.
            if (((MainActivityBase) getActivity()).getViewPager() != null && ((MainActivityBase) getActivity()).getViewPager().getCurrentItem() == 2) {
                Analytics.trackScreen(getContext(), ScreenTitle.NetworkCare.getLabel());
            }
        }
        refreshAdapter();
    }

    @Override
    public void onConfirm() {
        refreshAdapter();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Replaces the field only; the RecyclerView keeps the adapter that setupAdapter gave it.
     */
    public void setAdapter(NetworkCareAdapter adapter) {
        this.adapter = adapter;
    }

    public NetworkCareAdapter getAdapter() {
        return adapter;
    }
}
