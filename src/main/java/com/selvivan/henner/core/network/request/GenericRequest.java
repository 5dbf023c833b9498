/*
 * Envelope sent with request payloads: a language code, a payload of any type T and an integer
 * client identifier. Its mapper serialises them under "codeLangue", "donnees" and
 * "identifiantClient".
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.SessionManager;

@JsonObject
public class GenericRequest<T> {

    @JsonField
    private String codeLangue;

    @JsonField
    private T donnees;

    @JsonField
    private int identifiantClient;

    /**
     * Lets the mapper in this package create an empty envelope, in which every field starts null
     * or 0.
     */
    GenericRequest() {

    }

    /**
     * Reads the session on every call, so the envelope carries the app language and page count
     * current at construction time.
     */
    public GenericRequest(T donnees) {
        // Delegates to the three-argument constructor, so the session's page count is what ends up
        // in identifiantClient.
        this(SessionManager.getInstance().getAppLanguage(), donnees, SessionManager.getInstance().getPageCount());
    }

    GenericRequest(String codeLangue, T donnees, int identifiantClient) {
        this.codeLangue = codeLangue;
        this.donnees = donnees;
        this.identifiantClient = identifiantClient;
    }

    public String getCodeLangue() {
        return codeLangue;
    }

    public void setCodeLangue(String codeLangue) {
        this.codeLangue = codeLangue;
    }

    public T getDonnees() {
        return donnees;
    }

    /**
     * Package-private, like setIdentifiantClient, so only code in this package can replace the
     * payload after construction.
     */
    void setDonnees(T donnees) {
        this.donnees = donnees;
    }

    public int getIdentifiantClient() {
        return identifiantClient;
    }

    void setIdentifiantClient(int identifiantClient) {
        this.identifiantClient = identifiantClient;
    }
}
