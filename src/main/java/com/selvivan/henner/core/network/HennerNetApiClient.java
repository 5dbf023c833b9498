/*
 * Turns each server operation into one asynchronous method call. Every public method wraps its
 * arguments in a GenericAuthenticatedRequest or a plain GenericRequest and hands that to a
 * Retrofit service interface together with getApiPath() or getPublicApiPath(). The call is then
 * enqueued with a HennerNetSingleCallback or HennerNetListCallback, built with expected status 200
 * and a path-like tag. Results reach the caller only through its ApiCallback; apart from the
 * network-care searches, which also return their Call, every method returns nothing. All service
 * fields are created in initRetrofit, which getInstance runs before it publishes the shared
 * instance, so the client must be obtained through getInstance.
 */
package com.selvivan.henner.core.network;

import android.content.Context;

import com.selvivan.henner.core.models.contract.Contract;
import com.selvivan.henner.core.models.contract.Document;
import com.selvivan.henner.core.models.forms.BasicForm;
import com.selvivan.henner.core.models.forms.PriorAgreementForms;
import com.selvivan.henner.core.models.hennerpass.HennerPassRequest;
import com.selvivan.henner.core.models.hennerpass.HennerPassResponse;
import com.selvivan.henner.core.models.messaging.Attachment;
import com.selvivan.henner.core.models.messaging.Conversation;
import com.selvivan.henner.core.models.messaging.Message;
import com.selvivan.henner.core.models.networkCare.NetworkCare;
import com.selvivan.henner.core.models.referenceTable.ReferenceTable;
import com.selvivan.henner.core.models.resMed.DocumentPDF;
import com.selvivan.henner.core.models.resMed.ResMedRequest;
import com.selvivan.henner.core.models.resMed.ResMedResponse;
import com.selvivan.henner.core.models.resMed.ResMedSearch;
import com.selvivan.henner.core.models.user.TransmissionMode;
import com.selvivan.henner.core.network.affiliateauthorizations.AffiliateAuthorizationsService;
import com.selvivan.henner.core.network.appWSAvailability.AppWSAvailabilityService;
import com.selvivan.henner.core.network.contract.ContractService;
import com.selvivan.henner.core.network.demands.DemandsService;
import com.selvivan.henner.core.network.documents.DocumentAPI;
import com.selvivan.henner.core.network.member.MemberService;
import com.selvivan.henner.core.network.messaging.MessagingService;
import com.selvivan.henner.core.network.networkCare.NetworkCareService;
import com.selvivan.henner.core.network.referenceTable.ReferenceTableService;
import com.selvivan.henner.core.network.request.AffiliateCertificateRequest;
import com.selvivan.henner.core.network.request.AskTemporaryPasswordRequest;
import com.selvivan.henner.core.network.request.AuthenticateRequest;
import com.selvivan.henner.core.network.request.ChangePasswordRequest;
import com.selvivan.henner.core.network.request.CheckAppWSAvailabilityRequest;
import com.selvivan.henner.core.network.request.DocumentRequest;
import com.selvivan.henner.core.network.request.GenericAuthenticatedRequest;
import com.selvivan.henner.core.network.request.GenericMessageRequest;
import com.selvivan.henner.core.network.request.GenericRequest;
import com.selvivan.henner.core.network.request.KalixiaRequest;
import com.selvivan.henner.core.network.request.NetworkCareRequest;
import com.selvivan.henner.core.network.request.SanteClairRequest;
import com.selvivan.henner.core.network.request.TPCardRequest;
import com.selvivan.henner.core.network.request.TransmissionChoiceRequest;
import com.selvivan.henner.core.network.request.UpdateBeneficiaryDetailsRequest;
import com.selvivan.henner.core.network.request.VerifyPasswordRequest;
import com.selvivan.henner.core.network.response.AppWSAvailabilityResponse;
import com.selvivan.henner.core.network.response.AskTemporaryPasswordResponse;
import com.selvivan.henner.core.network.response.AuthenticateResponse;
import com.selvivan.henner.core.network.response.BeneficiaryDetailsResponse;
import com.selvivan.henner.core.network.response.HennerNetListResponse;
import com.selvivan.henner.core.network.response.HennerNetResponse;
import com.selvivan.henner.core.network.response.KalixiaResponse;
import com.selvivan.henner.core.network.response.MemberInformationsResponse;
import com.selvivan.henner.core.network.response.MyDemandsResponse;
import com.selvivan.henner.core.network.response.SanteClairResponse;
import com.selvivan.henner.core.network.tpcard.TPCardService;
import com.selvivan.henner.core.network.user.UserService;
import com.selvivan.henner.core.utils.Md5Utils;

