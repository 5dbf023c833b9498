/*
 * Base activity that shared screens build on to swap fragments in the one container R.id.fragment,
 * to open outside services and to show errors. Most show methods follow one pattern: they build a
 * fragment, pass its inputs in an argument Bundle under string keys the fragment reads back,
 * replace or add it in the container, push a back-stack entry, may set the title in titleView, and
 * commit allowing state loss. Network methods call HennerNetApiClient, switch the subclass's
 * setLoading on before the request and off in its callbacks, and then navigate or report errors.
 * The toolbar, titleView and footerView fields are used without null checks, so they have to be
 * set before any method that touches them runs.
 */
package com.selvivan.henner.core.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.fragments.firstconnection.ChangePasswordFragment;
import com.selvivan.henner.core.fragments.health.AllergyAddFragment;
import com.selvivan.henner.core.fragments.health.AllergyFragment;
import com.selvivan.henner.core.fragments.health.AllergyMedicationFragment;
import com.selvivan.henner.core.fragments.health.HealthBookFragment;
import com.selvivan.henner.core.fragments.health.HealthCguFragment;
import com.selvivan.henner.core.fragments.health.HealthHubFragment;
import com.selvivan.henner.core.fragments.health.HealthProfileEditFragment;
import com.selvivan.henner.core.fragments.health.HealthRecordFragment;
import com.selvivan.henner.core.fragments.health.NewsCguFragment;
import com.selvivan.henner.core.fragments.health.NewsDetailFragment;
import com.selvivan.henner.core.fragments.health.NewsFragment;
import com.selvivan.henner.core.fragments.health.QuizzCguFragment;
import com.selvivan.henner.core.fragments.health.QuizzDetailsFragment;
import com.selvivan.henner.core.fragments.health.QuizzListFragment;
import com.selvivan.henner.core.fragments.health.TpCardFragment;
import com.selvivan.henner.core.fragments.health.TreatmentFormFragment;
import com.selvivan.henner.core.fragments.health.TreatmentListFragment;
import com.selvivan.henner.core.fragments.health.TreatmentPictureFragment;
import com.selvivan.henner.core.fragments.health.VaccineFormFragment;
import com.selvivan.henner.core.fragments.health.VaccineListFragment;
import com.selvivan.henner.core.fragments.LanguageSelectionFragment;
import com.selvivan.henner.core.fragments.info.CguFragment;
import com.selvivan.henner.core.fragments.info.GlossaryDetailFragment;
import com.selvivan.henner.core.fragments.info.GlossaryFragment;
import com.selvivan.henner.core.fragments.networkcare.NetworkCareCategoriesFragment;
import com.selvivan.henner.core.fragments.networkcare.NetworkCareDetailsFragment;
import com.selvivan.henner.core.fragments.networkcare.NetworkCareMapFragment;
import com.selvivan.henner.core.fragments.networkcare.NetworkCareMapListFragment;
import com.selvivan.henner.core.models.GenericKeyValueItem;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.health.Allergy;
import com.selvivan.henner.core.models.health.AllergyCategory;
import com.selvivan.henner.core.models.health.Treatment;
import com.selvivan.henner.core.models.health.Vaccine;
import com.selvivan.henner.core.models.networkCare.NetworkCare;
import com.selvivan.henner.core.models.referenceTable.ReferenceTable;
import com.selvivan.henner.core.models.resMed.DocumentPDF;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.core.network.member.MemberInformationsCallback;
import com.selvivan.henner.core.network.referenceTable.ReferenceTableListener;
import com.selvivan.henner.core.network.response.KalixiaResponse;
import com.selvivan.henner.core.network.response.SanteClairResponse;
import com.selvivan.henner.core.support.GenericKeyValueItemListKt;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.utils.FileUtils;
import com.selvivan.henner.core.views.listeners.DismissListener;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.selvivan.henner.core.views.widgets.LoaderButton;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract activity containing common configuration of the different activities of the application.
 */
public abstract class BaseActivity2 extends AppCompatActivity implements DismissListener, MemberInformationsLoadedListener {

    static {
        // The static block runs once, when the class is loaded and before any instance is created.
        // Below API 21 it lets AppCompat inflate vector drawables from resources, which the back
        // arrows set on titleView rely on.
        if (Build.VERSION.SDK_INT < 21) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
    }

    /**
     * Loading state of the view.
     */
    boolean loading = false;

    /**
     * toolbar used
     */
    Toolbar toolbar;

    /**
     * Title of the toolbar with a back button style.
     */
    protected CustomFontTextView titleView;


