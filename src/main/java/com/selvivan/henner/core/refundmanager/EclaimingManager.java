/*
 * Holds the state of the e-claim being created and wraps every EclaimingApi call in a ViewState
 * stream. Each call goes through toViewState, which maps the Retrofit Result through
 * NetworkResultHandler's two stages and emits a LoadingState first. Side effects run in doOnNext
 * on a Success, so they happen only when the stream is subscribed. initializeEclaiming must
 * succeed before the form methods see real data: startEclaiming stores the answer, fills in the
 * name and invoices, and sets initialized; createEclaiming later reads that state back into its
 * request. A session-end event from AppStateManager clears the form and the initialized flag.
 */
package com.selvivan.henner.core.refundmanager;

import com.jakewharton.retrofit2.adapter.rxjava2.Result;
import com.selvivan.henner.core.appstate.AppStateManager;
import com.selvivan.henner.core.appstate.StateEvents;
import com.selvivan.henner.core.models.ErrorState;
import com.selvivan.henner.core.models.GenericKeyValueItem;
import com.selvivan.henner.core.models.LoadingState;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.Success;
import com.selvivan.henner.core.models.ViewState;
import com.selvivan.henner.core.models.eclaiming.Eclaiming;
import com.selvivan.henner.core.models.eclaiming.EclaimingAffiliate;
import com.selvivan.henner.core.models.eclaiming.EclaimingAnswer;
import com.selvivan.henner.core.models.eclaiming.EclaimingInitializationQuestion;
import com.selvivan.henner.core.models.eclaiming.EclaimingInvoice;
import com.selvivan.henner.core.models.eclaiming.EclaimingRequest;
import com.selvivan.henner.core.models.eclaiming.EclaimingStatusRequest;
import com.selvivan.henner.core.models.eclaiming.Eclaimings;
import com.selvivan.henner.core.models.eclaiming.RefundDemand;
import com.selvivan.henner.core.models.eclaiming.ReimbursementRecapitulativeDocument;
import com.selvivan.henner.core.models.eclaiming.request.CreateEclaimingRequest;
import com.selvivan.henner.core.models.eclaiming.response.CreateEclaimingResponse;
import com.selvivan.henner.core.models.eclaiming.response.EclaimingInitializationResponse;
import com.selvivan.henner.core.models.messaging.Attachment;
import com.selvivan.henner.core.models.referenceTable.Country;
import com.selvivan.henner.core.models.referenceTable.ReferenceTable;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.network.EclaimingApi;
import com.selvivan.henner.core.network.request.GenericAuthenticatedRequest;
import com.selvivan.henner.core.network.response.HennerNetResponse;
import com.selvivan.henner.core.platform.NetworkResultHandler;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

/**
 * E-claims of the connected member over {@link EclaimingApi}: the e-claim being created (its
 * initialization answer, name, invoices, answers and creation answer, kept until the next
 * creation or the end of the session) and the calls on saved e-claims (read, delete, summary PDF).
 * Every call is a ViewState stream that starts with a LoadingState.
 */
public final class EclaimingManager {

    /**
     * Most invoices one e-claim may hold.
     */
    public static final int MAX_INVOICES = 10;

    /**
     * Reimbursement modes: a bank transfer inside the SEPA area, or an international one.
     */
    public static final String REIMBURSEMENT_SEPA_TRANSFER = "VIREMENT_SEPA";
    /**
     * getModesOfReimbursement returns exactly one of these two values, as a single-element list.
     */
    public static final String REIMBURSEMENT_INTERNATIONAL_TRANSFER = "VIREMENT_INTERNATIONAL";

    private final EclaimingApi eclaimingApi;
    private final NetworkResultHandler networkResultHandler;
    private final SessionManager sessionData;
    private final CoreDataSource coreDataSource;
    private final RefundRepository refundRepository;

    /**
     * Never replaced, so the stored answer stays until the next successful initialization; a
     * session end only clears the initialized flag that guards reads of it.
     */
    private final EclaimingInformationProvider informationProvider = new AppEclaimingInformationProvider();
    /**
     * Guards most reads of informationProvider; it is false at start and after a session end.
     */
    private boolean initialized;
    /**
     * 0 for a new e-claim, otherwise the draft id passed to initializeEclaiming; it is sent back
     * as the request identifier.
     */
    private int demandId;
    private String demandName = "";
    private final List<EclaimingInvoice> invoices = new ArrayList<>();
    /**
     * May point past the end of the list; currentInvoice() then returns null and the pickers do
     * nothing.
     */
    private int currentInvoiceIndex;
    private boolean termsChecked;
    /**
     * Keyed by question id; an id that was never set reads as unchecked in isQuestionChecked.
     */
    private final Map<Integer, Boolean> questionChecks = new HashMap<>();
    private final Map<Integer, String> questionValues = new HashMap<>();
    private CreateEclaimingResponse createEclaimingResponse;

