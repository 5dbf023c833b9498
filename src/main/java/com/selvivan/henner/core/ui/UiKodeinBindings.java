package com.selvivan.henner.core.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.bindings.FactoryBinding;
import com.github.salomonbrys.kodein.bindings.ProviderBinding;
import com.selvivan.henner.core.KodeinBuilderKt;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.jxinject.JxInjectorModuleKt;

@Metadata(d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>",
        "", "Lcom/github/salomonbrys/kodein/Kodein$Builder;", "invoke"})
final class UiKodeinBindings extends Lambda implements Function1 {
    public static final UiKodeinBindings INSTANCE;

    public final void configureBindings(Kodein.Builder receiver) {
        KodeinBuilderKt.importModule(receiver, JxInjectorModuleKt.getJxInjectorModule(), false);

        Kodein.Builder.TypeBinder attachmentListRegistration;
        attachmentListRegistration = receiver.Bind((TypeToken)new AttachmentPresenterTypeRef(), null, (Boolean)null);
        Function2 attachmentListProvider;
        attachmentListProvider = (Function2)AttachmentListPresenterFactory.INSTANCE;
        attachmentListRegistration.with((com.github.salomonbrys.kodein.bindings.Binding)(new FactoryBinding((TypeToken)(new AttachmentCType()), (TypeToken)(new AttachmentC()), attachmentListProvider)));

        Kodein.Builder.TypeBinder refundListRegistration;
        refundListRegistration = receiver.Bind((TypeToken)(new RefundListType()), null, (Boolean)null);
        Function1 refundListCreator;
        refundListCreator = (Function1)RefundListPresenterBinding.INSTANCE;
        refundListRegistration.with((com.github.salomonbrys.kodein.bindings.Binding)(new ProviderBinding((TypeToken)(new RefundListPresenterTypeRef()), refundListCreator)));

        Kodein.Builder.TypeBinder draftDetailsRegistration;
        draftDetailsRegistration = receiver.Bind((TypeToken)(new DetailDetailType()), null, (Boolean)null);
        Function2 draftDetailsProvider;
        draftDetailsProvider = (Function2)DraftDetailsPresenterBinding.INSTANCE;
        draftDetailsRegistration.with((com.github.salomonbrys.kodein.bindings.Binding)(new FactoryBinding((TypeToken)(new IntegerFactoryTypeRef()), (TypeToken)(new DetailPresenterTypeRef()), draftDetailsProvider)));

        Kodein.Builder.TypeBinder pendingEclaimingRegistration;
        pendingEclaimingRegistration = receiver.Bind((TypeToken)(new DetailPendingType()), null, (Boolean)null);
        Function2 pendingEclaimingProvider;
        pendingEclaimingProvider = (Function2)PendingEclaimingPresenterFactory.INSTANCE;
        pendingEclaimingRegistration.with((com.github.salomonbrys.kodein.bindings.Binding)(new FactoryBinding((TypeToken)(new IntegerProviderTypeRef()), (TypeToken)(new PendingPresenterTypeRef()), pendingEclaimingProvider)));

        Kodein.Builder.TypeBinder refundDetailsRegistration;
        refundDetailsRegistration = receiver.Bind((TypeToken)(new RefundDetailsType()), null, (Boolean)null);
        Function2 refundDetailsProvider;
        refundDetailsProvider = (Function2)RefundDetailsPresenterFactory.INSTANCE;
        refundDetailsRegistration.with((com.github.salomonbrys.kodein.bindings.Binding)(new FactoryBinding((TypeToken)(new RefundDetailsRouterTypeRef()), (TypeToken)(new RefundDetailsPresenterTypeRef()), refundDetailsProvider)));

        Kodein.Builder.TypeBinder electronicDocumentRegistration;
        electronicDocumentRegistration = receiver.Bind((TypeToken)(new ElectronicDocumentCType()), null, (Boolean)null);
        Function2 electronicDocumentProvider;
        electronicDocumentProvider = (Function2)RefundPendingElectronicDocumentPresenterFactory.INSTANCE;
        electronicDocumentRegistration.with((com.github.salomonbrys.kodein.bindings.Binding)(new FactoryBinding((TypeToken)(new RefundElectronicDocumentRouterTypeRef()), (TypeToken)(new ElectronicDocumentCType()), electronicDocumentProvider)));

        Kodein.Builder.TypeBinder paperDocumentRegistration;
        paperDocumentRegistration = receiver.Bind((TypeToken)(new PaperDocumentC()), null, (Boolean)null);
        Function2 paperDocumentProvider;
        paperDocumentProvider = (Function2)RefundPendingPaperDocumentPresenterFactory.INSTANCE;
        paperDocumentRegistration.with((com.github.salomonbrys.kodein.bindings.Binding)(new FactoryBinding((TypeToken)(new PaperDocumentCType()), (TypeToken)(new PaperDocumentC()), paperDocumentProvider)));

        Kodein.Builder.TypeBinder reimbursementFilterRegistration;
        reimbursementFilterRegistration = receiver.Bind((TypeToken)(new UiDViewType()), null, (Boolean)null);
        Function1 reimbursementFilterCreator;
        reimbursementFilterCreator = (Function1)ReimbursementFilterPresenterFactory.INSTANCE;
        reimbursementFilterRegistration.with((com.github.salomonbrys.kodein.bindings.Binding)(new ProviderBinding((TypeToken)(new UiRepositoryTypeRef()), reimbursementFilterCreator)));

        Kodein.Builder.TypeBinder mailStepRegistration;
        mailStepRegistration = receiver.Bind((TypeToken)(new CreateDViewType()), null, (Boolean)null);
        Function1 mailStepCreator;
        mailStepCreator = (Function1)EclaimingMailStepPresenterFactory.INSTANCE;
        mailStepRegistration.with((com.github.salomonbrys.kodein.bindings.Binding)(new ProviderBinding((TypeToken)(new CreateDataPresenterTypeRef()), mailStepCreator)));

        Kodein.Builder.TypeBinder activationRegistration;
        activationRegistration = receiver.Bind((TypeToken)(new ActivationViewType()), null, (Boolean)null);
        Function1 activationCreator;
        activationCreator = (Function1)EclaimingActivationPresenterBinding.instance;
        activationRegistration.with((com.github.salomonbrys.kodein.bindings.Binding)(new ProviderBinding((TypeToken)(new ActivationPresenterTypeRef()), activationCreator)));

        Kodein.Builder.TypeBinder remoteTransmissionRegistration;
        remoteTransmissionRegistration = receiver.Bind((TypeToken)(new RemoteTransmissionType()), null, (Boolean)null);
        Function1 remoteTransmissionCreator;
        remoteTransmissionCreator = (Function1)RemoteTransmissionPresenterBinding.instance;
        remoteTransmissionRegistration.with((com.github.salomonbrys.kodein.bindings.Binding)(new ProviderBinding((TypeToken)(new RemoteTransmissionPresenterTypeRef()), remoteTransmissionCreator)));

        Kodein.Builder.TypeBinder formRegistration;
        formRegistration = receiver.Bind((TypeToken)(new FormViewType()), null, (Boolean)null);
        Function1 formCreator;
        formCreator = (Function1)EclaimingFormPresenterBinding.instance;
        formRegistration.with((com.github.salomonbrys.kodein.bindings.Binding)(new ProviderBinding((TypeToken)(new FormPresenterTypeRef()), formCreator)));

        Kodein.Builder.TypeBinder beneficiarySelectorRegistration;
        beneficiarySelectorRegistration = receiver.Bind((TypeToken)(new BeneficiarySelectorViewType()), null, (Boolean)null);
        Function2 beneficiarySelectorProvider;
        beneficiarySelectorProvider = (Function2)BeneficiarySelectorPresenterFactory.INSTANCE;
        beneficiarySelectorRegistration.with((com.github.salomonbrys.kodein.bindings.Binding)(new FactoryBinding((TypeToken)(new IntegerType()), (TypeToken)(new BeneficiarySelectorC()), beneficiarySelectorProvider)));

        Kodein.Builder.TypeBinder questionStepRegistration;
        questionStepRegistration = receiver.Bind((TypeToken)(new QuestionViewType()), null, (Boolean)null);
        Function1 questionStepCreator;
        questionStepCreator = (Function1)QuestionStepPresenterFactory.INSTANCE;
        questionStepRegistration.with((com.github.salomonbrys.kodein.bindings.Binding)(new ProviderBinding((TypeToken)(new QuestionPresenterTypeRef()), questionStepCreator)));

        Kodein.Builder.TypeBinder confirmationRegistration;
        confirmationRegistration = receiver.Bind((TypeToken)(new ConfirmationViewType()), null, (Boolean)null);
        Function1 confirmationCreator;
        confirmationCreator = (Function1)ConfirmationPresenterFactory.INSTANCE;
        confirmationRegistration.with((com.github.salomonbrys.kodein.bindings.Binding)(new ProviderBinding((TypeToken)(new ConfirmationPresenterTypeRef()), confirmationCreator)));

        Kodein.Builder.TypeBinder endDialogRegistration;
        endDialogRegistration = receiver.Bind((TypeToken)(new CreateCViewType()), null, (Boolean)null);
        Function1 endDialogCreator;
        endDialogCreator = (Function1)EndDialogPresenterFactory.INSTANCE;
        endDialogRegistration.with((com.github.salomonbrys.kodein.bindings.Binding)(new ProviderBinding((TypeToken)(new CreateStepPresenterTypeRef()), endDialogCreator)));

        Kodein.Builder.TypeBinder mailOnlyRegistration;
        mailOnlyRegistration = receiver.Bind((TypeToken)(new MailOnlyViewType()), null, (Boolean)null);
        Function1 mailOnlyCreator;
        mailOnlyCreator = (Function1)EclaimingMailOnlyPresenterFactory.INSTANCE;
        mailOnlyRegistration.with((com.github.salomonbrys.kodein.bindings.Binding)(new ProviderBinding((TypeToken)(new MailOnlyPresenterTypeRef()), mailOnlyCreator)));

        Kodein.Builder.TypeBinder dashboardRegistration;
        dashboardRegistration = receiver.Bind((TypeToken)(new DashboardViewType()), null, (Boolean)null);
        Function1 dashboardCreator;
        dashboardCreator = (Function1) DashboardPresenterFactory.INSTANCE;
        dashboardRegistration.with((com.github.salomonbrys.kodein.bindings.Binding)(new ProviderBinding((TypeToken)(new DashboardPresenterTypeRef()), dashboardCreator)));

        Kodein.Builder.TypeBinder contactPreferenceRegistration;
        contactPreferenceRegistration = receiver.Bind((TypeToken)(new UiAViewType()), null, (Boolean)null);
        Function1 contactPreferenceCreator;
        contactPreferenceCreator = (Function1)ContactPreferencePresenterFactory.INSTANCE;
        contactPreferenceRegistration.with((com.github.salomonbrys.kodein.bindings.Binding)(new ProviderBinding((TypeToken)(new UiAdapterTypeRef()), contactPreferenceCreator)));
    }

    UiKodeinBindings() {
        super(1);
    }

    // Entry point of the function object: runs the bindings on the given Kodein builder
    @Override
    public Object invoke(Object builder) {
        configureBindings((Kodein.Builder) builder);
        return Unit.INSTANCE;
    }

    static {
        UiKodeinBindings uiKodeinBindings = new UiKodeinBindings();
        INSTANCE = uiKodeinBindings;
    }
}