import java.util.List;

import retrofit2.Call;

/**
 * Henner Net Api Client for every  endpoint
 */

public class HennerNetApiClient extends NetworkConfig {
    /**
     * Shared single instance. It is volatile so that a thread reading it outside the lock in
     * getInstance sees a fully initialised client, service fields included, as soon as the
     * reference is non-null.
     */
    private static volatile HennerNetApiClient instance;

    /**
     * Retrofit proxies for each group of endpoints. They are null until initRetrofit runs and are
     * assigned only there.
     */
    private ContractService contractService;
    private DemandsService demandsService;
    private DocumentAPI documentApi;
    private MemberService memberService;
    private MessagingService messagingService;
    private ReferenceTableService referenceTableService;
    private UserService userService;
    private NetworkCareService networkCareService;
    private TPCardService tpCardService;
    private AffiliateAuthorizationsService affiliateAuthorizationsService;
    private AppWSAvailabilityService appWSAvailabilityService;

    /**
     * Private, so instances come only from getInstance. The prefix string is handed to
     * NetworkConfig unchanged.
     */
    private HennerNetApiClient(final Context context) {
        super(context, "hennernet_");
    }

    /**
     * Double-checked locking. The unsynchronized check avoids taking the lock on every call, and
     * the second check inside the lock stops two threads that both saw null from building two
     * clients. Only the context from the first successful call is used; contexts passed later are
     * ignored.
     */
    public static HennerNetApiClient getInstance(final Context context) {
        if (instance == null) {
            synchronized (HennerNetApiClient.class) {
                if (instance == null) {
                    HennerNetApiClient client = new HennerNetApiClient(context);
                    // The Retrofit setup receives the application context, while the constructor
                    // above received the context exactly as the caller passed it.
                    client.initRetrofit(context.getApplicationContext(), "HENNER_NET_API");
                    // The client is built and initialised in a local variable and published last,
                    // so no thread can obtain one whose service fields are still null.
                    instance = client;
                }
            }
        }
        return instance;
    }

    //============================================================================================
    // Affiliate methods
    //============================================================================================

    public void updateBeneficiaryDetails(final UpdateBeneficiaryDetailsRequest request, final ApiCallback<String> callback) {
        // The caller's request becomes the payload of the authenticated wrapper. The tag string
        // goes only to the callback; routing comes from memberService together with getApiPath().
        GenericAuthenticatedRequest<UpdateBeneficiaryDetailsRequest> requestBody = new GenericAuthenticatedRequest<>(request);
        memberService.updateBeneficiaryDetails(getApiPath(), requestBody).enqueue(new HennerNetSingleCallback<>(getContext(), 200, "/affilie/enregistrer-coordonnees", callback));
    }

    public void getBeneficiaryDetails(final ApiCallback<BeneficiaryDetailsResponse> callback) {
        // No request data is needed, so the authenticated wrapper is built around null. Every
        // parameterless authenticated call below repeats this pattern.
        GenericAuthenticatedRequest<String> request = new GenericAuthenticatedRequest<>(null);
        memberService.getBeneficiaryDetails(getApiPath(), request).enqueue(new HennerNetSingleCallback<>(getContext(), 200, "/affilie/recuperer-coordonnees", callback));
    }

