/*
 * Loads news items over the network, groups them by category and lists them with one header row
 * per category. Tapping an item opens its details, and the footer opens a search over all titles.
 * onDeviceInformationUpdated is the entry point: the first call fetches, and later calls rebuild
 * the list from the cached faqByCategory map. A successful fetch fills the map through
 * addNewsItems, which groups the items, wires the footer and binds the adapter, in that order. The
 * footer is shown on resume and after binding, and hidden on stop.
 */
package com.selvivan.henner.core.fragments.health;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.models.listing.DateHeaderItem;
import com.selvivan.henner.core.models.listing.Selectable;
import com.selvivan.henner.core.models.utilsInformation.FAQCategory;
import com.selvivan.henner.core.models.utilsInformation.NewsItem;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.network.BeNetworkManager;
import com.selvivan.henner.core.push.UserActivityTrackingController;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.comparators.FaqCategoryComparator;
import com.selvivan.henner.core.views.adapters.NewsSectionAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.joda.time.LocalDate;

public class NewsFragment extends BaseHealthFragment {
    /**
     * Root view inflated in onCreateView; onDeviceInformationUpdated looks the list up from it, so
     * it must run after inflation.
     */
    private View View;
    private UserActivityTrackingController trackingController;
    private android.widget.ListView listView;
    /**
     * Categories in FaqCategoryComparator order, each mapped to a TreeSet of its items; it stays
     * null until the first successful fetch, so a non-null value also marks that a fetch has
     * succeeded.
     */
    private Map<FAQCategory, Set<NewsItem>> faqByCategory;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolve the tracking controller from the application's Kodein container
        trackingController = ((com.github.salomonbrys.kodein.KodeinAware) getContext().getApplicationContext()).getKodein()
                .Instance(com.github.salomonbrys.kodein.TypesKt.TT(UserActivityTrackingController.class), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View = inflater.inflate(R.layout.fragment_news, container, false);

        return View;
    }

    @Override
    public void onDeviceInformationUpdated() {
        listView = (android.widget.ListView) View.findViewById(R.id.list);
        // A non-null map, even an empty one, means a fetch already succeeded, so the list is
        // rebuilt from it without a new network call.
        if (faqByCategory == null) {
            loadNews();
        } else {
            updateToolbar();
            onFragmentAttached();
        }
    }


