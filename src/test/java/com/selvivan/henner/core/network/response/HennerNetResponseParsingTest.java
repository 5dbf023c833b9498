/*
 * Parses raw login JSON with LoganSquare into HennerNetResponse<AuthenticateResponse> and checks
 * that the French wire keys end up behind the getters the app reads. One case is an OK answer with
 * a nested user. The other is a KO answer that carries a code and message arrays but no donnees.
 */
package com.selvivan.henner.core.network.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.selvivan.henner.core.models.user.TransmissionMode;

import org.junit.Test;

/** The login answer read through LoganSquare and the checked-in mappers: the wire format. */
public class HennerNetResponseParsingTest {

    /**
     * The anonymous ParameterizedType subclass keeps the generic argument at runtime, which
     * LoganSquare needs to parse donnees as an AuthenticateResponse.
     */
    private static HennerNetResponse<AuthenticateResponse> parse(String json) throws Exception {
        return LoganSquare.parse(json, new ParameterizedType<HennerNetResponse<AuthenticateResponse>>() { });
    }

    @Test
    public void okLoginAnswerIsReadFromItsFrenchKeys() throws Exception {
        // The user object carries an extra key, inconnu, holding a nested object and array;
        // parsing still succeeds, so keys the mappers don't know are skipped.
        HennerNetResponse<AuthenticateResponse> response = parse("{\"statut\":\"OK\",\"codeStatut\":0,"
                + "\"messages\":[],\"messagesTechniques\":[],\"donnees\":{\"cleAuthentification\":\"key-42\","
                + "\"doitChangerMotDePasse\":true,\"estPremiereConnexion\":false,\"identifiantClient\":7,"
                + "\"utilisateur\":{\"identifiant\":\"jdoe\",\"nom\":\"Doe\",\"prenom\":\"John\","
                + "\"courriel\":\"j@d.org\",\"codeModeTransmissionMotDePasse\":\"SMS\",\"inconnu\":{\"a\":[1]}}}}");

        assertEquals(ResponseStatus.OK, response.getStatut());
        // An empty messages array gives an empty string, not null.
        assertEquals("", response.getMessagesText());
        AuthenticateResponse data = response.getDonnees();
        assertEquals("key-42", data.getAuthenticationKey());
        assertTrue(data.isMustChangePassword());
        assertFalse(data.isFirstConnection());
        assertEquals(7, data.getClientId());
        assertEquals("jdoe", data.getUser().getIdentifiant());
        assertEquals("John", data.getUser().getPrenom());
        // The transmission mode code "SMS" becomes the TransmissionMode.SMS constant.
        assertEquals(TransmissionMode.SMS, data.getUser().getTransmissionMode());
    }

    @Test
    public void koAnswerCarriesItsCodeAndMessages() throws Exception {
        HennerNetResponse<AuthenticateResponse> response = parse("{\"statut\":\"KO\",\"codeStatut\":-140,"
                + "\"messages\":[\"Birth date needed\",\"Try again\"],\"messagesTechniques\":[\"E140\"]}");

        assertEquals(ResponseStatus.KO, response.getStatut());
        assertEquals(-140, response.getCodeStatut());
        // Messages are joined with a newline and no trailing separator, so two messages give
        // "a\nb", and a single technical message comes back unchanged.
        assertEquals("Birth date needed\nTry again", response.getMessagesText());
        assertEquals("E140", response.getMessagesTechniquesText());
        // When donnees is absent, the data is null.
        assertNull(response.getDonnees());
    }
}