    public void getMemberInformations(final ApiCallback<MemberInformationsResponse> callback) {
        GenericAuthenticatedRequest<String> request = new GenericAuthenticatedRequest<>(null);
        memberService.getMemberInformations(getApiPath(), request).enqueue(new HennerNetSingleCallback<>(getContext(), 200, "/affilie/recuperer-informations", callback));
    }

    public void getAffiliateCertificate(final AffiliateCertificateRequest affiliateCertificateRequest, final ApiCallback<Document> callback) {
        // The caller's certificate request is the payload, and the result is delivered as a
        // Document, the same type getDocument returns.
        GenericAuthenticatedRequest<AffiliateCertificateRequest> request = new GenericAuthenticatedRequest<>(affiliateCertificateRequest);
        memberService.getAffiliateCertificate(getApiPath(), request).enqueue(new HennerNetSingleCallback<>(getContext(), 200, "/affilie/editer-certificat-affiliation", callback));
    }

    //============================================================================================
    // Contracts methods
    //============================================================================================

    public void getContributionRequests(final ApiCallback<List<Contract>> callback) {
        GenericAuthenticatedRequest<String> request = new GenericAuthenticatedRequest<>(null);
        // Uses the list callback, so the response is read as HennerNetListResponse<Contract> and
        // the ApiCallback receives a List<Contract>.
        contractService.getContributionRequests(getApiPath(), request).enqueue(new HennerNetListCallback<>(getContext(), 200, "/appels-de-cotisation/", callback));
    }

    //============================================================================================
    // Documents methods
    //============================================================================================

    public void getTpCard(boolean isImpression, final ApiCallback<DocumentPDF> callback) {
        // The isImpression flag is carried unchanged inside TPCardRequest; this method adds no
        // logic around it.
        TPCardRequest tpCardRequest = new TPCardRequest(isImpression);
        GenericAuthenticatedRequest<TPCardRequest> request = new GenericAuthenticatedRequest<>(tpCardRequest);
        tpCardService.getTPCard(getApiPath(),request).enqueue(new HennerNetSingleCallback<>(getContext(), 200, "/carte-tiers-payant/recuperer-document", callback));
    }

    public void askTPCardEdition(final ApiCallback<MyDemandsResponse> callback) {
        GenericAuthenticatedRequest<String> request = new GenericAuthenticatedRequest<>(null);
        // Same tpCardService as getTpCard, but with no payload. The result type is
        // MyDemandsResponse, like the demand-sending methods.
        tpCardService.askTPCardEdition(getApiPath(),request).enqueue(new HennerNetSingleCallback<>(getContext(), 200, "/carte-tiers-payant/", callback));
    }

    public void getHennerPass(final HennerPassRequest hennerPassRequest, final ApiCallback<HennerPassResponse> callback) {
        // This method and getHennerPassPDF send the same wrapped HennerPassRequest to two service
        // methods: one yields a HennerPassResponse, the other a DocumentPDF.
        GenericAuthenticatedRequest<HennerPassRequest> request = new GenericAuthenticatedRequest<>(hennerPassRequest);
        affiliateAuthorizationsService.getHennerPass(getApiPath(),request).enqueue(new HennerNetSingleCallback<>(getContext(), 200, "/droits-affiliation/recuperer-informations", callback));
    }

    public void getHennerPassPDF(HennerPassRequest hennerPassRequest, final ApiCallback<DocumentPDF> callback) {
        GenericAuthenticatedRequest<HennerPassRequest> request = new GenericAuthenticatedRequest<>(hennerPassRequest);
        affiliateAuthorizationsService.getHennerPassPDF(getApiPath(),request).enqueue(new HennerNetSingleCallback<>(getContext(), 200, "/droits-affiliation/recuperer-document", callback));
    }