    private void onFragmentAttached() {

        // Binding is skipped when the list view was not found; the map still holds the data for
        // the next onDeviceInformationUpdated.
        if (listView != null) {
            List<Selectable> newsList = buildDisplayList();
            NewsSectionAdapter adapter = new NewsSectionAdapter(getContext(), newsList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener((adapterView, view, i, l) -> {
                // Header rows are ignored: only NewsItem rows log a click event with the rendered
                // title and open the item's link.
                if (adapter.getItemAt(i) instanceof NewsItem) {
                    NewsItem newsItem = (NewsItem) adapter.getItemAt(i);
                    Analytics.trackEvent(getContext(), Screen.Actuality.getLabel(), EventAction.Click.getLabel(), newsItem.getTitle().getRendered());
                    ((BaseActivity2) getContext()).showNewsDetails(newsItem.getLink());
                }
            });
        }
    }


    /**
     * Flattens the map into adapter rows: for each category in map order, a DateHeaderItem with
     * the category name, then that category's items in set order. Example: category A with two
     * items and B with one item give five rows: A header, two items, B header, one item. An item
     * filed under two categories appears twice.
     */
    private List<Selectable> buildDisplayList() {
        List<Selectable> result = new ArrayList<>();
        // An empty map yields an immutable empty list instead of the mutable one built below.
        if (faqByCategory.isEmpty()) {
            return Collections.emptyList();
        }
        for (Map.Entry<FAQCategory, Set<NewsItem>> entry : faqByCategory.entrySet()) {
            result.add(new DateHeaderItem(entry.getKey().getName()));
            result.addAll(entry.getValue());
        }
        return result;
    }

    /**
     * When the map is reused across fetches it is cleared first, so a refresh replaces the old
     * grouping instead of merging with it.
     */
    private void addNewsItems(List<NewsItem> items) {
        if (faqByCategory == null) {
            faqByCategory = new TreeMap<>(new FaqCategoryComparator());
        } else {
            faqByCategory.clear();
        }
        groupByCategory(items);
        updateToolbar();

        onFragmentAttached();
    }

    private void groupByCategory(List<NewsItem> items) {
        for (NewsItem item : items) {
            // Items with no taxonomies or no categories are left out of both the list and the
            // search.
            if (item.getTaxonomies() == null || item.getTaxonomies().getCategories() == null) continue;
            if (item.getTaxonomies().getCategories().isEmpty()) continue;
            for (FAQCategory category : item.getTaxonomies().getCategories()) {
                // Only selectable categories create a bucket; for a non-selectable category, get
                // returns null below and nothing is added there, though the item still lands under
                // any selectable category it also has.
                if (category.isSelectable() && !faqByCategory.containsKey(category)) {
                    // A TreeSet with no comparator orders items by NewsItem's natural ordering and
                    // does not add an item that compares equal to one already present.
                    faqByCategory.put(category, new TreeSet<>());
                }
                Set<NewsItem> categoryItems = faqByCategory.get(category);
                if (categoryItems != null) {
                    categoryItems.add(item);
                }
            }
        }
    }

    private void loadNews() {
        getMainActivity().setLoading(true);
        BeNetworkManager.getInstance(getContext()).fetchNews(new ApiCallback<List<NewsItem>>() {
            @Override
            public void onSuccess(List<NewsItem> response, String apiPath) {
                // A null context means the fragment is no longer attached, so the result is
                // dropped and setLoading(false) is skipped as well.
                if (getContext() == null) return;
                if (response != null) {
                    addNewsItems(response);
                    // Saved only for a non-null response; an empty one still stores the fallback
                    // date from latestDate.
                    AppPreferences.setLastDateNews(latestDate(response));
                }
                getMainActivity().setLoading(false);

            }

            @Override
            public void onError(int errorCode, String reasonPhrase) {
                if (getContext() == null) return;
                Toast.makeText(getContext(), getString(R.string.faq_fragment_error_loading_json), Toast.LENGTH_LONG).show();
                getMainActivity().setLoading(false);
            }
        });
    }

    /**
     * Linear scan that keeps the item with the latest modified value; on a tie the earlier item in
     * list order stays, because isAfter is strict. An empty list yields the LocalDate of instant 0
     * in the default time zone.
     */
    private LocalDate latestDate(List<NewsItem> response) {
        NewsItem latest = null;
        for (NewsItem faq : response)
            if (latest == null || faq.getModified().isAfter(latest.getModified()))
                latest = faq;
        return latest == null ? new LocalDate(0L) : latest.getModified().toLocalDate();
    }

    private void updateToolbar() {
        // The footer click opens the search; the listener is reset on every call, and openSearch
        // reads the map at click time.
        if (getActivity() instanceof BaseActivity2) {
            ((BaseActivity2) getActivity()).setFooterVisible(true);
            ((BaseActivity2) getActivity()).getFooterView().setOnClickListener(view -> openSearch());
        }
    }


    private void openSearch() {

        FragmentManager fm = getFragmentManager();
        Fragment fragment = new SearchFragment();

        // Maps each title, with its HTML stripped to plain text, to its link. When items share a
        // title only the link put last is kept, and an item under several categories is put once
        // per category with the same pair.
        HashMap<String, String> allNews = new HashMap<>();
        for (Map.Entry<FAQCategory, Set<NewsItem>> cat : faqByCategory.entrySet()) {
            for (NewsItem faqItem : cat.getValue()) {
                allNews.put(Html.fromHtml(faqItem.getTitle().getRendered()).toString(), faqItem.getLink());
            }
        }

        Bundle args = new Bundle();
        // The search fragment receives the map under the key items.
        args.putSerializable("items", allNews);
        fragment.setArguments(args);

        // Replaces the fragment container and adds the transaction to the back stack under the
        // same tag, so back returns to this list; nothing happens without a fragment manager.
        if (fm != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fragment, fragment, "searchFragment");
            ft.addToBackStack("searchFragment");
            ft.commit();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes the footer visibility set by onResume and updateToolbar.
        if (getActivity() instanceof BaseActivity2) {
            ((BaseActivity2) getActivity()).setFooterVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getContext() != null) {
            Analytics.trackScreen(getContext(), ScreenTitle.News.getLabel());

            if (getContext() instanceof MainActivityBase) {
                ((MainActivityBase) getContext()).setTitleText(getString(R.string.main_toolbar_news_title));
            }
            if (getActivity() instanceof BaseActivity2) {
                ((BaseActivity2) getActivity()).setFooterVisible(true);

            }
        }
    }

    /**
     * The host must be a BaseActivity2; any other host makes this cast throw ClassCastException.
     */
    private BaseActivity2 getMainActivity() {
        return (BaseActivity2) getActivity();
    }


}
