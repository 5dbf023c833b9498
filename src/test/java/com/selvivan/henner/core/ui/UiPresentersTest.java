/*
 * Logs a member in and takes the main activity's Kodein container, then checks two things. First,
 * every screen opened from the home tab or the Navigator gets the presenter class expected.
 * Second, the refund list, filter, e-claim form, beneficiary selector and question step presenters
 * follow their rules when driven through their public calls. For the rule tests, a child container
 * extends the activity's and binds a recording view, so the presenter built from it reports into
 * fields the test reads. Changes made through managers taken from the same container show up in
 * these presenters, and success runs each Observable to completion and insists that its last state
 * is a Success.
 */
package com.selvivan.henner.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.TypeReference;
import com.github.salomonbrys.kodein.TypesKt;
import com.github.salomonbrys.kodein.bindings.InstanceBinding;
import com.selvivan.android.mvp.BasePresenter;
import com.selvivan.android.mvp.BaseView;
import com.selvivan.henner.core.AppView;
import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.GenericKeyValueItem;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.Success;
import com.selvivan.henner.core.models.ViewState;
import com.selvivan.henner.core.models.eclaiming.Eclaiming;
import com.selvivan.henner.core.models.eclaiming.EclaimingAnswer;
import com.selvivan.henner.core.models.messaging.Attachment;
import com.selvivan.henner.core.models.refund.Refund;
import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.selvivan.henner.core.refundmanager.RefundHelper;
import com.selvivan.henner.core.refundmanager.RefundManager;
import com.selvivan.henner.core.ui.attachment.AttachmentListFragment;
import com.selvivan.henner.core.ui.attachment.AttachmentListPresenter;
import com.selvivan.henner.core.ui.attachment.utils.AttachmentManager;
import com.selvivan.henner.core.ui.contactPreference.ContactPreferenceContract;
import com.selvivan.henner.core.ui.contactPreference.ContactPreferencePresenter;
import com.selvivan.henner.core.ui.dashboard.DashboardFragment;
import com.selvivan.henner.core.ui.dashboard.DashboardPresenter;
import com.selvivan.henner.core.ui.eclaiming.create.activation.EclaimingActivationStepFragment;
import com.selvivan.henner.core.ui.eclaiming.create.activation.EclaimingActivationStepPresenter;
import com.selvivan.henner.core.ui.eclaiming.create.beneficiaryselector.BeneficiarySelectorFragment;
import com.selvivan.henner.core.ui.eclaiming.create.beneficiaryselector.BeneficiarySelectorPresenter;
import com.selvivan.henner.core.ui.eclaiming.create.beneficiaryselector.EclaimingBeneficiarySelectorContract;
import com.selvivan.henner.core.ui.eclaiming.create.beneficiaryselector.listener.BeneficiaryCheckListener;
import com.selvivan.henner.core.ui.eclaiming.create.beneficiaryselector.model.EclaimingBeneficiaryCheckViewModel;
import com.selvivan.henner.core.ui.eclaiming.create.confirmation.EclaimingConfirmationFragment;
import com.selvivan.henner.core.ui.eclaiming.create.confirmation.EclaimingConfirmationPresenter;
import com.selvivan.henner.core.ui.eclaiming.create.enddialog.EclaimingEndDialogFragment;
import com.selvivan.henner.core.ui.eclaiming.create.enddialog.EclaimingEndDialogPresenter;
import com.selvivan.henner.core.ui.eclaiming.create.form.EclaimingFormContract;
import com.selvivan.henner.core.ui.eclaiming.create.form.EclaimingFormFragment;
import com.selvivan.henner.core.ui.eclaiming.create.form.EclaimingFormPresenter;
import com.selvivan.henner.core.ui.eclaiming.create.form.model.EclaimingFormViewModel;
import com.selvivan.henner.core.ui.eclaiming.create.mailonly.EclaimingMailOnlyFragment;
import com.selvivan.henner.core.ui.eclaiming.create.mailonly.EclaimingMailOnlyPresenter;
import com.selvivan.henner.core.ui.eclaiming.create.mailstep.EclaimingMailStepFragment;
import com.selvivan.henner.core.ui.eclaiming.create.mailstep.EclaimingMailStepPresenter;
import com.selvivan.henner.core.ui.eclaiming.create.question.EclaimingQuestionStepContract;
import com.selvivan.henner.core.ui.eclaiming.create.question.EclaimingQuestionStepFragment;
import com.selvivan.henner.core.ui.eclaiming.create.question.EclaimingQuestionStepPresenter;
import com.selvivan.henner.core.ui.eclaiming.create.question.model.EclaimingQuestionItem;
import com.selvivan.henner.core.ui.eclaiming.create.question.model.EclaimingQuestionsStepViewModel;
import com.selvivan.henner.core.ui.eclaiming.create.remotetransmission.RemoteTransmissionFragment;
import com.selvivan.henner.core.ui.eclaiming.create.remotetransmission.RemoteTransmissionPresenter;
import com.selvivan.henner.core.ui.eclaiming.details.detail.DraftEclaimingDetailsFragment;
import com.selvivan.henner.core.ui.eclaiming.details.detail.DraftEclaimingDetailsPresenter;
import com.selvivan.henner.core.ui.eclaiming.details.pending.PendingEclaimingFragment;
import com.selvivan.henner.core.ui.eclaiming.details.pending.PendingEclaimingPresenter;
import com.selvivan.henner.core.ui.refund.details.RefundDetailsFragment;
import com.selvivan.henner.core.ui.refund.details.RefundDetailsPresenter;
import com.selvivan.henner.core.ui.refund.list.RefundListContract;
import com.selvivan.henner.core.ui.refund.list.RefundListFragment;
import com.selvivan.henner.core.ui.refund.list.RefundListPresenter;
import com.selvivan.henner.core.ui.refund.list.status.EclaimingViewModel;
import com.selvivan.henner.core.ui.refund.list.status.PendingClaimViewModel;
import com.selvivan.henner.core.ui.refund.list.status.RefundViewModel;
import com.selvivan.henner.core.ui.refund.list.status.ReimbursementViewModel;
import com.selvivan.henner.core.ui.refund.pending.electronicdocument.RefundPendingElectronicDocumentFragment;
import com.selvivan.henner.core.ui.refund.pending.electronicdocument.RefundPendingElectronicDocumentPresenter;
import com.selvivan.henner.core.ui.refund.pending.paperdocument.RefundPendingPaperDocumentFragment;
import com.selvivan.henner.core.ui.refund.pending.paperdocument.RefundPendingPaperDocumentPresenter;
import com.selvivan.henner.core.ui.reimbursementfilter.ReimbursementFilterContract;
import com.selvivan.henner.core.ui.reimbursementfilter.ReimbursementFilterFragment;
import com.selvivan.henner.core.ui.reimbursementfilter.ReimbursementFilterPresenter;
import com.selvivan.henner.core.ui.reimbursementfilter.model.ReimbursementFilterViewModel;
import com.selvivan.henner.testing.Member;
import com.selvivan.henner.testing.StandIn;
import com.selvivan.henner.testing.Ui;
import com.selvivan.henner.uhcglobal.activities.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import kotlin.Unit;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The presenters of the UI module as the container gives them to their screens, and the rules of
 * those that decide something, driven through their public calls with a recording view.
 */
