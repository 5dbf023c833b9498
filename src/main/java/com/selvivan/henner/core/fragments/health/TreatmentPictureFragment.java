/*
 * Shows, retakes or removes the photo attached to a treatment, and hands its file path to the
 * TreatmentFormFragment tagged "addTreatmentFragment". A path in the "encodedTreatmentPicture"
 * argument shows that picture with delete and retake buttons. Without a path, both buttons are
 * hidden and permissions for the camera are requested at once. The camera writes into a temp file
 * named after a seconds timestamp, and that timestamp is kept in instance state so the result can
 * still be found after recreation. A successful capture goes through handleImageResult, its path
 * is given to the form, and the screen either closes for a first picture or redisplays the retaken
 * one.
 */
package com.selvivan.henner.core.fragments.health;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.utils.FileUtils;
import com.selvivan.henner.core.utils.PictureScale;
import com.selvivan.henner.core.views.widgets.LoaderButton;
import com.squareup.picasso.Picasso;

import java.io.File;

public class TreatmentPictureFragment extends BaseHealthFragment {

  private View rootView;
  private ImageView pictureView;
  /**
   * Path of the shown picture. Null means there is no picture yet, which onActivityResult uses to
   * choose between closing and redisplaying.
   */
  private String picturePath;
  /**
   * Seconds since the epoch as a string, naming the camera's temp file. It is set when the camera
   * is launched and saved across recreation.
   */
  private String photoTimestamp;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_treatment_show_picture, container, false);
    // The timestamp is filled only when this instance has none, so a value already held in memory
    // is not replaced by the saved copy.
    if (savedInstanceState != null && photoTimestamp == null) {
      photoTimestamp = savedInstanceState.getString("photoTimestamp", null);
    }

    if (getContext() instanceof BaseActivity2) {
      ((BaseActivity2) getContext())
          .setTitleText(getString(R.string.main_toolbar_add_treatment_add_picture_title));
    }
    return rootView;
  }

  @Override
  public void onDeviceInformationUpdated() {
    final LoaderButton deletePictureButton =
        (LoaderButton) rootView.findViewById(R.id.lb_treatment_picture_delete);
    final LoaderButton takePictureAgainButton =
        (LoaderButton) rootView.findViewById(R.id.lb_treatment_picture_take_again);
    pictureView = (ImageView) rootView.findViewById(R.id.iv_treatment_picture);

    final Bundle args = getArguments();
    if (args != null) {
      // The path is read from the arguments each time this runs.
      picturePath = args.getString("encodedTreatmentPicture", null);
    }

    if (picturePath == null) {
      deletePictureButton.setVisibility(View.GONE);
      takePictureAgainButton.setVisibility(View.GONE);
      // Camera and both storage permissions are requested together. onPermissionsGranted below
      // launches the camera, and onPermissionsDenied shows a toast.
      requestPermissionsIfNeeded(Manifest.permission.CAMERA,
                                 Manifest.permission.READ_EXTERNAL_STORAGE,
                                 Manifest.permission.WRITE_EXTERNAL_STORAGE);
    } else {
      showPicture();
      // The delete button clears the picture from the form and removes the file, through
      // setupRecyclerView.
      deletePictureButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          setupRecyclerView();
        }
      });
      takePictureAgainButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          requestPermissionsIfNeeded(Manifest.permission.CAMERA,
                                     Manifest.permission.READ_EXTERNAL_STORAGE,
                                     Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
      });
    }
  }

  private void showPicture() {
    pictureView.setVisibility(View.VISIBLE);
    // The bitmap is decoded straight from the file at picturePath.
    pictureView.setImageBitmap(BitmapFactory.decodeFile(picturePath));
  }

  /**
   * Clears the form's picture id, deletes the file when a path is set, then goes back. If the form
   * fragment is not found, nothing happens, including the file deletion.
   */
  private void setupRecyclerView() {
    final TreatmentFormFragment treatmentFormFragment =
        (TreatmentFormFragment) getFragmentManager().findFragmentByTag("addTreatmentFragment");
    if (treatmentFormFragment != null) {
      // The cast picks the String overload of setPictureId for the null argument.
      treatmentFormFragment.setPictureId((String) null);
      if (picturePath != null && !picturePath.isEmpty()) {
        FileUtils.deleteFile(picturePath);
      }
      getActivity().onBackPressed();
    }
  }

  @Override
  protected void onPermissionsGranted() throws IllegalAccessException {
    createAttachmentAdapter();
  }

  @Override
  protected void onPermissionsDenied() throws IllegalAccessException {
    // getContext is null once the fragment is detached, and the toast is skipped then.
    if (getContext() != null) {
      Toast.makeText(getContext(), R.string.camera_permission, Toast.LENGTH_LONG).show();
    }
  }

  private void createAttachmentAdapter() {
    // Milliseconds are divided down to whole seconds, so 1500000000123 becomes "1500000000". Two
    // launches within the same second share one temp file name.
    photoTimestamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // FileProvider gives the camera app a content Uri for the temp file. The authority is the host
    // activity's screen name plus ".provider", which has to match a provider declared by the app.
    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                          FileProvider.getUriForFile(getContext(),
                                         ((BaseActivity2)getContext()).getScreenName() + ".provider",
                                         FileUtils.getTempFile(getContext(), photoTimestamp)));
    // Request code 1 comes back in onActivityResult and is passed on to handleImageResult.
    startActivityForResult(cameraIntent, 1);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Keeps the timestamp if the fragment is recreated while the camera app is in front.
    outState.putString("photoTimestamp", photoTimestamp);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // photoTimestamp is restored from instance state if the fragment was recreated after the camera
    // launched; when it is null no capture was started and the result is dropped.
    if (resultCode == Activity.RESULT_OK && photoTimestamp != null) {
      // The same timestamp rebuilds the temp file path the camera wrote to.
      File picture = FileUtils.getTempFile(getContext(), photoTimestamp);
      final Uri pictureUri = handleImageResult(requestCode, picture, "treatmentShowPictureFragment", data, PictureScale.TreatmentPictureScale);
      if (picture != null && pictureUri != null) {
        // isNew is taken before picturePath is overwritten. A first picture closes this screen,
        // while a retake stays and shows the new image.
        boolean isNew = picturePath == null;
        picturePath = pictureUri.getPath();
        // Drops Picasso's cached image for the temp file, so later Picasso loads of that file read
        // the new capture.
        Picasso.with(getActivity()).invalidate(picture);
        final TreatmentFormFragment treatmentFormFragment = (TreatmentFormFragment) getFragmentManager().findFragmentByTag("addTreatmentFragment");
        if (treatmentFormFragment != null) {
          treatmentFormFragment.setPictureId(picturePath);
        }
        if (isNew) {
          getFragmentManager().popBackStack();
        } else {
          showPicture();
        }
      }
    }
  }

  @Override
  public void onStop() {
    // Whenever this screen stops, the form fragment's onResume is called directly, if that
    // fragment is still held by the fragment manager.
    final TreatmentFormFragment treatmentFormFragment = (TreatmentFormFragment) getFragmentManager().findFragmentByTag("addTreatmentFragment");
    if (treatmentFormFragment != null) {
      treatmentFormFragment.onResume();
    }
    super.onStop();
  }
}