    public EclaimingManager(EclaimingApi eclaimingApi, AppStateManager appStateManager, NetworkResultHandler networkResultHandler,
                            SessionManager sessionData, CoreDataSource coreDataSource, RefundRepository refundRepository) {
        this.eclaimingApi = eclaimingApi;
        this.networkResultHandler = networkResultHandler;
        this.sessionData = sessionData;
        this.coreDataSource = coreDataSource;
        this.refundRepository = refundRepository;

        // What was being created belongs to the member who leaves
        appStateManager.getStateEvents()
                .filter(OnSessionEndPredicate.instance)
                .subscribe(new Consumer<StateEvents>() {
                    @Override
                    public void accept(StateEvents stateEvents) {
                        resetEclaiming();
                        initialized = false;
                    }
                });
    }

    // ------------------------------------------------------------------ calls

    /**
     * Starts the creation of an e-claim: a new one for id 0, else the draft of this id, whose name
     * and invoices fill the form. On success the answer is kept (see {@link #getEclaimingData()}).
     */
    public Observable<ViewState<EclaimingInitializationResponse>> initializeEclaiming(final int eclaimingId) {
        // The request object is built when this method is called, but the HTTP call runs only when
        // the returned stream is subscribed.
        return toViewState(eclaimingApi.initializeEclaiming(new GenericAuthenticatedRequest<>(new EclaimingRequest(eclaimingId))))
                .doOnNext(new Consumer<ViewState<EclaimingInitializationResponse>>() {
                    @Override
                    public void accept(ViewState<EclaimingInitializationResponse> state) {
                        // A Success with null data is ignored, which leaves the previous e-claim
                        // in place.
                        if (state instanceof Success && state.getData() != null) {
                            // eclaimingId is captured from the call, so the draft id reaches
                            // demandId; for example, initializeEclaiming(42) later creates with
                            // identifiant 42.
                            startEclaiming(eclaimingId, state.getData());
                        }
                    }
                });
    }

    /**
     * Sends the e-claim being created: its name and invoices, the given attachments and answers;
     * a draft is only saved. On success the creation answer is kept (see
     * {@link #getCreateEclaimingResponse()}) and the refund list is asked again.
     */
    public Observable<ViewState<CreateEclaimingResponse>> createEclaiming(List<Attachment> attachments, List<EclaimingAnswer> answers,
                                                                          boolean draft) {
        CreateEclaimingRequest request = new CreateEclaimingRequest();
        request.setIdentifiant(demandId);
        request.setNomDemande(demandName);
        // Without an initialization, the requester id is 0 and the creation date is today.
        EclaimingInitializationResponse data = initialized ? informationProvider.getEclaimingInitializationResponse() : null;
        request.setIdentifiantDemandeur(data != null ? data.getIdentifiantDemandeur() : 0);
        request.setDateCreation(data != null && data.getDateCreation() != null ? data.getDateCreation() : LocalDate.now());
        // The request is built from copies taken at call time, so later edits to the form do not
        // change a stream that was already returned.
        request.setFactures(new ArrayList<>(invoices));
        // A null attachments or answers list throws NullPointerException here, before any stream
        // is returned.
        request.setJustificatifs(new ArrayList<>(attachments));
        request.setIndicateurEnregistrerBrouillon(draft);
        request.setReponses(new ArrayList<>(answers));
        return toViewState(eclaimingApi.setNewEclaiming(new GenericAuthenticatedRequest<>(request)))
                .doOnNext(new Consumer<ViewState<CreateEclaimingResponse>>() {
                    @Override
                    public void accept(ViewState<CreateEclaimingResponse> state) {
                        if (state instanceof Success) {
                            // The branch does not look at draft, so saving a draft also stores its
                            // answer and refreshes the refund list.
                            createEclaimingResponse = state.getData();
                            refundRepository.refreshRefundList();
                        }
                    }
                });
    }