    public void sendDemandeMessage(BasicForm device, final ApiCallback<MyDemandsResponse> callback) {
        // The BasicForm parameter, named device, is the payload sent through demandsService.
        // sendMessage below uses the same service and payload type with a different service method
        // and tag.
        GenericAuthenticatedRequest<BasicForm> request = new GenericAuthenticatedRequest<>(device);
        demandsService.sendDemandeMessage(getApiPath(), request).enqueue(new HennerNetSingleCallback<>(getContext(), 200, "/demandes/envoyer-message", callback));
    }

    public void getDocument(String idDocument, final ApiCallback<Document> callback) {
        // The id string is wrapped twice: first in a DocumentRequest, then in the authenticated
        // wrapper.
        DocumentRequest documentRequest = new DocumentRequest(idDocument);
        GenericAuthenticatedRequest<DocumentRequest> request = new GenericAuthenticatedRequest<>(documentRequest);
        documentApi.getDocument(getApiPath(), request).enqueue(new HennerNetSingleCallback<>(getContext(), 200, "/documents/get-document", callback));
    }

    public void getPriorAgreements(final ApiCallback<PriorAgreementForms> callback) {
        GenericAuthenticatedRequest<DocumentRequest> request = new GenericAuthenticatedRequest<>(null);
        documentApi.getPriorAgreements(getApiPath(), request).enqueue(new HennerNetSingleCallback<>(getContext(), 200, "/documents/recuperer-formulaires-demandes-ententes-prealables", callback));
    }

    //============================================================================================
    // Messaging methods
    //============================================================================================

    public void sendMessage(BasicForm request, final ApiCallback<MyDemandsResponse> callback) {
        // Goes through demandsService rather than messagingService, and reports a
        // MyDemandsResponse just as sendDemandeMessage does.
        GenericAuthenticatedRequest<BasicForm> basicFormGenericAuthenticatedRequest = new GenericAuthenticatedRequest<>(request);
        demandsService.sendMessage(getApiPath(), basicFormGenericAuthenticatedRequest).enqueue(new HennerNetSingleCallback<>(getContext(), 200, "/messagerie/envoyer-message", callback));
    }

    public void setMessageAsRead(final long messageId, final ApiCallback<String> callback) {
        // Only the id is known here, so a Message is built from it and wrapped in a
        // GenericMessageRequest. deleteConversation builds the same body and differs only in the
        // service method and tag.
        GenericAuthenticatedRequest<GenericMessageRequest> request = new GenericAuthenticatedRequest<>(new GenericMessageRequest(new Message(messageId)));
        messagingService.setMessageAsRead(getApiPath(), request).enqueue(new HennerNetSingleCallback<>(getContext(), 200, "/messagerie/marquer-message-lu", callback));
    }

    public void getConversations(final ApiCallback<List<Conversation>> callback) {
        GenericAuthenticatedRequest<String> request = new GenericAuthenticatedRequest<>(null);
        // List callback, so the response is read as HennerNetListResponse<Conversation> and the
        // ApiCallback receives a List<Conversation>.
        messagingService.getConversations(getApiPath(), request).enqueue(new HennerNetListCallback<>(getContext(), 200, "/messagerie/recuperer-conversations", callback));
    }

    public void deleteConversation(final long messageId, final ApiCallback<String> callback) {
        GenericAuthenticatedRequest<GenericMessageRequest> request = new GenericAuthenticatedRequest<>(new GenericMessageRequest(new Message(messageId)));
        messagingService.deleteConversation(getApiPath(), request).enqueue(new HennerNetSingleCallback<>(getContext(), 200, "/messagerie/supprimer-message", callback));
    }

    public void getAttachment(final Message conversation, final ApiCallback<Attachment> callback) {
        // Unlike setMessageAsRead, this wraps the whole Message passed in, so every field it holds
        // is handed to GenericMessageRequest.
        GenericAuthenticatedRequest<GenericMessageRequest> request = new GenericAuthenticatedRequest<>(new GenericMessageRequest(conversation));
        messagingService.getAttachment(getApiPath(), request).enqueue(new HennerNetSingleCallback<>(getContext(), 200, "/messagerie/recuperer-piece-jointe", callback));
    }