@RunWith(RobolectricTestRunner.class)
public class UiPresentersTest {

    /** Logs in (the reference table loaded as the splash loads it) and opens the main activity. */
    private static MainActivity logIn(String login, String password) throws Exception {
        // The cast holds only when Member.logIn returns a MainActivity for these credentials.
        return (MainActivity) Member.logIn(login, password);
    }

    private static Kodein kodeinOf(MainActivity main) {
        // The result of the injector's kodein() is unwrapped with getValue and cast to Kodein.
        return (Kodein) main.getInjector().kodein().getValue();
    }

    private static <T> T instance(Kodein kodein, TypeReference<T> type) {
        // The null tag asks for the untagged binding of the type; if there is no such binding,
        // Kodein throws instead of returning null.
        return kodein.Instance(type, null);
    }

    /** The container of a screen: the activity's, with the screen's view bound as its fragment binds itself. */
    private static <V> Kodein screen(Kodein activity, TypeReference<V> viewType, V view) {
        // Both flags are false, so neither the extended bindings nor the view binding may override
        // an existing one. The view is bound as an instance, so every presenter built from this
        // container gets this very object.
        return Kodein.Companion.invoke(false, builder -> {
            builder.extend(activity, false);
            builder.Bind(viewType, null, null).with(new InstanceBinding<>(viewType, view));
            return Unit.INSTANCE;
        });
    }

