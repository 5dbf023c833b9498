/*
 * Collects a login and a birthdate, checks that both are filled, and asks the back-end for a
 * temporary password, either as a first connection or as a forgotten-password request depending on
 * a boolean fragment argument. onCreateView reads that mode, tracks the matching screen, then
 * bindViews wires the fields. Both the validate button and every change to the birthdate text go
 * through attemptSubmit, which sends the request only when both checks pass. The API call is given
 * a callback built with the validate button, the login, the tracking label and the mode.
 */
package com.selvivan.henner.core.fragments.firstconnection;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.AbstractAuthentActivity;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.core.network.user.AskTemporaryPasswordCallback;
import com.selvivan.henner.core.views.widgets.CustomEditText;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.selvivan.henner.core.views.widgets.LoaderButton;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * First Connection Fragment.
 */
public class FirstConnectionFragment extends RefundBaseFragment {

    /**
     * Mode flag read once from the "isForgottentPassword" argument and false when there are no
     * arguments; it picks the title, the tracked screen, the event category, the tracking label
     * and the flag sent to the back-end.
     */
    private boolean forgottenPassword;
    private CustomEditText loginField;
    private CustomFontTextView birthdateField;
    private LoaderButton validateButton;
    /**
     * Kept between touches so that a touch while the picker is showing does not open a second one;
     * each later touch replaces it with a new dialog.
     */
    private DatePickerDialog datePickerDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first_connection, container, false);

        // The mode must be read before bindViews, which chooses the title from it.
        Bundle fragmentArguments = getArguments();
        if (fragmentArguments != null) {
            forgottenPassword = fragmentArguments
                    .getBoolean("isForgottentPassword", false);
        }

        Analytics.trackScreen(getContext(),
                (forgottenPassword ? ScreenTitle.ForgotPassword : ScreenTitle.FirstConnection).getLabel());

        bindViews(view);

        return view;
    }

    private void bindViews(View view) {
        if (forgottenPassword) {
            CustomFontTextView title = (CustomFontTextView) view.findViewById(R.id.tv_first_co_title);
            title.setText(getString(R.string.forgotten_password_title));
        }

        loginField = (CustomEditText) view.findViewById(R.id.cet_login);
        birthdateField = (CustomFontTextView) view.findViewById(R.id.ctv_birthdate);
        validateButton = (LoaderButton) view.findViewById(R.id.lb_validate);

        loginField.setDrawables(ContextCompat.getDrawable(getContext(), R.drawable.ic_login), null, null, null);
        loginField.setClearButton(true);
        loginField.setSingleLine();
        loginField.applyInputLimits();

        // Returning true consumes every touch event, so the field never handles touches itself and
        // only opens the picker.
        birthdateField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (datePickerDialog == null || !datePickerDialog.isShowing()) {
                    loginField.clearFocus();
                    DateTimeFormatter fmt =
                            DateTimeFormat.forPattern(getString(R.string.first_connection_date_pattern));

                    LocalDate dateSelected = null;

                    // Existing text is parsed with the same pattern the picker is given, so text
                    // in any other format makes parseLocalDate throw.
                    if (StringUtils.isNotBlank(birthdateField.getText().toString())) {
                        dateSelected = fmt.parseLocalDate(birthdateField.getText().toString());
                    } else {
                        // suggest 35 years old
                        dateSelected = LocalDateTime.now().minusYears(35).toLocalDate();
                    }

                    datePickerDialog = createDatePickerDialog(birthdateField,
                            getString(R.string.first_connection_date_pattern),
                            dateSelected,
                            true);
                    datePickerDialog.show();
                }

                return true;
            }
        });

        birthdateField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Choosing a date changes this text, so picking a birthdate submits at once
                // whenever the login is also filled.
                attemptSubmit();
            }
        });

        // A login passed in the arguments is copied into the field; when the key is absent the
        // field stays empty.
        String prefilledLogin = getArguments().getString("preFilledLogin", null);
        if (prefilledLogin != null) {
            loginField.setText(prefilledLogin);
        }

        validateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptSubmit();
            }
        });
    }

    private void attemptSubmit() {
        // The && stops early: with an empty login the birthdate is not checked, so its error is
        // neither shown nor cleared.
        if (isLoginFieldValid() && isBirthdateValid()) {
            // The button shows its loading state before the request is sent.
            validateButton.setLoading(true);

            // The tracking label is a fixed text chosen by mode.
            submitRequest(loginField.getText().toString(), forgottenPassword ? "Oubli Mot de Passe" : "Première Connexion");
        }
    }

    /**
     * Submit the request (first connection or forgotten password) to the back-end.
     *
     * @param login         the login to use
     * @param trackingLabel the tracking label to use
     */
    protected void submitRequest(String login, String trackingLabel) {
        Analytics.trackEvent(getContext(),
                forgottenPassword ? Screen.ForgotPwd.getLabel() : Screen.Authent.getLabel(),
                EventAction.Click.getLabel(), "Valider");

        // The displayed birthdate, written with the first-connection pattern, is converted before
        // it is sent.
        HennerNetApiClient.getInstance(getContext()).askTemporaryPassword(login,
                convertDateForRequest(birthdateField.getText().toString()),
                forgottenPassword,
                new AskTemporaryPasswordCallback(getActivity(), validateButton, login, trackingLabel, forgottenPassword, null) {});
    }

    /**
     * Public read access to the mode and, below, to the birthdate field and validate button.
     */
    public boolean isForgotPassword() {
        return forgottenPassword;
    }

    public CustomFontTextView getBirthdateField() {
        return birthdateField;
    }

    @Override
    public void onResume() {
        // The cast requires the host activity to be an AbstractAuthentActivity, otherwise it
        // throws ClassCastException.
        super.onResume();

        ((AbstractAuthentActivity) getActivity()).hideToolbarButton(true);
    }

    /**
     * Validate login field
     *
     * @return true iff the login field is correctly filled
     */
    private boolean isLoginFieldValid() {
        boolean isValid;

        // Only an empty string fails; a login made only of spaces passes, unlike the birthdate
        // check.
        if (loginField.getText().toString().isEmpty()) {
            loginField.setError(getActivity().getString(R.string.global_empty_field));

            isValid = false;
        } else {
            loginField.setError(null);

            isValid = true;
        }

        return isValid;
    }

    /**
     * Validate birthdate field
     *
     * @return true iff the birthdate field is correctly filled
     */
    private boolean isBirthdateValid() {
        boolean isValid;

        // Blank text, including whitespace only, fails and shows the empty-date message; any other
        // text clears the error.
        if (!StringUtils.isNotBlank(birthdateField.getText().toString())) {
            birthdateField.setError(getActivity().getString(R.string.first_connection_date_empty));

            isValid = false;
        } else {
            birthdateField.setError(null);

            isValid = true;
        }

        return isValid;
    }

    public LoaderButton getValidateButton() {
        return validateButton;
    }
}