    //============================================================================================
    // ReferenceTable methods
    //============================================================================================

    public void getFullReferenceTable(final ApiCallback<ReferenceTable> callback) {
        // Uses the plain GenericRequest with a null payload, but still routes through getApiPath()
        // rather than the public path.
        GenericRequest<String> request = new GenericRequest<>(null);
        referenceTableService.getFullReferenceTable(getApiPath(), request).enqueue(new HennerNetSingleCallback<>(getContext(), 200, "/referentiel/recuperer-tout", callback));
    }

    public void checkAppVersionToUpdate(final String version, final ApiCallback<AppWSAvailabilityResponse> callback) {
        // Public call: a plain GenericRequest carrying the version string, sent via
        // getPublicApiPath(). checkWSAvailability builds the same body and differs only in service
        // method, result type and tag.
        GenericRequest<CheckAppWSAvailabilityRequest> request = new GenericRequest<>(new CheckAppWSAvailabilityRequest(version));
        appWSAvailabilityService.checkAppVersionToUpdate(getPublicApiPath(), request).enqueue(new HennerNetSingleCallback<>(getContext(), 200, "/public/verifier-compatibilite-application", callback));
    }

    public void checkWSAvailability(final String version, final ApiCallback<String> callback) {
        GenericRequest<CheckAppWSAvailabilityRequest> request = new GenericRequest<>(new CheckAppWSAvailabilityRequest(version));
        appWSAvailabilityService.checkWSAvailability(getPublicApiPath(), request).enqueue(new HennerNetSingleCallback<>(getContext(), 200, "/public/verifier-disponibilite-application", callback));
    }

    //============================================================================================
    // NetworkCare methods
    //============================================================================================

    public Call<HennerNetListResponse<NetworkCare>> getPartnerCare(NetworkCareRequest networkCareRequest,final ApiCallback<List<NetworkCare>> callback) {
        GenericAuthenticatedRequest<NetworkCareRequest> request = new GenericAuthenticatedRequest<>(networkCareRequest);
        // Unlike the void methods, this keeps the Call and returns it after enqueueing, so the
        // caller can stop a search in flight with Call.cancel(). The enqueued callback remains the
        // one that receives the outcome.
        Call<HennerNetListResponse<NetworkCare>> call = networkCareService.getPartnerCare(getApiPath(), request);
        call.enqueue(new HennerNetListCallback<>(getContext(), 200, "/reseaux-soins/rechercher-partenaires-carte-blanche", callback));
        return call;
    }

    public Call<HennerNetListResponse<NetworkCare>> getProviderCare(final NetworkCareRequest networkCareRequest,final ApiCallback<List<NetworkCare>> callback) {
        GenericAuthenticatedRequest<NetworkCareRequest> request = new GenericAuthenticatedRequest<>(networkCareRequest);
        // Same cancellable pattern as getPartnerCare; only the service method and tag differ.
        Call<HennerNetListResponse<NetworkCare>> call = networkCareService.getProviderCare(getApiPath(), request);
        call.enqueue(new HennerNetListCallback<>(getContext(), 200, "reseaux-soins/rechercher-prestataires-hors-reseau", callback));
        return call;
    }

    public Call<HennerNetListResponse<NetworkCare>> getItelisCare(final NetworkCareRequest networkCareRequest,final ApiCallback<List<NetworkCare>> callback) {
        GenericAuthenticatedRequest<NetworkCareRequest> request = new GenericAuthenticatedRequest<>(networkCareRequest);
        // Same cancellable pattern again, sending the same NetworkCareRequest payload to a third
        // service method.
        Call<HennerNetListResponse<NetworkCare>> call = networkCareService.getItelisCare(getApiPath(), request);
        call.enqueue(new HennerNetListCallback<>(getContext(), 200, "reseaux-soins/rechercher-partenaires-itelis", callback));
        return call;
    }