    /**
     * Title sub-header
     */
    CustomFontTextView subtitleView;

    /**
     * Footer view.
     */
    CustomFontTextView footerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The cast assumes the application class is BaseApplication, otherwise onCreate throws
        // ClassCastException.
        BaseApplication application = (BaseApplication) getApplication();
        // FLAG_SECURE keeps the window out of screenshots and hides it in the recent-apps preview.
        // It is set before super.onCreate, so the flag is in place before any content is attached
        // to the window.
        if (application.isSecureFlagEnabled()) {
            getWindow().setFlags(LayoutParams.FLAG_SECURE, LayoutParams.FLAG_SECURE);
        }

        super.onCreate(savedInstanceState);
        // The application records this activity as its current one, so code holding only the
        // application can reach the live screen.
        application.setCurrentActivity(this);
        // Prompts the user to install or update Google Play services when they are missing or out
        // of date. onResume repeats the check.
        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(this);
    }

    /**
     * Each request in this class calls this with true before it starts and with false in its
     * callbacks. showErrorDialog also calls it with false before it shows the dialog.
     */
    public abstract void setLoading(final boolean loading);

    /**
     * Display the language fragment either on full screen or as a fragment.
     *
     * @param fullscreen True or false
     */
    public void showLanguageFragment(boolean fullscreen) {
        // The fullscreen flag is passed on to the fragment so that it can use its authentication
        // layout.
        FragmentManager manager = getSupportFragmentManager();
        LanguageSelectionFragment languageSelectionFragment = new LanguageSelectionFragment();
        languageSelectionFragment.setAuthenticationLayout(fullscreen);

        FragmentTransaction trans = manager.beginTransaction();
        trans.replace(R.id.fragment, languageSelectionFragment, "languageFragment");

        // In fullscreen mode the toolbar is hidden and no back-stack entry is pushed, so Back does
        // not come back to the screen that was replaced. Otherwise the language screen is pushed
        // and Back returns from it.
        if (fullscreen) {
            toolbar.setVisibility(View.GONE);
        } else {
            trans.addToBackStack("languageFragment");
        }

        trans.commitAllowingStateLoss();
    }

    public abstract String getScreenName();

    /**
     * The fragment reads the changePasswordFromAccount flag back from its arguments.
     */
    public void showChangePasswordFragment(boolean isFromAccount) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment changePasswordFragment = new ChangePasswordFragment();
        Bundle args = new Bundle();
        args.putBoolean("changePasswordFromAccount", isFromAccount);
        changePasswordFragment.setArguments(args);

        FragmentTransaction trans = manager.beginTransaction();
        trans.replace(R.id.fragment, changePasswordFragment, "changePasswordFragment");
        trans.addToBackStack("changePasswordFragment");

        // Only when the flow does not start from the account screen does the title get a dark-blue
        // back arrow at its start. From the account screen the title keeps whatever drawable it
        // already had.
        if (!isFromAccount) {
            titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_action_back_darkish_blue), null, null, null);
        }
        // The title changes at once, while the fragment swap waits until the transaction runs.
        titleView.setText(R.string.authent_toolbar_change_password_label);
        trans.commitAllowingStateLoss();
    }

    /**
     * Only the exact tag "networkCareMapFragment" gives the map. Any other tag gives the list, and
     * a null tag throws NullPointerException. The method is public and not final, so a subclass
     * can override it to supply other fragments.
     */
    public Fragment createFragment(final String fragmentTag) {
        return fragmentTag.equals("networkCareMapFragment") ? new NetworkCareMapFragment() : new NetworkCareMapListFragment();
    }

    public void showNetworkCareFragment(final String fragmentTag, final GenericKeyValueItem category, final int categoriesType) {
        FragmentManager manager = getSupportFragmentManager();
        // An existing fragment under the same tag is reused, so a map or list already known to the
        // manager is not rebuilt. A new one is created only when the lookup returns null.
        Fragment fragment = manager.findFragmentByTag(fragmentTag);
        if (fragment == null) {
            fragment = createFragment(fragmentTag);
        }

        // The arguments are replaced on each call. Example: handleDeepLink passes tag
        // "networkCareMapFragment", a found category and type 0, so the map fragment receives
        // networkCareCategoriesType = 0 and that category.
        Bundle args = new Bundle();
        args.putInt("networkCareCategoriesType", categoriesType);
        args.putParcelable("networkCareCategory", category);
        fragment.setArguments(args);

        FragmentTransaction trans = manager.beginTransaction();
        trans.replace(R.id.fragment, fragment, fragmentTag);
        trans.addToBackStack(fragmentTag);
        // A null category is allowed. It is stored as a null parcelable and leaves the current
        // title unchanged.
        if (category != null) {
            titleView.setText(category.getSearchKey());
        }
        trans.commitAllowingStateLoss();
    }

    /**
     * The key networkCareCategoriesType matches the one openKalixia writes, so the categories
     * fragment tells its modes apart by this number alone.
     */
    public void showNetworkCareCategories(final int categoriesType) {
        FragmentManager manager = getSupportFragmentManager();

        Fragment NetworkCareCategoriesFragment = new NetworkCareCategoriesFragment();

        Bundle args = new Bundle();
        args.putInt("networkCareCategoriesType", categoriesType);
        NetworkCareCategoriesFragment.setArguments(args);

        FragmentTransaction trans = manager.beginTransaction();
        trans.replace(R.id.fragment, NetworkCareCategoriesFragment, "networkCareCategoriesFragment");
        trans.addToBackStack("networkCareCategoriesFragment");
        trans.commitAllowingStateLoss();
    }

    /**
     * The loader is switched on before the asynchronous request. Each callback path below switches
     * it off again.
     */
    public void openSanteClair() {
        setLoading(true);

        HennerNetApiClient.getInstance(getBaseContext())
                .getSanteClairUrl(new ApiCallback<SanteClairResponse>() {
                    @Override
                    public void onSuccess(final SanteClairResponse result, final String message) {
                        // Any exception here is caught, such as a null result or URL, or no app
                        // able to handle ACTION_VIEW. Any of these ends in the same short toast.
                        try {
                            setLoading(false);

                            // The returned URL opens in whatever app handles ACTION_VIEW for it,
                            // usually a browser, outside this activity.
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(result.getSanteClairUrl()));
                            startActivity(browserIntent);
                        } catch (final Exception e) {
                            Toast.makeText(getBaseContext(),
                                    getBaseContext().getString(R.string.sante_clair_network_error_message),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(final int errorCode, final String errorMessage) {
                        // The error code and message are ignored. The user only sees the generic
                        // network error toast.
                        setLoading(false);
                        Toast.makeText(getBaseContext(),
                                getBaseContext().getString(R.string.sante_clair_network_error_message),
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Unlike openSanteClair, this method stays inside the app: it fetches access data and hands it
     * to the categories fragment.
     */
    public void openKalixia() {
        setLoading(true);

        HennerNetApiClient.getInstance(getBaseContext())
                .getKalixiaAccess(new ApiCallback<KalixiaResponse>() {
                    @Override
                    public void onSuccess(final KalixiaResponse result, final String message) {
                        // The loader goes off before the try block, so it is cleared even when
                        // building the fragment fails.
                        setLoading(false);

                        try {

                            // A null result throws NullPointerException here, which the catch
                            // block turns into the error toast.
                            String url = result.getUrl();
                            String apiKey = result.getApiKey();

                            FragmentManager manager = getSupportFragmentManager();

                            Fragment NetworkCareCategoriesFragment = new NetworkCareCategoriesFragment();

                            Bundle args = new Bundle();
                            // Type 5 marks this mode for the categories fragment. The url and API
                            // key travel with it under kalixiaUrl and kalixiaApiKey.
                            args.putInt("networkCareCategoriesType", 5);
                            args.putString("kalixiaUrl", url);
                            args.putString("kalixiaApiKey", apiKey);

                            NetworkCareCategoriesFragment.setArguments(args);

                            FragmentTransaction trans = manager.beginTransaction();
                            // The same tag and back-stack name as showNetworkCareCategories are
                            // used, so both entries point to the same categories screen name.
                            trans.replace(R.id.fragment, NetworkCareCategoriesFragment, "networkCareCategoriesFragment");
                            trans.addToBackStack("networkCareCategoriesFragment");
                            trans.commitAllowingStateLoss();
                        } catch (final Exception e) {
                            Toast.makeText(getBaseContext(),
                                    getBaseContext().getString(R.string.kalixia_network_error_message),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(final int errorCode, final String errorMessage) {
                        setLoading(false);
                        Toast.makeText(getBaseContext(),
                                getBaseContext().getString(R.string.kalixia_network_error_message),
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * We open the network care details fragment.
     *
     * @param networkCare the networkCare element
     */
    public void showNetworkCareDetails(final NetworkCare networkCare) {
        // The argument key and the fragment tag are the same string, networkCareDetailsFragment.
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = new NetworkCareDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable("networkCareDetailsFragment", networkCare);
        fragment.setArguments(args);
        FragmentTransaction trans = manager.beginTransaction();
        trans.replace(R.id.fragment, fragment, "networkCareDetailsFragment");
        trans.addToBackStack("networkCareDetailsFragment");
        // networkCare has to be non-null, because its name is read here for the title.
        titleView.setText(networkCare.getName());

        trans.commitAllowingStateLoss();
    }

    /**
     * If a deepLink has been used to launch the app we should check if we're able to open a
     * network care map if not display a toast indicating that we do not known this screen.
     *
     * @param deepLinkCode screen name used in deepLink ?path
     * @return "true" if the call was successful and "false" if not
     */
    protected boolean handleDeepLink(final String deepLinkCode) {
        // With no reference table in the session, the method returns false and shows no toast.
        ReferenceTable referenceTable = SessionManager.getInstance().getReferenceTable();
        if (referenceTable != null) {
            // The categories are copied into a new list before the lookup, so the search never
            // works on the table's own list.
            List<GenericKeyValueItem> categoriesName = new ArrayList<>(referenceTable
                    .getCategoriesPrestatairesHorsReseau());

            // The category whose code matches the deep-link code is looked up. A null result means
            // the code is not known.
            GenericKeyValueItem categoryFound = GenericKeyValueItemListKt
                    .getItemFromCode(categoriesName, deepLinkCode);

            if (categoryFound != null) {
                // A match opens the map screen with categories type 0, titled with the category's
                // search key.
                showNetworkCareFragment("networkCareMapFragment", categoryFound, 0);
                return true;
            } else {
                // An unknown code shows a toast and falls through to return false.
                Toast.makeText(getApplicationContext(),
                        getString(R.string.deep_link_screen_unknown),
                        Toast.LENGTH_SHORT).show();
            }
        }

        return false;
    }

    /**
     * A null back-stack name leaves the CGU entry unnamed, so popBackStack by name cannot target
     * it.
     */
    public void showHealthCGU() {
        showHealthCGUFragment(null);
    }

    /**
     * This method show the cgu fragment.
     *
     * @param screenNameToReturnTo the Screen name to return.
     */
    void showHealthCGUFragment(final String screenNameToReturnTo) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment healthCguFragment = new HealthCguFragment();

        FragmentTransaction trans = manager.beginTransaction();
        trans.replace(R.id.fragment, healthCguFragment, "healthCGUTag");
        // The entry is named after the screen the caller wants to return to, so that name can
        // later be passed to popBackStack to unwind to it.
        trans.addToBackStack(screenNameToReturnTo);
        // The health CGU shows the health book title, since this screen comes before the health
        // book.
        titleView.setText(getString(R.string.main_toolbar_health_book_title));
        trans.commitAllowingStateLoss();
    }

    private void initHealthContext(final Context context) {
        // The health, news and quiz data live in the preferences that are not bound to a member.
        AppPreferences.init(context, null);

        // Only a MainActivityBase switches its toolbar mode. Other contexts get only the
        // preference setup.
        if (context instanceof MainActivityBase) {
            MainActivityBase base = (MainActivityBase) context;
            base.setToolbarMode(true);
        }

    }

    /**
     * Routing runs in this order: without health authorization the CGU is shown. With
     * authorization and no stored health ids, profile creation opens. With ids present, the health
     * book opens without clearing the back stack.
     */
    public void routeHealthContext(final Context context) {
        initHealthContext(context);

        // The screens open on the given context, not on this. A context that is not a
        // BaseActivity2 gets only the preference setup.
        if (context instanceof BaseActivity2) {
            if (AppPreferences.isHealthAuthorized()) {
                if (AppPreferences.getHealthIds().isEmpty()) {
                    ((BaseActivity2) context).showHealthProfileEdit(true);
                } else {
                    ((BaseActivity2) context).showHealthBook(false);
                }
            } else {
                ((BaseActivity2) context).showHealthCGU();
            }
        }
    }

    /**
     * Unlike routeHealthContext, there is no instanceof check here, so context has to be a
     * BaseActivity2 or the cast throws ClassCastException.
     */
    public void routeNews(final Context context) {
        initHealthContext(context);

        if (AppPreferences.isNewsAuthorized()) {
            ((BaseActivity2) context).showNews();
        } else {
            ((BaseActivity2) context).showNewsCGU();
        }
    }

    /**
     * This follows the same pattern as routeNews: the quizz list once authorized, otherwise its
     * CGU. The same cast requirement on context applies.
     */
    public void routeQuizz(final Context context) {
        initHealthContext(context);

        if (AppPreferences.isQuizzAuthorized()) {
            ((BaseActivity2) context).showQuizz();
        } else {
            ((BaseActivity2) context).showQuizzCGU();
        }
    }

    public void showHealthProfileEdit(final boolean isCreation) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment healthProfileEditFragment = new HealthProfileEditFragment();
        Bundle args = new Bundle();
        args.putBoolean("isCreation", isCreation);
        healthProfileEditFragment.setArguments(args);

        FragmentTransaction trans = manager.beginTransaction();
        // For a new profile the fragment is added on top of the current one, which stays in the
        // container underneath. For an edit it replaces the current one. Both cases push an entry,
        // so Back leaves the form.
        if (isCreation) {
            trans.add(R.id.fragment, healthProfileEditFragment, "healthProfileEditFragment");
        } else {
            trans.replace(R.id.fragment, healthProfileEditFragment, "healthProfileEditFragment");
        }
        trans.addToBackStack("healthProfileEditFragment");
        trans.commitAllowingStateLoss();

    }

    public void showHealthBook(final boolean shouldPop) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment healthBookFragment = new HealthBookFragment();

        FragmentTransaction trans = manager.beginTransaction();
        trans.replace(R.id.fragment, healthBookFragment, "healthBookFragment");
        // The pop is only done inside a MainActivityBase and only when shouldPop is set. The pop
        // is queued before this transaction's commit, so it runs first and the health book ends up
        // as the only back-stack entry.
        if (this instanceof MainActivityBase && shouldPop) {
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        trans.addToBackStack("healthBookFragment");
        trans.commitAllowingStateLoss();
    }

    public void showHealthRecord() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment allergyFragment = new HealthRecordFragment();

        FragmentTransaction trans = manager.beginTransaction();
        trans.replace(R.id.fragment, allergyFragment, "healthRecordFragment");
        trans.addToBackStack("healthRecordFragment");
        trans.commitAllowingStateLoss();
    }

    public void showHealthHub() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment healthHubFragment = new HealthHubFragment();

        FragmentTransaction trans = manager.beginTransaction();
        Bundle args = new Bundle();
        // The first-access flag is read when the method is called and frozen into the arguments. A
        // later change to the preference does not reach this fragment instance.
        args.putBoolean("healthHubFragmentFirstAccess", AppPreferences.isHealthFirstAccess());
        healthHubFragment.setArguments(args);

        trans.replace(R.id.fragment, healthHubFragment, "healthHubFragment");
        trans.addToBackStack("healthHubFragment");
        trans.commitAllowingStateLoss();

    }

    public void showTreatments() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment treatmentFragment = new TreatmentListFragment();

        FragmentTransaction trans = manager.beginTransaction();
        trans.replace(R.id.fragment, treatmentFragment, "treatmentFragment");
        trans.addToBackStack("treatmentFragment");
        titleView.setText(getString(R.string.main_toolbar_treatment_title));
        trans.commitAllowingStateLoss();
    }

    /**
     * The encoded picture string is passed on unchanged. Decoding it is left to the fragment.
     */
    public void showTreatmentPicture(final String encodedTreatmentPicture) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment treatmentFragment = new TreatmentPictureFragment();
        Bundle args = new Bundle();
        args.putString("encodedTreatmentPicture", encodedTreatmentPicture);
        treatmentFragment.setArguments(args);

        FragmentTransaction trans = manager.beginTransaction();
        // The picture is added rather than swapped in, so the screen below stays in the container
        // and shows again when Back pops the entry.
        trans.add(R.id.fragment, treatmentFragment, "treatmentShowPictureFragment");
        trans.addToBackStack("treatmentShowPictureFragment");
        trans.commitAllowingStateLoss();
    }

    public void showAddTreatment(final Treatment treatment) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment treatmentFragment = new TreatmentFormFragment();
        Bundle args = new Bundle();
        // The treatment is passed as a parcelable under treatmentObject. The form fragment reads
        // it back from there.
        args.putParcelable("treatmentObject", treatment);
        treatmentFragment.setArguments(args);
        FragmentTransaction trans = manager.beginTransaction();
        trans.replace(R.id.fragment, treatmentFragment, "addTreatmentFragment");
        trans.addToBackStack("addTreatmentFragment");
        trans.commitAllowingStateLoss();
    }

    public void showAllergies() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment allergyFragment = new AllergyFragment();
        FragmentTransaction trans = manager.beginTransaction();
        trans.replace(R.id.fragment, allergyFragment, "allergyFragment");
        trans.addToBackStack("allergyFragment");
        titleView.setText(getString(R.string.main_toolbar_allergy_title));
        trans.commitAllowingStateLoss();
    }

    public void showAllergyMedication(final AllergyCategory allergyCategory) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment allergyFragment = new AllergyMedicationFragment();
        Bundle args = new Bundle();
        // putSerializable is used here, so AllergyCategory has to be Serializable, while the other
        // model objects in this class travel as parcelables.
        args.putSerializable("allergyMedicationCategory", allergyCategory);
        allergyFragment.setArguments(args);

        FragmentTransaction trans = manager.beginTransaction();
        trans.replace(R.id.fragment, allergyFragment, "allergyMedicationFragment");
        trans.addToBackStack("allergyMedicationFragment");
        trans.commitAllowingStateLoss();

    }

    public void showAddAllergy(final Allergy allergy) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment allergyAddFragment = new AllergyAddFragment();
        Bundle args = new Bundle();
        // The allergy is stored under allergyObject for the add fragment. The same pattern serves
        // the treatment and vaccine forms.
        args.putParcelable("allergyObject", allergy);
        allergyAddFragment.setArguments(args);
        FragmentTransaction trans = manager.beginTransaction();
        trans.replace(R.id.fragment, allergyAddFragment, "addAllergyFragment");
        trans.addToBackStack("addAllergyFragment");
        trans.commitAllowingStateLoss();

    }

    public void showVaccines() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment vaccineFragment = new VaccineListFragment();

        FragmentTransaction trans = manager.beginTransaction();
        trans.replace(R.id.fragment, vaccineFragment, "vaccineFragment");
        trans.addToBackStack("vaccineFragment");
        titleView.setText(getString(R.string.main_toolbar_vaccine_title));
        trans.commitAllowingStateLoss();
    }

    public void showAddVaccine(final Vaccine vaccine) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment vaccineFragment = new VaccineFormFragment();
        Bundle args = new Bundle();
        // The vaccine travels as a parcelable under vaccineObject, which VaccineFormFragment reads
        // back.
        args.putParcelable("vaccineObject", vaccine);
        vaccineFragment.setArguments(args);
        FragmentTransaction trans = manager.beginTransaction();
        trans.replace(R.id.fragment, vaccineFragment, "addVaccineFragment");
        trans.addToBackStack("addVaccineFragment");
        trans.commitAllowingStateLoss();
    }

    /**
     * Show the CGU for news
     */
    private void showNewsCGU() {
        // This method is private, so within this class it is reached only through routeNews when
        // news is not yet authorized.
        FragmentManager manager = getSupportFragmentManager();
        Fragment newsCGUFragment = new NewsCguFragment();

        FragmentTransaction trans = manager.beginTransaction();
        trans.replace(R.id.fragment, newsCGUFragment, "newsCGUFragment");
        trans.addToBackStack("newsCGUFragment");
        titleView.setText(getString(R.string.main_toolbar_news_title));
        trans.commitAllowingStateLoss();
    }

    /**
     * Show the CGU for quizz
     */
    private void showQuizzCGU() {
        // This method is reached through routeQuizz. It shares its title resource with showQuizz,
        // so the title stays the same when the CGU gives way to the list.
        FragmentManager manager = getSupportFragmentManager();
        Fragment quizzCGUFragment = new QuizzCguFragment();

        FragmentTransaction trans = manager.beginTransaction();
        trans.replace(R.id.fragment, quizzCGUFragment, "quizzCGUFragment");
        trans.addToBackStack("quizzCGUFragment");
        titleView.setText(getString(R.string.main_toolbar_quizz_detail_title));
        trans.commitAllowingStateLoss();
    }

    /**
     * Show the news.
     */
    public void showNews() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment newsFragment = new NewsFragment();

        FragmentTransaction trans = manager.beginTransaction();
        trans.replace(R.id.fragment, newsFragment, "newsFragment");
        trans.addToBackStack("newsFragment");
        titleView.setText(getString(R.string.main_toolbar_news_title));
        trans.commitAllowingStateLoss();
    }

    /**
     * Return the footer view.
     *
     * @return footer
     */
    public CustomFontTextView getFooterView() {
        // Callers receive the view itself, so changes they make show on screen directly.
        return footerView;
    }

    /**
     * Set the visibility to true or false for the footer view.
     *
     * @param visible true or false
     */
    public void setFooterVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden footer takes up no layout space.
        footerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showQuizz() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment quizzFragment = new QuizzListFragment();

        FragmentTransaction trans = manager.beginTransaction();
        trans.replace(R.id.fragment, quizzFragment, "quizzFragment");
        trans.addToBackStack("quizzFragment");
        titleView.setText(getString(R.string.main_toolbar_quizz_detail_title));
        trans.commitAllowingStateLoss();
    }

    /**
     * Show only the details of a news.
     *
     * @param url the link url
     */
    public void showNewsDetails(final String url) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment newsFragment = new NewsDetailFragment();

        Bundle args = new Bundle();
        // The details fragments for news, quizz and glossary all read the same key, url.
        args.putString("url", url);
        newsFragment.setArguments(args);

        FragmentTransaction trans = manager.beginTransaction();
        trans.replace(R.id.fragment, newsFragment, "newsDetailsFragment");
        trans.addToBackStack("newsDetailsFragment");
        trans.commitAllowingStateLoss();
    }

    /**
     * Show only the details of a quizz.
     *
     * @param url the link url
     */
    public void showQuizzDetails(final String url) {
        // This mirrors showNewsDetails, with only the fragment class and the tag changed.
        FragmentManager manager = getSupportFragmentManager();
        Fragment newsFragment = new QuizzDetailsFragment();

        Bundle args = new Bundle();
        args.putString("url", url);
        newsFragment.setArguments(args);

        FragmentTransaction trans = manager.beginTransaction();
        trans.replace(R.id.fragment, newsFragment, "quizzDetailsFragment");
        trans.addToBackStack("quizzDetailsFragment");
        trans.commitAllowingStateLoss();
    }

    public void showGlossary() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment glossaryFragment = new GlossaryFragment();

        FragmentTransaction trans = manager.beginTransaction();
        trans.replace(R.id.fragment, glossaryFragment, "glossaryFragment");
        trans.addToBackStack("glossaryFragment");
        trans.commitAllowingStateLoss();
    }

    public void showGlossaryDetails(String url) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = new GlossaryDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putString("url", url);

        fragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The glossary details are added rather than swapped in, so the list stays in the
        // container and shows again when Back pops this entry.
        transaction.add(R.id.fragment, fragment, "glossaryDetailsFragment");
        transaction.addToBackStack("glossaryDetailsFragment");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Show TpCardFragment.
     */
    public void showTPCard() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment tpCardFragment = new TpCardFragment();

        FragmentTransaction trans = manager.beginTransaction();
        trans.replace(R.id.fragment, tpCardFragment, "TPCardFragment");
        trans.addToBackStack("TPCardFragment");
        // The title is set here. downloadTpCard calls this method once the card files are written.
        titleView.setText(getString(R.string.ctv_home_tp_card));
        trans.commitAllowingStateLoss();
    }

    /**
     * Show general terms of use.
     *
     * @param url cgu url.
     */
    public void showCGU(final String url) {
        final Fragment cguFragment = new CguFragment();

        Bundle args = new Bundle();
        // The terms URL goes to the fragment under fragmentCGUUrl, which differs from the url key
        // used by the other web screens.
        args.putString("fragmentCGUUrl", url);
        cguFragment.setArguments(args);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction trans = manager.beginTransaction();
        trans.replace(R.id.fragment, cguFragment, "fragmentCGU");
        trans.addToBackStack("fragmentCGU");
        trans.commitAllowingStateLoss();
    }

    public void setTitleText(final String text) {
        titleView.setText(text);
    }

    public void setTitleResource(@StringRes final int stringResource) {
        titleView.setText(stringResource);
    }

    public void setTitleColor(final int color) {
        titleView.setTextColor(color);
    }

    public void setToolbarColor(final int color) {
        toolbar.setBackgroundColor(color);
    }

    private int getStatusBarHeight() {
        int result = 0;

        final Resources resources = getResources();
        // The platform status_bar_height dimension is looked up by name. getIdentifier returns 0
        // when it is absent, so the method then returns 0 and no top padding is added.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }

        return result;
    }

    public void setBackButtonStyle() {
        // The white back arrow is placed at the start of the title, which is the left in
        // left-to-right layouts and the right in right-to-left ones. The padding keeps the text
        // clear of the arrow.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_action_back_white);
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        titleView.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.custom_edit_text_drawable_left_padding));
    }

    public void executeWithLoader(final LoaderButton loaderButton, final Boolean toggleLoader) {
        // The member information request takes its callback from an anonymous subclass with no
        // overrides. The callback receives this activity, the button and the toggle flag.
        HennerNetApiClient.getInstance(this)
                .getMemberInformations(new MemberInformationsCallback(this, loaderButton, toggleLoader) { });
    }

    public void executeWithLoaderButton(final LoaderButton loaderButton) {
        // This is the same request as executeWithLoader, with the toggle flag fixed to true.
        HennerNetApiClient.getInstance(this)
                .getMemberInformations(new MemberInformationsCallback(this, loaderButton, true) {
                });
    }

    void loadReferenceTable() {
        // The loader is not switched on here. Dismissing the listener's dialog only switches it
        // off, and listen() starts the listener.
        new ReferenceTableListener(this) {
            @Override
            public void onDialogDismissed() {
                setLoading(false);
            }
        }.listen();
    }

    /**
     * A missing view is ignored. The padding call sets left, right and bottom padding to 0,
     * replacing any padding the layout gave them.
     */
    void applyStatusBarPadding(@IdRes int targetId) {
        View target = findViewById(targetId);
        if (target != null) {
            target.setPadding(0, getStatusBarHeight(), 0, 0);
        }
    }

    void setupToolbar(@IdRes int toolbarId) {
        Toolbar toolbar = (Toolbar) findViewById(toolbarId);
        // The toolbar becomes the support action bar. The next lines turn off its home, up and
        // built-in title display.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // The status bar height is added as top padding on the toolbar so its content sits below
        // the status bar.
        if (toolbar != null) {
            toolbar.setPadding(0, getStatusBarHeight(), 0, 0);
        }
    }

    /**
     * Download and open the TP card; when asked with the PassSanté, the card without it is downloaded next.
     */
    public void downloadTpCard(final boolean isWithPassSante) {
        // Without dental authorization, no request is made and only the unauthorized dialog
        // appears.
        if (SessionManager.getInstance().hasDentalAuthorization()) {
            setLoading(true);
            HennerNetApiClient.getInstance(this)
                    .getTpCard(isWithPassSante, new ApiCallback<DocumentPDF>() {
                        @Override
                        public void onSuccess(final DocumentPDF result, final String message) {
                            setLoading(false);
                            // A null result or null content skips writing and shows the
                            // unavailable-service dialog.
                            if (result != null && result.getBase64Content() != null) {
                                try {
                                    // The file name depends on isWithPassSante, so the two
                                    // variants are saved as separate files in the app's external
                                    // files directory.
                                    FileUtils.writeBase64ToFile(getBaseContext().getExternalFilesDir(null),
                                            result.getBase64Content(),
                                            FileUtils.getTpCardFileName(getApplicationContext(), isWithPassSante));
                                    // The download is chained. A call with true writes the card
                                    // with the PassSante, then calls this method with false. That
                                    // call writes the plain card and only then opens the TP card
                                    // screen, so a single request for both runs two network calls.
                                    if (isWithPassSante) {
                                        downloadTpCard(false);
                                    } else {
                                        showTPCard();
                                    }
                                } catch (ActivityNotFoundException e) {
                                    showErrorDialog(getString(R.string.error_unavailable_service));
                                }
                            } else {
                                showErrorDialog(getString(R.string.error_unavailable_service));
                            }
                        }

                        @Override
                        public void onError(final int errorCode, final String errorMessage) {
                            setLoading(false);
                            // An empty or null error message only switches the loader off, and no
                            // dialog is shown.
                            if (org.apache.commons.lang3.StringUtils.isNotEmpty(errorMessage)) {
                                // Messages containing ETIMEDOUT are replaced by the generic
                                // unavailable-service text. Any other message is shown to the user
                                // as it is.
                                if (errorMessage.contains("ETIMEDOUT")) {
                                    showErrorDialog(getString(R.string.error_unavailable_service));
                                } else {
                                    showErrorDialog(errorMessage);
                                }
                            }
                        }
                    });
        } else {
            showErrorDialog(getString(R.string.error_get_tp_card_unauthorized));
        }
    }


    /**
     * Error modal
     *
     * @param errorMessage error message
     */
    public void showErrorDialog(final String errorMessage) {
        // Nothing is shown while the activity is finishing, which keeps a dialog from being
        // attached to a window that is going away.
        if (!isFinishing()) {
            setLoading(false);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.error_title));
            builder.setMessage(errorMessage);
            // OK button only closes the dialog
            builder.setPositiveButton(getString(R.string.btn_ok), (dialog, id) -> {
            });
            // The dialog cannot be cancelled, so Back and taps outside do nothing and only the OK
            // button closes it.
            builder.setCancelable(false);
            builder.show();
        }
    }

    public void hideKeyboard() {
        // Check if a view has focus:
        View view = this.getCurrentFocus();
        // Without a focused view there is no window token to pass, so the keyboard is left as it
        // is.
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs again on each resume, so returning from a Play services install or update
        // prompt checks again.
        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(BaseActivity2.this);
    }
}
