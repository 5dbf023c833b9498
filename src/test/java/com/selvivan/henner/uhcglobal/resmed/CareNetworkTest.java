/*
 * Robolectric tests for the care network tab, run against StandIn with the PlayServicesLocation
 * shadow. They cover the country-required partner search, the partner list and its swipe actions,
 * favourites, details and guide PDF, the partner map, the nearby-places fallback when an area has
 * no partners, the category lists of other professionals, and the partner-network openers. Each
 * test reaches the tab through careNetworkTab(), which first clears the shared selection in
 * SessionManager. Form fields are filled through pick(), which taps a row of the only visible
 * ListView. closeScreens() finishes every screen after each test.
 */
package com.selvivan.henner.uhcglobal.resmed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.networkCare.NetworkCare;
import com.selvivan.henner.core.models.referenceTable.Country;
import com.selvivan.henner.core.models.referenceTable.ReferenceTable;
import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.core.network.response.AuthenticateResponse;
import com.selvivan.henner.core.network.response.MemberInformationsResponse;
import com.selvivan.henner.core.session.SessionDataKt;
import com.selvivan.henner.testing.Answer;
import com.selvivan.henner.testing.Main;
import com.selvivan.henner.testing.Maps;
import com.selvivan.henner.testing.Member;
import com.selvivan.henner.testing.PlayServicesLocation;
import com.selvivan.henner.testing.Screens;
import com.selvivan.henner.testing.StandIn;
import com.selvivan.henner.testing.Ui;
import com.selvivan.henner.uhcglobal.R;
import com.selvivan.henner.uhcglobal.activities.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The care network: the tab's cards and favourites, the ResMed partner search, list, map and
 * details, the nearby-places fallback, and the other professionals' categories.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PlayServicesLocation.class)
public class CareNetworkTest {

    /**
     * The screens.dir property when set, else target/screens, with a care-network folder added.
     */
    private static final File DIR = new File(System.getProperty("screens.dir", "target/screens"), "care-network");

    @After
    public void closeScreens() {
        // Finishing every screen after each test keeps activities from one test out of the next.
        Screens.finishAll();
    }

    @Test
    public void searchNeedsACountryThenListsTheAreasPartnersNetworkFirst() throws Exception {
        MainActivity main = careNetworkTab(Member.logIn());
        Ui.click(main, "Worldwide care network");

        Ui.click(main, "Search");
        // Searching with an empty country puts the empty-field error on the country field and
        // opens no result list.
        assertEquals(main.getString(R.string.global_empty_field), field(main, R.id.cftv_country).getError());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ResMedListFragment"));

        searchSingapore(main);
        List<String> screen = Ui.texts(main);
        assertTrue(screen.toString(), screen.contains("Singapore, Singapore"));
        // the network's own card, a placeholder, then the two partners of the chosen specialities
        assertTrue(screen.toString(), screen.contains("3 results"));
        // assertInOrder checks that the texts appear in this order on screen, with the network's
        // card first.
        Ui.assertInOrder(screen, "ResMed international network", "Hospital Raffles Hospital", "Doctor Dr Tan Medical Clinic");
        // Only partners of the two chosen specialities are listed.
        assertNull(Ui.find(main, "Guardian Pharmacy"));
        // When partners are found, the map-search fallback button is not shown.
        assertNull(Ui.find(main, main.getString(R.string.resmed_google_map_button)));

        // back on the search, Reset empties it and the country still offers its cities
        main.onBackPressed();
        // Idling lets the back navigation finish before Reset is looked up.
        Ui.idle();
        Ui.click(main, "Reset");
        assertEquals("", field(main, R.id.cftv_country).getText().toString());
        assertEquals("", field(main, R.id.cftv_speciality).getText().toString());
        pickCountry(main, "Singapore");
        field(main, R.id.cftv_city).performClick();
        ListView cities = shownList(main);
        // A single row proves that the cities were reloaded for the country picked again after
        // Reset.
        assertEquals(1, cities.getCount());
        assertEquals("Singapore", cities.getItemAtPosition(0));
    }