    public Call<HennerNetResponse<ResMedResponse>> getResMedPartners(ResMedSearch resMedSearch, final ApiCallback<ResMedResponse> callback){
        // The search criteria are wrapped twice, first into a ResMedRequest and then into the
        // authenticated wrapper. A single callback is used, so the result is one ResMedResponse
        // rather than a list.
        ResMedRequest resMedRequest = new ResMedRequest(resMedSearch);
        GenericAuthenticatedRequest<ResMedRequest> request = new GenericAuthenticatedRequest<>(resMedRequest);
        Call<HennerNetResponse<ResMedResponse>> call = networkCareService.getResMedPartners(getApiPath(), request);
        call.enqueue(new HennerNetSingleCallback<>(getContext(), 200, "reseaux-soins/rechercher-partenaires-resmed", callback));
        return call;
    }

    public Call<HennerNetResponse<SanteClairResponse>> getSanteClairUrl(final ApiCallback<SanteClairResponse> callback) {
        // The payload is a SanteClairRequest built with no arguments. getKalixiaAccess below
        // follows the same shape with a KalixiaRequest and its own service method.
        SanteClairRequest santeClairRequest = new SanteClairRequest();
        GenericAuthenticatedRequest<SanteClairRequest> request = new GenericAuthenticatedRequest<>(santeClairRequest);
        Call<HennerNetResponse<SanteClairResponse>> call = networkCareService.getSanteClairURL(getApiPath(), request);
        call.enqueue(new HennerNetSingleCallback<>(getContext(), 200, "", callback));
        return call;
    }

    public Call<HennerNetResponse<KalixiaResponse>> getKalixiaAccess(final ApiCallback<KalixiaResponse> callback) {
        KalixiaRequest kalixiaRequest = new KalixiaRequest();
        GenericAuthenticatedRequest<KalixiaRequest> request = new GenericAuthenticatedRequest<>(kalixiaRequest);
        Call<HennerNetResponse<KalixiaResponse>> call = networkCareService.getKalixiaURL(getApiPath(), request);
        call.enqueue(new HennerNetSingleCallback<>(getContext(), 200, "", callback));
        return call;
    }

    //============================================================================================
    // User methods
    //============================================================================================

    public void authenticate(final String languageCode, final String affiliateNumber, final String password, final String pushToken, final ApiCallback<AuthenticateResponse> callback) {
        // The password is sent as its MD5 hex digest from Md5Utils, never as typed. For example,
        // any password becomes a 32-character hex string, and the same password always produces
        // the same string.
        String encryptedPassword = Md5Utils.md5Hex(password);
        GenericRequest<AuthenticateRequest> requestBody = new GenericRequest<>(new AuthenticateRequest(affiliateNumber, encryptedPassword, pushToken));
        // The language code is set on the wrapper rather than inside AuthenticateRequest; no other
        // method shown here sets it.
        requestBody.setCodeLangue(languageCode);
        userService.authenticate(getApiPath(), requestBody).enqueue(new HennerNetSingleCallback<>(getContext(), 200, "/utilisateur/authentifier", callback));
    }

    public void disconnect(final ApiCallback<String> callback) {
        GenericAuthenticatedRequest<String> request = new GenericAuthenticatedRequest<>(null);
        userService.disconnect(getApiPath(), request).enqueue(new HennerNetSingleCallback<>(getContext(), 200, "/utilisateur/deconnecter", callback));
    }

    /**
     * Same as {@link #disconnect(ApiCallback)}.
     */
    public void logout(final ApiCallback<String> callback) {
        disconnect(callback);
    }

