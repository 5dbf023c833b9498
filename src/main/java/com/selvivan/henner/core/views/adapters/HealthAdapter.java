/*
 * Shows up to three health hub cards (notebook, news and quiz), each styled from parallel resource
 * arrays indexed by card position. Summary strings stored through the three setters fill the value
 * line of the matching card, and a null summary hides it. The setters don't notify the adapter, so
 * a new summary only appears after the list is rebound. A click calls the listener method for that
 * card. The card count depends on the app language, which is read from the session each time the
 * count is asked for.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.Language;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.views.cards.HealthViewHolder;

public class HealthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int[] ACCENT_COLORS = {R.color.text_accent, R.color.muted_blue, R.color.turquoise_blue,};
    private static final int[] ICON_DRAWABLES = {R.drawable.ic_carnet, R.drawable.ic_actu, R.drawable.ic_quizz,};
    private static final int[] TITLES = {R.string.health_book_title, R.string.health_news_title, R.string.health_quiz_title,};
    /**
     * SUBTITLES has only two entries. The quiz card at index 2 has none, and the bind hides its
     * description instead of reading past the end of the array.
     */
    private static final int[] SUBTITLES = {R.string.health_last_modifications, R.string.health_latest_news_published_on,};
    private static final int[] TEXT_COLORS = {R.color.primary_three, R.color.primary_three, R.color.primary_one,};
    private static final int[] ACTIONS = {R.string.health_fill_my_notebook, R.string.health_see_my_news, R.string.health_continue_my_quiz,};

    private final Context context;
    private final HealthActionListener listener;
    // summaries of the health book, news and quiz cards
    private String[] summaries = new String[3];

    public HealthAdapter(Context c, HealthActionListener hal) {
        context = c;
        listener = hal;
    }

    public void setCarnetSummary(String healthBookSummary) {
        summaries[0] = healthBookSummary;
    }

    public void setNewsSummary(String healthNewsSummary) {
        summaries[1] = healthNewsSummary;
    }

    public void setQuizCount(int quizCount) {
        // A count of zero stores null, so the quiz card hides its value line instead of showing
        // zero. For a count of 4, the slot holds the plural string formatted with 4.
        summaries[2] = quizCount != 0 ? context.getResources().getQuantityString(R.plurals.health_no_quizz, quizCount, quizCount) : null;
    }

    /**
     * Listener for clicks on the health cards
     */
    public interface HealthActionListener {
        void onCarnetClick();

        void onNewsClick();

        void onQuizClick();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HealthViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_cardview_health_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, final int position) {
        HealthViewHolder holder = (HealthViewHolder) rawHolder;
        // This index drives every array lookup and the click switch below.
        final int index = holder.getAdapterPosition();

        holder.getColorView().setBackgroundColor(ContextCompat.getColor(context, ACCENT_COLORS[index]));
        holder.getTitleText().setText(TITLES[index]);

        // Fill summary and make visible when available
        holder.getDescText().setVisibility(summaries[index] == null ? View.GONE : View.VISIBLE);
        // For position 2 this check fails and the description is hidden even when a quiz summary
        // exists. For positions 0 and 1, the visibility set just above stays in effect.
        if (SUBTITLES.length > position) {
            holder.getDescText().setText(SUBTITLES[index]);
        } else {
            holder.getDescText().setVisibility(View.GONE);
        }

        holder.getValueText().setVisibility(summaries[index] == null ? View.GONE : View.VISIBLE);
        // The empty string clears any text left on a recycled holder when the summary is missing.
        holder.getValueText().setText(summaries[index] == null ? "" : summaries[index]);
        holder.getValueText().setTextColor(ContextCompat.getColor(context, TEXT_COLORS[index]));

        holder.getGuideText().setText(ACTIONS[index]);
        holder.getTypeIcon().setImageDrawable(ContextCompat.getDrawable(context, ICON_DRAWABLES[index]));
        // listen to click then
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // whatever it is, ask to see the relevant detail
                if (listener != null) {
                    // the card position tells which detail to show (notebook, news or quiz)
                    switch (index) {
                        case 0:
                            listener.onCarnetClick();
                            break;
                        case 1:
                            listener.onNewsClick();
                            break;
                        case 2:
                            listener.onQuizClick();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // All three cards show only when the app language equals the French language key; otherwise
        // only the notebook card shows.
        return (context.getString(Language.French.getKeyRes()).equals(SessionManager.getInstance().getAppLanguage())) ? 3 : 1;
    }
}
