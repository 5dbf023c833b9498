/*
 * Runs the account tab of MainActivity under Robolectric against the back end reached through
 * HennerNetApiClient. It covers the profile edit and its validation, a contract with its
 * contributions, beneficiaries and documents, the membership certificate, and the profile photo
 * taken by camera and then cropped. details, beneficiary and restore read and write the member's
 * data on that back end, which the tests share. The profile edit test therefore takes a snapshot
 * first and restores it in a finally block, so the tests that follow see the original address.
 */
package com.selvivan.henner.uhcglobal.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivan.henner.core.activities.CropActivity;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.core.network.request.UpdateBeneficiaryDetailsRequest;
import com.selvivan.henner.core.network.response.BeneficiaryDetailsResponse;
import com.selvivan.henner.testing.Answer;
import com.selvivan.henner.testing.Device;
import com.selvivan.henner.testing.Main;
import com.selvivan.henner.testing.Member;
import com.selvivan.henner.testing.Screens;
import com.selvivan.henner.testing.StandIn;
import com.selvivan.henner.testing.Ui;
import com.selvivan.henner.uhcglobal.R;
import com.selvivan.henner.uhcglobal.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** The account tab and the screens it opens, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountTest {

    /**
     * Screenshots go under the screens.dir system property, or target/screens when it is unset,
     * inside an account subfolder.
     */
    static final File DIR = new File(System.getProperty("screens.dir", "target/screens"), "account");

    static BeneficiaryDetailsResponse details(Activity activity) {
        // Blocks on the callback until the details arrive. The same helper serves to take the
        // snapshot and to check what the back end kept.
        Answer<BeneficiaryDetailsResponse> details = new Answer<>();
        HennerNetApiClient.getInstance(activity).getBeneficiaryDetails(details);
        return details.await().data;
    }

    static Beneficiary beneficiary(BeneficiaryDetailsResponse details) {
        // Copies only the bank details, the postal and mobile details and the transmission mode
        // into a new Beneficiary, the parts the update request is built from.
        Beneficiary beneficiary = new Beneficiary();
        beneficiary.setCoordonneesBancaires(details.getBankAccountDetails());
        beneficiary.setCoordonneesPostalesEtMobiles(details.getPostalAndMobileDetails());
        beneficiary.setModesReceptionDecomptes(details.getCountTransmissionMode());
        return beneficiary;
    }

    /** Puts the member's details of the stand-in back as they were, for the tests that follow. */
    static void restore(Activity activity, BeneficiaryDetailsResponse before) {
        Answer<String> saved = new Answer<>();
        // The request is built from the current details, read again here, and from the snapshot
        // taken before the test.
        HennerNetApiClient.getInstance(activity).updateBeneficiaryDetails(
                new UpdateBeneficiaryDetailsRequest(beneficiary(details(activity)), beneficiary(before)), saved);
        // A non-null errorCode fails the test, with the server's message as its text.
        assertNull(saved.await().message, saved.errorCode);
        // A fresh read must return the snapshot's address, which shows that the restore took
        // effect.
        assertEquals(before.getPostalAndMobileDetails().getAdresse(), details(activity).getPostalAndMobileDetails().getAdresse());
    }

    @Test
    public void firstAccessOpensTheProfileEditWhoseContactAndBankDetailsTheStandInKeeps() throws Exception {
        MainActivity main = (MainActivity) Member.logIn();
        BeneficiaryDetailsResponse before = details(main);
        // The finally block runs the restore even when an assertion inside the edit fails
        // part-way.
        try {
            editContactAndBankDetails(main);
        } finally {
            restore(main, before);
        }
    }

    private void editContactAndBankDetails(MainActivity main) throws Exception {
        Main.tab(main, "Account");
        // Before any edit, the account shows remote transmission as off.
        assertTrue(Ui.screen(main), Ui.screen(main).contains("Remote transmission off"));
        Screens.save(main, DIR, "1-account");
        // Answering the welcome dialog with the positive button opens the profile edit, as the
        // title check confirms.
        Main.answer(main, "Welcome to your account", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Edit my profile", Main.title(main));

        Main.type(main, R.id.cet_profile_adress, "10 Downing Street");
        Main.type(main, R.id.cet_profile_zip_code, "SW1A 2AA");
        Main.type(main, R.id.cet_profile_email, "jean.dupont@mail.example.com");
        Main.type(main, R.id.cet_profile_bank_information_iban, "DE89370400440532013000");
        Screens.save(main, DIR, "2-profile-edit");
        // After saving, the account page with the contract row must be back on screen.
        Main.click(main, R.id.lb_save);
        assertTrue(Ui.screen(main), Ui.screen(main).contains("Group health: Global Premium"));

        // A later read, by the profile screen that the photo opens
        Ui.click(main, R.id.iv_picture_account);
        // Each of the four typed values must come back unchanged on the screen reached from the
        // photo.
        assertEquals("10 Downing Street", Main.text(main, R.id.cet_profile_adress));
        assertEquals("SW1A 2AA", Main.text(main, R.id.cet_profile_zip_code));
        assertEquals("jean.dupont@mail.example.com", Main.text(main, R.id.cet_profile_email));
        assertEquals("DE89370400440532013000", Main.text(main, R.id.cet_profile_bank_information_iban));
        Screens.save(main, DIR, "3-profile");
    }

    @Test
    public void aProfileWithoutAddressOrWithAWrongEmailIsRefusedBeforeTheStandIn() throws Exception {
        MainActivity main = (MainActivity) Member.logIn();
        // Opens the profile screen directly, without going through the welcome dialog.
        main.showUserProfile(true, false);
        Ui.settle(main);
        // The original address is kept so the test can later prove that nothing was saved.
        String address = Main.text(main, R.id.cet_profile_adress);
        // An empty address and an e-mail without a domain must each raise their own field error.
        Main.type(main, R.id.cet_profile_adress, "");
        Main.type(main, R.id.cet_profile_email, "jean.dupont");
        Main.click(main, R.id.lb_save);
        assertEquals("This field is required", ((TextView) main.findViewById(R.id.cet_profile_adress)).getError().toString());
        assertEquals("Invalid e-mail address", ((TextView) main.findViewById(R.id.cet_profile_email)).getError().toString());
        // The title stays on the edit screen because the save was refused.
        assertEquals("Edit my profile", Main.title(main));

        // A fresh read from the back end must still return the original address.
        assertEquals(address, details(main).getPostalAndMobileDetails().getAdresse());
    }

    @Test
    public void aContractShowsItsContributionsAndBeneficiariesAndItsDocumentsOpenAsPdf() throws Exception {
        MainActivity main = (MainActivity) Member.logIn();
        // Storage permissions are granted for the document PDF opened at the end.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Main.tab(main, "Account");
        Main.answer(main, "Welcome to your account", DialogInterface.BUTTON_NEGATIVE);
        Ui.click(main, "Group health: Global Premium");
        assertEquals("My contract", Main.title(main));
        List<String> shown = Ui.texts(main);
        Screens.save(main, DIR, "4-contract");
        // The contract screen must show the plan, its last payment and both beneficiaries.
        assertTrue(shown.toString(), shown.containsAll(List.of("Global Premium", "Last payment", "€450.00", "Jean DUPONT", "Emma DUPONT")));

        Ui.click(main, "See all");
        assertEquals("Contribution requests", Main.title(main));
        Screens.save(main, DIR, "5-contributions");
        // The contribution list must hold the four expected request dates.
        assertTrue(Ui.screen(main), Ui.texts(main).containsAll(List.of("01/01/2026", "01/04/2026", "01/07/2026", "01/10/2026")));
        main.onBackPressed();
        Ui.settle(main);

        Ui.click(main, "Edit");
        assertEquals("My beneficiaries", Main.title(main));
        // The beneficiaries screen must list the social security number of a beneficiary.
        assertNotNull(Ui.screen(main), Ui.find(main, "Social security no.: 212117500004"));
        main.onBackPressed();
        Ui.settle(main);

        Ui.click(main, "My documents");
        Screens.save(main, DIR, "6-documents");
        Ui.click(main, "General conditions");
        // Device.shownPdf yields the bytes of the PDF that was opened. Only the five-byte header
        // is compared, decoded as ISO_8859_1 so that each byte becomes one char.
        assertEquals("%PDF-", new String(Device.shownPdf(main), 0, 5, StandardCharsets.ISO_8859_1));
    }

    @Test
    public void theMembershipCertificateOfTheChosenContractAndLanguageOpensAsPdf() throws Exception {
        MainActivity main = (MainActivity) Member.logIn();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Main.tab(main, "Account");
        Main.answer(main, "Welcome to your account", DialogInterface.BUTTON_NEGATIVE);
        Ui.click(main, R.id.rl_my_demands);
        Ui.click(main, "Other requests");
        Ui.click(main, "Membership certificate");
        // Picks the second contract in the first dialog. The settle lets the language dialog
        // appear before its second entry is picked.
        Main.dialog("Choose a contract").getListView().performItemClick(null, 1, 1);
        Ui.settle(main);
        Main.dialog("Choose a language").getListView().performItemClick(null, 1, 1);
        // The certificate is generated asynchronously, so the test waits until a viewer intent is
        // queued.
        StandIn.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        String pdf = new String(Device.shownPdf(main), StandardCharsets.ISO_8859_1);
        // The PDF text must contain the certificate heading and the chosen contract's number,
        // which shows that the contract choice reached the document.
        assertTrue(pdf, pdf.startsWith("%PDF-") && pdf.contains("Attestation d'affiliation") && pdf.contains("GD-2021-0457"));
    }

    @Test
    public void aPhotoTakenAndCroppedInTheProfileIsTheAccountPictureOnceSaved() throws Exception {
        MainActivity main = (MainActivity) Member.logIn();
        // Camera permission is needed for the capture intent, and storage permissions for writing
        // the photo and the cropped picture.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Main.tab(main, "Account");
        Main.answer(main, "Welcome to your account", DialogInterface.BUTTON_NEGATIVE);
        Ui.click(main, R.id.iv_picture_account);
        Ui.click(main, R.id.rl_profile_pictures);

        // The chooser offers the camera, which writes its photo where the app asked
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        // The chooser carries the camera intent as the first entry of EXTRA_INITIAL_INTENTS.
        Intent camera = (Intent) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 640x480 bitmap is filled with the single colour rgb(200,120,40), so the final check
        // can look for that colour whatever cropping or scaling happens.
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 120, 40));
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI must belong to the app's provider authority.
        assertEquals("com.UHCG.myUHCGlobal.provider", output.getAuthority());
        // The /external_files/ prefix is stripped from the URI path, and the rest is resolved
        // under getExternalFilesDir(null). The JPEG is written there before the result is
        // delivered, as a camera app would do.
        try (OutputStream out = new FileOutputStream(new File(main.getExternalFilesDir(null), output.getPath().substring("/external_files/".length())))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK arrives with null data, so the app must find the photo at the output URI it
        // chose, not in the result intent.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        Ui.settle(main);

        // Then the crop screen, whose "Crop" writes the picture the profile shows
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        // The crop activity is built from the intent the app started and taken through its setup
        // lifecycle. The first item of its toolbar menu is then triggered as the crop action.
        CropActivity cropScreen = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
        Toolbar toolbar = cropScreen.findViewById(com.yalantis.ucrop.R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        // The crop screen's result code and result intent are handed back to MainActivity as if
        // the crop activity had returned.
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        Ui.settle(main);

        // The picture reaches the account screen only after the profile is saved.
        Main.click(main, R.id.lb_save);
        Main.frames(main);
        Screens.save(main, DIR, "7-photo");
        Bitmap shown = ((BitmapDrawable) ((ImageView) main.findViewById(R.id.iv_picture_account)).getDrawable()).getBitmap();
        // Samples the centre pixel. Each channel may differ by at most 11 from the source colour,
        // which allows for JPEG compression and resampling.
        int centre = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertTrue(Integer.toHexString(centre), Math.abs(Color.red(centre) - 200) < 12 && Math.abs(Color.green(centre) - 120) < 12
                && Math.abs(Color.blue(centre) - 40) < 12);
    }
}
