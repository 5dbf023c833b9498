/*
 * Registers, from onCreate until onDestroy, for the "fragmentUpdater" broadcast sent by
 * sendFragmentUpdate. Registration and unregistration both go through the activity, so the
 * fragment must be attached in both callbacks.
 */
package com.selvivan.henner.core.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

public abstract class UpdatableFragment extends RefundBaseFragment {
    private BroadcastReceiver updateReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        updateReceiver = new FragmentUpdateReceiver();
        getActivity().registerReceiver(updateReceiver, new IntentFilter("fragmentUpdater"));
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with registering in onCreate, so the receiver stays active
        // while the fragment's view is destroyed or paused.
        getActivity().unregisterReceiver(updateReceiver);
        updateReceiver = null;

        super.onDestroy();
    }

    public abstract int getTabIndex();

    public abstract void onFingerprintDismissed(int fragmentNo);

    protected void onFragmentAttached() {
    }

    public class FragmentUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A number repeated in the array triggers the callback once per occurrence, and
            // getTabIndex is called for every entry.
            for (int fragmentNo : intent.getIntArrayExtra("fragmentNo")) {
                if (fragmentNo == getTabIndex()) {
                    onFingerprintDismissed(fragmentNo);
                }
            }
        }
    }
}
