/*
 * Fetches every FAQ item from the back end and groups the items into a category map ordered by
 * FaqCategoryComparator. The map is flattened into header and question rows for a sectioned list
 * adapter. The map is shared by the list, the answer opening and the search. The search entry in
 * the host's toolbar appears only once the map exists and the host is a MainActivityBase. The
 * entry is hidden on pause and when the search screen replaces this one, and shown again on
 * resume.
 */
package com.selvivan.henner.core.fragments.info;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.comparators.FaqCategoryComparator;
import com.selvivan.henner.core.fragments.FaqSearchFragment;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.models.listing.DateHeaderItem;
import com.selvivan.henner.core.models.listing.Selectable;
import com.selvivan.henner.core.models.utilsInformation.FAQCategory;
import com.selvivan.henner.core.models.utilsInformation.FAQItem;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.network.BeNetworkManager;
import com.selvivan.henner.core.views.adapters.SectionedArrayAdapter;
import com.selvivan.henner.core.views.cards.CustomFontTextViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The FAQ from the content back end, one section per FAQ category; a question opens its answer.
 * The toolbar's search entry opens a search over the question titles.
 */
public class FaqFragment extends RefundBaseFragment {

    private ListView faqList;
    /**
     * Null until the first successful fetch with a non-null response. Categories are ordered by
     * the comparator, and each category's questions are ordered by FAQItem's natural ordering.
     */
    private Map<FAQCategory, Set<FAQItem>> faqByCategory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ui_list, container, false);
        faqList = (ListView) view.findViewById(R.id.list);
        // A new fetch starts every time the view is created, including when returning from the
        // back stack.
        loadFaq();
        return view;
    }

    private void loadFaq() {
        ((BaseActivity2) getActivity()).setLoading(true);
        BeNetworkManager.getInstance(getContext()).fetchFaq(new ApiCallback<List<FAQItem>>() {
            @Override
            public void onSuccess(List<FAQItem> response, String message) {
                // A detached fragment ignores the answer, so no view or activity is touched after
                // it is gone.
                if (getContext() == null) {
                    return;
                }
                // A null response leaves the list empty and the search entry hidden, but the
                // loader is still turned off.
                if (response != null) {
                    groupByCategory(response);
                    showFaq();
                }
                ((BaseActivity2) getActivity()).setLoading(false);
            }

            @Override
            public void onError(int code, String message) {
                if (getContext() == null) {
                    return;
                }
                // The message is a fixed local string rather than the server's message.
                Toast.makeText(getContext(), getString(R.string.faq_fragment_error_loading_json), Toast.LENGTH_LONG).show();
                ((BaseActivity2) getActivity()).setLoading(false);
            }
        });
    }

    /**
     * A question shows under each of its top-level categories; one without any category is left
     * out.
     */
    private void groupByCategory(List<FAQItem> items) {
        // Rebuilt from scratch on every fetch. Categories that the comparator treats as equal
        // share one section.
        faqByCategory = new TreeMap<>(new FaqCategoryComparator());
        for (FAQItem item : items) {
            // Items with no taxonomies or no category list are skipped entirely.
            if (item.getTaxonomies() == null || item.getTaxonomies().getFaqCategories() == null) {
                continue;
            }
            for (FAQCategory category : item.getTaxonomies().getFaqCategories()) {
                // Only selectable categories make sections. An item whose categories are all
                // unselectable appears nowhere. An item with selectable A and unselectable B
                // appears under A only.
                if (category.isSelectable()) {
                    Set<FAQItem> categoryItems = faqByCategory.get(category);
                    if (categoryItems == null) {
                        categoryItems = new TreeSet<>();
                        faqByCategory.put(category, categoryItems);
                    }
                    // Being a TreeSet, an item equal to one already present in the category is
                    // kept once.
                    categoryItems.add(item);
                }
            }
        }
    }

    private void showFaq() {
        // Rows are each header followed by its questions; for example A:{q1,q2} and B:{q3} give
        // [A, q1, q2, B, q3].
        List<Selectable> rows = new ArrayList<>();
        for (Map.Entry<FAQCategory, Set<FAQItem>> entry : faqByCategory.entrySet()) {
            // The category name is HTML, converted to plain text for the header row.
            rows.add(new DateHeaderItem(Html.fromHtml(entry.getKey().getName()).toString()));
            rows.addAll(entry.getValue());
        }
        final FaqAdapter adapter = new FaqAdapter(getContext(), rows);
        faqList.setAdapter(adapter);
        faqList.setOnItemClickListener((parent, view, position, id) -> {
            // Header rows ignore clicks; only question rows open an answer.
            if (adapter.getItemAt(position) instanceof FAQItem) {
                openAnswer((FAQItem) adapter.getItemAt(position));
            }
        });
        // Called after the map is built, since showSearchEntry needs it non-null.
        showSearchEntry();
    }

    private void openAnswer(FAQItem item) {
        // Only a MainActivityBase host can show the answer. The click is tracked with the
        // question's rendered title as its label before the item's link is opened.
        if (getContext() instanceof MainActivityBase) {
            Analytics.trackEvent(getContext(), Screen.Infos.getLabel(), EventAction.Click.getLabel(), item.getTitle().getRendered());
            ((MainActivityBase) getContext()).showFaqDetails(item.getLink());
        }
    }

    private void showSearchEntry() {
        // Both conditions are needed: the search reads faqByCategory, and the entry belongs to
        // MainActivityBase.
        if (getContext() instanceof MainActivityBase && faqByCategory != null) {
            MainActivityBase activity = (MainActivityBase) getContext();
            activity.setFaqSearchVisible(true);
            // The listener is set again on each call, replacing the previous one.
            activity.getFaqSearchView().setOnClickListener(v -> openSearch());
        }
    }

    /**
     * The search suggests question titles (HTML removed) and opens the picked one's answer.
     */
    private void openSearch() {
        // Keyed by the plain-text title, so two questions with the same title keep only the link
        // of the last one visited. An item listed under several categories just rewrites the same
        // entry.
        HashMap<String, String> questions = new HashMap<>();
        for (Set<FAQItem> categoryItems : faqByCategory.values()) {
            for (FAQItem item : categoryItems) {
                questions.put(Html.fromHtml(item.getTitle().getRendered()).toString(), item.getLink());
            }
        }
        Bundle args = new Bundle();
        // A HashMap is Serializable, so it can go into the arguments whole.
        args.putSerializable("items", questions);
        Fragment fragment = new Search();
        fragment.setArguments(args);

        ((MainActivityBase) getContext()).setFaqSearchVisible(false);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment, fragment, "faqSearchFragment");
        // On the back stack, so Back returns to this list, whose onResume shows the entry again.
        transaction.addToBackStack("faqSearchFragment");
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackScreen(getContext(), ScreenTitle.FAQ.getLabel());
        if (getContext() instanceof BaseActivity2) {
            ((BaseActivity2) getContext()).setTitleText(getString(R.string.main_toolbar_faq_title));
        }
        // Reshows the entry hidden by onPause or by the search; it stays hidden while the map is
        // still null.
        showSearchEntry();
    }

    @Override
    public void onPause() {
        // Hidden before the base pause so the entry does not linger on other screens.
        if (getContext() instanceof MainActivityBase) {
            ((MainActivityBase) getContext()).setFaqSearchVisible(false);
        }
        super.onPause();
    }

    /**
     * Search over the FAQ questions: the picked question's answer opens.
     */
    public static class Search extends FaqSearchFragment {

        @Override
        public void onSuggestionSelected(String url) {
            ((MainActivityBase) getContext()).showFaqDetails(url);
        }
    }

    /**
     * Category headers and question titles.
     */
    private static class FaqAdapter extends SectionedArrayAdapter {

        FaqAdapter(Context context, List<Selectable> items) {
            super(context, items, 0);
        }

        @Override
        protected void bindSection(int position, View convertView) {
        }

        @Override
        protected int getSectionLayoutRes() {
            return R.layout.ui_alphabetical_section;
        }

        @Override
        protected int getSectionViewId() {
            return R.id.rl_alphabetical_section;
        }

        @Override
        protected void bindItem(int position, View convertView) {
            // The rendered title is converted from HTML to plain text, the same way the search
            // suggestions are built.
            FAQItem item = (FAQItem) getItemAt(position);
            new ItemHolder(convertView).getTitleText().setText(Html.fromHtml(item.getTitle().getRendered()).toString());
        }

        @Override
        protected int getItemLayoutRes() {
            return R.layout.ui_alphabetical_sectioned_item;
        }

        @Override
        protected int getItemViewId() {
            return R.id.rl_alphabetical_sectioned_item;
        }
    }

    private static class ItemHolder extends CustomFontTextViewHolder {
        ItemHolder(View itemView) {
            super(itemView);
        }
    }
}
