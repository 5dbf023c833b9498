/*
 * Shows the user's conversations in a swipeable list and lets them open or delete one.
 * onCreateView asks the API client for the conversations. The first successful response builds the
 * RecyclerView through showConversations, while a reload after a deletion only swaps the adapter's
 * items. Every network call turns on the host activity's loading indicator and checks getContext()
 * again in its callback, so a response that arrives after the fragment has lost its context
 * changes nothing. The context is cast to BaseActivity2 for loading state and, when it is a
 * MainActivityBase, used for the title and for opening a conversation.
 */
package com.selvivan.henner.core.fragments.demands;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.models.messaging.Conversation;
import com.selvivan.henner.core.models.messaging.Message;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.views.adapters.MyDemandsAdapter;
import com.selvivan.henner.core.views.cards.SwipeableViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyDemandsFragment extends RefundBaseFragment {

    /**
     * Kept so showConversations, which runs later from the network callback, can find the
     * RecyclerView in this layout.
     */
    private View rootView;
    /**
     * Set only by showConversations; the reload path calls setItems on it, so that path expects
     * the list to have been built once already.
     */
    private MyDemandsAdapter conversationAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_demands, container, false);

        // false makes the response build the list instead of refreshing an existing adapter.
        getFilteredRefunds(false);

        if (getContext() instanceof MainActivityBase) {
            ((MainActivityBase) getContext()).setTitleText(getString(R.string.main_toolbar_my_demands_title));
        }

        return rootView;
    }

    /**
     * Wires the list once per view: adapter, layout manager, touch guard, swipe manager and
     * dismiss animator. The listener captures this conversations argument, so every position from
     * a click or swipe is looked up in this list.
     */
    private void showConversations(final List<Conversation> conversations) {


        RecyclerView rv = (RecyclerView) rootView.findViewById(R.id.rv_recycler_view);

        conversationAdapter = createAdapter(getContext(), conversations);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv.setHasFixedSize(false);
        rv.setNestedScrollingEnabled(true);

        rv.setLayoutManager(linearLayoutManager);


        // Handle item touch
        final com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager mRecyclerViewTouchActionGuardManager =
                new com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager();
        // While a swipe animation runs, vertical scroll gestures are intercepted so the list does
        // not scroll under the moving card.
        mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        mRecyclerViewTouchActionGuardManager.setEnabled(true);

        final com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager mRecyclerViewSwipeManager =
                new com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager();


        // swipe manager
        conversationAdapter.setSwipeListener(new SwipeableViewHolder.ItemActionListener() {
            @Override
            public void onItemClicked(int position) {
            }

            @Override
            public void onItemViewClicked(int position, View view) {
                // A tap on the card's view passes the full message list of that conversation to
                // openConversation.
                openConversation(conversations.get(position).getMessages());
            }

            @Override
            public void onItemActionSelected(int position, View view, String actionName) {
                // Only "delete" is handled; any other action name throws, so a new swipe action in
                // the adapter needs its own branch here.
                if (!"delete".equals(actionName)) {
                    throw new UnsupportedOperationException("event listener is not implemented for action: " + actionName);
                }
                // The server delete is keyed on the messageId of the conversation's first message;
                // a conversation with no messages would throw IndexOutOfBoundsException here.
                deleteConversation(conversations.get(position).getMessages().get(0).getMessageId());
            }
        });

        // The listener is set on the inner adapter before wrapping; later item changes still go
        // through conversationAdapter.setItems.
        RecyclerView.Adapter wrappedAdapter = mRecyclerViewSwipeManager.createWrappedAdapter(conversationAdapter);


        final com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator animator = new com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator();

        // Only the swipe-dismiss animations run; change animations are turned off.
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
     * Protected factory, so a subclass can return a different MyDemandsAdapter for the same list.
     */
    protected MyDemandsAdapter createAdapter(Context context, List<Conversation> conversations) {
        return new MyDemandsAdapter(getContext(), conversations);
    }


    /**
     * Deletes one conversation on the server and, on success, notifies other fragments and reloads
     * the list; each callback turns the loading indicator back off.
     */
    private void deleteConversation(long id) {
        if (getContext() != null) {
            ((BaseActivity2) getContext()).setLoading(true);
            HennerNetApiClient.getInstance(getContext())
                    .deleteConversation(id, new ApiCallback<String>() {
                        @Override
                        public void onSuccess(String result, String message) {
                            if (getContext() != null) {
                                // The server's message is shown as a toast on success and on
                                // failure alike.
                                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();

                                ((BaseActivity2) getContext()).setLoading(false);

                                // Other fragments are told to update before this list reloads
                                // itself with isFiltered true.
                                sendFragmentUpdate(new int[]{0, 4});
                                getFilteredRefunds(true);
                            }
                        }

                        @Override
                        public void onError(int errorCode, String message) {
                            if (getContext() != null) {
                                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();

                                ((BaseActivity2) getContext()).setLoading(false);
                            }
                        }
                    });
        }
    }


    /**
     * Opens the messaging screen of the main activity; the raw ArrayList cast requires the
     * conversation's message list to be an ArrayList, or it throws ClassCastException. In any
     * other host activity a tap does nothing.
     */
    private void openConversation(List<Message> messages) {

        if (getContext() instanceof MainActivityBase) {

            ((MainActivityBase) getContext()).showMessaging((ArrayList) messages);

        }

    }

    /**
     * Fetches all conversations; isFiltered only chooses between building the list (false, first
     * load) and replacing the adapter's items (true, after a delete). No filtering is applied in
     * this method.
     */
    private void getFilteredRefunds(final boolean isFiltered) {
        if (getContext() != null) {
            ((BaseActivity2) getContext()).setLoading(true);
            HennerNetApiClient.getInstance(getContext())
                    .getConversations(new ApiCallback<List<Conversation>>() {
                        @Override
                        public void onSuccess(List<Conversation> result, String message) {
                            if (getContext() != null) {
                                if (isFiltered) {
                                    conversationAdapter.setItems(result);
                                } else {
                                    showConversations(result);
                                }

                                ((BaseActivity2) getContext()).setLoading(false);
                            }
                        }

                        @Override
                        public void onError(int errorCode, String message) {
                            if (getContext() != null) {
                                ((BaseActivity2) getContext()).setLoading(false);
                                // A toast appears only for code 204 with a non-blank message: 204
                                // with "" shows nothing, and every other code just clears the
                                // loading indicator.
                                if (204 == errorCode && org.apache.commons.lang3.StringUtils.isNotBlank(message)) {
                                    Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getContext() != null) {
            // Tracked on every resume, not only when the view is first created.
            Analytics.trackScreen(getContext(), ScreenTitle.MyDemands.getLabel());
        }
    }
}