    public void askTemporaryPassword(final String affiliateNumber, final String personalInformationValue, final boolean isFromPasswordReset, final ApiCallback<AskTemporaryPasswordResponse> callback) {
        GenericRequest<AskTemporaryPasswordRequest> requestBody = new GenericRequest<>(new AskTemporaryPasswordRequest(affiliateNumber, personalInformationValue));
        // The flag picks the endpoint name, which is passed to the service and also reused to
        // build the tag. For example, true gives endpoint reinitialiser-mot-de-passe-etape1 and
        // tag /utilisateur/reinitialiser-mot-de-passe-etape1.
        String endpoint = isFromPasswordReset ? "reinitialiser-mot-de-passe-etape1" : "demander-mot-de-passe-temporaire-etape1";
        userService.askTemporaryPassword(getApiPath(), endpoint, requestBody).enqueue(new HennerNetSingleCallback<>(getContext(), 200, "/utilisateur/" + endpoint, callback));
    }

    public void transmissionChoice(final String affiliateNumber, final TransmissionMode transmissionMode, final boolean isFromPasswordReset, final String transmissionValue, final ApiCallback<String> callback) {
        GenericRequest<TransmissionChoiceRequest> requestBody = new GenericRequest<>(new TransmissionChoiceRequest(affiliateNumber, transmissionMode, transmissionValue));
        // Step-two counterpart: for a given isFromPasswordReset value the name ends in etape2
        // where askTemporaryPassword's ends in etape1, so both steps of one flow need the same
        // flag to stay on one pair of endpoints.
        String endpoint = isFromPasswordReset ? "reinitialiser-mot-de-passe-etape2" : "demander-mot-de-passe-temporaire-etape2";
        userService.transmissionChoice(getApiPath(), endpoint, requestBody).enqueue(new HennerNetSingleCallback<>(getContext(), 200, "/utilisateur/" + endpoint, callback));
    }

    public void changePassword(final String password, final String confirmation, final ApiCallback<String> callback) {
        // The new password and its confirmation are both sent as given inside
        // ChangePasswordRequest; this method does not compare them.
        GenericAuthenticatedRequest<ChangePasswordRequest> requestBody = new GenericAuthenticatedRequest<>(new ChangePasswordRequest(password, confirmation));
        userService.changePassword(getApiPath(), requestBody).enqueue(new HennerNetSingleCallback<>(getContext(), 200, "/utilisateur/modifier-mot-de-passe", callback));
    }

    public void verifyPassword(final String password, final ApiCallback<String> callback) {
        // The password goes into VerifyPasswordRequest as given, without the Md5Utils step that
        // authenticate applies.
        GenericAuthenticatedRequest<VerifyPasswordRequest> requestBody = new GenericAuthenticatedRequest<>(new VerifyPasswordRequest(password));
        userService.verifyPassword(getApiPath(), requestBody).enqueue(new HennerNetSingleCallback<>(getContext(), 200, "/utilisateur/verifier-validite-mot-de-passe", callback));
    }

    //============================================================================================
    // Utils
    //============================================================================================

    @Override
    void initRetrofit(final Context context, final String communityName) {
        // Runs first so that NetworkConfig sets up the inherited retrofit field before the create
        // calls below read it; otherwise those calls would have nothing to build the services
        // from.
        super.initRetrofit(context, communityName);
        // Each create returns a Retrofit proxy implementing its interface. There is one proxy per
        // service, shared by every call made through this client.
        contractService = retrofit.create(ContractService.class);
        demandsService = retrofit.create(DemandsService.class);
        documentApi = retrofit.create(DocumentAPI.class);
        memberService = retrofit.create(MemberService.class);
        messagingService = retrofit.create(MessagingService.class);
        referenceTableService = retrofit.create(ReferenceTableService.class);
        userService = retrofit.create(UserService.class);
        networkCareService = retrofit.create(NetworkCareService.class);
        tpCardService = retrofit.create(TPCardService.class);
        affiliateAuthorizationsService = retrofit.create(AffiliateAuthorizationsService.class);
        appWSAvailabilityService = retrofit.create(AppWSAvailabilityService.class);
    }
}
