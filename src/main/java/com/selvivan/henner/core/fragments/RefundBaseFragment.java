/*
 * Base fragment for these screens. It groups refunds by care start date into a date-ordered map,
 * filters them against values held in SessionManager, and renders them into listView as date
 * headers followed by refund rows. It also gives subclasses shared helpers: RecyclerView setup,
 * broadcasting update requests to UpdatableFragment, picking contract fields, a runtime permission
 * flow that calls back onPermissionsGranted or onPermissionsDenied, date pickers, image
 * pick-and-crop handling and date reformatting. onCreate injects pushManager through the Kodein
 * injector taken from the host context. onResume and onPause then switch in-app messages on or off
 * while the fragment is in the foreground.
 */
package com.selvivan.henner.core.fragments;

import android.app.DatePickerDialog;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.activities.BaseApplication;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.contract.Contract;
import com.selvivan.henner.core.models.listing.DateHeaderItem;
import com.selvivan.henner.core.models.listing.RefundItem;
import com.selvivan.henner.core.models.listing.Selectable;
import com.selvivan.henner.core.models.refund.Refund;
import com.selvivan.henner.core.models.refund.RefundField;
import com.selvivan.henner.core.push.PushMessageController;
import com.selvivan.henner.core.push.accengage.InAppMessagesKt;
import com.selvivan.henner.core.utils.DeviceUtils;
import com.selvivan.henner.core.utils.FileUtils;
import com.selvivan.henner.core.utils.ImageUtils;
import com.selvivan.henner.core.utils.PictureScale;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.comparators.LocalComparator;
import com.selvivan.henner.core.views.adapters.RefundAdapter;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.google.android.gms.maps.MapFragment;
import com.yalantis.ucrop.HennerUCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.inject.Inject;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public abstract class RefundBaseFragment extends Fragment {
    private static final String TAG = "k";
    /**
     * Filled in by onCreate; onResume and onPause use it, so both depend on onCreate having run.
     */
    @Inject
    private PushMessageController pushManager;

    /**
     * Set by subclasses; while it is null, displayRefunds does nothing.
     */
    protected ListView listView;
    /**
     * True until setRefunds receives an empty list; it reflects the unfiltered input, not what is
     * displayed.
     */
    protected boolean hasRefunds = true;
    /**
     * Created by the first setRefunds call and ordered by LocalComparator(true). Each key holds
     * the refunds that share that care start date. getFilteredRefunds iterates it, so setRefunds
     * must run first.
     */
    private Map<LocalDate, Set<Refund>> refundsByDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host context must implement AndroidInjector, or this cast fails.
        com.github.salomonbrys.kodein.jxinject.Jx.of((com.github.salomonbrys.kodein.Kodein) ((com.github.salomonbrys.kodein.android.AndroidInjector) getContext())
                .getInjector().kodein().getValue()).inject(this);
    }

    protected void setRefunds(List<Refund> refunds, boolean fromPush, int type) {
        if (null == refundsByDate) {
            refundsByDate = new TreeMap<>(new LocalComparator(true));
        } else {
            // The same map is cleared and reused, so each call replaces the previous refunds
            // instead of merging with them.
            refundsByDate.clear();
        }
        hasRefunds = !refunds.isEmpty();
        for (Refund refund : refunds) {
            LocalDate refundDate = refund.getDateDebutSoins();
            // Refunds with the same care start date share one HashSet. Refunds equal by equals
            // collapse into one entry, and the order within a date is unspecified.
            Set<Refund> dateRefunds = refundsByDate.get(refundDate);
            if (null == dateRefunds) {
                dateRefunds = new HashSet<>();
            }
            dateRefunds.add(refund);
            refundsByDate.put(refundDate, dateRefunds);
        }
        // Opening from a push resets the application's notification counter, which needs the
        // fragment to be attached to its activity.
        if (fromPush) {
            BaseApplication application = (BaseApplication) getActivity().getApplication();
            application.getNotificationCounter().reset();
        }

        displayRefunds(type);
    }

    /**
     * Builds a fresh map with the same ordering. When filter is true it keeps only refunds that
     * pass matchesFilters; when filter is false it keeps every refund, in effect copying
     * refundsByDate.
     */
    private Map<LocalDate, Set<Refund>> getFilteredRefunds(boolean filter) {
        TreeMap<LocalDate, Set<Refund>> filteredRefunds = new TreeMap<>(new LocalComparator(true));
        for (Map.Entry<LocalDate, Set<Refund>> entry : refundsByDate.entrySet()) {
            for (Refund refund : entry.getValue()) {
                // matchesFilters is evaluated even when filter is false, since it is the left
                // operand; only its result is ignored.
                if (!matchesFilters(refund) && filter) {
                    continue;
                }
                LocalDate refundDate = refund.getDateDebutSoins();
                Set<Refund> refunds = filteredRefunds.get(refundDate);
                if (null == refunds) {
                    refunds = new HashSet<>();
                }
                refunds.add(refund);
                filteredRefunds.put(refundDate, refunds);
            }
        }
        return filteredRefunds;
    }

    /**
     * Each of the four session extras is optional, and a null extra lets every refund pass that
     * check. The casts assume the extras hold a String or a LocalDate. Both date bounds are
     * inclusive: a refund starting on the start date passes, one starting a day earlier fails, and
     * one ending on the end date passes.
     */
    private boolean matchesFilters(Refund refund) {
        SessionManager session = SessionManager.getInstance();
        String categoryFilter = (String) session.getExtra(RefundField.CARE_FAMILY);
        String beneficiaryFilter = (String) session.getExtra(RefundField.BENEFICIARY);
        LocalDate startDate = (LocalDate) session.getExtra(RefundField.START_DATE);
        LocalDate endDate = (LocalDate) session.getExtra(RefundField.END_DATE);

        return ((null == categoryFilter || categoryFilter.equals(refund.getCodeFamilleActes()))
                && (null == beneficiaryFilter || beneficiaryFilter.equals(refund.getBeneficiary()))
                && (null == startDate || !startDate.isAfter(refund.getDateDebutSoins()))
                && (null == endDate || !endDate.isBefore(refund.getDateFinSoins())));
    }

    private void displayRefunds(int type) {
        if (null != listView) {
            // Filtering applies only when type is -1; any other type shows every refund.
            List<Selectable> items = buildListItems(getFilteredRefunds(type == -1), type);
            // The adapter is replaced only when there are items. An empty result hides listView
            // but leaves the previous adapter attached.
            if (!items.isEmpty()) {
                final RefundAdapter refundsAdapter = new RefundAdapter(getContext(), items);
                listView.setAdapter(refundsAdapter);
            }
            listView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);

            onEmptyStateChanged(items.isEmpty());
        }
    }

    /**
     * The default only logs a warning; subclasses override it to show their own empty state.
     */
    protected void onEmptyStateChanged(boolean isEmpty) {
        Log.w(TAG, "Implement this method in your Fragment!");
    }

    /**
     * The parameter shadows the field, so the list is built from the possibly filtered map passed
     * in. Each date adds one DateHeaderItem formatted with R.string.date_pattern, then one
     * RefundItem per refund carrying type. For example, two dates holding 3 and 1 refunds give 6
     * items. An empty map returns an immutable empty list.
     */
    private List<Selectable> buildListItems(Map<LocalDate, Set<Refund>> refundsByDate, int type) {
        List<Selectable> items = new ArrayList<>();
        if (refundsByDate.isEmpty()) {
            return Collections.emptyList();
        }
        for (Map.Entry<LocalDate, Set<Refund>> entry : refundsByDate.entrySet()) {
            items.add(new DateHeaderItem(entry.getKey().toString(getContext().getString(R.string.date_pattern))));
            for (Refund refund : entry.getValue()) {
                items.add(new RefundItem(refund, type));
            }
        }
        return items;
    }

    private void setupRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        // Allows the list to re-measure when its content changes, and enables nested scrolling so
        // it can scroll inside a scrolling parent.
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    protected void setupGridRecyclerView(RecyclerView recyclerView, final RecyclerView.Adapter adapter) {
        // Two columns: view type 0 spans both and type 1 takes one, so two type-1 items sit side
        // by side below a type-0 item.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adapter.getItemViewType(position)) {
                    case 0:
                        return 2; // full width
                    case 1:
                        return 1; // half width
                    default:
                        return -1;
                }
            }
        });
        setupRecyclerView(recyclerView, gridLayoutManager, adapter);
    }

    public void setupLinearRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        setupRecyclerView(recyclerView, new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false), adapter);
    }

    /**
     * Broadcasts the given numbers; each UpdatableFragment whose getTabIndex matches one of them
     * receives onFingerprintDismissed.
     */
    protected void sendFragmentUpdate(int... fragmentNo) {
        // The action and the extra key must match those read by UpdatableFragment. The broadcast
        // is sent through the activity, so the fragment must be attached.
        Intent inputIntent = new Intent("fragmentUpdater");
        inputIntent.putExtra("fragmentNo", fragmentNo);

        getActivity().sendBroadcast(inputIntent);
    }

    /**
     * Walks every contract. While both values are still blank, the number and date are taken
     * together; after that, later contracts only fill a blank number. Example: if the first
     * contract gives a blank number and date D and the second gives number N, the result is {N,
     * D}. An empty list returns {null, null}.
     */
    protected String[] pickContractFields(List<Contract> contracts) {
        String contractNo = null;
        String contractDate = null;

        for (Contract contract : contracts) {
            String[] refundFields = getContractFields(contract);

            if (org.apache.commons.lang3.StringUtils.isBlank(contractNo) && org.apache.commons.lang3.StringUtils.isBlank(contractDate)) {
                contractNo = refundFields[0];
                contractDate = refundFields[1];
            } else if (org.apache.commons.lang3.StringUtils.isBlank(contractNo)) {
                contractNo = refundFields[0];
            }
        }

        return new String[]{contractNo, contractDate};
    }

    /**
     * Returns {external identifier, date}. The date comes from SessionManager, not from the
     * contract: the filter end for a non-collective contract when that end is not blank, otherwise
     * the filter start.
     */
    protected String[] getContractFields(Contract contract) {
        String membershipNumber = contract.getExternalIdentifier();

        String startDate = (!contract.getCollective() && !org.apache.commons.lang3.StringUtils.isBlank(SessionManager.getInstance().getFilterEnd())) ? SessionManager.getInstance().getFilterEnd() : SessionManager.getInstance().getFilterStart();
        return new String[]{membershipNumber, startDate};
    }

    /**
     * Requires the host to be a BaseActivity2. It hides the keyboard, removes the map fragment and
     * clears the loading state before the view is torn down.
     */
    @Override
    public void onDestroyView() {
        ((BaseActivity2) getActivity()).hideKeyboard();

        // The map lives in the activity's framework FragmentManager, not in this support
        // fragment's manager, so it is looked up there by id.
        MapFragment mapFragment = (MapFragment) getActivity().getFragmentManager().findFragmentById(R.id.map_fragment);
        if (mapFragment != null) {
            FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
            ft.remove(mapFragment);
            ft.commit();
        }

        ((BaseActivity2) getActivity()).setLoading(false);
        super.onDestroyView();
    }

    protected void openMapDirections(double latitude, double longitude) {
        // The URI comes from the R.string.intent_map_direction format, with latitude and longitude
        // as its two arguments.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.intent_map_direction, String.valueOf(latitude), String.valueOf(longitude)))));
    }

    /**
     * Both defaults throw, so requestPermissionsIfNeeded and onRequestPermissionsResult only log
     * an error. Subclasses that request permissions override both.
     */
    protected void onPermissionsGranted() throws IllegalAccessException {
        throw new IllegalAccessException();
    }

    protected void onPermissionsDenied() throws IllegalAccessException {
        throw new IllegalAccessException();
    }

    /**
     * Below Android M, permissions are granted at install, so the granted callback runs at once.
     * From M on, every permission is checked; if any is missing, the whole set is requested and
     * the answer arrives in onRequestPermissionsResult.
     */
    public void requestPermissionsIfNeeded(String... permissions) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Without a context the permissions are treated as granted
                boolean allPermissionsAreGranted = true;
                if (getContext() != null) {
                    for (String permission : permissions) {
                        if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                            allPermissionsAreGranted = false;
                            break;
                        }
                    }
                }
                if (allPermissionsAreGranted) {
                    onPermissionsGranted();
                } else {
                    // Request code 16 must match the check in onRequestPermissionsResult.
                    this.requestPermissions(permissions, 16);
                }
            } else {
                onPermissionsGranted();
            }
        } catch (IllegalAccessException e) {
            Log.e(getClass().getSimpleName(), "You should override this method in your BaseFragment implementation!", e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (16 == requestCode) {
            // An empty result array, meaning the request was interrupted, counts as denied;
            // otherwise every result must be granted.
            boolean permissionsGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    permissionsGranted = false;
                    break;
                }
            }

            try {
                if (permissionsGranted) {
                    onPermissionsGranted();
                } else {
                    onPermissionsDenied();
                }
            } catch (IllegalAccessException e) {
                Log.e(this.getClass().getSimpleName(), "You should override this method in your BaseFragment implementation!", e);
            }
        }
    }

    public void requestStoragePermissions() {
        // Both storage permissions share one request, so the subclass's onPermissionsGranted runs
        // only when both are held.
        requestPermissionsIfNeeded("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    protected void trackCarteTp() {
        // Records the screen view, then asks the host to download the card; the host must be a
        // BaseActivity2.
        Analytics.trackScreen(getContext(), "Carte TP");
        ((BaseActivity2) getContext()).downloadTpCard(true);
    }

    protected DatePickerDialog createDatePickerDialog(final CustomFontTextView view, final String pattern, LocalDate date, boolean isBirthdate) {
        // The starting date is the view's text parsed with pattern when the view has text, else
        // the given date, else today. Text that does not match pattern makes LocalDate.parse
        // throw.
        if (null != view && null != view.getText() && org.apache.commons.lang3.StringUtils.isNotBlank(view.getText().toString())) {
            DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern);
            date = LocalDate.parse(view.getText().toString(), formatter);
        } else if (null == date) {
            date = LocalDate.now();
        }

        Context context = getActivity();
        // On legacy devices the dialog is wrapped in a Holo light dialog theme.
        if (DeviceUtils.isLegacyDevice()) {
            context = new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog);
        }

        // DatePicker months are zero-based while Joda months are one-based, hence the minus 1
        // below. GregorianCalendar also takes a zero-based month, so the callback needs no
        // adjustment before writing the date back in pattern.
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view1, int year, int month, int day) {
                GregorianCalendar cal = new GregorianCalendar(year, month, day);
                String dateToInsert = new LocalDate(cal).toString(pattern);

                if (null != view) {
                    view.setText(dateToInsert);
                }
            }
        }, date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());

        // For birthdates, selection is limited to the range from 120 years ago up to now.
        if (isBirthdate) {
            LocalDateTime now = LocalDateTime.now();
            dialog.getDatePicker().setMaxDate(now.toDateTime().getMillis());

            LocalDateTime limit = now.minusYears(120);
            dialog.getDatePicker().setMinDate(limit.toDateTime().getMillis());
        }
        return dialog;
    }

    /*
     * Image loading
     */

    protected Uri handleImageResult(int requestCode, File file, String tag, Intent data, PictureScale pictureScale) {
        // Request code 1 means a picked image. It is copied into file, then a crop is started that
        // is capped at the pictureScale pixel sizes, saved as JPEG into file and delivered to the
        // fragment found by tag; file's URI is returned. Code 69 returns the cropped output read
        // from data. Any other code returns file's URI, or null when file is null.
        Uri resultUri = file == null ? null : Uri.fromFile(file);
        if (requestCode == 1) {
            if (file == null) {
                return null;
            }
            // When copyIntentImage returns null, the crop reads from file itself.
            Uri inputUri = copyIntentImage(data, file);
            int targetWidth = getContext().getResources().getDimensionPixelSize(pictureScale.getWidthRes());
            int targetHeight = getContext().getResources().getDimensionPixelSize(pictureScale.getHeightRes());
            HennerUCrop.Options options = new HennerUCrop.Options();
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
            HennerUCrop.of(inputUri == null ? Uri.fromFile(file) : inputUri, Uri.fromFile(file))
                    .withMaxResultSize(targetWidth, targetHeight)
                    .withOptions(options)
                    .start(getContext(), getFragmentManager().findFragmentByTag(tag));
        } else if (requestCode == 69) { // crop result
            resultUri = HennerUCrop.getOutput(data);
        }
        return resultUri;
    }

    /**
     * With no intent data, the image is expected to already be in file, so it is reloaded with its
     * rotation applied, saved back, and null is returned. With a content URI, its stream is copied
     * into file and that URI is returned, even when the stream cannot be opened. Data without a
     * URI returns null.
     */
    protected Uri copyIntentImage(Intent data, File file) {
        if (data == null) {
            ImageUtils.saveBitmapToFile2(ImageUtils.loadRotatedBitmap(file), file);
        } else if (data.getData() != null) {
            Uri inputUri = data.getData();
            try {
                FileUtils.copyStream(getContext().getContentResolver().openInputStream(data.getData()), file);
                return inputUri;
            } catch (FileNotFoundException e) {
                Log.e(TAG, "File not found: " + inputUri.getPath());
                return inputUri;
            }
        }
        return null;
    }

    /**
     * Reformats a date from R.string.date_pattern to R.string.date_request_pattern. It returns
     * null when the fragment is not added, because getString then has no context. Input that does
     * not match the display pattern makes parseLocalDate throw.
     */
    protected String convertDateForRequest(String date) {
        if (!isAdded()) {
            return null;
        }

        DateTimeFormatter fromFormatter = DateTimeFormat.forPattern(getString(R.string.date_pattern));
        DateTimeFormatter toFormatter = DateTimeFormat.forPattern(getString(R.string.date_request_pattern));

        LocalDate localDate = fromFormatter.parseLocalDate(date);
        return localDate.toString(toFormatter);
    }

    protected void setOptionalText(CustomFontTextView view, String value) {
        // Null, empty or whitespace-only values hide the view, but the text is still set.
        view.setVisibility(org.apache.commons.lang3.StringUtils.isBlank(value) ? View.GONE : View.VISIBLE);
        view.setText(value);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume(): Displaying " + getClass().getSimpleName());
        Log.d(TAG, "onResume(): allowInAppMessages: " + InAppMessagesKt.isAllowedToDisplayInAppMessages(this));
        // The permission is recomputed on each resume and cleared in onPause, so this fragment
        // never leaves in-app messages allowed after it pauses.
        pushManager.setInAppMessagesAllowed(InAppMessagesKt.isAllowedToDisplayInAppMessages(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        pushManager.setInAppMessagesAllowed(false);
    }
}