    /**
     * @return the member's e-claims, whatever their status (an empty list when there is none); not
     *         cached
     */
    public Observable<ViewState<List<Eclaiming>>> getEclaimingList() {
        // The endpoint's type is converted with toObservable() so that it fits toViewState.
        return toViewState(eclaimingApi.getRefundRequestList(new GenericAuthenticatedRequest<>(new EclaimingStatusRequest())).toObservable())
                .map(new Function<ViewState<Eclaimings>, ViewState<List<Eclaiming>>>() {
                    @Override
                    public ViewState<List<Eclaiming>> apply(ViewState<Eclaimings> state) {
                        if (state instanceof Success) {
                            List<Eclaiming> eclaimings = state.getData() != null ? state.getData().getEclaimings() : null;
                            // A Success with no list becomes a Success of an empty list, so
                            // callers do not need to check for null.
                            return new Success<>(eclaimings != null ? eclaimings : Collections.<Eclaiming>emptyList(),
                                    ((Success<Eclaimings>) state).getMessage());
                        }
                        // The cast relies on toViewState emitting only LoadingState, ErrorState or
                        // Success items.
                        return state instanceof LoadingState ? new LoadingState<List<Eclaiming>>()
                                : new ErrorState<List<Eclaiming>>(((ErrorState<Eclaimings>) state).getError());
                    }
                });
    }

    /**
     * @return the saved e-claim of this id, with its invoices
     */
    public Observable<ViewState<RefundDemand>> getEclaiming(int eclaimingId) {
        return toViewState(eclaimingApi.getEclaiming(new GenericAuthenticatedRequest<>(new EclaimingRequest(eclaimingId))));
    }

    /**
     * Deletes the saved e-claim of this id; the Success carries the back end's message.
     */
    public Observable<ViewState<String>> deleteEclaiming(int eclaimingId) {
        return toViewState(eclaimingApi.deleteEclaiming(new GenericAuthenticatedRequest<>(new EclaimingRequest(eclaimingId))))
                .doOnNext(new Consumer<ViewState<String>>() {
                    @Override
                    public void accept(ViewState<String> state) {
                        if (state instanceof Success) {
                            // Only a successful delete asks for the refund list again.
                            refundRepository.refreshRefundList();
                        }
                    }
                });
    }

    /**
     * @return the summary PDF (Base64) of the e-claim of this id
     */
    public Observable<ViewState<ReimbursementRecapitulativeDocument>> getEclaimingRecapitulativeDocument(int eclaimingId) {
        return toViewState(eclaimingApi.getEclaimingRecapitulativeDocument(
                new GenericAuthenticatedRequest<>(new EclaimingRequest(eclaimingId))));
    }

    /**
     * Same as {@link #getEclaimingRecapitulativeDocument(int)}: the file of a saved e-claim.
     */
    public Observable<ViewState<ReimbursementRecapitulativeDocument>> getEclaimingFile(int eclaimingId) {
        return getEclaimingRecapitulativeDocument(eclaimingId);
    }

    private <T> Observable<ViewState<T>> toViewState(Observable<Result<HennerNetResponse<T>>> call) {
        // Result captures failures, so transport, HTTP and envelope errors all arrive as
        // ErrorState items and the stream does not end with an error; startWith emits the
        // LoadingState on subscribe, before the request runs.
        return call.map(new Function<Result<HennerNetResponse<T>>, ViewState<T>>() {
            @Override
            public ViewState<T> apply(Result<HennerNetResponse<T>> result) {
                return networkResultHandler.resultFromHennerNetResponseState(networkResultHandler.stateFromResult(result));
            }
        }).startWith(new LoadingState<T>());
    }

    // ------------------------------------------------------------------ the e-claim being created

    /**
     * @return whether the member may send e-claims (otherwise claims go by mail)
     */
    public boolean hasEclaimingAuthorization() {
        return coreDataSource.getHasEclaimingAuthorization();
    }

    /**
     * Forgets the e-claim being created: name, invoices, terms, answers and creation answer.
     */
    public void resetEclaiming() {
        // initialized and the stored answer are left as they are, so the form can be cleared while
        // the initialization still serves reads.
        demandId = 0;
        demandName = "";
        invoices.clear();
        currentInvoiceIndex = 0;
        termsChecked = false;
        questionChecks.clear();
        questionValues.clear();
        createEclaimingResponse = null;
    }