    private static <T> T success(Observable<ViewState<T>> call) {
        // toList().blockingGet blocks until the Observable completes. An Observable that emits
        // nothing makes get(-1) throw.
        List<ViewState<T>> states = call.toList().blockingGet();
        ViewState<T> last = states.get(states.size() - 1);
        // Only the final state is checked, and earlier states such as loading are ignored. The
        // state's string form is the failure message.
        assertTrue(String.valueOf(last), last instanceof Success);
        return last.getData();
    }

    /** The presenter of the screen on top of the main activity, once it is this screen. */
    private static BasePresenter shown(MainActivity main, Class<? extends Fragment> screen) {
        // Fragment transactions are committed later, so StandIn.idleUntil is given the condition
        // that the fragment in R.id.fragment has the expected class. That fragment, read as a
        // BaseView, then gives its presenter.
        StandIn.idleUntil(() -> screen.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.fragment)));
        return ((BaseView<?>) main.getSupportFragmentManager().findFragmentById(R.id.fragment)).getPresenter();
    }

    private static BasePresenter tab(MainActivity main, Class<? extends Fragment> screen) {
        // Searches every fragment the manager holds, not just the one in R.id.fragment. The first
        // instance of the class wins, and an AssertionError naming the class is thrown when there
        // is none.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (screen.isInstance(fragment)) {
                return ((BaseView<?>) fragment).getPresenter();
            }
        }
        throw new AssertionError("no " + screen.getSimpleName());
    }

    @Test
    public void eachScreenGetsItsPresenterFromTheContainer() throws Exception {
        MainActivity main = logIn("10000001", "Henner2024");
        Kodein kodein = kodeinOf(main);
        Navigator navigator = instance(kodein, new TypeReference<Navigator>() {});
        EclaimingManager eclaimings = instance(kodein, new TypeReference<EclaimingManager>() {});
        // A plain RefundHelper, built outside the container, is used here only for its isPending
        // rule.
        RefundHelper helper = new RefundHelper();

        assertTrue(tab(main, RefundListFragment.class) instanceof RefundListPresenter);
        // A new e-claim from the home tab: the creator initializes it, then opens the form
        ((DashboardPresenter) tab(main, DashboardFragment.class)).onCreateEclaimingClicked();
        EclaimingFormPresenter form = (EclaimingFormPresenter) shown(main, EclaimingFormFragment.class);
        form.onBeneficiaryClick(0);
        assertTrue(shown(main, BeneficiarySelectorFragment.class) instanceof BeneficiarySelectorPresenter);
        form.addAttachment(1, 2305);
        assertTrue(shown(main, AttachmentListFragment.class) instanceof AttachmentListPresenter);
        // From here on, screens are opened directly through the Navigator, and each check waits
        // until the new fragment has replaced the previous one.
        navigator.showEclaimingActivationStep();
        assertTrue(shown(main, EclaimingActivationStepFragment.class) instanceof EclaimingActivationStepPresenter);
        navigator.showRemoteTransmission();
        assertTrue(shown(main, RemoteTransmissionFragment.class) instanceof RemoteTransmissionPresenter);
        navigator.showEclaimingMailStep();
        assertTrue(shown(main, EclaimingMailStepFragment.class) instanceof EclaimingMailStepPresenter);
        navigator.showEclaimingMailOnly();
        assertTrue(shown(main, EclaimingMailOnlyFragment.class) instanceof EclaimingMailOnlyPresenter);
        navigator.showEclaimingQuestionStep();
        assertTrue(shown(main, EclaimingQuestionStepFragment.class) instanceof EclaimingQuestionStepPresenter);

        // Saved as a draft, the e-claim has its confirmation and its details, then goes
        int draft = success(eclaimings.createEclaiming(Collections.<Attachment>emptyList(),
                Collections.<EclaimingAnswer>emptyList(), true)).getReferenceDossier();
        navigator.showEclaimingConfirmation();
        assertTrue(shown(main, EclaimingConfirmationFragment.class) instanceof EclaimingConfirmationPresenter);
        // The details screen is opened with the reference dossier number returned by the create
        // call for the draft.
        navigator.showDraftEclaimingDetails(draft);
        assertTrue(shown(main, DraftEclaimingDetailsFragment.class) instanceof DraftEclaimingDetailsPresenter);
        // The draft is deleted once its details screen has been checked, so the e-claim list read
        // below no longer has it.
        success(eclaimings.deleteEclaiming(draft));
        navigator.showEclaimingEndDialog();
        Ui.idle();
        // The end dialog is found by its tag rather than in R.id.fragment, and only after Ui.idle.
        assertTrue(((EclaimingEndDialogFragment) main.getSupportFragmentManager().findFragmentByTag("EclaimingEndDialog"))
                .getPresenter() instanceof EclaimingEndDialogPresenter);
        // Opens the pending screen for the first e-claim whose status code is not "BR". If every
        // e-claim is "BR", no pending screen is checked.
        for (Eclaiming eclaiming : success(eclaimings.getEclaimingList())) {
            if (!"BR".equals(eclaiming.getStatusCode())) {
                navigator.showPendingEclaiming(eclaiming.getRequestId());
                assertTrue(shown(main, PendingEclaimingFragment.class) instanceof PendingEclaimingPresenter);
                break;
            }
        }

        // Opens all three refund screens for each refund in turn, using its statement id and act
        // line id. The loop stops after the first pending refund; when there is none, every refund
        // is walked.
        for (Refund refund : success(instance(kodein, new TypeReference<RefundManager>() {}).getRefundList())) {
            navigator.showRefundDetails(refund.getIdentifiantDecompte(), refund.getIdentifiantLigneActe());
            assertTrue(shown(main, RefundDetailsFragment.class) instanceof RefundDetailsPresenter);
            navigator.showRefundPendingPaperDocument(refund.getIdentifiantDecompte(), refund.getIdentifiantLigneActe());
            assertTrue(shown(main, RefundPendingPaperDocumentFragment.class) instanceof RefundPendingPaperDocumentPresenter);
            navigator.showRefundPendingElectronicDocument(refund.getIdentifiantDecompte(), refund.getIdentifiantLigneActe());
            assertTrue(shown(main, RefundPendingElectronicDocumentFragment.class) instanceof RefundPendingElectronicDocumentPresenter);
            if (helper.isPending(refund)) {
                break;
            }
        }
        navigator.showReimbursementFilter();
        assertTrue(shown(main, ReimbursementFilterFragment.class) instanceof ReimbursementFilterPresenter);

        // No screen of the app shows the contact preference: its view is bound as a fragment would
        ContactPreferenceView contact = new ContactPreferenceView();
        // The view is bound under the contract's view interface, and resolving the presenter
        // interface from that container must give a ContactPreferencePresenter.
        assertTrue(instance(screen(kodein, new TypeReference<ContactPreferenceContract.ContactPreferenceView>() {}, contact),
                new TypeReference<ContactPreferenceContract.ContactPreferencePresenter>() {}) instanceof ContactPreferencePresenter);
    }

    @Test
    public void refundListPutsOpenEclaimsAndPendingRefundsFirstThenMonthsAndTheFilterNarrowsIt() throws Exception {
        MainActivity main = logIn("10000001", "Henner2024");
        Kodein kodein = kodeinOf(main);
        List<Refund> refunds = success(instance(kodein, new TypeReference<RefundManager>() {}).getRefundList());
        List<Eclaiming> eclaimings = success(instance(kodein, new TypeReference<EclaimingManager>() {}).getEclaimingList());
        RefundListView view = new RefundListView();
        // Inside this container the RefundListView binding is the recorder, so setReimbursements
        // fills view.rows.
        RefundListContract.Presenter presenter = instance(screen(kodein, new TypeReference<RefundListContract.RefundListView>() {}, view),
                new TypeReference<RefundListContract.Presenter>() {});

        presenter.resume();
        // Rows stay null until the presenter's first setReimbursements call, which is the
        // condition given to idleUntil.
        StandIn.idleUntil(() -> view.rows != null);
        RefundHelper helper = new RefundHelper();
        // Refunds are indexed by act line id so that each row can be traced back to its refund; if
        // two refunds shared an id, only the last would be kept.
        Map<Integer, Refund> byLine = new HashMap<>();
        int pending = 0;
        for (Refund refund : refunds) {
            byLine.put(refund.getIdentifiantLigneActe(), refund);
            pending += helper.isPending(refund) ? 1 : 0;
        }
        int open = 0;
        for (Eclaiming eclaiming : eclaimings) {
            // Every e-claim whose status code is not "TR" counts as open.
            open += "TR".equals(eclaiming.getStatusCode()) ? 0 : 1;
        }
        int row = 0;
        // The expected order: rows 0 to open−1 are e-claims, and the next pending rows are refund
        // rows that report isAccepted. For example, 2 open e-claims and 3 pending refunds put
        // e-claims at rows 0–1 and those refunds at rows 2–4.
        for (; row < open; row++) {
            assertTrue(view.rows.get(row) instanceof EclaimingViewModel);
        }
        for (; row < open + pending; row++) {
            assertTrue(((RefundViewModel) view.rows.get(row)).isAccepted());
        }
        // Then one group a month, newest first, headed by what the insurer refunded in it
        Map<PendingClaimViewModel, Float> months = new IdentityHashMap<>();
        PendingClaimViewModel month = null;
        // listed starts at pending because the pending refunds were already seen above. At the end
        // it must equal the refund count, so no refund is dropped or shown twice.
        int listed = pending;
        for (; row < view.rows.size(); row++) {
            ReimbursementViewModel item = view.rows.get(row);
            if (item instanceof PendingClaimViewModel) {
                // Each new header must be strictly before the previous one, which enforces newest
                // first and forbids a repeated month.
                assertTrue(month == null || ((PendingClaimViewModel) item).getTitle().isBefore(month.getTitle()));
                month = (PendingClaimViewModel) item;
                months.put(month, 0f);
            } else {
                // A refund row under a header must not be pending, and its care start date moved
                // to day 1 must equal the header's title.
                Refund refund = byLine.get(((RefundViewModel) item).getRefundActLineId());
                assertFalse(helper.isPending(refund));
                assertEquals(month.getTitle(), refund.getDateDebutSoins().withDayOfMonth(1));
                // The month's running total adds up getMontantRembourseParMutuelle of the month's
                // rows as floats.
                months.put(month, months.get(month) + refund.getMontantRembourseParMutuelle());
                listed++;
            }
        }
        assertTrue(months.size() > 1);
        for (Map.Entry<PendingClaimViewModel, Float> group : months.entrySet()) {
            // Each header's subtitle must be its month's total formatted by RefundHelper in the
            // first refund's currency code, so every refund is expected to use that currency.
            assertEquals(helper.formatAmount(group.getValue(), refunds.get(0).getCodeDevise()), group.getKey().getSubtitle());
        }
        assertEquals(refunds.size(), listed);
        // No filter is set yet, so the badge is off.
        assertFalse(view.filterBadge);

        // The filter keeps one beneficiary's refunds; the e-claims stay
        FilterView filterView = new FilterView();
        // A second child container binds the filter view. Setting the filter here changes what the
        // refund list presenter shows after it reloads.
        ReimbursementFilterContract.Presenter filter = instance(screen(kodein, new TypeReference<ReimbursementFilterContract.View>() {}, filterView),
                new TypeReference<ReimbursementFilterContract.Presenter>() {});
        // resume passes the current filter to setExistingFilters, and the filter offers four
        // beneficiaries.
        filter.resume();
        String marie = null;
        for (String name : filterView.filter.getBeneficiaries()) {
            // Keeps the last beneficiary name that starts with the prefix in the code.
            marie = name.startsWith("Marie") ? name : marie;
        }
        assertEquals(4, filterView.filter.getBeneficiaries().size());
        filter.setBeneficiary(marie);
        // With the start after the end, applying gives exactly one error: the dates error
        // resource.
        filter.setStartDate("01/03/2024", "dd/MM/yyyy");
        filter.setEndDate("01/02/2024", "dd/MM/yyyy");
        filter.applyFilters();
        assertEquals(Collections.singletonList(R.string.refund_filters_dates_error), filterView.errors);
        // Empty strings clear both dates, so the second apply filters by beneficiary only.
        filter.setStartDate("", "dd/MM/yyyy");
        filter.setEndDate("", "dd/MM/yyyy");
        filter.applyFilters();
        // pause and then resume make the list presenter load again with the new filter. rows is
        // reset first so that idleUntil waits for the new list, not the old one.
        presenter.pause();
        view.rows = null;
        presenter.resume();
        StandIn.idleUntil(() -> view.rows != null);
        int maries = 0;
        for (Refund refund : refunds) {
            maries += refund.getBeneficiaryName().equals(marie) ? 1 : 0;
        }
        int shown = 0;
        int claims = 0;
        for (ReimbursementViewModel item : view.rows) {
            if (item instanceof RefundViewModel) {
                assertEquals(marie, ((RefundViewModel) item).getBeneficiary());
                shown++;
            }
            claims += item instanceof EclaimingViewModel ? 1 : 0;
        }
        // The chosen beneficiary must own some but not all refunds, or the check would prove
        // nothing. Every refund row shown is theirs, their count matches, and all the open
        // e-claims are still listed.
        assertTrue(maries > 0 && maries < refunds.size());
        assertEquals(maries, shown);
        assertEquals(open, claims);
        // The app hides the badge of an active filter
        assertFalse(view.filterBadge);
    }

    @Test
    public void formGoesOnOnlyWithANameAndEachInvoiceCompleteWithTheBeneficiariesChosenForIt() throws Exception {
        MainActivity main = logIn("10000001", "Henner2024");
        Kodein kodein = kodeinOf(main);
        EclaimingManager eclaimings = instance(kodein, new TypeReference<EclaimingManager>() {});
        FormView view = new FormView();
        EclaimingFormContract.Presenter form = instance(screen(kodein, new TypeReference<EclaimingFormContract.View>() {}, view),
                new TypeReference<EclaimingFormContract.Presenter>() {});

        // Opened alone, the form initializes a new e-claim
        form.resume();
        // By the time setData arrives, the manager reports an initialized e-claim with one
        // invoice, validation is disabled and the terms are hidden.
        StandIn.idleUntil(() -> view.data != null);
        assertTrue(eclaimings.isInitialized());
        assertEquals(1, view.data.getInvoices().size());
        assertFalse(view.validateEnabled);
        assertFalse(view.data.getShowTerms());
        form.onValidateClicked();
        // Validating without a name shows only the name error resource, and nothing else is shown.
        assertEquals(Collections.singletonList(R.string.eclaiming_form_name_error), view.errors);

        form.onNameChanged("Physiotherapy May");
        // A name alone enables validation, but the invoice still lacks both its fields and an
        // attachment.
        assertTrue(view.validateEnabled);
        form.onValidateClicked();
        assertEquals("field and attachment", view.invoiceError);
        // The amount is typed with a decimal comma, and "85,50" later reads back as 85.5.
        form.onAmountChanged(0, "85,50");
        // The currency is set on the manager for invoice 0, picked by the EUR code from the
        // reference table's currencies; if no entry has that code, no currency is set.
        eclaimings.setCurrentInvoiceIndex(0);
        for (GenericKeyValueItem currency : SessionManager.getInstance().getReferenceTable().getDevises()) {
            if ("EUR".equals(currency.getCode())) {
                eclaimings.setCurrency(currency);
            }
        }

        // The beneficiaries of the invoice are picked on their own screen
        BeneficiaryView beneficiaries = new BeneficiaryView();
        // The selector comes from a factory binding keyed by an Integer invoice index, and
        // invoke(0) builds the one for the first invoice with the recording view bound.
        EclaimingBeneficiarySelectorContract.Presenter selector = screen(kodein, new TypeReference<EclaimingBeneficiarySelectorContract.View>() {}, beneficiaries)
                .Factory(TypesKt.TT(Integer.class), new TypeReference<EclaimingBeneficiarySelectorContract.Presenter>() {}, null).invoke(0);
        selector.resume();
        assertEquals(4, beneficiaries.list.size());
        for (EclaimingBeneficiaryCheckViewModel beneficiary : beneficiaries.list) {
            // Four beneficiaries are offered, and none is checked at first.
            assertFalse(beneficiary.isChecked());
        }
        String lucas = beneficiaries.list.get(2).getName();
        assertTrue(lucas, lucas.startsWith("Lucas"));
        // The listener is driven as rows would drive it. Checking the first, checking the third,
        // then unchecking the first leaves only the third checked, and validation stores that
        // single choice on invoice 0.
        beneficiaries.listener.onBeneficiaryChecked(beneficiaries.list.get(0).getName(), true);
        beneficiaries.listener.onBeneficiaryChecked(lucas, true);
        beneficiaries.listener.onBeneficiaryChecked(beneficiaries.list.get(0).getName(), false);
        assertTrue(beneficiaries.list.get(2).isChecked());
        assertFalse(beneficiaries.list.get(0).isChecked());
        selector.onValidateClicked();
        assertEquals(1, eclaimings.getInvoice(0).getBeneficiaries().size());

        form.onValidateClicked();
        // Amount, currency and beneficiary are now set, so the only invoice error left is the
        // missing attachment.
        assertEquals("attachment", view.invoiceError);
        Attachment invoice = new Attachment();
        invoice.setIdentifier(1L);
        invoice.setName("invoice.pdf");
        // Group 1 of AttachmentManager is the group the form checks for invoice 0's attachment,
        // and the form sees it only after its next resume.
        instance(kodein, new TypeReference<AttachmentManager>() {}).addAttachment(1, invoice);
        form.resume();
        assertEquals(Collections.singletonList(lucas), view.data.getInvoices().get(0).getBeneficiaries());
        assertEquals(85.5f, view.data.getInvoices().get(0).getAmount(), 0.001f);
        // invoiceError is cleared so that a validation with no invoice error leaves it null.
        view.invoiceError = null;
        form.onValidateClicked();
        assertNull(view.invoiceError);
        // With questions to answer, the question step follows
        assertTrue(shown(main, EclaimingQuestionStepFragment.class) instanceof EclaimingQuestionStepPresenter);
    }

    @Test
    public void questionStepAsksASubQuestionAfterYesAndSendsOnlyWithEveryAnswer() throws Exception {
        // A member of one, whose new e-claim does not change the family's
        MainActivity main = logIn("30000001", "Welcome1");
        Kodein kodein = kodeinOf(main);
        EclaimingManager eclaimings = instance(kodein, new TypeReference<EclaimingManager>() {});
        // initializeEclaiming(0) must succeed before the step presenter is built, so the step has
        // an e-claim to read.
        success(eclaimings.initializeEclaiming(0));
        QuestionView view = new QuestionView();
        EclaimingQuestionStepContract.Presenter step = instance(screen(kodein, new TypeReference<EclaimingQuestionStepContract.View>() {}, view),
                new TypeReference<EclaimingQuestionStepContract.Presenter>() {});

        step.resume();
        // Three questions in order: the accident, with a date sub-question; the other insurer,
        // with a statement file; and a free-text comments question whose id is 5.
        List<EclaimingQuestionItem> questions = view.questions.getQuestions();
        assertEquals(3, questions.size());
        EclaimingQuestionItem accident = questions.get(0);
        EclaimingQuestionItem otherInsurer = questions.get(1);
        EclaimingQuestionItem comments = questions.get(2);
        assertEquals("Date of the accident", accident.getSubQuestionLabel());
        assertEquals("Other insurer's statement", otherInsurer.getSubQuestionValue());
        assertEquals(5, comments.getQuestionId());

        // Nothing goes without the terms; a yes needs its answer
        step.onQuestionChecked(accident.getQuestionId(), true);
        // Before the terms are checked, validating shows no error at all.
        step.onValidateClicked();
        assertTrue(view.errors.isEmpty());
        step.onTermsChecked(true);
        step.onValidateClicked();
        // With the terms accepted, a yes on the accident without its date gives the missing-answer
        // error.
        assertEquals(Collections.singletonList(R.string.eclaiming_question_missing_answer), view.errors);
        step.onDateSelected(accident.getQuestionId(), new LocalDate(2024, 5, 3));
        // onDateSelected fills the sub-question value of the view model the view holds.
        assertNotNull(view.questions.getQuestions().get(0).getSubQuestionValue());
        step.onQuestionChecked(otherInsurer.getQuestionId(), true);
        step.onValidateClicked();
        // The error list only grows. This validation adds a single entry, for the statement file
        // that the other insurer's yes now needs.
        assertEquals(2, view.errors.size());
        Attachment statement = new Attachment();
        statement.setIdentifier(2L);
        statement.setName("statement.pdf");
        instance(kodein, new TypeReference<AttachmentManager>() {})
                .addAttachment(EclaimingQuestionStepPresenter.FILE_GROUP_OFFSET + otherInsurer.getQuestionId(), statement);
        step.onQuestionChecked(comments.getQuestionId(), true);
        // A comment of only spaces counts as missing and adds the third error.
        step.onStepChanged(comments.getQuestionId(), "  ");
        step.onValidateClicked();
        assertEquals(3, view.errors.size());

        step.onStepChanged(comments.getQuestionId(), "Fell on the stairs");
        // With every answer complete, validation sends the e-claim: the end dialog appears, a
        // create response is stored, and no error is added.
        step.onValidateClicked();
        StandIn.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("EclaimingEndDialog") != null);
        assertNotNull(eclaimings.getCreateEclaimingResponse());
        assertEquals(3, view.errors.size());
    }

    /** Keeps the errors a screen shows. */
    private abstract static class RecordingView<P extends BasePresenter> implements AppView<P> {

        /**
         * Holds resource ids as Integer and messages as String, in the order shown; tests compare
         * it with lists of resource ids.
         */
        final List<Object> errors = new ArrayList<>();

        @Override
        public P getPresenter() {
            // No presenter is returned, because the test holds the presenter it built from the
            // container.
            return null;
        }

        @Override
        public void displayError(int errorRes) {
            errors.add(errorRes);
        }

        @Override
        public void displayError(String errorMessage) {
            errors.add(errorMessage);
        }

        /**
         * Alerts, informative messages and loading states are ignored; only errors are recorded.
         */
        @Override
        public void displayInformativeAlertDialog(int messageRes) {
        }

        @Override
        public void displayInformativeAlertDialog(String message) {
        }

        @Override
        public void displayInformativeMessage(String message) {
        }

        @Override
        public void displayInformativeMessage(int messageRes) {
        }

        @Override
        public void displayInformativeUncanceleableAlertDialog(int messageRes) {
        }

        @Override
        public void setLoadingState(String tag, boolean isLoading) {
        }
    }

    private static final class RefundListView extends RecordingView<RefundListContract.Presenter> implements RefundListContract.RefundListView {

        /**
         * Holds the list from the last setReimbursements call; the new-badge flag is dropped.
         */
        List<ReimbursementViewModel> rows;
        boolean filterBadge;

        @Override
        public void setReimbursements(List<ReimbursementViewModel> reimbursements, boolean showNewBadge) {
            rows = reimbursements;
        }

        @Override
        public void setFilterBadgeVisible(boolean visible) {
            filterBadge = visible;
        }

        @Override
        public void showMuComment(String comment) {
        }
    }

    private static final class FilterView extends RecordingView<ReimbursementFilterContract.Presenter> implements ReimbursementFilterContract.View {

        ReimbursementFilterViewModel filter;

        @Override
        public void setExistingFilters(ReimbursementFilterViewModel reimbursementFilterViewModel) {
            filter = reimbursementFilterViewModel;
        }
    }

    private static final class FormView extends RecordingView<EclaimingFormContract.Presenter> implements EclaimingFormContract.View {

        EclaimingFormViewModel data;
        boolean validateEnabled;
        /**
         * Names which of the three invoice error methods ran last, or stays null until one runs
         * after a reset.
         */
        String invoiceError;

        @Override
        public void setData(EclaimingFormViewModel eclaimingFormViewModel, boolean showCountry, boolean validateButtonEnabled) {
            // data and validateEnabled keep the last setData call, and showCountry is dropped.
            data = eclaimingFormViewModel;
            validateEnabled = validateButtonEnabled;
        }

        @Override
        public void displayBeneficiaryInformation() {
        }

        @Override
        public void displayInvoiceFieldAndAttachmentError() {
            invoiceError = "field and attachment";
        }

        @Override
        public void displayInvoiceAttachmentError() {
            invoiceError = "attachment";
        }

        @Override
        public void displayInvoiceFieldError() {
            invoiceError = "field";
        }
    }

    private static final class BeneficiaryView extends RecordingView<EclaimingBeneficiarySelectorContract.Presenter>
            implements EclaimingBeneficiarySelectorContract.View {

        List<EclaimingBeneficiaryCheckViewModel> list;
        /**
         * The listener the presenter passes is kept so the test can tick beneficiaries the way a
         * row would.
         */
        BeneficiaryCheckListener listener;

        @Override
        public void setBeneficiaries(List<EclaimingBeneficiaryCheckViewModel> beneficiaries, BeneficiaryCheckListener beneficiaryCheckListener) {
            list = beneficiaries;
            listener = beneficiaryCheckListener;
        }
    }

    private static final class QuestionView extends RecordingView<EclaimingQuestionStepContract.Presenter>
            implements EclaimingQuestionStepContract.View {

        EclaimingQuestionsStepViewModel questions;

        @Override
        public void setQuestions(EclaimingQuestionsStepViewModel eclaimingQuestionsStepViewModel) {
            questions = eclaimingQuestionsStepViewModel;
        }
    }

    /**
     * Adds nothing to the recording base; it exists so a view can be bound under the contract's
     * view type.
     */
    private static final class ContactPreferenceView extends RecordingView<ContactPreferenceContract.ContactPreferencePresenter>
            implements ContactPreferenceContract.ContactPreferenceView {
    }
}
