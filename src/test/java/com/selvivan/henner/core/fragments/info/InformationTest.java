/*
 * Opens the useful-information hub for a logged-in member through hub, then checks each screen it
 * leads to: the glossary, the FAQ and its search, the presentation, the terms of use and the
 * helpline call. Pages opened in web views are checked through page, which fetches the URL the web
 * view last loaded and matches the HTML. Screenshots are saved under DIR along the way.
 */
package com.selvivan.henner.core.fragments.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.testing.Main;
import com.selvivan.henner.testing.Member;
import com.selvivan.henner.testing.Screens;
import com.selvivan.henner.testing.Ui;
import com.selvivan.henner.uhcglobal.activities.MainActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The useful-information hub and the screens it opens, with the content of the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InformationTest {

    /**
     * Screenshots go to the directory named by the screens.dir system property, or to
     * target/screens when it is unset, in its information subfolder.
     */
    static final File DIR = new File(System.getProperty("screens.dir", "target/screens"), "information");

    /** The page the web view of the screen on top loaded, as the stand-in serves it. */
    static String page(Activity activity, int webViewId) throws IOException {
        // The web view's shadow only records the last URL requested. The URL is then opened again
        // with java.net.URL and its whole body is read as UTF-8, so it must be reachable from the
        // test's JVM.
        String url = shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
        assertNotNull("nothing loaded", url);
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static MainActivity hub() throws Exception {
        MainActivity main = (MainActivity) Member.logIn();
        // showInformation is called directly instead of tapping through menus, and settling lets
        // the screen appear before the toolbar title is checked.
        main.showInformation();
        Ui.settle(main);
        assertEquals("Information", Main.title(main));
        return main;
    }

    @Test
    public void theGlossaryListsTheTermsUnderTheirLettersAndOpensOne() throws Exception {
        MainActivity main = hub();
        Ui.click(main, "Glossary");
        assertEquals("Glossary", Main.title(main));
        List<String> shown = Ui.texts(main);
        Screens.save(main, DIR, "glossary");
        int d = shown.indexOf("D");
        // indexOf gives -1 for a missing letter, so the B >= 0 check proves B is shown, and d > B
        // puts D after it. If D were missing, d would be -1 and the check fails.
        assertTrue(shown.toString(), d > shown.indexOf("B") && shown.indexOf("B") >= 0);
        // The two terms must follow the D header directly and in alphabetical order, for example
        // [.., D, Deductible.., Direct billing..].
        assertTrue(shown.toString(), shown.get(d + 1).startsWith("Deductible") && shown.get(d + 2).startsWith("Direct billing"));
        assertTrue(shown.toString(), shown.get(shown.indexOf("P") + 1).startsWith("Prior agreement"));

        Ui.click(main, "Prior agreement");
        // The term opens in the detail web view, and its page heading is matched.
        assertTrue(page(main, R.id.wv_webview_detail).contains("<h1>Prior agreement: approval needed"));
    }

    @Test
    public void theFaqSearchNarrowsTheQuestionsAndOpensThePickedAnswer() throws Exception {
        MainActivity main = hub();
        Ui.click(main, "FAQ");
        assertEquals("FAQ", Main.title(main));
        assertTrue(Ui.screen(main), Ui.screen(main).contains("How do I find a doctor abroad?"));
        Ui.click(main, "Search");
        AutoCompleteTextView search = main.findViewById(R.id.actv_faq_search);
        search.setText("change");
        // Typing filters the suggestions, and settling lets the filter finish before the adapter
        // is counted.
        Ui.settle(main);
        List<String> suggestions = new ArrayList<>();
        // Every suggestion is collected as text so the whole list can be compared at once; exactly
        // one question must match "change".
        for (int i = 0; i < search.getAdapter().getCount(); i++) {
            suggestions.add(String.valueOf(search.getAdapter().getItem(i)));
        }
        assertEquals("[How do I change my password?]", suggestions.toString());
        Screens.save(main, DIR, "faq-search");
        // The user taps the suggestion in the list that drops down (the window of a test has no focus)
        Main.pick(main, search, 0);
        assertTrue(page(main, R.id.wv_webview_detail).contains("<h1>How do I change my password?"));
    }

    @Test
    public void thePresentationTheTermsOfUseAndTheHelplinesOpen() throws Exception {
        MainActivity main = hub();
        Screens.save(main, DIR, "hub");
        Ui.click(main, "Presentation");
        // The presentation loads in its own web view, not in the detail one.
        assertTrue(page(main, R.id.wv_henner_presentation).contains("<h1>Discover the app"));
        main.onBackPressed();
        Ui.settle(main);

        Ui.click(main, "Terms of use for members");
        assertTrue(page(main, R.id.wv_webview_detail).contains("<h1>Terms of use for members"));
        main.onBackPressed();
        Ui.settle(main);

        // CALL_PHONE is granted before Call is tapped, and the started intent must be ACTION_CALL
        // carrying the helpline's tel: URI.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Ui.click(main, "Call");
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+33 1 00 00 00 02", call.getData().toString());
    }
}
