package com.selvivan.henner.core.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

import com.github.salomonbrys.kodein.bindings.FactoryBinding;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.jxinject.JxInjectorModuleKt;

@Metadata(d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>",
        "", "Lcom/github/salomonbrys/kodein/Kodein$Builder;", "invoke"})
final class UiKodeinBindings extends Lambda implements Function1 {
    public static final UiKodeinBindings instance;

    public final void configureBindings(com.github.salomonbrys.kodein.k.b_2 receiver) {
        com.github.salomonbrys.kodein.k.b_2.a(receiver, e.a(), false, 2, null);

        com.github.salomonbrys.kodein.k.b_2.c attachmentListRegistration;
        attachmentListRegistration = receiver.a((TypeToken)new AttachmentPresenterTypeRef(), null, (Boolean)null);
        m attachmentListProvider;
        attachmentListProvider = (m)AttachmentListPresenterFactory.INSTANCE;
        attachmentListRegistration.a((com.github.salomonbrys.kodein.a.e)(new FactoryBinding((TypeToken)(new AttachmentCType()), (TypeToken)(new AttachmentC()), attachmentListProvider)));

        com.github.salomonbrys.kodein.k.b_2.c refundListRegistration;
        refundListRegistration = receiver.a((TypeToken)(new RefundListType()), null, (Boolean)null);
        Function1 refundListCreator;
        refundListCreator = (Function1)RefundListPresenterBinding.INSTANCE;
        refundListRegistration.a((com.github.salomonbrys.kodein.a.e)(new com.github.salomonbrys.kodein.a.m((TypeToken)(new RefundListPresenterTypeRef()), refundListCreator)));

        com.github.salomonbrys.kodein.k.b_2.c draftDetailsRegistration;
        draftDetailsRegistration = receiver.a((TypeToken)(new DetailDetailType()), null, (Boolean)null);
        m draftDetailsProvider;
        draftDetailsProvider = (m)DraftDetailsPresenterBinding.INSTANCE;
        draftDetailsRegistration.a((com.github.salomonbrys.kodein.a.e)(new FactoryBinding((TypeToken)(new IntegerFactoryTypeRef()), (TypeToken)(new DetailPresenterTypeRef()), draftDetailsProvider)));

        com.github.salomonbrys.kodein.k.b_2.c pendingEclaimingRegistration;
        pendingEclaimingRegistration = receiver.a((TypeToken)(new DetailPendingType()), null, (Boolean)null);
        m pendingEclaimingProvider;
        pendingEclaimingProvider = (m)PendingEclaimingPresenterFactory.INSTANCE;
        pendingEclaimingRegistration.a((com.github.salomonbrys.kodein.a.e)(new FactoryBinding((TypeToken)(new IntegerProviderTypeRef()), (TypeToken)(new PendingPresenterTypeRef()), pendingEclaimingProvider)));

        com.github.salomonbrys.kodein.k.b_2.c refundDetailsRegistration;
        refundDetailsRegistration = receiver.a((TypeToken)(new RefundDetailsType()), null, (Boolean)null);
        m refundDetailsProvider;
        refundDetailsProvider = (m)RefundDetailsPresenterFactory.INSTANCE;
        refundDetailsRegistration.a((com.github.salomonbrys.kodein.a.e)(new FactoryBinding((TypeToken)(new RefundDetailsRouterTypeRef()), (TypeToken)(new RefundDetailsPresenterTypeRef()), refundDetailsProvider)));

        com.github.salomonbrys.kodein.k.b_2.c electronicDocumentRegistration;
        electronicDocumentRegistration = receiver.a((TypeToken)(new ElectronicDocumentViewType()), null, (Boolean)null);
        m electronicDocumentProvider;
        electronicDocumentProvider = (m)RefundPendingElectronicDocumentPresenterFactory.INSTANCE;
        electronicDocumentRegistration.a((com.github.salomonbrys.kodein.a.e)(new FactoryBinding((TypeToken)(new RefundElectronicDocumentRouterTypeRef()), (TypeToken)(new ElectronicDocumentCType()), electronicDocumentProvider)));

        com.github.salomonbrys.kodein.k.b_2.c paperDocumentRegistration;
        paperDocumentRegistration = receiver.a((TypeToken)(new PaperDocumentViewType()), null, (Boolean)null);
        m paperDocumentProvider;
        paperDocumentProvider = (m)RefundPendingPaperDocumentPresenterFactory.INSTANCE;
        paperDocumentRegistration.a((com.github.salomonbrys.kodein.a.e)(new FactoryBinding((TypeToken)(new PaperDocumentCType()), (TypeToken)(new PaperDocumentC()), paperDocumentProvider)));

        com.github.salomonbrys.kodein.k.b_2.c reimbursementFilterRegistration;
        reimbursementFilterRegistration = receiver.a((TypeToken)(new UiDViewType()), null, (Boolean)null);
        Function1 reimbursementFilterCreator;
        reimbursementFilterCreator = (Function1)ReimbursementFilterPresenterFactory.INSTANCE;
        reimbursementFilterRegistration.a((com.github.salomonbrys.kodein.a.e)(new com.github.salomonbrys.kodein.a.m((TypeToken)(new UiRepositoryTypeRef()), reimbursementFilterCreator)));

        com.github.salomonbrys.kodein.k.b_2.c mailStepRegistration;
        mailStepRegistration = receiver.a((TypeToken)(new CreateDViewType()), null, (Boolean)null);
        Function1 mailStepCreator;
        mailStepCreator = (Function1)EclaimingMailStepPresenterFactory.INSTANCE;
        mailStepRegistration.a((com.github.salomonbrys.kodein.a.e)(new com.github.salomonbrys.kodein.a.m((TypeToken)(new CreateDataPresenterTypeRef()), mailStepCreator)));

        com.github.salomonbrys.kodein.k.b_2.c activationRegistration;
        activationRegistration = receiver.a((TypeToken)(new ActivationViewType()), null, (Boolean)null);
        Function1 activationCreator;
        activationCreator = (Function1)EclaimingActivationPresenterBinding.instance;
        activationRegistration.a((com.github.salomonbrys.kodein.a.e)(new com.github.salomonbrys.kodein.a.m((TypeToken)(new ActivationPresenterTypeRef()), activationCreator)));

        com.github.salomonbrys.kodein.k.b_2.c remoteTransmissionRegistration;
        remoteTransmissionRegistration = receiver.a((TypeToken)(new RemoteTransmissionType()), null, (Boolean)null);
        Function1 remoteTransmissionCreator;
        remoteTransmissionCreator = (Function1)RemoteTransmissionPresenterBinding.instance;
        remoteTransmissionRegistration.a((com.github.salomonbrys.kodein.a.e)(new com.github.salomonbrys.kodein.a.m((TypeToken)(new RemoteTransmissionPresenterTypeRef()), remoteTransmissionCreator)));

        com.github.salomonbrys.kodein.k.b_2.c formRegistration;
        formRegistration = receiver.a((TypeToken)(new FormViewType()), null, (Boolean)null);
        Function1 formCreator;
        formCreator = (Function1)EclaimingFormPresenterBinding.instance;
        formRegistration.a((com.github.salomonbrys.kodein.a.e)(new com.github.salomonbrys.kodein.a.m((TypeToken)(new FormPresenterTypeRef()), formCreator)));

        com.github.salomonbrys.kodein.k.b_2.c beneficiarySelectorRegistration;
        beneficiarySelectorRegistration = receiver.a((TypeToken)(new BeneficiarySelectorViewType()), null, (Boolean)null);
        m beneficiarySelectorProvider;
        beneficiarySelectorProvider = (m)BeneficiarySelectorPresenterFactory.INSTANCE;
        beneficiarySelectorRegistration.a((com.github.salomonbrys.kodein.a.e)(new FactoryBinding((TypeToken)(new IntegerType()), (TypeToken)(new BeneficiarySelectorC()), beneficiarySelectorProvider)));

        com.github.salomonbrys.kodein.k.b_2.c questionStepRegistration;
        questionStepRegistration = receiver.a((TypeToken)(new QuestionViewType()), null, (Boolean)null);
        Function1 questionStepCreator;
        questionStepCreator = (Function1)QuestionStepPresenterFactory.INSTANCE;
        questionStepRegistration.a((com.github.salomonbrys.kodein.a.e)(new com.github.salomonbrys.kodein.a.m((TypeToken)(new QuestionPresenterTypeRef()), questionStepCreator)));

        com.github.salomonbrys.kodein.k.b_2.c confirmationRegistration;
        confirmationRegistration = receiver.a((TypeToken)(new ConfirmationViewType()), null, (Boolean)null);
        Function1 confirmationCreator;
        confirmationCreator = (Function1)ConfirmationPresenterFactory.INSTANCE;
        confirmationRegistration.a((com.github.salomonbrys.kodein.a.e)(new com.github.salomonbrys.kodein.a.m((TypeToken)(new ConfirmationPresenterTypeRef()), confirmationCreator)));

        com.github.salomonbrys.kodein.k.b_2.c endDialogRegistration;
        endDialogRegistration = receiver.a((TypeToken)(new CreateCViewType()), null, (Boolean)null);
        Function1 endDialogCreator;
        endDialogCreator = (Function1)EndDialogPresenterFactory.INSTANCE;
        endDialogRegistration.a((com.github.salomonbrys.kodein.a.e)(new com.github.salomonbrys.kodein.a.m((TypeToken)(new CreateStepPresenterTypeRef()), endDialogCreator)));

        com.github.salomonbrys.kodein.k.b_2.c mailOnlyRegistration;
        mailOnlyRegistration = receiver.a((TypeToken)(new MailOnlyViewType()), null, (Boolean)null);
        Function1 mailOnlyCreator;
        mailOnlyCreator = (Function1)EclaimingMailOnlyPresenterFactory.INSTANCE;
        mailOnlyRegistration.a((com.github.salomonbrys.kodein.a.e)(new com.github.salomonbrys.kodein.a.m((TypeToken)(new MailOnlyPresenterTypeRef()), mailOnlyCreator)));

        com.github.salomonbrys.kodein.k.b_2.c dashboardRegistration;
        dashboardRegistration = receiver.a((TypeToken)(new DashboardViewType()), null, (Boolean)null);
        Function1 dashboardCreator;
        dashboardCreator = (Function1) DashboardPresenterFactory.INSTANCE;
        dashboardRegistration.a((com.github.salomonbrys.kodein.a.e)(new com.github.salomonbrys.kodein.a.m((TypeToken)(new DashboardPresenterTypeRef()), dashboardCreator)));

        com.github.salomonbrys.kodein.k.b_2.c contactPreferenceRegistration;
        contactPreferenceRegistration = receiver.a((TypeToken)(new UiAViewType()), null, (Boolean)null);
        Function1 contactPreferenceCreator;
        contactPreferenceCreator = (Function1)ContactPreferencePresenterFactory.INSTANCE;
        contactPreferenceRegistration.a((com.github.salomonbrys.kodein.a.e)(new com.github.salomonbrys.kodein.a.m((TypeToken)(new UiAdapterTypeRef()), contactPreferenceCreator)));
    }

    UiKodeinBindings() {
        super(1);
    }

    // Entry point of the function object: runs the bindings on the given Kodein builder
    @Override
    public Object a(Object builder) {
        configureBindings((com.github.salomonbrys.kodein.k.b_2) builder);
        return Unit.INSTANCE;
    }

    static {
        UiKodeinBindings uiKodeinBindings = new UiKodeinBindings();
        instance = uiKodeinBindings;
    }
}
