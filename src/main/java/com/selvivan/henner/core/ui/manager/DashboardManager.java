/*
 * Applies the dashboard's rules to data that is loaded elsewhere. It counts what waits for the
 * insurer: the pending refunds, through RefundHelper, plus the e-claims that are neither processed
 * nor drafts. It picks the refund with the latest payment date among those that are neither
 * pending nor rejected. The flag for the new e-claim badge is stored per user in private
 * SharedPreferences, so isNewBadgeVisible depends on setNewBadgeSeen having been called for the
 * user of the current session.
 */
package com.selvivan.henner.core.ui.manager;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.ViewState;
import com.selvivan.henner.core.models.eclaiming.Eclaiming;
import com.selvivan.henner.core.models.refund.Refund;
import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.selvivan.henner.core.refundmanager.RefundHelper;

import io.reactivex.Observable;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * The rules of the dashboard: which claims count as waiting, which refund is the last one, and
 * whether the member has already seen the new e-claim entry (remembered per user on the device).
 */
public final class DashboardManager {

    private static final String PREFERENCES = "henner.dashboard";
    /**
     * The session's user id is appended to this prefix, so each user on a shared device has a
     * separate flag.
     */
    private static final String NEW_BADGE_SEEN = "eclaiming_new_badge_seen_";
    /**
     * Statuses of the e-claims that do not wait for the insurer: processed, and drafts not sent.
     */
    private static final String PROCESSED_STATUS = "TR";
    private static final String DRAFT_STATUS = "BR";

    private final EclaimingManager eclaimingManager;
    private final RefundHelper refundHelper;
    private final SessionManager sessionData;
    private final Application application;

    public DashboardManager(EclaimingManager eclaimingManager, RefundHelper refundHelper, SessionManager sessionData,
                            Application application) {
        this.eclaimingManager = eclaimingManager;
        this.refundHelper = refundHelper;
        this.sessionData = sessionData;
        this.application = application;
    }

    /**
     * @return a LoadingState, then the member's e-claims or the error
     */
    public Observable<ViewState<List<Eclaiming>>> getEclaimings() {
        return eclaimingManager.getEclaimingList();
    }

    /**
     * @return how many refunds wait for documents, plus how many sent e-claims wait to be processed
     */
    public int countPendings(List<Refund> refunds, List<Eclaiming> eclaimings) {
        // Starts from the refunds that RefundHelper counts as pending, then adds the e-claims.
        int count = refundHelper.countPending(refunds);
        for (Eclaiming eclaiming : eclaimings) {
            // An e-claim counts unless its code is exactly one of the two excluded ones; a null or
            // unknown status code therefore counts as waiting.
            if (!PROCESSED_STATUS.equals(eclaiming.getStatusCode()) && !DRAFT_STATUS.equals(eclaiming.getStatusCode())) {
                count++;
            }
        }
        return count;
    }

    /**
     * @return the refund paid last (neither waiting for documents nor rejected), null when none is
     */
    public Refund getLastRefund(List<Refund> refunds) {
        Refund last = null;
        LocalDate lastDate = null;
        for (Refund refund : refunds) {
            if (refundHelper.isPending(refund) || refundHelper.isRejected(refund)) {
                continue;
            }
            LocalDate date = getPaymentDate(refund);
            // The first refund kept is taken even when its date is null; a later one replaces it
            // only when it has a date that is later, or the current pick has none. Example: A (no
            // date), B (day 5), C (day 3) gives B. On equal dates the earlier refund in the list
            // stays.
            if (last == null || (date != null && (lastDate == null || date.isAfter(lastDate)))) {
                last = refund;
                lastDate = date;
            }
        }
        return last;
    }

    /**
     * @return the date the refund was paid, or processed, or else of the care
     */
    public LocalDate getPaymentDate(Refund refund) {
        return RefundHelper.getPaymentDate(refund);
    }

    /**
     * @return whether the connected member has not yet opened the new e-claim entry
     */
    public boolean isNewBadgeVisible() {
        // With no stored value the flag reads false, so a user who never opened the entry sees the
        // badge.
        return !getPreferences().getBoolean(NEW_BADGE_SEEN + sessionData.getUserId(), false);
    }

    /**
     * Remembers that the connected member opened the new e-claim entry.
     */
    public void setNewBadgeSeen() {
        // apply() writes in the background, and later reads from the same preferences already see
        // the new value.
        getPreferences().edit().putBoolean(NEW_BADGE_SEEN + sessionData.getUserId(), true).apply();
    }

    private SharedPreferences getPreferences() {
        return application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
