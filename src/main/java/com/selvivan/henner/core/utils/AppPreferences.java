/*
 * Wraps one private preference file, accessed through the Prefs library, behind static getters and
 * setters. It holds app flags, login data, saved care providers, a per-user health profile and a
 * cached pass object. init must run before anything else: it builds the Prefs store and keeps the
 * context that language changes, birthdate formatting and fragment broadcasts depend on. Providers
 * and the pass are stored as JSON through LoganSquare; providers live in two string sets keyed by
 * class name. Health profile values are keyed by a base name plus the session access code, and
 * most health setters stamp a modification date and broadcast a fragment refresh before writing.
 */
package com.selvivan.henner.core.utils;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.util.Log;

import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseApplication;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.hennerpass.HennerPassResponse;
import com.selvivan.henner.core.models.networkCare.NetworkCare;
import com.selvivan.henner.core.models.resMed.ResMedPartner;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

public final class AppPreferences {

    /**
     * Set only by init and null until then, so setDefaultLanguage, notifyFragmentUpdate and the
     * birthdate getter and setter need init to have run first.
     */
    private static Context context;

    private AppPreferences() {
    }

    public static void init(Context context, String name) {
        // A null name falls back to the package name as the preference file name.
        String preferenceName = name == null ? context.getPackageName() : name;
        AppPreferences.context = context;
        // Configures Prefs with a named private file instead of the default shared preferences;
        // every Prefs call in this class reads and writes that file.
        new Prefs.Builder().setContext(context).setMode(Context.MODE_PRIVATE).setPrefsName(preferenceName).setUseDefaultSharedPreference(false).build();
    }

    /**
     * @return the context given to the last init
     */
    static Context getContext() {
        return context;
    }

    public static boolean isFirstAccess() {
        // Defaults to true until setFirstAccessDone writes false, so a fresh install reports a
        // first access.
        return Prefs.getBoolean("isFirstAccess", true);
    }

    public static void setFirstAccessDone() {
        Prefs.putBoolean("isFirstAccess", false);
    }

    public static void setPreviousAffiliateHasAuthorizationToTpCard(boolean previousAffiliateHasAuthorizationToTpCard) {
        Prefs.putBoolean("previousAffiliateHasAuthorizationToTpCard", previousAffiliateHasAuthorizationToTpCard);
    }

    public static boolean getPreviousAffiliateHasAuthorizationToTpCard() {
        return Prefs.getBoolean("previousAffiliateHasAuthorizationToTpCard", false);
    }

    public static boolean isAppFirstAccess() {
        return Prefs.getBoolean("isAppFirstAccess", true);
    }

    public static void clearAppFirstAccess() {
        Prefs.putBoolean("isAppFirstAccess", false);
    }

    public static String getDefaultLanguage() {
        // Reads the same key as getStoredDefaultLanguage; null when no language has been chosen.
        return Prefs.getString("defaultLanguage", (String) null);
    }

    public static void setDefaultLanguage(String defaultLanguage) {
        Prefs.putString("defaultLanguage", defaultLanguage);
        // Unlike setStoredDefaultLanguage, this also applies the saved language at once through
        // LocaleUtils, using the context kept by init.
        LocaleUtils.applySavedLanguage(context);
    }

    public static String getStoredDefaultLanguage() {
        return Prefs.getString("defaultLanguage", (String) null);
    }

    public static void setStoredDefaultLanguage(String defaultLanguage) {
        Prefs.putString("defaultLanguage", defaultLanguage);
    }

    public static boolean isHealthAuthorized() {
        return Prefs.getBoolean("healthAuthorized", false);
    }

    public static void setHealthAuthorized(boolean healthAuthorized) {
        Prefs.putBoolean("healthAuthorized", healthAuthorized);
    }

    public static boolean isHealthFirstAccess() {
        return Prefs.getBoolean("isHealthFirstAccess", true);
    }

    public static String getDefaultBeneficiaryId() {
        return Prefs.getString("defaultBeneficiaryId", (String) null);
    }

    public static void setDefaultBeneficiaryId(String defaultBeneficiaryId) {
        Prefs.putString("defaultBeneficiaryId", defaultBeneficiaryId);
    }