    private void startEclaiming(int eclaimingId, EclaimingInitializationResponse response) {
        // Clears the previous form first, so invoices from an earlier e-claim never mix with this
        // one.
        resetEclaiming();
        informationProvider.setEclaimingInitializationResponse(response);
        initialized = true;
        demandId = eclaimingId;
        demandName = response.getNomDemande() != null ? response.getNomDemande() : "";
        // The invoices that the answer lists fill the form, in the answer's order.
        invoices.addAll(informationProvider.getInvoices());
        // A new e-claim starts with one empty invoice; initialized is already true at this point,
        // so addInvoice gives it the answer's country.
        if (invoices.isEmpty()) {
            addInvoice();
        }
        // Renumbers from 1 in list order, overriding any numbers the answer carried; for example,
        // three invoices become 1, 2 and 3.
        for (int i = 0; i < invoices.size(); i++) {
            invoices.get(i).setInvoiceNumber(i + 1);
        }
    }

    /**
     * @return whether an initialization answer is held
     */
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * @return the initialization answer of the e-claim being created
     * @throws IllegalStateException when no e-claim was initialized
     */
    public EclaimingInitializationResponse getEclaimingData() {
        return informationProvider.getEclaimingInitializationResponse();
    }

    /**
     * Same answer as {@link #getEclaimingData()}: it carries the settings (threshold, questions).
     */
    public EclaimingInitializationResponse getEclaimingSettings() {
        return getEclaimingData();
    }

    /**
     * @return the member as the initialization answer gives them (their e-mail address)
     */
    public EclaimingAffiliate getUser() {
        // The answer is read without checking initialized, so this may only be called after an
        // initialization.
        EclaimingAffiliate affiliate = getEclaimingData().getAffilie();
        if (affiliate == null) {
            // When the answer has no affiliate, a new one is built carrying only the answer's
            // e-mail.
            affiliate = new EclaimingAffiliate();
            affiliate.setEmail(getEclaimingData().getEmail());
        }
        return affiliate;
    }

    /**
     * @return the beneficiaries an invoice may be for
     */
    public List<Beneficiary> getBeneficiaries() {
        return initialized ? informationProvider.getBeneficiaries() : Collections.<Beneficiary>emptyList();
    }

    /**
     * @return the questions of the question step (sub-questions included), none before an
     *         initialization
     */
    public List<EclaimingInitializationQuestion> getQuestions() {
        if (!initialized) {
            return Collections.emptyList();
        }
        List<EclaimingInitializationQuestion> questions = informationProvider.getQuestions();
        return questions != null ? questions : Collections.<EclaimingInitializationQuestion>emptyList();
    }

    /**
     * @return the postal address where paper documents are sent
     */
    public String getManagementUnitAddress() {
        EclaimingInitializationResponse data = initialized ? getEclaimingData() : null;
        // The answer's address is used only when its unit also has coordinates; otherwise the
        // address comes from the first session contract that has one.
        if (data != null && data.getManagementUnit() != null && data.getManagementUnit().getCoordinates() != null) {
            return data.getManagementUnit().getAddress();
        }
        return coreDataSource.getDefaultManagementUnitAddress();
    }

    public String getCurrentDemandName() {
        return demandName;
    }

    public void setCurrentDemandName(String name) {
        // A null name is stored as the empty string, the same as the initial value.
        demandName = name != null ? name : "";
    }

    /**
     * @return the invoices of the e-claim being created, in order (numbered from 1)
     */
    public List<EclaimingInvoice> getInvoices() {
        // A read-only view: changes go through addInvoice and the setters, and the view reflects
        // later additions.
        return Collections.unmodifiableList(invoices);
    }

    /**
     * @return the invoice at this 0-based index
     */
    public EclaimingInvoice getInvoice(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0..size-1.
        return invoices.get(index);
    }

    /**
     * Adds an empty invoice (in the default currency, for the member's country), unless
     * {@link #MAX_INVOICES} are there.
     *
     * @return whether an invoice was added
     */
    public boolean addInvoice() {
        // With 10 invoices already held, the call returns false and leaves the list unchanged.
        if (invoices.size() >= MAX_INVOICES) {
            return false;
        }
        EclaimingInvoice invoice = new EclaimingInvoice();
        // Numbered from the current size, so with 2 invoices the new one is number 3, matching the
        // numbering in startEclaiming.
        invoice.setInvoiceNumber(invoices.size() + 1);
        invoice.setBeneficiaries(new ArrayList<Beneficiary>());
        // The currency stays unset when the reference table has none.
        GenericKeyValueItem currency = coreDataSource.getHennerPlusDefaultCurrency();
        if (currency != null) {
            invoice.setCurrencyCode(currency.getCode());
            invoice.setCurrencyLabel(currency.getLabel());
        }
        // Before an initialization, no country is set.
        if (initialized && getEclaimingData().getCodePays() != null) {
            invoice.setCountryCode(getEclaimingData().getCodePays());
        }
        invoices.add(invoice);
        return true;
    }

