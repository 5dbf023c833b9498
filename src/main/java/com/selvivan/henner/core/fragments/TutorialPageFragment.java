/*
 * Renders one tutorial page chosen by the "position" argument. Each page has an image loaded with
 * Picasso, a title and description taken from the same index of two string arrays, and an app
 * access button. Positions 1 to 3 get their own image and index; 0, a missing argument or any
 * other value falls back to the first page. Only position 3 shows the button. Its click clears the
 * first-access preference and tells the host AbstractAuthentActivity to hide its tutorial toolbar
 * and finish the tutorial.
 */
package com.selvivan.henner.core.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.AbstractAuthentActivity;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.views.widgets.CustomButton;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.squareup.picasso.Picasso;

public class TutorialPageFragment extends Fragment {

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_page_tutorial, container, false);

        // Used when there are no arguments; getInt also returns 0 when the key is missing.
        int position = 0;

        Bundle arguments = getArguments();
        if (arguments != null) {
            position = arguments.getInt("position");
        }

        bindPage(position);

        return rootView;
    }

    private void bindPage(int position) {
        ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_tutorial);
        CustomFontTextView cftvTitle = (CustomFontTextView) rootView.findViewById(R.id.cftv_title);
        CustomFontTextView cftvDescription = (CustomFontTextView) rootView.findViewById(R.id.cftv_description);
        CustomButton cbtnContact = (CustomButton) rootView.findViewById(R.id.cbtn_app_access);
        // The listener is attached on every page, though only position 3 makes the button visible.
        cbtnContact.setOnClickListener(appAccessClickListener);

        // Both arrays need at least four entries, since the switch below reads indexes 0 to 3.
        String[] titles = getContext().getResources().getStringArray(R.array.tutorial_array_title);
        String[] description = getContext().getResources().getStringArray(R.array.tutorial_array_descritpion);

        switch (position) {
            case 1:
                Picasso.with(getContext()).load(R.drawable.tuto2).into(imageView);
                cftvTitle.setText(titles[1]);
                cftvDescription.setText(description[1]);
                cbtnContact.setVisibility(View.GONE);
                break;
            case 2:
                Picasso.with(getContext()).load(R.drawable.tuto3).into(imageView);
                cftvTitle.setText(titles[2]);
                cftvDescription.setText(description[2]);
                cbtnContact.setVisibility(View.GONE);
                break;
            case 3:
                Picasso.with(getContext()).load(R.drawable.tuto4).into(imageView);
                cftvTitle.setText(titles[3]);
                cftvDescription.setText(description[3]);
                cbtnContact.setVisibility(View.VISIBLE);
                break;
            default:
                Picasso.with(getContext()).load(R.drawable.tuto1).into(imageView);
                cftvTitle.setText(titles[0]);
                cftvDescription.setText(description[0]);
                cbtnContact.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Field initialisers run at construction, before onCreateView, so the listener already exists
     * when bindPage attaches it. The casts require the host context to be an
     * AbstractAuthentActivity.
     */
    private final View.OnClickListener appAccessClickListener = view -> {
        AppPreferences.clearAppFirstAccess();

        ((AbstractAuthentActivity) getContext()).getToolbarTuto().setVisibility(View.GONE);
        ((AbstractAuthentActivity) getContext()).onTutorialFinished();
    };
}