    /**
     * Parses both stored JSON sets back into objects, with all NetworkCare entries before all
     * ResMedPartner entries; order within each group follows HashSet iteration and is not stable
     * between calls.
     */
    public static List<Object> getStoredPartners() {
        List<Object> listAll = new ArrayList<>();
        Set<String> networkCareJsons = getNetworkCareJsons();
        Set<String> resMedPartnerJsons = getResMedPartnerJsons();

        List<String> networkCareList = new ArrayList<>(networkCareJsons);
        List<String> resMedPartnerList = new ArrayList<>(resMedPartnerJsons);

        // One try wraps both loops, so an IOException on any entry stops parsing there and the
        // caller gets only the objects parsed before it.
        try {
            for (String json : networkCareList) {
                NetworkCare obj = LoganSquare.parse(json, NetworkCare.class);
                listAll.add(obj);
            }

            for (String json : resMedPartnerList) {
                ResMedPartner obj = LoganSquare.parse(json, ResMedPartner.class);
                listAll.add(obj);
            }
        } catch (IOException e) {
            Log.e(AppPreferences.class.getSimpleName(), e.getLocalizedMessage(), e);
        }

        return listAll;
    }

    private static Set<String> getNetworkCareJsons() {
        Set<String> emptyList = new HashSet<>();
        Set<String> listStr = Prefs.getStringSet(NetworkCare.class.getName(), emptyList);
        // Returns a copy so saveProvider can add to it without changing the set instance held by
        // the preference store.
        return new HashSet<>(listStr);
    }

    private static Set<String> getResMedPartnerJsons() {
        Set<String> emptyList = new HashSet<>();
        Set<String> networkCares = Prefs.getStringSet(ResMedPartner.class.getName(), emptyList);
        return new HashSet<>(networkCares);
    }

    public static void saveProvider(Object provider) {
        // Any object that is not a NetworkCare is filed under the ResMedPartner key.
        Class clazz = provider instanceof NetworkCare ? NetworkCare.class : ResMedPartner.class;
        String keyPref = clazz.getName();

        try {
            Set<String> elements = provider instanceof NetworkCare ? getNetworkCareJsons() : getResMedPartnerJsons();
            // Set semantics keep one copy of identical JSON; a provider whose serialized form
            // differs in any field is added as a second entry rather than replacing the first.
            elements.add(LoganSquare.serialize(provider));
            Prefs.putStringSet(keyPref, elements);
        } catch (IOException e) {
            Log.e(AppPreferences.class.getSimpleName(), e.getLocalizedMessage(), e);
        }
    }

    /**
     * Empties both sets and then saves each object again; each saveProvider call reads and
     * rewrites its set, so n objects cause n writes.
     */
    private static void replaceAllProviders(List<Object> listAll) {
        Prefs.putStringSet(NetworkCare.class.getName(), new HashSet<String>());
        Prefs.putStringSet(ResMedPartner.class.getName(), new HashSet<String>());

        for (Object obj : listAll) {
            saveProvider(obj);
        }
    }

    /**
     * Returns true only when a stored entry with the same care id (NetworkCare) or identifier
     * (ResMedPartner) was found and removed. Only the first match is removed, and both sets are
     * then rewritten from the remaining list.
     */
    public static boolean removeProvider(Object provider) {
        boolean isNetworkCare = provider instanceof NetworkCare;

        List<Object> listAll = getStoredPartners();

        boolean isFound = false;
        int idx = 0;
        Iterator<Object> iterator = listAll.iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            if (isNetworkCare && obj instanceof NetworkCare && ((NetworkCare) obj).getCareId() == ((NetworkCare) provider).getCareId()
                || !isNetworkCare && obj instanceof ResMedPartner && ((ResMedPartner) obj).getIdentifier().equals(((ResMedPartner) provider).getIdentifier())) {
                isFound = true;
                break;
            }
            // Counts the position of the current entry; break leaves idx on the match. For
            // example, with [NC1, NC2, RM1] and RM1 given, idx ends at 2.
            idx++;
        }
        boolean ok = false;
        if (isFound) {
            // remove(int) returns the removed element, so ok is true unless that element was null.
            ok = listAll.remove(idx) != null;
            replaceAllProviders(listAll);
        }

