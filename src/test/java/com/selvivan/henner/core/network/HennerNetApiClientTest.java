/*
 * Calls the login client and the maps client the way their screens do. Each call answers into an
 * Answer, and the test calls await on it before reading data, errorCode or message. Before each
 * test, setUp starts StandIn and fixes the session's language and page count. Both clients are
 * reached through getInstance with the application.
 */
package com.selvivan.henner.core.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.network.response.AuthenticateResponse;
import com.selvivan.henner.core.network.response.GooglePlaceDetailsResponse;
import com.selvivan.henner.core.network.response.GoogleSearchResponse;
import com.selvivan.henner.core.models.resMed.GoogleDetailsResult;
import com.selvivan.henner.core.models.resMed.GoogleSearchResult;
import com.selvivan.henner.testing.Answer;
import com.selvivan.henner.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The legacy client's calls, as the login screen and the map make them, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HennerNetApiClientTest {

    private Application app;

    @Before
    public void setUp() {
        // Runs before every test, ahead of any client call made below.
        StandIn.start();
        app = RuntimeEnvironment.getApplication();
        // The shared SessionManager's language and page count are set again for each test, so no
        // test depends on values another test left behind.
        SessionManager.getInstance().setAppLanguage("en");
        SessionManager.getInstance().setPageCount(1);
    }

    @Test
    public void loginWithTheRightPasswordGivesAKeyAndTheWrongOneTheServersRefusal() {
        Answer<AuthenticateResponse> ok = new Answer<>();
        // The fifth argument is null. The Answer's fields are read only after await returns.
        HennerNetApiClient.getInstance(app).authenticate("en", "10000001", "Henner2024", null, ok);
        ok.await();
        assertNull(ok.errorCode);
        assertNotNull(ok.data.getAuthenticationKey());
        assertEquals("10000001", ok.data.getUser().getIdentifiant());

        Answer<AuthenticateResponse> refused = new Answer<>();
        HennerNetApiClient.getInstance(app).authenticate("en", "10000001", "wrong-password", null, refused);
        refused.await();
        // The refusal is reported through errorCode −110 and a message containing "Incorrect", and
        // data stays null.
        assertEquals(Integer.valueOf(-110), refused.errorCode);
        assertTrue(refused.message, refused.message.contains("Incorrect"));
        assertNull(refused.data);
    }

    @Test
    public void nearbyPlacesAreSearchedAroundALocationAndDetailedByTheirId() {
        Answer<GoogleSearchResponse<GoogleSearchResult>> found = new Answer<>();
        // The location is passed as a single "latitude,longitude" string, followed by the language
        // and the place type.
        GoogleMapsClient.getInstance(app).searchPlaces("48.8566,2.3522", "en", "hospital", found);
        found.await();
        assertEquals("OK", found.data.getStatus());
        GoogleSearchResult hospital = found.data.getResults().get(0);
        assertTrue(hospital.getName(), hospital.getName().contains("Hôpital"));

        Answer<GooglePlaceDetailsResponse<GoogleDetailsResult>> details = new Answer<>();
        // The first search result's place id is what links the search to the details call.
        GoogleMapsClient.getInstance(app).getPlaceDetails(hospital.getPlaceId(), "en", details);
        details.await();
        assertTrue(details.data.getResult().getFormattedAddress().contains("Paris"));
    }
}
