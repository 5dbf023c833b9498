/*
 * Covers the health news and quizzes of the health tab and the consents that gate them, with each
 * test starting from frenchHealthTab. Each list first shows its terms, and the consent switch
 * followed by Next reaches the content. A picked item opens in the detail web view, whose last
 * loaded URL is checked. Withdrawing the news consent in the account settings must bring the terms
 * back on the next visit.
 */
package com.selvivan.henner.core.fragments.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.testing.Main;
import com.selvivan.henner.testing.Member;
import com.selvivan.henner.testing.Screens;
import com.selvivan.henner.testing.Ui;
import com.selvivan.henner.uhcglobal.activities.MainActivity;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Health news and quizzes from the content back end, and the health settings' consents. The hub
 * offers news and quizzes to members whose session language is French.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HealthNewsTest {

    @After
    public void closeScreens() {
        Screens.finishAll();
    }

    @Test
    public void newsAreListedByCategorySearchedAndRead() throws Exception {
        MainActivity main = frenchHealthTab();
        Ui.click(main, "Health news");
        assertNotNull(Ui.find(main, "Activate health news"));
        Ui.click(main, R.id.sc_enable_news);
        Ui.click(main, R.id.b_next);

        // Articles are grouped under category headers, and one article can appear under two of
        // them, as "Vaccines before you travel" does under Health tips and Travel.
        Ui.assertInOrder(Ui.texts(main), "Health tips", "Staying healthy in hot climates", "Vaccines before you travel", "Jet lag: five tips",
                "Travel", "Vaccines before you travel", "News", "New partner hospitals in Singapore");

        Ui.click(main, R.id.ctv_news_search);
        AutoCompleteTextView search = main.findViewById(R.id.actv_faq_search);
        Ui.type(main, "Search", "tips");
        // Each query must leave exactly one suggestion in the search adapter.
        assertEquals(1, search.getAdapter().getCount());
        Ui.type(main, "Search", "vacc");
        assertEquals(1, search.getAdapter().getCount());
        // Picking a suggestion opens that article by its identifier in the detail web view, under
        // the news detail title.
        Ui.choose(main, R.id.actv_faq_search, "Vaccines before you travel");
        WebView page = main.findViewById(R.id.wv_webview_detail);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().endsWith("/content/pages/posts/302"));
        assertEquals(main.getString(R.string.main_toolbar_new_detail_title), Main.title(main));
    }

    @Test
    public void quizzesAreListedNewestFirstAndPlayed() throws Exception {
        MainActivity main = frenchHealthTab();
        Ui.click(main, "Health quizzes");
        Ui.click(main, R.id.sc_enable_news);
        Ui.click(main, R.id.b_next);
        // Quizzes are expected newest first.
        Ui.assertInOrder(Ui.texts(main), "Are you sun smart?", "Travel vaccines", "Sleep well");

        Ui.click(main, "Travel vaccines");
        WebView page = main.findViewById(R.id.wv_webview_detail);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().endsWith("/content/pages/quizz/202"));
        // The quiz page is loaded in a web view whose settings must have JavaScript enabled.
        assertTrue(page.getSettings().getJavaScriptEnabled());

        // back on the hub, the quiz card counts them
        main.onBackPressed();
        Ui.settle(main);
        main.onBackPressed();
        Main.frames(main);
        // The card counts the three quizzes listed above.
        assertNotNull(Ui.find(main, "3 quizzes"));
    }

    @Test
    public void withdrawnConsentsLeadBackToTheTerms() throws Exception {
        MainActivity main = frenchHealthTab();
        Ui.click(main, "Health news");
        Ui.click(main, R.id.sc_enable_news);
        Ui.click(main, R.id.b_next);
        // Back leaves the news list once the consent is given, so the account tab can be reached.
        main.onBackPressed();
        Ui.settle(main);

        Main.tab(main, "Account");
        Ui.click(main, R.id.iv_account_settings);
        Ui.click(main, main.getString(R.string.settings_item_medical_details));
        CompoundButton news = main.findViewById(R.id.sc_enable_news);
        assertTrue(news.isChecked());
        // Only the news consent was given, so the quiz switch must be off.
        assertFalse(((CompoundButton) main.findViewById(R.id.sc_enable_quizz)).isChecked());
        Ui.click(main, R.id.sc_enable_news);
        assertFalse(news.isChecked());

        // The health tab is selected by its index, so 3 must stay in step with the tab order.
        main.selectTab(3);
        Main.frames(main);
        Ui.click(main, "Health news");
        assertNotNull(Ui.find(main, "Activate health news"));
        // With the consent withdrawn, the terms return and no article is listed.
        assertNull(Ui.find(main, "Staying healthy in hot climates"));
    }

    // ---------------------------------------------------------------- steps

    /** The health tab of a member who uses the app in French. */
    private static MainActivity frenchHealthTab() throws Exception {
        MainActivity main = (MainActivity) Member.logIn();
        // The language is set before the health tab is opened, so the tab is built with French as
        // the session language.
        SessionManager.getInstance().setAppLanguage(main.getString(R.string.language_key_french));
        Main.tab(main, "Health");
        return main;
    }
}