        return ok;
    }

    public static boolean isNetworkFirstAccess() {
        return Prefs.getBoolean("isNetworkFirstAccess", true);
    }

    public static void setNetworkFirstAccess(boolean networkFirstAccess) {
        Prefs.putBoolean("isNetworkFirstAccess", networkFirstAccess);
    }

    public static String getPreviousLogin() {
        return Prefs.getString("previousLogin", (String) null);
    }

    public static void setPreviousLogin(String previousLogin) {
        // Also sets the owner id on the session before persisting the login.
        SessionManager.getInstance().setOwnerId(previousLogin);
        Prefs.putString("previousLogin", previousLogin);
    }

    public static String getPreviousLoginFingerprint() {
        return Prefs.getString("previousLoginFingerprint", (String) null);
    }

    public static void setPreviousLoginFingerprint(String previousLoginFingerprint) {
        Prefs.putString("previousLoginFingerprint", previousLoginFingerprint);
    }

    public static String getPreviousNomConcatene() {
        return Prefs.getString("previousNomConcatene", (String) null);
    }

    public static void setPreviousNomConcatene(String previousNomConcatene) {
        Prefs.putString("previousNomConcatene", previousNomConcatene);
    }

    public static String getPreviousPrenomConcatene() {
        return Prefs.getString("previousPrenomConcatene", (String) null);
    }

    public static void setPreviousPrenomConcatene(String previousPrenomConcatene) {
        Prefs.putString("previousPrenomConcatene", previousPrenomConcatene);
    }

    public static void setPreviousIdContract(String previousIdContract) {
        Prefs.putString("previousIdContract", previousIdContract);
    }

    public static String getPreviousIdContract() {
        return Prefs.getString("previousIdContract", (String) null);
    }

    public static void setPreviousEmployeeCode(String previousEmployeeCode) {
        Prefs.putString("previousEmployeeCode", previousEmployeeCode);
    }

    public static String getPreviousEmployeeCode() {
        return Prefs.getString("previousEmployeeCode", (String) null);
    }

    /**
     * Returns the cached contract id only when the given employee code matches the cached one.
     * Otherwise both cached values are wiped. For example, with cached "E1" and argument "E2",
     * both keys are set to null and null is returned.
     */
    public static String getPreviousIdContractFor(String employeeCode) {
        String previousIdContract;
        if (isPreviousEmployeeCodeMatching(employeeCode)) {
            previousIdContract = getPreviousIdContract();
        } else {
            // the given employee code doesn't match the one from cache, you may not reuse previousIdContract
            setPreviousEmployeeCode(null);
            setPreviousIdContract(null);
            previousIdContract = null;
        }
        return previousIdContract;
    }

    private static boolean isPreviousEmployeeCodeMatching(String employeeCode) {
        String previousEmployeeCode = getPreviousEmployeeCode();
        // A blank cached code never matches, so a null or blank cache always takes the clearing
        // branch.
        return org.apache.commons.lang3.StringUtils.isNotBlank(previousEmployeeCode) && previousEmployeeCode.equals(employeeCode);
    }

    public static String getPicturePath() {
        return Prefs.getString("picturePath", (String) null);
    }

    public static void setPicturePath(String picturePath) {
        Prefs.putString("picturePath", picturePath);
    }

    public static void addHealthId(String healthId) {
        // Copies the stored set before adding to it, then writes the copy back.
        Set<String> healthIds = new HashSet<>(Prefs.getStringSet("healthIds", Collections.<String>emptySet()));

        if (healthIds.isEmpty()) {
            healthIds = new HashSet<>();
        }

        healthIds.add(healthId);

        Prefs.putStringSet("healthIds", healthIds);

        // Runs after the write so it sees the new set: adding the first id sets the date, and
        // notifyFragmentUpdate is called either way.
        updateHealthModificationDate();
    }

    public static void removeHealthId(String healthId) {
        // The stored set is copied, so removing from the copy and writing it back persists the
        // change.
        Set<String> healthIds = new HashSet<>(Prefs.getStringSet("healthIds", Collections.<String>emptySet()));

        healthIds.remove(healthId);

        Prefs.putStringSet("healthIds", healthIds);

        // Runs after the write, so removing the last id deletes the modification date instead of
        // updating it.
        updateHealthModificationDate();
    }

    public static Set<String> getHealthIds() {
        return Prefs.getStringSet("healthIds", Collections.<String>emptySet());
    }

    private static void updateHealthModificationDate() {
        // Captured before the check but only stored when at least one health id remains.
        long currentDate = Calendar.getInstance().getTimeInMillis();

        //remove the health modification date only when the last health id is removed
        if (getHealthIds().isEmpty()) {
            Prefs.remove("healthModificationDate");
        } else {
            Prefs.putLong("healthModificationDate", currentDate);
        }
        // Broadcasts a refresh for fragment numbers 0 and 3 after every stamp or removal.
        notifyFragmentUpdate(0, 3);
    }

    public static LocalDate getHealthModificationDate() {
        long dateInMillis = Prefs.getLong("healthModificationDate", 0L);

        // An absent key reads as 0 and yields null, not an epoch date.
        return dateInMillis == 0L ? null : new LocalDate(dateInMillis);
    }

    private static void notifyFragmentUpdate(int... fragmentNo) {
        // The application object must be a BaseApplication, otherwise this cast
        // throws; the broadcast is sent only while a MainActivityBase is current.
        if (((BaseApplication) context.getApplicationContext()).getCurrentActivity() instanceof MainActivityBase) {
            Intent intent = new Intent("fragmentUpdater");
            // The varargs arrive as an int array, so receivers read the extra as int[].
            intent.putExtra("fragmentNo", fragmentNo);
            ((BaseApplication) context.getApplicationContext()).getCurrentActivity().sendBroadcast(intent);
        }
    }

    /**
     * Returns the stored date, or the epoch day in the default time zone when nothing usable is
     * stored.
     */
    public static LocalDate getLastDateNews() {
        LocalDate lastDateNews;
        try {
            long lastDateNewsVal = Prefs.getLong("lastDateNews", 0L);
            // A missing key reads as 0 and gives the epoch day, not null.
            lastDateNews = new LocalDate(lastDateNewsVal);
        } catch (ClassCastException e) { // The value may be stored as a string.
            String lastDateNewsString = Prefs.getString("lastDateNews", (String) null);
            // String values are parsed in ISO format, such as "2020-05-14"; blank or missing
            // strings fall back to the epoch day.
            lastDateNews = org.apache.commons.lang3.StringUtils.isNotBlank(lastDateNewsString) ? LocalDate.parse(lastDateNewsString) : new LocalDate(0L);
        }
        return lastDateNews;
    }

    public static void setLastDateNews(LocalDate lastDateNews) {
        // Stores midnight of the date in the default zone as millis, so getLastDateNews turns it
        // back into the same date.
        Prefs.putLong("lastDateNews", lastDateNews.toDateTimeAtStartOfDay().toDate().getTime());
        // Refreshes fragment 3 after the write.
        notifyFragmentUpdate(3);
    }

    public static int getNbQuizz() {
        return Prefs.getInt("nbQuizz", 0);
    }

    public static void setNbQuizz(int nbQuizz) {
        Prefs.putInt("nbQuizz", nbQuizz);
        notifyFragmentUpdate(3);
    }

    private static String buildKey(String base, String beneficiaryId) {
        // Plain concatenation, for example "healthHeightPath" plus "A1" gives
        // "healthHeightPathA1"; a null access code adds the text "null".
        return base + beneficiaryId;
    }

    public static String getHealthPicturePath() {
        return Prefs.getString(buildKey("healthPicturePath", SessionManager.getInstance().getAccessCode()), (String) null);
    }

    public static void setHealthPicturePath(String healthPicturePath) {
        // Stamps before writing. When no health id is stored, the stamp removes the modification
        // date instead of setting it.
        updateHealthModificationDate();

        Prefs.putString(buildKey("healthPicturePath", SessionManager.getInstance().getAccessCode()), healthPicturePath);
    }

    public static String getHealthNamePath() {
        return Prefs.getString(buildKey("healthNamePath", SessionManager.getInstance().getAccessCode()), (String) null);
    }

    public static void setHealthNamePath(String healthNamePath) {
        updateHealthModificationDate();

        Prefs.putString(buildKey("healthNamePath", SessionManager.getInstance().getAccessCode()), healthNamePath);
    }

    public static String getHealthFirstnamePath() {
        return Prefs.getString(buildKey("healthFirstnamePath", SessionManager.getInstance().getAccessCode()), (String) null);
    }

    public static void setHealthFirstnamePath(String healthFirstnamePath) {
        updateHealthModificationDate();

        Prefs.putString(buildKey("healthFirstnamePath", SessionManager.getInstance().getAccessCode()), healthFirstnamePath);
    }

    public static String getHealthFullName() {
        String firstName = Prefs.getString(buildKey("healthFirstnamePath", SessionManager.getInstance().getAccessCode()), (String) null);
        String name = Prefs.getString(buildKey("healthNamePath", SessionManager.getInstance().getAccessCode()), (String) null);
        // Missing parts print as "null", for example a stored first name "Ann" with no name gives
        // "Ann null".
        return firstName + " " + name;
    }

    public static String getHealthEmailPath() {
        return Prefs.getString(buildKey("healthEmailPath", SessionManager.getInstance().getAccessCode()), (String) null);
    }

    public static void setHealthEmailPath(String healthEmailPath) {
        updateHealthModificationDate();

        Prefs.putString(buildKey("healthEmailPath", SessionManager.getInstance().getAccessCode()), healthEmailPath);
    }

    public static String getHealthBirthdate() {
        try {
            // An absent key reads as 0, so a missing birthdate is formatted as the epoch date
            // rather than returned as null.
            long birthdateVal = Prefs.getLong(buildKey("healthBirthdatePath", SessionManager.getInstance().getAccessCode()), 0L);
            // Uses the same resource pattern that setHealthBirthdate parses with, so a saved value
            // is shown in the form it was entered.
            return DateFormat.format(context.getString(R.string.date_pattern), new Date(birthdateVal)).toString();
        } catch (ClassCastException e) {
            // The value may be stored as a string.
            return Prefs.getString(buildKey("healthBirthdatePath", SessionManager.getInstance().getAccessCode()), (String) null);
        }
    }

    public static void setHealthBirthdate(String healthBirthdate) {
        if (healthBirthdate != null) {
            updateHealthModificationDate();
            // A string that does not match the resource pattern makes Joda throw
            // IllegalArgumentException before anything is stored.
            LocalDate date = LocalDate.parse(healthBirthdate, DateTimeFormat.forPattern(context.getString(R.string.date_pattern)));
            Prefs.putLong(buildKey("healthBirthdatePath", SessionManager.getInstance().getAccessCode()), date.toDateTimeAtStartOfDay().toDate().getTime());
        } else {
            // Clearing removes the key without stamping a modification date, unlike the non-null
            // branch.
            Prefs.remove(buildKey("healthBirthdatePath", SessionManager.getInstance().getAccessCode()));
        }

    }

    public static int getHealthHeight() {
        // -1 means no height has been saved.
        return Prefs.getInt(buildKey("healthHeightPath", SessionManager.getInstance().getAccessCode()), -1);
    }

    public static void setHealthHeight(int healthHeight) {
        updateHealthModificationDate();

        Prefs.putInt(buildKey("healthHeightPath", SessionManager.getInstance().getAccessCode()), healthHeight);
    }

    public static int getHealthWeight() {
        // -1 means no weight has been saved.
        return Prefs.getInt(buildKey("healthWeightPath", SessionManager.getInstance().getAccessCode()), -1);
    }

    public static void setHealthWeight(int healthWeight) {
        updateHealthModificationDate();

        Prefs.putInt(buildKey("healthWeightPath", SessionManager.getInstance().getAccessCode()), healthWeight);
    }

    public static String getHealthBloodTypeAndRhesus() {
        //getHealthBloodType and getHealthBloodRhesus are concatenated
        String bloodType = Prefs.getString(buildKey("healthBloodTypePath", SessionManager.getInstance().getAccessCode()), (String) null);
        String bloodRhesus = Prefs.getString(buildKey("healthBloodRhesusPath", SessionManager.getInstance().getAccessCode()), (String) null);
        // A missing part prints as "null", for example type "A" with no rhesus gives "Anull".
        return bloodType + bloodRhesus;
    }

    public static String getHealthBloodType() {
        return Prefs.getString(buildKey("healthBloodTypePath", SessionManager.getInstance().getAccessCode()), (String) null);
    }

    public static void setHealthBloodType(String healthBloodType) {
        updateHealthModificationDate();

        Prefs.putString(buildKey("healthBloodTypePath", SessionManager.getInstance().getAccessCode()), healthBloodType);
    }

    public static String getHealthBloodRhesus() {
        return Prefs.getString(buildKey("healthBloodRhesusPath", SessionManager.getInstance().getAccessCode()), (String) null);
    }

    public static void setHealthBloodRhesus(String healthBloodRhesus) {
        updateHealthModificationDate();

        Prefs.putString(buildKey("healthBloodRhesusPath", SessionManager.getInstance().getAccessCode()), healthBloodRhesus);
    }

    public static String getHealthBloodPressure() {
        return Prefs.getString(buildKey("healthBloodPressurePath", SessionManager.getInstance().getAccessCode()), (String) null);
    }

    public static void setHealthBloodPressure(String healthBloodPressure) {
        updateHealthModificationDate();

        Prefs.putString(buildKey("healthBloodPressurePath", SessionManager.getInstance().getAccessCode()), healthBloodPressure);
    }

    public static void setHealthVaccins(String healthVaccins) {
        updateHealthModificationDate();

        Prefs.putString(buildKey("healthVaccinsPath", SessionManager.getInstance().getAccessCode()), healthVaccins);
    }

    public static void clearHealthVaccins() {
        // Clearing stamps the modification date just as setting does.
        updateHealthModificationDate();

        Prefs.remove(buildKey("healthVaccinsPath", SessionManager.getInstance().getAccessCode()));
    }

    public static String getHealthVaccins() {
        return Prefs.getString(buildKey("healthVaccinsPath", SessionManager.getInstance().getAccessCode()), (String) null);
    }

    public static void setHealthTreatment(String healthTreatment) {
        updateHealthModificationDate();

        Prefs.putString(buildKey("healthTreatmentPath", SessionManager.getInstance().getAccessCode()), healthTreatment);
    }

    public static void clearHealthTreatment() {
        // Clearing stamps the modification date just as setting does.
        updateHealthModificationDate();

        Prefs.remove(buildKey("healthTreatmentPath", SessionManager.getInstance().getAccessCode()));
    }

    public static String getHealthTreatment() {
        return Prefs.getString(buildKey("healthTreatmentPath", SessionManager.getInstance().getAccessCode()), (String) null);
    }

    public static void clearHealthAllergies() {
        // Clearing stamps the modification date just as setting does.
        updateHealthModificationDate();

        Prefs.remove(buildKey("healthAllergiesPath", SessionManager.getInstance().getAccessCode()));
    }

    public static String getHealthAllergies() {
        return Prefs.getString(buildKey("healthAllergiesPath", SessionManager.getInstance().getAccessCode()), (String) null);
    }

    public static void setHealthAllergies(String healthAllergies) {
        updateHealthModificationDate();

        Prefs.putString(buildKey("healthAllergiesPath", SessionManager.getInstance().getAccessCode()), healthAllergies);
    }

    public static boolean isNewsAuthorized() {
        return Prefs.getBoolean("newsAuthorized", false);
    }

    public static void setNewsAuthorized(boolean newsAuthorized) {
        Prefs.putBoolean("newsAuthorized", newsAuthorized);
    }

    public static boolean isQuizzAuthorized() {
        return Prefs.getBoolean("quizzAuthorized", false);
    }

    public static void setQuizzAuthorized(boolean quizzAuthorized) {
        Prefs.putBoolean("quizzAuthorized", quizzAuthorized);
    }

    public static boolean isFirstAccessTpCardFromShortcuts() {
        return Prefs.getBoolean("isFirstAccessTpCardFromShortcuts", true);
    }

    public static void setFirstAccessTpCardFromShortcuts(boolean isFirstAccessTpCardFromShortcuts) {
        Prefs.putBoolean("isFirstAccessTpCardFromShortcuts", isFirstAccessTpCardFromShortcuts);
    }

    public static boolean isShortcutTpCardEnabled() {
        // Shortcuts count as enabled until explicitly turned off.
        return Prefs.getBoolean("isShortcutTpCardEnabled", true);
    }

    public static void setShortcutTpCardEnabled(boolean isShortcutTpCardEnabled) {
        Prefs.putBoolean("isShortcutTpCardEnabled", isShortcutTpCardEnabled);
    }

    public static boolean isFirstAccessHennerPassFromShortcuts() {
        return Prefs.getBoolean("isFirstAccessHennerPassFromShortcuts", true);
    }

    public static void setFirstAccessHennerPassFromShortcuts(boolean isFirstAccessHennerPassFromShortcuts) {
        Prefs.putBoolean("isFirstAccessHennerPassFromShortcuts", isFirstAccessHennerPassFromShortcuts);
    }

    public static boolean isShortcutHennerPassEnabled() {
        return Prefs.getBoolean("isShortcutHennerPassEnabled", true);
    }

    public static void setShortcutHennerPassEnabled(boolean isShortcutHennerPassEnabled) {
        Prefs.putBoolean("isShortcutHennerPassEnabled", isShortcutHennerPassEnabled);
    }

    public static boolean isHealthcareProvidersAuthorized() {
        return Prefs.getBoolean("isHealthcareProvidersAuthorized", false);
    }

    public static void setHealthcareProvidersAuthorized(boolean healthcareProvidersAuthorized) {
        Prefs.putBoolean("isHealthcareProvidersAuthorized", healthcareProvidersAuthorized);
    }

    /**
     * A non-null pass is stored as JSON together with today's ISO date. A blank serialization or
     * an IOException leaves both previous values in place. A null pass sets both keys to null.
     */
    public static void saveHennerPass(HennerPassResponse hennerPass) {
        if (hennerPass != null) {
            try {
                HennerPassResponse hennerPassValue = hennerPass;
                String value = LoganSquare.serialize(hennerPassValue);
                if (org.apache.commons.lang3.StringUtils.isNotBlank(value)) {
                    LocalDate now = LocalDate.now();
                    Prefs.putString("hennerPassKey", value);
                    // LocalDate.toString writes the date as yyyy-MM-dd.
                    Prefs.putString("hennerPassSavedDateKey", now.toString());
                }
            } catch (IOException e) {
                Log.e("henner.preferences", "Unable to serialize hennerPass: " + e.getMessage());
            }
        } else {
            Prefs.putString("hennerPassKey", (String) null);
            Prefs.putString("hennerPassSavedDateKey", (String) null);
        }
    }

    /**
     * Returns null when nothing is stored, the value is blank, or parsing fails; a parse failure
     * is only logged.
     */
    public static HennerPassResponse getHennerPass() {
        HennerPassResponse hennerPass = null;
        String value = Prefs.getString("hennerPassKey", (String) null);
        if (org.apache.commons.lang3.StringUtils.isNotBlank(value)) {
            try {
                hennerPass = LoganSquare.parse(value, HennerPassResponse.class);
            } catch (IOException e) {
                Log.e("henner.preferences", "Unable to parse hennerPass from preferences: " + e.getMessage());
            }
        }
        return hennerPass;
    }

    public static boolean isEclaimingAdvertisingEnabled() {
        // Defaults to true, so the advertising is shown until it is disabled.
        return Prefs.getBoolean("isEclaimingAdvertisingEnabled", true);
    }

    public static void setEclaimingAdvertisingEnabled(boolean isEclaimingAdvertisingEnabled) {
        Prefs.putBoolean("isEclaimingAdvertisingEnabled", isEclaimingAdvertisingEnabled);
    }

    public static void setDoNotShowAgainChecked(boolean isChecked) {
        Prefs.putBoolean("isDoNotSHowAgainChecked", isChecked);
    }

    public static boolean isDoNotShowAgainChecked() {
        return Prefs.getBoolean("isDoNotSHowAgainChecked", false);
    }
}
