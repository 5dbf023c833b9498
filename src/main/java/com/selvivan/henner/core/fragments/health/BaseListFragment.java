/*
 * Wires the add button of a health list screen. A click is tracked with the screen name and then
 * passed to onFragmentAttached, which each list subclass implements to open its editor.
 */
package com.selvivan.henner.core.fragments.health;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;

/**
 * Base screen for lists with a fab to add elements
 * Subclasses need to implement the data retrieval and adapter
 */
public abstract class BaseListFragment extends BaseHealthFragment {
	public void setupFab(View rootView) {
		FloatingActionButton addButton = (FloatingActionButton) rootView.findViewById(R.id.fab_add);
		addButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both tracking and the callback are skipped unless the host is a BaseActivity2,
				// which lets implementations cast the context.
				if (getContext() instanceof BaseActivity2) {
					Analytics.trackEvent(getContext(), Screen.Health.getLabel(), EventAction.Click.getLabel(), "Ajouter " + getAnalyticsScreen());
					onFragmentAttached();
				}
			}
		});
	}

	public abstract void onFragmentAttached();
}
