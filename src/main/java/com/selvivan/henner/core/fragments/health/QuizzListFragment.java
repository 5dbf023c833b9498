/*
 * Fetches quizzes, sorts them newest first and shows them in a list whose rows open quiz details.
 * Unlike the news list, each onDeviceInformationUpdated call starts a new fetch, and the host's
 * loading indicator stays on until the callback ends. A successful response is sorted and passed
 * to showQuizz, which binds a fresh QuizAdapter, and its size is saved as the quiz count.
 */
package com.selvivan.henner.core.fragments.health;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.models.listing.Selectable;
import com.selvivan.henner.core.models.utilsInformation.QuizzItem;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.network.BeNetworkManager;
import com.selvivan.henner.core.push.UserActivityTrackingController;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.views.adapters.QuizAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class QuizzListFragment extends BaseHealthFragment {

    /**
     * Root view from onCreateView; the list is looked up from it on each device update.
     */
    private View view;
    private ListView listView;
    /**
     * Held in a field so the click listener reads rows from the adapter bound last.
     */
    private QuizAdapter quizzAdapter;
    private UserActivityTrackingController trackingController;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolve the tracking controller from the application's Kodein container
        trackingController = ((com.github.salomonbrys.kodein.KodeinAware) getContext().getApplicationContext()).getKodein()
                .Instance(com.github.salomonbrys.kodein.TypesKt.TT(UserActivityTrackingController.class), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_quizz, container, false);
        return view;
    }

    @Override
    public void onDeviceInformationUpdated() {
        listView = (ListView) view.findViewById(R.id.list);
        // Fetches every time, so each device update reloads the list.
        onFragmentAttached();
    }


    private void onFragmentAttached() {
        ((BaseActivity2) getActivity()).setLoading(true);
        BeNetworkManager.getInstance(getContext()).fetchQuizz(new ApiCallback<List<QuizzItem>>() {
            @Override
            public void onSuccess(List<QuizzItem> response, String apiPath) {
                // When the fragment is detached the response is dropped and the loading indicator
                // is not reset.
                if (getContext() == null) return;
                if (response != null) {
                    // Sorts a copy and leaves the response list untouched.
                    ArrayList<QuizzItem> listSorted = new ArrayList<>(response);
                    // Newest first
                    Collections.sort(listSorted, new Comparator() {
                        @Override
                        public int compare(Object o, Object o1) {
                            return compareItems((QuizzItem) o, (QuizzItem) o1);
                        }

                        // Example: if item x has an earlier date than item y, compareItems(x, y)
                        // is positive, so y is placed first. Equal dates return 0, and because
                        // Collections.sort is stable, those items keep their response order.
                        public int compareItems(QuizzItem o, QuizzItem o1) {
                            // Operands are reversed to sort by date descending.
                            return o1.getDate().compareTo(o.getDate());
                        }
                    });
                    showQuizz(listSorted);
                    // Stores the size of the raw response, which matches the number of rows shown
                    // because nothing is filtered out.
                    AppPreferences.setNbQuizz(response.size());
                }
                ((BaseActivity2) getActivity()).setLoading(false);
            }

            @Override
            public void onError(int errorCode, String reasonPhrase) {
                if (getContext() == null) return;
                Toast.makeText(getContext(), getString(R.string.faq_fragment_error_loading_json), Toast.LENGTH_LONG).show();
                ((BaseActivity2) getActivity()).setLoading(false);
            }
        });

    }

    private void showQuizz(List<QuizzItem> items) {
        // Nothing is bound if the list view has not been found yet.
        if (listView != null) {
            List<Selectable> quizzList = toDisplayList(items);
            quizzAdapter = new QuizAdapter(getContext(), quizzList);
            listView.setAdapter(quizzAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Rows that are not QuizzItem are ignored; a quiz row logs a click with its
                    // rendered title and opens its link.
                    if (quizzAdapter.getItemAt(i) instanceof QuizzItem) {
                        QuizzItem quizzItem = (QuizzItem) quizzAdapter.getItemAt(i);
                        Analytics.trackEvent(getContext(), Screen.Quizz.getLabel(), EventAction.Click.getLabel(), quizzItem.getTitle().getRendered());
                        ((BaseActivity2) getContext()).showQuizzDetails(quizzItem.getLink());
                    }
                }
            });
        }
    }

    /**
     * Copies into a List<Selectable> because a List<QuizzItem> cannot be passed where a
     * List<Selectable> is expected; the order is kept.
     */
    private List<Selectable> toDisplayList(List<QuizzItem> items) {
        List<Selectable> result = new ArrayList<>();
        result.addAll(items);
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getContext() != null) {
            Analytics.trackScreen(getContext(), ScreenTitle.Quizz.getLabel());
            // The title is set only under MainActivityBase, while the screen view is logged for
            // any host that has a context.
            if (getContext() instanceof MainActivityBase) {
                ((MainActivityBase) getContext()).setTitleText(getString(R.string.main_toolbar_quizz_detail_title));
            }
        }

    }


}