    /**
     * Chooses the invoice that the country and currency pickers change.
     */
    public void setCurrentInvoiceIndex(int index) {
        currentInvoiceIndex = index;
    }

    private EclaimingInvoice currentInvoice() {
        // An index out of range, including a negative one, gives null instead of throwing.
        return currentInvoiceIndex >= 0 && currentInvoiceIndex < invoices.size() ? invoices.get(currentInvoiceIndex) : null;
    }

    /**
     * Sets the country of care of the current invoice.
     */
    public void setEclaimingCountry(Country country) {
        EclaimingInvoice invoice = currentInvoice();
        if (invoice != null) {
            // A null country throws NullPointerException when an invoice is current.
            invoice.setCountryCode(country.getCode());
        }
    }

    /**
     * Sets the currency of the current invoice.
     */
    public void setCurrency(GenericKeyValueItem currency) {
        EclaimingInvoice invoice = currentInvoice();
        if (invoice != null) {
            invoice.setCurrencyCode(currency.getCode());
            invoice.setCurrencyLabel(currency.getLabel());
        }
    }

    /**
     * @return how a refund for cares in this country can be paid: a SEPA transfer for a country
     *         of the SEPA area, else an international transfer
     */
    public List<String> getModesOfReimbursement(String countryCode) {
        ReferenceTable referenceTable = sessionData.getReferenceTable();
        List<GenericKeyValueItem> sepaCountries = referenceTable != null ? referenceTable.getPaysSepa() : null;
        // A null country code or a missing SEPA list falls through to the international transfer.
        if (sepaCountries != null && countryCode != null) {
            for (GenericKeyValueItem sepaCountry : sepaCountries) {
                if (countryCode.equals(sepaCountry.getCode())) {
                    // Exactly one mode is ever returned; for example, a code found in the SEPA
                    // list gives a list holding only REIMBURSEMENT_SEPA_TRANSFER.
                    return Collections.singletonList(REIMBURSEMENT_SEPA_TRANSFER);
                }
            }
        }
        return Collections.singletonList(REIMBURSEMENT_INTERNATIONAL_TRANSFER);
    }

    /**
     * Told how the current invoice can be refunded once its country is chosen; nothing in the
     * form reads it, so it is not kept.
     */
    public void setReimbursedMethods(List<String> methods) {
    }

    /**
     * @return the label of a country code (the code itself when unknown, "" for none)
     */
    public String getCountryLabel(String countryCode) {
        Country country = coreDataSource.getCountryByCode(countryCode);
        // For example, an unknown code "XX" returns "XX", and a null code returns the empty
        // string.
        return country != null && country.getLabel() != null ? country.getLabel() : (countryCode != null ? countryCode : "");
    }

    public boolean areTermsChecked() {
        return termsChecked;
    }

    public void setTermsChecked(boolean termsChecked) {
        this.termsChecked = termsChecked;
    }

    /**
     * @return whether the question of this id was answered yes
     */
    public boolean isQuestionChecked(int questionId) {
        Boolean checked = questionChecks.get(questionId);
        // An unset id reads as false, so an unanswered question counts as no.
        return checked != null && checked;
    }

    public void setQuestionChecked(int questionId, boolean checked) {
        questionChecks.put(questionId, checked);
    }

    /**
     * @return the answer typed or picked for the question of this id (a text, a date as shown, or
     *         "true"/"false"), or null
     */
    public String getQuestionValue(int questionId) {
        // There is no default: null means the question was never answered or was set to null.
        return questionValues.get(questionId);
    }

    public void setQuestionValue(int questionId, String value) {
        questionValues.put(questionId, value);
    }

    /**
     * @return the answer to the last {@link #createEclaiming}, or null
     */
    public CreateEclaimingResponse getCreateEclaimingResponse() {
        return createEclaimingResponse;
    }

    /**
     * @return whether the e-claim just created has invoices whose originals must be posted
     */
    public boolean needsOriginalInvoices() {
        // A null list and an empty list both mean there is nothing to post.
        return createEclaimingResponse != null && createEclaimingResponse.getOriginalInvoices() != null
                && !createEclaimingResponse.getOriginalInvoices().isEmpty();
    }

    /** Whether the member may write to the insurer: the forms then offer a new message. */
    public boolean isMessagingEnabled() {
        // False when the session holds no authorizations; both reads happen at call time.
        return sessionData.getAuthorizations() != null && sessionData.getAuthorizations().getContact();
    }
}
