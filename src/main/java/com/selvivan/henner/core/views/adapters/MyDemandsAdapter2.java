package com.selvivan.henner.core.views.adapters;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.fragments.demands.ContractSection;
import com.selvivan.henner.core.models.listing.CodedLabel;
import com.selvivan.henner.core.models.listing.Selectable;
import com.selvivan.henner.core.utils.MimeTypes;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.views.cards.TitleViewHolder;

import java.io.File;
import java.util.List;

public class MyDemandsAdapter2 extends SectionedArrayAdapter {

  private final int requestCode;
  /**
   * False until the caller reports that the storage permission was granted.
   */
  private boolean permissionGranted = false;

  public MyDemandsAdapter2(final Context context, final List<Selectable> items, int colorAccent,
      int requestCode) {
    super(context, items, colorAccent);
    this.requestCode = requestCode;
  }

  @Override
  protected int getItemViewId() {
    return R.id.ctv_title;
  }

  @Override
  protected int getSectionViewId() {
    return R.id.rl_sectioned_item_section;
  }

  @Override
  protected int getItemLayoutRes() {
    return R.layout.ui_my_demands_list_item;
  }

  @Override
  protected int getSectionLayoutRes() {
    return R.layout.ui_sectioned_item_section;
  }

  @Override
  protected void bindItem(int position, final View view) {
    final TitleViewHolder titleViewHolder = new TitleViewHolder(view);
    // Rows bound here must hold CodedLabel items, or this cast fails.
    final CodedLabel codedLabel = (CodedLabel) getItems().get(position);
    titleViewHolder.getTitleText().setText(codedLabel.getLabel());
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onDemandClicked(codedLabel);
      }
    });
  }

  protected void onDemandClicked(final CodedLabel codedLabel) {
    if (getContext() instanceof MainActivityBase) {
      // Taps are handled only when the context is a MainActivityBase, because every branch uses it
      // or its resources.
      if (codedLabel.getCode() == null) {
        String text =
            getContext().getString(R.string.available_soon);
        // Here the count holds a string resource id, which picks the teletransmission message
        // instead of the default one.
        if (codedLabel.getCount() == R.string.form_update_teletransmission) {
          text = getContext().getString(R.string.ctv_transmission_update_msg);
        }
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
      } else {
        if (codedLabel.getCode().contains("https://")) {
          // The local name is the URL's last path segment. A URL ending in /docs/form.pdf gives
          // Downloads/form.pdf, the same path the completion receiver opens.
          File pdf = new File(
              Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS
                  + "/" + Uri.parse(codedLabel.getCode()).getLastPathSegment());
          // An earlier copy is deleted first. If that copy exists and cannot be deleted, nothing
          // is downloaded.
          if (!pdf.exists() || pdf.delete()) {
            downloadFile(Uri.parse(codedLabel.getCode()));
          }
        } else if (codedLabel.getCount() == ContractSection.DOWNLOAD_AFFILIATE_CERTIFICATE.getId()) {
          ((MainActivityBase) getContext()).showAffiliateCertificate();
        } else {
          ((MainActivityBase) getContext())
              .showFormTest(codedLabel.getCode(), null, -1L, requestCode, codedLabel.getCount());
        }
      }
    }
  }

  @Override
  protected void bindSection(int i, View view) {

  }

  public void setPermissionGranted(boolean isPermissionGranted) {
    this.permissionGranted = isPermissionGranted;
  }

  /**
   * Effectue le téléchargement du pdf et affiche une notification de téléchargement
   */
  private void downloadFile(Uri uri) {
    if (permissionGranted) {
      Analytics.trackEvent(getContext(), Screen.MyDemands.getLabel(), EventAction.Download.getLabel(),
                           "Téléchargement : " + uri.getLastPathSegment());
      DownloadManager.Request request = new DownloadManager.Request(uri);

      // Saves to the same Downloads path that onDemandClicked checked and the receiver opens.
      request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                                                uri.getLastPathSegment()
      );
      request.allowScanningByMediaScanner();
      request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

      DownloadManager downloadManager =
          (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
      downloadManager.enqueue(request);

      // Ouvre automatiquement le pdf une fois le téléchargement terminé
      BroadcastReceiver onComplete = new BroadcastReceiver() {
        public void onReceive(Context ctxt, Intent intent) {
          Intent open = new Intent(Intent.ACTION_VIEW);
          File pdf = new File(
              Environment.getExternalStorageDirectory()
                  .getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS
                  +
                  "/" + uri.getLastPathSegment());
          // The provider authority is the package name plus ".provider" and must match the
          // FileProvider declared for the app.
          Uri apkURI =
              FileProvider.getUriForFile(getContext(),
                             getContext().getApplicationContext()
                                 .getPackageName() + ".provider",
                             pdf
              );
          open.setDataAndType(apkURI, MimeTypes.PDF.getMimeType());
          open.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
              .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
              .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
          try {
            getContext().startActivity(open);
          } catch (final ActivityNotFoundException e) {
            if (getContext() instanceof BaseActivity2) {
              ((BaseActivity2) getContext()).showErrorDialog(
                  getContext().getString(R.string.error_no_pdf_app));
            }
          }
          // Unregisters even when no viewer was found, so the receiver does not stay registered.
          getContext().unregisterReceiver(this);
        }
      };
      // register receiver for when the download is complete
      getContext().registerReceiver(onComplete,
                                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
      );
    } else {
      Toast.makeText(getContext(), getContext().getString(R.string.storage_permission),
                     Toast.LENGTH_LONG
                    ).show();
    }
  }
}
