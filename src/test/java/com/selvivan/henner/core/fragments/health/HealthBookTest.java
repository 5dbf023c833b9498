/*
 * Walks through the health book of the health tab on a fixed 360x640dp xhdpi screen with native
 * graphics, so bitmaps are really drawn. Each test logs a member in and reaches the book through
 * healthTab or healthBook. It drives the forms with press, which scrolls a button into view before
 * tapping it, and reads results through field and picture. takePhotoAndCrop answers the camera and
 * crop requests that the app starts, so permissions must be granted before a photo control is
 * pressed. closeScreens runs after every test so that no activity carries over into the next one.
 */
package com.selvivan.henner.core.fragments.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.testing.Main;
import com.selvivan.henner.testing.Member;
import com.selvivan.henner.testing.Screens;
import com.selvivan.henner.testing.StandIn;
import com.selvivan.henner.testing.Ui;
import com.selvivan.henner.uhcglobal.activities.MainActivity;

import java.io.OutputStream;
import java.util.List;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The health book of the health tab: its terms, the profile (with a photo taken and cropped), the
 * record, and the vaccines, treatments and allergies kept on the device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HealthBookTest {

    @After
    public void closeScreens() {
        Screens.finishAll();
    }

    @Test
    public void theBookIsActivatedWithAProfileWhosePhotoIsTakenAndCropped() throws Exception {
        MainActivity main = healthTab();
        Ui.click(main, "Health book");
        assertNotNull(Ui.find(main, "Activate my health book"));
        // The consent switch on the terms screen must be on before Next moves on to the profile
        // form.
        Ui.click(main, R.id.sc_enable_news);
        Ui.click(main, R.id.b_next);

        // the profile asks for the names and the birth date
        press(main, R.id.lb_save);
        assertEquals(main.getString(R.string.health_profile_edit_error_field_empty), field(main, R.id.cet_health_profile_lastname).getError());
        assertNotNull(field(main, R.id.ctv_health_profile_birthdate).getError());
        Ui.type(main, "Last name", "Dupont");
        Ui.type(main, "First name", "Jean");
        Ui.click(main, R.id.ctv_health_profile_birthdate);
        // The field must then read "14/03/1978", so pickDate takes a one-based month here and the
        // field shows day/month/year.
        Ui.pickDate(main, 1978, 3, 14);
        assertEquals("14/03/1978", field(main, R.id.ctv_health_profile_birthdate).getText().toString());
        // The height is typed as 180, and the record must later show it as "1.80".
        Ui.type(main, "Height", "180");

        // a photo from the camera, cropped
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        press(main, R.id.rl_profile_pictures);
        takePhotoAndCrop(main);
        // The bitmap only appears after the crop result has been handled, so the test polls until
        // the image view holds a BitmapDrawable rather than initials.
        StandIn.idleUntil(() -> picture(main, R.id.iv_profil_picture) != null);

        press(main, R.id.lb_save);
        assertTrue(Ui.texts(main).contains("Jean Dupont"));
        Ui.click(main, "Profile");
        List<String> record = Ui.texts(main);
        // The expected age is the number of years since 1978, minus one while today is still
        // before 14 March of this year. For example, on 1 March 2025 it is 2025 - 1978 - 1 = 46,
        // and from 14 March 2025 it is 47.
        String age = String.valueOf(new LocalDate().getYear() - 1978 - (new LocalDate().isBefore(new LocalDate().withMonthOfYear(3).withDayOfMonth(14)) ? 1 : 0));
        assertTrue(record.toString(), record.contains(age));
        assertTrue(record.toString(), record.contains("1.80"));
        // The record screen has its own image view, which must show the saved photo as well.
        StandIn.idleUntil(() -> picture(main, R.id.iv_picture_health) != null);
    }

    @Test
    public void vaccinesAndTreatmentsAddedAreListedWhenTheAppOpensAgain() throws Exception {
        MainActivity main = healthBook();
        Ui.click(main, "Vaccines");
        // A new book holds no vaccines. The counter is checked in the singular here and in the
        // plural once two are added.
        assertNotNull(Ui.find(main, "0 vaccine"));
        Ui.click(main, R.id.fab_add);
        Ui.type(main, "Name", "Tetanus");
        Ui.click(main, R.id.cftv_vaccins_date);
        Ui.pickDate(main, 2020, 5, 12);
        press(main, R.id.lb_save);
        Ui.click(main, R.id.fab_add);
        // The second vaccine is saved without any date, so a date is optional when no reminder is
        // set.
        Ui.type(main, "Name", "Yellow fever");
        press(main, R.id.lb_save);
        assertNotNull(Ui.find(main, "2 vaccines"));
        // Back leaves the vaccine list for the book, so that the treatments entry can be clicked.
        main.onBackPressed();
        Ui.settle(main);

        // The treatment's photo goes through the same camera and crop path, which needs these
        // grants first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.click(main, "Treatments");
        Ui.click(main, R.id.fab_add);
        Ui.type(main, "Name", "Amoxicillin");
        // The second entry of the frequency array is picked, and the same entry is expected in the
        // list later, so both lookups must use the same index.
        Ui.choose(main, R.id.bs_treatment_frequency, main.getResources().getStringArray(R.array.treatments_frequency)[1]);
        Ui.click(main, "Add a photo");
        takePhotoAndCrop(main);
        assertNotNull(Ui.find(main, "See the photo"));
        press(main, R.id.lb_save);

        // the app opened again: both lists come back from the device
        main.finish();
        // Finishing the first activity and launching a new MainActivity shows that both lists are
        // read back from the device rather than kept in the first activity.
        MainActivity again = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Main.tab(again, "Health");
        Ui.click(again, "Health book");
        Ui.click(again, "Vaccines");
        // Tetanus is listed with its date, and Yellow fever follows it without one.
        Ui.assertInOrder(Ui.texts(again), "2 vaccines", "Tetanus", "12/05/2020", "Yellow fever");
        Ui.click(again, "Tetanus");
        // Removing an entry from its edit screen lowers the count to one and drops the entry from
        // the list.
        press(again, R.id.lb_remove);
        assertNotNull(Ui.find(again, "1 vaccine"));
        assertNull(Ui.find(again, "Tetanus"));
        again.onBackPressed();
        Ui.settle(again);
        Ui.click(again, "Treatments");
        Ui.assertInOrder(Ui.texts(again), "1 treatment", "Amoxicillin", main.getResources().getStringArray(R.array.treatments_frequency)[1]);
        Ui.click(again, "Amoxicillin");
        Ui.click(again, "See the photo");
        // The treatment's photo must still load in the relaunched app.
        StandIn.idleUntil(() -> picture(again, R.id.iv_treatment_picture) != null);
    }

    @Test
    public void formsRefuseWhatTheyCheck() throws Exception {
        MainActivity main = healthBook();
        String required = main.getString(R.string.health_profile_edit_error_field_empty);

        Ui.click(main, "Vaccines");
        Ui.click(main, R.id.fab_add);
        press(main, R.id.lb_save);
        // An empty vaccine name is refused with the same shared error string the profile uses.
        assertEquals(required, field(main, R.id.cet_vaccins_name).getError());
        // a reminder needs a first shot that comes before it
        Ui.type(main, "Name", "Rabies");
        Ui.click(main, R.id.cftv_vaccins_date_reminder);
        Ui.pickDate(main, 2024, 1, 10);
        press(main, R.id.lb_save);
        assertEquals(main.getString(R.string.vaccins_error_date_empty), Ui.toast());
        Ui.click(main, R.id.cftv_vaccins_date);
        // A first shot on 10 February falls after the reminder of 10 January, so a different toast
        // refuses it.
        Ui.pickDate(main, 2024, 2, 10);
        press(main, R.id.lb_save);
        assertEquals(main.getString(R.string.vaccins_error_date_incorrect), Ui.toast());
        // Both refusals leave the add form open.
        assertNotNull(Ui.find(main, "Add a vaccine"));
        main.onBackPressed();
        Ui.settle(main);
        // The first back leaves the add form, and this second one leaves the vaccine list.
        main.onBackPressed();
        Ui.settle(main);

        Ui.click(main, "Treatments");
        Ui.click(main, R.id.fab_add);
        Ui.type(main, "Name", "Ibuprofen");
        Ui.click(main, R.id.cftv_treatment_date_start);
        Ui.pickDate(main, 2024, 3, 10);
        press(main, R.id.lb_save);
        // Only the start date has been picked, and saving is refused with a toast.
        assertEquals(main.getString(R.string.treatment_error_date_empty_start), Ui.toast());
        Ui.click(main, R.id.cftv_treatment_date_end);
        Ui.pickDate(main, 2024, 3, 1);
        press(main, R.id.lb_save);
        // An end on 1 March before a start on 10 March is refused with the incorrect-dates toast.
        assertEquals(main.getString(R.string.treatments_error_date_incorrect), Ui.toast());
        main.onBackPressed();
        Ui.settle(main);
        main.onBackPressed();
        Ui.settle(main);

        Ui.click(main, "Allergies");
        Ui.click(main, R.id.fab_add);
        press(main, R.id.lb_save);
        // The allergy form requires both a category and a description, and each one gets the
        // shared error.
        assertEquals(required, field(main, R.id.bs_allergy_select_a_category).getError());
        assertEquals(required, field(main, R.id.cet_allergy_description).getError());
    }

    @Test
    public void allergiesAreListedInTheirCategoryAndEdited() throws Exception {
        MainActivity main = healthBook();
        Ui.click(main, "Allergies");
        Ui.click(main, "Food");
        Ui.click(main, R.id.fab_add);
        // The form requires a category, yet only the description is typed here, so adding from
        // inside Food must supply that category.
        Ui.type(main, "Description", "Peanuts");
        press(main, R.id.lb_save);
        Ui.click(main, R.id.fab_add);
        Ui.type(main, "Description", "Shellfish");
        press(main, R.id.lb_save);
        Ui.assertInOrder(Ui.texts(main), "Peanuts", "Shellfish");

        // Tapping a listed allergy opens it for editing, and saving replaces its description
        // without changing its place in the list.
        Ui.click(main, "Peanuts");
        Ui.type(main, "Description", "Peanuts and almonds");
        press(main, R.id.lb_save);
        Ui.assertInOrder(Ui.texts(main), "Peanuts and almonds", "Shellfish");
        main.onBackPressed();
        Ui.settle(main);
        Ui.click(main, "Pollen");
        // Entries added under Food must not appear under Pollen.
        assertNull(Ui.find(main, "Shellfish"));
    }

    // ---------------------------------------------------------------- steps

    private static MainActivity healthTab() throws Exception {
        MainActivity main = (MainActivity) Member.logIn();
        Main.tab(main, "Health");
        return main;
    }

    /** The health book of a member whose profile is made. */
    private static MainActivity healthBook() throws Exception {
        MainActivity main = healthTab();
        Ui.click(main, "Health book");
        Ui.click(main, R.id.sc_enable_news);
        Ui.click(main, R.id.b_next);
        Ui.type(main, "Last name", "Dupont");
        Ui.type(main, "First name", "Jean");
        Ui.click(main, R.id.ctv_health_profile_birthdate);
        Ui.pickDate(main, 1978, 3, 14);
        // Height and photo are left empty, so the profile saves with only the names and the birth
        // date; the full name on screen confirms that the book is open.
        press(main, R.id.lb_save);
        assertTrue(Ui.texts(main).contains("Jean Dupont"));
        return main;
    }

    /**
     * The camera writes a photo where the app asked, then the crop screen that the app opens
     * crops it; each result goes back to the app.
     */
    private static void takePhotoAndCrop(Activity main) throws Exception {
        // This must be the next activity started for a result, so nothing else may be started that
        // way between pressing the photo control and this call.
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The app names the output URI, and the photo is written there as a camera app would write
        // it.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A single-colour 640x480 bitmap stands for the photo and is compressed to JPEG at quality
        // 90.
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(30, 120, 200));
        // the app's FileProvider, as the camera app reaches it by the URI's authority (support
        // 28's FileProvider cannot attach under the manifest's two authorities at once)
        ProviderInfo info = new ProviderInfo(main.getPackageManager().resolveContentProvider(output.getAuthority(), PackageManager.GET_META_DATA));
        // The copied provider info is given the single authority of the output URI instead of the
        // manifest's combined authorities.
        info.authority = output.getAuthority();
        FileProvider provider = new FileProvider();
        provider.attachInfo(main, info);
        // Registering the provider with Robolectric's content resolver lets openOutputStream reach
        // the file behind the URI.
        ShadowContentResolver.registerProviderInternal(output.getAuthority(), provider);
        try (OutputStream out = main.getContentResolver().openOutputStream(output)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK comes with no data intent, so the app must read the photo from the URI it
        // supplied.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Ui.settle(main);

        Intent cropIntent = shadowOf(main).getNextStartedActivity();
        assertNotNull("no crop screen", cropIntent);
        // The crop request is launched as a real activity, so that its toolbar and result can be
        // used.
        Activity crop = Screens.launch(cropIntent);
        Toolbar toolbar = crop.findViewById(com.yalantis.ucrop.R.id.toolbar);
        // Performing the first menu item of the crop toolbar must finish the crop screen with a
        // result.
        assertTrue(toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0));
        assertTrue(crop.isFinishing());
        // The crop screen's own result code and intent are handed back to the app under the crop
        // intent, as the system would deliver them.
        shadowOf(main).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        Ui.settle(main);
    }

    /** Scrolls to the button of this id, as a finger would, and taps it. */
    private static void press(Activity activity, int id) {
        android.view.View button = activity.findViewById(id);
        // The resource entry name serves as the failure message when the button is missing, and as
        // the label passed to Ui.click.
        assertNotNull(activity.getResources().getResourceEntryName(id), button);
        // With immediate set to true, requestRectangleOnScreen scrolls the enclosing scroll views
        // until the whole button is visible. Settling lets the layout catch up before the tap.
        button.requestRectangleOnScreen(new android.graphics.Rect(0, 0, button.getWidth(), button.getHeight()), true);
        Ui.settle(activity);
        Ui.click(activity, button, activity.getResources().getResourceEntryName(id));
    }

    private static TextView field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The photo the image view shows (not initials); null when none. */
    private static Bitmap picture(Activity activity, int id) {
        // Pending work runs first, so a photo that is still loading can be set before the drawable
        // is read.
        Ui.idle();
        ImageView view = activity.findViewById(id);
        // A missing view or any drawable that is not a BitmapDrawable, such as initials, gives
        // null.
        return view != null && view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }
}