    @Test
    public void partnerCardsCallGoAndKeepAFavouriteWhoseDetailsGiveItsGuide() throws Exception {
        MainActivity main = careNetworkTab(Member.logIn());
        assertNotNull(Ui.find(main, "No favourites"));
        Ui.click(main, "Worldwide care network");
        searchSingapore(main);

        View raffles = card(main, "Raffles Hospital");
        swipeLeft(raffles);
        // After the swipe, the front container has moved left by more than the call button's
        // width, which uncovers the button.
        assertTrue(raffles.findViewById(R.id.rl_container).getTranslationX() < -raffles.findViewById(R.id.button_call).getWidth());
        // ACTION_CALL is used directly, so the permission is granted before the button is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        raffles.findViewById(R.id.button_call).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+65 6311 1111", call.getData().toString());
        raffles.findViewById(R.id.button_go).performClick();
        // The geo Uri gives 0,0 as the map position and puts the partner's coordinates in the q
        // query.
        assertEquals("geo:0,0?q=1.3006,103.8558", shadowOf(main).getNextStartedActivity().getData().toString());
        raffles.findViewById(R.id.cb_favourite).performClick();

        // back to the tab: its favourites hold the partner
        main.onBackPressed();
        Ui.settle(main);
        // Two backs close the details and then the search, returning to the tab, where the
        // favourite must now be listed.
        main.onBackPressed();
        Main.frames(main);
        assertNull(Ui.find(main, "No favourites"));
        Ui.click(main, "Raffles Hospital");
        Ui.assertInOrder(Ui.texts(main), "Hospital Raffles Hospital", "585 North Bridge Road 188770 Singapore", "+65 6311 1111",
                "https://rm-sg-01.example.com");
        // The details screen shows the favourite set from the list card as checked.
        assertTrue(((CheckBox) main.findViewById(R.id.cb_favourite)).isChecked());
        Ui.click(main, "More information");
        Ui.assertInOrder(Ui.texts(main), "Direct billing", "English\nMandarin", "Cardiology\nOncology");

        Ui.click(main, "Document");
        Intent pdf = shadowOf(main).getNextStartedActivity();
        assertEquals("application/pdf", pdf.getType());
        // The guide is saved in the files directory under the partner's id and opened with an
        // application/pdf intent whose Uri ends with that file name.
        File guide = new File(main.getFilesDir(), "rm-sg-01-guide.pdf");
        assertTrue(pdf.getData().toString(), pdf.getData().toString().endsWith("rm-sg-01-guide.pdf"));
        assertTrue(new String(Files.readAllBytes(guide.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    @Test
    public void partnerMapPinsThePartnersAndOpensTheTappedOne() throws Exception {
        MainActivity main = careNetworkTab(Member.logIn());
        Ui.click(main, "Worldwide care network");
        searchSingapore(main);

        menu(main, R.id.map);
        View map = Maps.view(main, R.id.map_fragment);
        Screens.save(main, DIR, "map");
        List<Point> pins = Maps.pins(map);
        // The list shows 3 results, but only the two partners are pinned; the network's own card
        // has no pin.
        assertEquals(2, pins.size());
        // The summary card stays hidden until a pin is tapped.
        assertEquals(View.GONE, main.findViewById(R.id.rl_container_cardview).getVisibility());
        Maps.tap(map, pins.get(0));
        String name = field(main, R.id.cftv_name_carte_ps_cardview).getText().toString();
        // Either partner is accepted because which one pins.get(0) falls on is not fixed.
        assertTrue(name, name.equals("Hospital Raffles Hospital") || name.equals("Doctor Dr Tan Medical Clinic"));
        main.findViewById(R.id.rl_container_cardview).performClick();
        Ui.idle();
        // Tapping the summary card opens the details of the same partner.
        assertEquals(name, field(main, R.id.cftv_carte_ps_detail_name).getText().toString());

        // from the map, List goes back to the partners
        main.onBackPressed();
        Ui.idle();
        menu(main, R.id.list);
        // The list fragment comes back with its 3 results, so switching to the map did not lose
        // the search.
        assertNotNull(Ui.find(main, "3 results"));
    }

    @Test
    public void anAreaWithoutPartnersOffersTheNearbySearchWhosePlacesOpen() throws Exception {
        MainActivity main = careNetworkTab(Member.logIn());
        Ui.click(main, "Worldwide care network");
        pickCountry(main, "United States");
        Ui.click(main, "Search");
        // The search is asynchronous; the test waits for the zero-result list, which offers the
        // nearby-search button.
        StandIn.idleUntil(() -> Ui.find(main, "0 results") != null);

        // the device is in Paris
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE);
        LocationManager locations = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled and a fix is simulated so the nearby search has a device position to
        // search around.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location paris = new Location(LocationManager.GPS_PROVIDER);
        paris.setLatitude(48.8566);
        paris.setLongitude(2.3522);
        paris.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(paris);

        Ui.click(main, main.getString(R.string.resmed_google_map_button));
        View map = Maps.view(main, R.id.map_fragment);
        // Places load asynchronously; the test waits until exactly one pin is drawn.
        StandIn.idleUntil(() -> Maps.pins(map).size() == 1);
        Maps.tap(map, Maps.pins(map).get(0));
        StandIn.idleUntil(() -> field(main, R.id.cftv_name_carte_ps_cardview).getVisibility() == View.VISIBLE);
        assertEquals("Cabinet Médical Rivoli", field(main, R.id.cftv_name_carte_ps_cardview).getText().toString());
        // The distance is shown rounded to one decimal in kilometres.
        assertEquals("1.2 km", field(main, R.id.cftv_distance_carte_ps_cardview).getText().toString());

        main.findViewById(R.id.rl_container_cardview).performClick();
        Ui.idle();
        // the stand-in's surgery opens from 8:00 to 19:00 except on Sundays
        LocalDateTime now = LocalDateTime.now();
        // The expected label is computed from the device clock, so the test passes at any hour: a
        // Sunday, or a time before 8:00 or from 19:00, gives Closed now.
        String hours = now.getDayOfWeek() != DayOfWeek.SUNDAY && now.getHour() >= 8 && now.getHour() < 19 ? "Open now" : "Closed now";
        Ui.assertInOrder(Ui.texts(main), "Cabinet Médical Rivoli", hours, "10 Rue de Rivoli, 75001 Paris, France",
                "+33 1 40 00 00 08");
        Ui.click(main, "Call");
        assertEquals("tel:+33 1 40 00 00 08", shadowOf(main).getNextStartedActivity().getData().toString());
    }

    @Test
    public void otherProfessionalsAreFoundByCategoryOnAListAndAMap() throws Exception {
        MainActivity main = careNetworkTab(Member.logIn());
        Ui.click(main, "Other health professionals");
        Ui.assertInOrder(Ui.texts(main), "General practitioners", "Hospitals", "Pharmacies", "Physiotherapists", "Specialists");
        Ui.click(main, "General practitioners");
        // The category's results load asynchronously; the test waits for the count to show.
        StandIn.idleUntil(() -> Ui.find(main, "2 results") != null);
        Ui.assertInOrder(Ui.texts(main), "Dr Claire Bernard", "10 rue de Rivoli 75001 Paris", "Dr James Wilson", "15 Harley Street W1G 9QQ London");

        Ui.click(main, "Dr James Wilson");
        Ui.assertInOrder(Ui.texts(main), "Dr James Wilson", "General practitioners", "15 Harley Street W1G 9QQ London", "+44 20 7000 0010");
        main.onBackPressed();
        Ui.idle();

        menu(main, R.id.map);
        View map = Maps.view(main, R.id.map_fragment);
        Screens.save(main, DIR, "professionals-map");
        List<Point> pins = Maps.pins(map);
        assertEquals(2, pins.size());
        // The second pin is tapped; the test then checks only that the coordinates of whichever
        // professional it opens survive parcelling.
        Maps.tap(map, pins.get(1));
        main.findViewById(R.id.rl_container_cardview).performClick();
        Ui.idle();
        // The details fragment keeps its NetworkCare in its arguments, under a key equal to the
        // fragment's tag.
        NetworkCare care = main.getSupportFragmentManager().findFragmentByTag("networkCareDetailsFragment")
                .getArguments().getParcelable("networkCareDetailsFragment");
        // As Android hands the screen's care on when it saves the screen: through a Parcel
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(care, 0);
        // Rewinding to 0 is needed so the read starts at the written data instead of at the end of
        // the parcel.
        parcel.setDataPosition(0);
        NetworkCare copy = parcel.readParcelable(NetworkCare.class.getClassLoader());
        // Non-null coordinates keep the equality below from passing trivially when both values are
        // null.
        assertNotNull(care.getCoordinates());
        assertEquals(care.getCoordinates(), copy.getCoordinates());
    }

    @Test
    public void partnerNetworksOpenTheirOwnSearches() throws Exception {
        // the app's grid offers no Santéclair or Kalixia card: the main screen's own openers
        MainActivity main = careNetworkTab(Member.logIn());
        // MainActivity's opener builds the search URL asynchronously; the member's number goes in
        // its affilie parameter.
        main.openSanteClair();
        StandIn.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("https://santeclair.example.com/?affilie=10000001", shadowOf(main).getNextStartedActivity().getData().toString());

        main.openKalixia();
        // The second opener first shows its own list of categories; Pharmacies then opens a URL
        // with the PHA category code and a key derived from the member.
        StandIn.idleUntil(() -> Ui.find(main, "Laboratories") != null);
        Ui.click(main, "Pharmacies");
        assertEquals("https://kalixia.example.com/search?apiKey=kalixia-10000001&category=PHA",
                shadowOf(main).getNextStartedActivity().getData().toString());
    }

    @Test
    public void aPlanWithoutCareNetworksShowsTheyAreNotAvailable() throws Exception {
        StandIn.start();
        // The session is built without the login screen: the reference table, the authentication
        // of a second member whose plan has no care networks, then that member's information. Each
        // answer is awaited and stored before the next call, and MainActivity is then launched
        // directly on that session.
        Context app = RuntimeEnvironment.getApplication();
        SessionManager session = SessionManager.getInstance();
        Answer<ReferenceTable> table = new Answer<>();
        HennerNetApiClient.getInstance(app).getFullReferenceTable(table);
        session.setReferenceTable(table.await().data);
        Answer<AuthenticateResponse> auth = new Answer<>();
        HennerNetApiClient.getInstance(app).authenticate("en", "20000001", "Secret123", "12/04/1985", auth);
        SessionDataKt.setSessionDataFromAuthenticateResponse(session, auth.await().data);
        Answer<MemberInformationsResponse> infos = new Answer<>();
        HennerNetApiClient.getInstance(app).getMemberInformations(infos);
        SessionDataKt.setSessionDataFromMemberInformationsResponse(session, infos.await().data);
        MainActivity main = careNetworkTab(Screens.launch(new Intent(app, MainActivity.class)));

        assertNotNull(Ui.find(main, "Not available"));
        // The unavailable notice replaces the network's entry, which must be absent.
        assertNull(Ui.find(main, "Worldwide care network"));
    }

    // ---------------------------------------------------------------- steps

    /** The care-network tab. */
    private static MainActivity careNetworkTab(Activity activity) {
        MainActivity main = (MainActivity) activity;
        // as in a new process, no search is selected yet
        SessionManager.getInstance().resetSelection();
        Main.tab(main, "Care network");
        return main;
    }

    /** Singapore, its city, hospitals and doctors, searched. */
    private static void searchSingapore(MainActivity main) {
        pickCountry(main, "Singapore");
        field(main, R.id.cftv_city).performClick();
        pick(main, "Singapore");
        field(main, R.id.cftv_speciality).performClick();
        pick(main, "Hospital");
        pick(main, "Doctor");
        Ui.click(main, "Select");
        // The field lists the picks as Doctor then Hospital, not in the order they were tapped.
        assertEquals("Doctor\nHospital", field(main, R.id.cftv_speciality).getText().toString());
        Ui.click(main, "Search");
        // The search is asynchronous; it is done once the list fragment is added under its tag.
        StandIn.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("ResMedListFragment") != null);
    }

    private static void pickCountry(MainActivity main, String country) {
        field(main, R.id.cftv_country).performClick();
        pick(main, country);
        // Checking the field's text makes a pick that did not close the list, or chose another
        // row, fail at once.
        assertEquals(country, field(main, R.id.cftv_country).getText().toString());
    }

    private static TextView field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Taps the row of the shown list whose text is given. */
    private static void pick(Activity activity, String text) {
        ListView list = shownList(activity);
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            // Country rows are matched by their label and other rows by String.valueOf, so plain
            // string adapters work too.
            String label = item instanceof Country ? ((Country) item).getLabel() : String.valueOf(item);
            if (label.equals(text)) {
                // ListView holds views only for visible rows, so the adapter position is turned
                // into a child index by subtracting the first visible position.
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
                Ui.idle();
                return;
            }
        }
        // Reached when no row's label equals the text.
        throw new AssertionError("no " + text + " in the list");
    }

    private static ListView shownList(Activity activity) {
        // Idling first lets a popup that was just opened attach and lay out before the views are
        // scanned.
        Ui.idle();
        List<ListView> lists = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), ListView.class, lists);
        // Exactly one visible ListView must be found, so a second open list fails the test instead
        // of being picked from.
        assertEquals(1, lists.size());
        return lists.get(0);
    }

    private static <V> void collect(View view, Class<V> type, List<V> found) {
        // Views that are not VISIBLE are skipped with their whole subtree, so lists left hidden
        // are not counted.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** The list card (item view) that shows this name. */
    private static View card(Activity activity, String name) {
        View view = Ui.find(activity, name);
        assertNotNull(name, view);
        // Climbs from the text until the parent is the RecyclerView, which makes the current view
        // the item view; a name outside the list fails when the climb leaves the view tree.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A finger swiping the card from right to left, which uncovers its actions. */
    private static void swipeLeft(View card) {
        RecyclerView list = (RecyclerView) card.getParent();
        // The swipe runs along the card's vertical middle, in RecyclerView coordinates.
        int y = card.getTop() + card.getHeight() / 2;
        long now = SystemClock.uptimeMillis();
        // The points go from 20 to 400 px inside the card's right edge, a travel of 380 px. With a
        // 720 px card (360dp at xhdpi) they are 700, 660, 580, 460 and 320.
        int[] xs = {card.getWidth() - 20, card.getWidth() - 60, card.getWidth() - 140, card.getWidth() - 260, card.getWidth() - 400};
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        for (int i = 1; i < xs.length; i++) {
            // The moves are 20 ms apart, at 20 to 80 ms, and the finger lifts at 120 ms at the
            // last x.
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, xs[i], y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, xs[xs.length - 1], y, 0));
        // the card slides open
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static void menu(MainActivity main, int itemId) {
        Toolbar toolbar = main.findViewById(R.id.toolbar_main);
        // performIdentifierAction returns true only when the item exists and is handled, so a
        // missing menu item fails here.
        assertTrue(toolbar.getMenu().performIdentifierAction(itemId, 0));
        Ui.idle();
    }
}
