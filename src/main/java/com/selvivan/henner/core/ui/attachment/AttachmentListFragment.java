/*
 * Shows one attachment group as a screen. The group id and the source request code travel in the
 * fragment's arguments, and a presenter is built from them lazily, through Kodein, on first use.
 * The fragment binds itself as the presenter's view. In onViewCreated it wires the list and the
 * add and validate buttons to the presenter, and it forwards the chooser's picked files and the
 * crop screen's results back to it. The presenter drives the screen by calling the view methods,
 * which open the camera, the picker or the crop screen, or redraw the list.
 */
package com.selvivan.henner.core.ui.attachment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.salomonbrys.kodein.InjectedKt;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.KodeinAwareKt;
import com.github.salomonbrys.kodein.TypeReference;
import com.github.salomonbrys.kodein.bindings.InstanceBinding;
import com.selvivan.henner.core.AppMvpFragment;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.attachment.epoxy.AttachmentEpoxyController;
import com.selvivan.henner.core.ui.attachment.model.AttachmentViewModel;
import com.selvivan.henner.core.ui.attachment.utils.AttachmentChooserKt;
import com.selvivan.henner.core.ui.attachment.utils.AttachmentSelectionListener;
import com.yalantis.ucrop.HennerUCrop;

import java.io.File;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The attachments of one group (an invoice, a question, a refund): opens the camera or the file
 * picker, then lets the member name, crop and delete what was added.
 */
