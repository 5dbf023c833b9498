/*
 * Hosts the question step as an MVP view, with a RecyclerView driven by an Epoxy controller. The
 * presenter comes from a Kodein delegate and is also handed to the controller as its question and
 * terms listener. The fragment itself serves as the date and attachment listener and turns those
 * events into presenter calls. Each setQuestions stores the new view model in the controller and
 * requests a build, so the list mirrors the presenter's latest render.
 */
package com.selvivan.henner.core.ui.eclaiming.create.question;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.github.salomonbrys.kodein.InjectedProperty;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.KodeinInjectedBase;
import com.github.salomonbrys.kodein.TypeReference;
import com.github.salomonbrys.kodein.bindings.InstanceBinding;
import com.selvivan.henner.core.AppMvpFragment;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.attachment.utils.AttachmentChooserKt;
import com.selvivan.henner.core.ui.attachment.utils.AttachmentPickerService;
import com.selvivan.henner.core.ui.eclaiming.create.question.epoxy.EclaimingQuestionStepEpoxyController;
import com.selvivan.henner.core.ui.eclaiming.create.question.listener.EclaimingQuestionDateListener;
import com.selvivan.henner.core.ui.eclaiming.create.question.model.EclaimingQuestionsStepViewModel;
import com.selvivan.henner.core.ui.helpers.DatePickersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.joda.time.LocalDate;

/**
 * Question step of the e-claim creation: yes/no questions, their sub-questions (date, text, file,
 * switch) and the terms, then the e-claim is sent.
 */
public final class EclaimingQuestionStepFragment extends AppMvpFragment<EclaimingQuestionStepContract.Presenter>
        implements EclaimingQuestionStepContract.View, EclaimingQuestionDateListener, AttachmentPickerService {

    /**
     * Property metadata for the presenter delegate; getPresenter reads entry 0, so that entry must
     * stay the presenter property.
     */
    static final KProperty[] DELEGATED_PROPERTIES = {Reflection.property1(new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(EclaimingQuestionStepFragment.class), "presenter",
            "getPresenter()Lcom/selvivan/henner/core/ui/eclaiming/create/question/EclaimingQuestionStepContract$Presenter;"))};

    public static final class PresenterTypeReference extends TypeReference<EclaimingQuestionStepContract.Presenter> {}

    public static final class ViewTypeReference extends TypeReference<EclaimingQuestionStepContract.View> {}

    public static final class FragmentTypeReference extends TypeReference<EclaimingQuestionStepFragment> {}

    /**
     * Created in onViewCreated, and replaced each time the view is recreated. setQuestions
     * dereferences it, so setQuestions needs the view to have been created first.
     */
    private EclaimingQuestionStepEpoxyController epoxyController;

    private final InjectedProperty<EclaimingQuestionStepContract.Presenter> presenterDelegate =
            ((KodeinInjectedBase) getInjector()).getInjector().Instance(new PresenterTypeReference(), null);

    @Override
    public EclaimingQuestionStepContract.Presenter getPresenter() {
        return presenterDelegate.getValue(this, DELEGATED_PROPERTIES[0]);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.fragment_eclaiming_question_step;
    }

    @Override
    public Kodein.Module provideOverridingModule() {
        // The presenter gets this fragment as its view
        return new Kodein.Module(false, new Function1<Kodein.Builder, Unit>() {
            @Override
            public Unit invoke(Kodein.Builder builder) {
                // Binds the View contract to this fragment instance, so the presenter resolved in
                // this scope talks to this screen.
                builder.Bind(new ViewTypeReference(), null, null)
                        .with(new InstanceBinding<>(new FragmentTypeReference(), EclaimingQuestionStepFragment.this));
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        showActionBar(true);
        setToolbarLabelText(R.string.main_toolbar_eclaiming_create);
        // Passes the presenter twice and the fragment twice, each in the role of a listener
        // interface that class implements.
        epoxyController = new EclaimingQuestionStepEpoxyController(getPresenter(), getPresenter(), this, this);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_recycler_view);
        recyclerView.setAdapter(epoxyController.getAdapter());
        // Lays the rows out vertically; a RecyclerView with no layout manager lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void setQuestions(EclaimingQuestionsStepViewModel eclaimingQuestionsStepViewModel) {
        epoxyController.setEclaimingQuestionsStepViewModel(eclaimingQuestionsStepViewModel);
        // Storing the view model alone does not redraw; requestModelBuild makes Epoxy rebuild the
        // rows and diff them against the previous build.
        epoxyController.requestModelBuild();
    }

    @Override
    public void onDateClicked(final int questionId, TextView textView) {
        // Care dates: at most two years back, never in the future
        DatePickerDialog dialog = DatePickersKt.generateMinMaxDatePicker(this, textView, new DatePickerDialog.OnDateSetListener() {
            // questionId is final so this callback can capture it. For example, the picker reports
            // April as month 3, which is passed on as month 4.
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // The picker's month is 0-based
                getPresenter().onDateSelected(questionId, new LocalDate(year, month + 1, dayOfMonth));
            }
        }, LocalDate.now().minusYears(2), LocalDate.now());
        // The helper's result is null-checked; when it is null, no picker opens and the click is
        // ignored.
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onCameraSelected(int attachmentGroupId) {
        // Camera and gallery differ only in the request code sent with the group id; the presenter
        // opens the attachment list for either.
        getPresenter().addAttachment(attachmentGroupId, AttachmentChooserKt.CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    @Override
    public void onGallerySelected(int attachmentGroupId) {
        getPresenter().addAttachment(attachmentGroupId, AttachmentChooserKt.PICK_GALLERY_ACTIVITY_REQUEST_CODE);
    }
}
