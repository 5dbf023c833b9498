/*
 * Gathers the values of a filled-in form into a BasicForm that is ready to be sent as JSON: a
 * message, an optional hospital-care demand with its beneficiary and establishment, and an
 * external contract id. buildFromViews reads each view by its key through FormViewFactory and
 * routes the value to the message, the demand, the establishment, the beneficiary or the form
 * itself. It also reads the current beneficiary, the attachments, the reference table and the
 * contracts from the SessionManager singleton, so a session must be set up before it is called.
 * The companion mapper decides the JSON layout of the result.
 */
package com.selvivan.henner.core.models.forms;

import android.util.Log;
import android.view.View;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.forms.FormViewFactory;
import com.selvivan.henner.core.utils.JsonUtils;
import com.selvivan.henner.core.models.GenericKeyValueItem;
import com.selvivan.henner.core.models.contract.Contract;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.messaging.Message;
import com.selvivan.henner.core.models.referenceTable.ReferenceTable;
import com.selvivan.henner.core.models.user.Beneficiary;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@JsonObject
public class BasicForm {

    @JsonField
    private PecDemand demand;
    @JsonField
    private String externalContractId;
    @JsonField
    private Message message;


    /**
     * views maps field keys to their input views. A previousMessageId below zero means the message
     * replies to nothing. externalContractId is only a fallback, used when no "contrat" field sets
     * an id. The current session beneficiary's id is read unconditionally.
     */
    public static BasicForm buildFromViews(Map<String, View> views, FormRoot formRoot, long previousMessageId, String externalContractId) {
        Message message = new Message();
        Beneficiary beneficiary = new Beneficiary();
        PecDemand demand = new PecDemand();
        Establishment establishment = new Establishment();
        BasicForm form = new BasicForm();

        // The beneficiary defaults to the session's current one, and a "beneficiaire" field later
        // in the loop replaces it.
        beneficiary.setIdentifiant(SessionManager.getInstance().getCurrentBeneficiary().getIdentifiant());
        // A model id of -1 sends no template id; any other id is sent as text, so 12 becomes "12".
        // A "typeDevis" field later overwrites this value.
        message.setTemplateId(formRoot.getModelId() == -1 ? null : String.valueOf(formRoot.getModelId()));
        if (previousMessageId >= 0) {
            message.setPreviousMessageId(previousMessageId);
        }
        // Session attachments are added here only for model id 6. Other forms get them only
        // through a "piecesJointes" field.
        if (formRoot.getModelId() == 6 && !SessionManager.getInstance().getAttachments().isEmpty()) {
            message.setAttachments(SessionManager.getInstance().getAttachments());
        }

        // The map's iteration order decides which write wins when two keys set the same property.
        // For example, "email" and "destinataire" both set the recipient, and on a specific form
        // "commentaire" and "contenu" both set the content.
        for (Map.Entry<String, View> view : views.entrySet()) {
            String key = view.getKey();
            String value = FormViewFactory.getFieldValue(view.getValue());

            switch (key) {
                case "nomHopital":
                    establishment.setName(value);
                    break;
                case "numeroFiness":
                    establishment.setFinessNumber(value);
                    break;
                case "adresse":
                    establishment.setAddress(value);
                    break;
                case "codePostal":
                    establishment.setPostalCode(value);
                    break;
                case "ville":
                    establishment.setCity(value);
                    break;
                case "telephone":
                    establishment.setPhone(value);
                    break;
                case "fax":
                    establishment.setFax(value);
                    break;
                case "dateDebutSejour":
                    demand.setDateDebutSejour(value);
                    break;
                case "codeRaisonAdmission":
                    // The entered value is looked up by code in the session's admission-reason
                    // table, and the code of that entry is stored.
                    demand.setCodeRaisonAdmission(ReferenceTable.findByCode(SessionManager.getInstance().getReferenceTable().getPecHospitaliereRaisonsAdmission(), value).getCode());
                    break;
                case "chambreParticuliere":
                    demand.setChambreParticuliere(value);
                    break;
                case "prixChambreParticuliere":
                    // Only the private-room price is normalised here; the bed price below is
                    // passed on as entered.
                    demand.setPrixChambreParticuliere(formatPrice(value));
                    break;
                case "litAccompagnement":
                    demand.setLitAccompagnement(value);
                    break;
                case "prixLitAccompagnement":
                    demand.setPrixLitAccompagnement(value);
                    break;
                case "commentaire":
                    // A specific form carries the comment as the message body; any other form puts
                    // it on the demand.
                    if (formRoot.isSpecificForm())
                        message.setContent(value);
                    else
                        demand.setCommentaire(value);
                    break;
                case "piecesJointes":
                    message.setAttachments(SessionManager.getInstance().getAttachments());
                    break;
                case "email":
                    message.setRecipient(value);
                    break;
                case "typeDevis":
                    // Stays -1 when no label in forms/devis_type.json equals the value, and "-1"
                    // is then sent as the template id. If several labels match, the last one wins.
                    // A code that is not numeric makes Integer.parseInt throw
                    // NumberFormatException.
                    int templateId = -1;
                    List<GenericKeyValueItem> items = JsonUtils.loadListFromJson(GenericKeyValueItem.class, "forms/devis_type.json");
                    for (GenericKeyValueItem item : items) {
                        if (value.equals(item.getLabel())) {
                            templateId = Integer.parseInt(item.getCode());
                        }
                    }
                    message.setTemplateId(String.valueOf(templateId));
                    break;
                case "objet":
                    message.setSubject(value);
                    break;
                case "destinataire":
                    message.setRecipient(value);
                    break;
                case "contenu":
                    message.setContent(value);
                    break;
                case "beneficiaire":
                    beneficiary.setIdentifiant(SessionManager.getInstance().findBeneficiary(value).getIdentifiant());
                    // The emergency contact number is read here rather than in a case of its own,
                    // so it is sent only when a "beneficiaire" field is present.
                    beneficiary.setTelephone(FormViewFactory.getFieldValue(views.get("numeroContactUrgence")));
                    break;
                case "contrat":
                    // The first contract whose label appears inside the value wins. If none
                    // matches, the id stays empty, and because an empty string is not null, the
                    // fallback below is then skipped.
                    String externalId = "";
                    for (Contract contract : SessionManager.getInstance().getCurrentBeneficiary().getContracts()) {
                        if (value.contains(contract.getLabel())) {
                            externalId = contract.getExternalIdentifier();
                            break;
                        }
                    }
                    form.setExternalContractId(externalId);
                    break;
                default:
                    Log.d(BasicForm.class.getSimpleName() + " generateJson", "key not managed : " + key);
            }
        }

        // Takes effect only when no "contrat" field was seen.
        if (form.getExternalContractId() == null && externalContractId != null) {
            form.setExternalContractId(externalContractId);
        }
        form.setMessage(message);
        demand.setBeneficiary(beneficiary);
        demand.setEstablishment(establishment);

        // A form with model id -1 sends only the message; the demand is built but not attached.
        if (formRoot.getModelId() != -1) {
            form.setDemand(demand);
        }

        return form;
    }

    /**
     * Reads the value with Double.parseDouble, so a dot is the decimal separator, and non-numeric
     * text throws NumberFormatException. An empty string counts as 0. The output always has
     * exactly two decimals in the default locale, so "45.5" becomes "45.50" under US English and
     * "45,50" under French.
     */
    private static String formatPrice(String value) {
        double parsed = value.isEmpty() ? 0 : Double.parseDouble(value);
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        return numberFormat.format(parsed);
    }

    public PecDemand getDemand() {
        return demand;
    }

    public void setDemand(PecDemand demand) {
        this.demand = demand;
    }

    public String getExternalContractId() {
        return externalContractId;
    }

    public void setExternalContractId(String externalContractId) {
        this.externalContractId = externalContractId;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }
}