public final class AttachmentListFragment extends AppMvpFragment<AttachmentContainer.AttachmentPresenter>
        implements AttachmentContainer.AttachmentListView, AttachmentSelectionListener {

    /**
     * Argument keys: newInstance writes them and the presenter factory reads them, so both must
     * use the same constants.
     */
    private static final String ATTACHMENT_GROUP_ID = "attachmentGroupId";
    private static final String REQUEST_CODE = "requestCode";

    public static final class PresenterTypeReference extends TypeReference<AttachmentContainer.AttachmentPresenter> {}

    /**
     * Key of the factory argument passed through With when the presenter is looked up.
     */
    public static final class ParametersTypeReference extends TypeReference<AttachmentListPresenter.FactoryParameters> {}

    /**
     * Key the view is bound under; FragmentTypeReference, below, gives the type of the bound
     * instance.
     */
    public static final class ViewTypeReference extends TypeReference<AttachmentContainer.AttachmentListView> {}

    public static final class FragmentTypeReference extends TypeReference<AttachmentListFragment> {}

    /**
     * Set in onViewCreated; setAttachments and showNameError dereference it, so calling them
     * earlier throws NullPointerException.
     */
    private AttachmentEpoxyController epoxyController;

    /**
     * Built on first use with the group and source of the arguments.
     */
    private final Lazy<AttachmentContainer.AttachmentPresenter> presenter = LazyKt.lazy(new Function0<AttachmentContainer.AttachmentPresenter>() {
        @Override
        public AttachmentContainer.AttachmentPresenter invoke() {
            // With no arguments, the group falls back to 0 and the source to file picking; with
            // arguments, a missing key also reads as 0.
            Bundle arguments = getArguments();
            AttachmentListPresenter.FactoryParameters parameters = new AttachmentListPresenter.FactoryParameters(
                    arguments != null ? arguments.getInt(ATTACHMENT_GROUP_ID) : 0,
                    arguments != null ? arguments.getInt(REQUEST_CODE) : AttachmentChooserKt.PICK_GALLERY_ACTIVITY_REQUEST_CODE,
                    AttachmentListPresenter.MAX_TOTAL_SIZE);
            // Looks the presenter up under PresenterTypeReference with no tag, passing the
            // parameters as the factory argument keyed by ParametersTypeReference.
            Kodein kodein = InjectedKt.kodein(AttachmentListFragment.this).getValue();
            return KodeinAwareKt.Instance(KodeinAwareKt.With(kodein, new ParametersTypeReference(), parameters),
                    new PresenterTypeReference(), null);
        }
    });

    /**
     * @param attachmentGroupId the group whose attachments are listed
     * @param requestCode       {@link AttachmentChooserKt#CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE} to take
     *                          pictures, {@link AttachmentChooserKt#PICK_GALLERY_ACTIVITY_REQUEST_CODE}
     *                          to pick files
     */
    public static AttachmentListFragment newInstance(int attachmentGroupId, int requestCode) {
        Bundle arguments = new Bundle();
        arguments.putInt(ATTACHMENT_GROUP_ID, attachmentGroupId);
        arguments.putInt(REQUEST_CODE, requestCode);
        AttachmentListFragment fragment = new AttachmentListFragment();
        // Keeping the values in the arguments rather than in fields lets a fragment recreated by
        // the system rebuild the same presenter.
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public AttachmentContainer.AttachmentPresenter getPresenter() {
        // The first call runs the lazy lookup; every later call returns that same presenter.
        return presenter.getValue();
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.fragment_attachment_list;
    }

    @Override
    public Kodein.Module provideOverridingModule() {
        // The presenter gets this fragment as its view
        return new Kodein.Module(false, new Function1<Kodein.Builder, Unit>() {
            @Override
            public Unit invoke(Kodein.Builder builder) {
                // Binds this exact instance, under no tag, so every lookup of the view type
                // returns this fragment.
                builder.Bind(new ViewTypeReference(), null, null)
                        .with(new InstanceBinding<>(new FragmentTypeReference(), AttachmentListFragment.this));
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        showActionBar(true);
        setToolbarLabelText(R.string.main_toolbar_attachment_list_title);
        // The same presenter fills both of the controller's constructor parameters, since it
        // implements the listener interfaces that the list items call.
        epoxyController = new AttachmentEpoxyController(getPresenter(), getPresenter());
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_attachments);
        recyclerView.setAdapter(epoxyController.getAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        view.findViewById(R.id.btn_attachment_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                getPresenter().onAddAttachmentClicked();
            }
        });
        view.findViewById(R.id.btn_attachment_validate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                getPresenter().onValidateClicked();
            }
        });
    }

    @Override
    public void setAttachments(List<AttachmentViewModel> attachments) {
        // requestModelBuild is what makes Epoxy rebuild the rows; storing the list alone leaves
        // the screen unchanged.
        epoxyController.setAttachments(attachments);
        epoxyController.requestModelBuild();
    }

    @Override
    public void takeAPicture() {
        // The fragment is both the host and the selection listener, so the chosen file comes back
        // through onAttachmentSelected below.
        AttachmentChooserKt.takeAPicture(this, this);
    }

    @Override
    public void pickInGallery() {
        AttachmentChooserKt.pickInGallery(this, this);
    }

    @Override
    public void cropPicture(Uri source, Uri destination) {
        AttachmentChooserKt.cropPicture(this, source, destination);
    }

    @Override
    public void showNameError(long attachmentId) {
        String message = getString(R.string.attachment_empty_name);
        // When the controller returns false, the message is shown through displayError instead, so
        // the member still sees it.
        if (!epoxyController.showNameError(attachmentId, message)) {
            displayError(message);
        }
    }

    @Override
    public void onAttachmentSelected(int requestCode, File file) {
        // The request code passes through so the presenter can tell a capture from a pick.
        getPresenter().onAttachmentSelected(requestCode, file);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop with result data reaches the presenter; a cancelled crop or
        // another request code changes nothing here.
        if (requestCode == HennerUCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK && data != null) {
            Uri output = HennerUCrop.getOutput(data);
            // The output Uri or its path can be null; in that case the crop is dropped without
            // telling the presenter.
            if (output != null && output.getPath() != null) {
                getPresenter().onPictureCropped(new File(output.getPath()));
            }
        }
    }
}
