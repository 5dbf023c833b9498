package com.selvivan.henner.core.ui;

import a.e.a.b_2;
import a.e.a.m;
import a.e.b.k;
import a.j_2;
import a.u;

import com.github.salomonbrys.kodein.a.h;
import com.github.salomonbrys.kodein.aa;
import com.github.salomonbrys.kodein.c.e;

@j_2(a = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", b = {"<anonymous>",
        "", "Lcom/github/salomonbrys/kodein/Kodein$Builder;", "invoke"})
final class UiKodeinBindings extends k implements b_2 {
    public static final UiKodeinBindings instance;

    public final void configureBindings(com.github.salomonbrys.kodein.k.b_2 receiver) {
        com.github.salomonbrys.kodein.k.b_2.a(receiver, e.a(), false, 2, null);

        com.github.salomonbrys.kodein.k.b_2.c attachmentListRegistration;
        attachmentListRegistration = receiver.a((aa)new AttachmentPresenterTypeRef(), null, (Boolean)null);
        m attachmentListProvider;
        attachmentListProvider = (m)AttachmentListPresenterFactory.INSTANCE;
        attachmentListRegistration.a((com.github.salomonbrys.kodein.a.e)(new h((aa)(new AttachmentCType()), (aa)(new AttachmentC()), attachmentListProvider)));

        com.github.salomonbrys.kodein.k.b_2.c refundListRegistration;
        refundListRegistration = receiver.a((aa)(new RefundListType()), null, (Boolean)null);
        b_2 refundListCreator;
        refundListCreator = (b_2)RefundListPresenterBinding.INSTANCE;
        refundListRegistration.a((com.github.salomonbrys.kodein.a.e)(new com.github.salomonbrys.kodein.a.m((aa)(new RefundListPresenterTypeRef()), refundListCreator)));

        com.github.salomonbrys.kodein.k.b_2.c draftDetailsRegistration;
        draftDetailsRegistration = receiver.a((aa)(new DetailDetailType()), null, (Boolean)null);
        m draftDetailsProvider;
        draftDetailsProvider = (m)DraftDetailsPresenterBinding.INSTANCE;
        draftDetailsRegistration.a((com.github.salomonbrys.kodein.a.e)(new h((aa)(new IntegerFactoryTypeRef()), (aa)(new DetailPresenterTypeRef()), draftDetailsProvider)));

        com.github.salomonbrys.kodein.k.b_2.c pendingEclaimingRegistration;
        pendingEclaimingRegistration = receiver.a((aa)(new DetailPendingType()), null, (Boolean)null);
        m pendingEclaimingProvider;
        pendingEclaimingProvider = (m)PendingEclaimingPresenterFactory.INSTANCE;
        pendingEclaimingRegistration.a((com.github.salomonbrys.kodein.a.e)(new h((aa)(new IntegerProviderTypeRef()), (aa)(new PendingPresenterTypeRef()), pendingEclaimingProvider)));

        com.github.salomonbrys.kodein.k.b_2.c refundDetailsRegistration;
        refundDetailsRegistration = receiver.a((aa)(new RefundDetailsType()), null, (Boolean)null);
        m refundDetailsProvider;
        refundDetailsProvider = (m)RefundDetailsPresenterFactory.INSTANCE;
        refundDetailsRegistration.a((com.github.salomonbrys.kodein.a.e)(new h((aa)(new RefundDetailsRouterTypeRef()), (aa)(new RefundDetailsPresenterTypeRef()), refundDetailsProvider)));

        com.github.salomonbrys.kodein.k.b_2.c electronicDocumentRegistration;
        electronicDocumentRegistration = receiver.a((aa)(new ElectronicDocumentViewType()), null, (Boolean)null);
        m electronicDocumentProvider;
        electronicDocumentProvider = (m)RefundPendingElectronicDocumentPresenterFactory.INSTANCE;
        electronicDocumentRegistration.a((com.github.salomonbrys.kodein.a.e)(new h((aa)(new RefundElectronicDocumentRouterTypeRef()), (aa)(new ElectronicDocumentCType()), electronicDocumentProvider)));

        com.github.salomonbrys.kodein.k.b_2.c paperDocumentRegistration;
        paperDocumentRegistration = receiver.a((aa)(new PaperDocumentViewType()), null, (Boolean)null);
        m paperDocumentProvider;
        paperDocumentProvider = (m)RefundPendingPaperDocumentPresenterFactory.INSTANCE;
        paperDocumentRegistration.a((com.github.salomonbrys.kodein.a.e)(new h((aa)(new PaperDocumentCType()), (aa)(new PaperDocumentC()), paperDocumentProvider)));

        com.github.salomonbrys.kodein.k.b_2.c reimbursementFilterRegistration;
        reimbursementFilterRegistration = receiver.a((aa)(new UiDViewType()), null, (Boolean)null);
        b_2 reimbursementFilterCreator;
        reimbursementFilterCreator = (b_2)ReimbursementFilterPresenterFactory.INSTANCE;
        reimbursementFilterRegistration.a((com.github.salomonbrys.kodein.a.e)(new com.github.salomonbrys.kodein.a.m((aa)(new UiRepositoryTypeRef()), reimbursementFilterCreator)));

        com.github.salomonbrys.kodein.k.b_2.c mailStepRegistration;
        mailStepRegistration = receiver.a((aa)(new CreateDViewType()), null, (Boolean)null);
        b_2 mailStepCreator;
        mailStepCreator = (b_2)EclaimingMailStepPresenterFactory.INSTANCE;
        mailStepRegistration.a((com.github.salomonbrys.kodein.a.e)(new com.github.salomonbrys.kodein.a.m((aa)(new CreateDataPresenterTypeRef()), mailStepCreator)));

        com.github.salomonbrys.kodein.k.b_2.c activationRegistration;
        activationRegistration = receiver.a((aa)(new ActivationViewType()), null, (Boolean)null);
        b_2 activationCreator;
        activationCreator = (b_2)EclaimingActivationPresenterBinding.instance;
        activationRegistration.a((com.github.salomonbrys.kodein.a.e)(new com.github.salomonbrys.kodein.a.m((aa)(new ActivationPresenterTypeRef()), activationCreator)));

        com.github.salomonbrys.kodein.k.b_2.c remoteTransmissionRegistration;
        remoteTransmissionRegistration = receiver.a((aa)(new RemoteTransmissionType()), null, (Boolean)null);
        b_2 remoteTransmissionCreator;
        remoteTransmissionCreator = (b_2)RemoteTransmissionPresenterBinding.instance;
        remoteTransmissionRegistration.a((com.github.salomonbrys.kodein.a.e)(new com.github.salomonbrys.kodein.a.m((aa)(new RemoteTransmissionPresenterTypeRef()), remoteTransmissionCreator)));

        com.github.salomonbrys.kodein.k.b_2.c formRegistration;
        formRegistration = receiver.a((aa)(new FormViewType()), null, (Boolean)null);
        b_2 formCreator;
        formCreator = (b_2)EclaimingFormPresenterBinding.instance;
        formRegistration.a((com.github.salomonbrys.kodein.a.e)(new com.github.salomonbrys.kodein.a.m((aa)(new FormPresenterTypeRef()), formCreator)));

        com.github.salomonbrys.kodein.k.b_2.c beneficiarySelectorRegistration;
        beneficiarySelectorRegistration = receiver.a((aa)(new BeneficiarySelectorViewType()), null, (Boolean)null);
        m beneficiarySelectorProvider;
        beneficiarySelectorProvider = (m)BeneficiarySelectorPresenterFactory.INSTANCE;
        beneficiarySelectorRegistration.a((com.github.salomonbrys.kodein.a.e)(new h((aa)(new IntegerType()), (aa)(new BeneficiarySelectorC()), beneficiarySelectorProvider)));

        com.github.salomonbrys.kodein.k.b_2.c questionStepRegistration;
        questionStepRegistration = receiver.a((aa)(new QuestionViewType()), null, (Boolean)null);
        b_2 questionStepCreator;
        questionStepCreator = (b_2)QuestionStepPresenterFactory.INSTANCE;
        questionStepRegistration.a((com.github.salomonbrys.kodein.a.e)(new com.github.salomonbrys.kodein.a.m((aa)(new QuestionPresenterTypeRef()), questionStepCreator)));

        com.github.salomonbrys.kodein.k.b_2.c confirmationRegistration;
        confirmationRegistration = receiver.a((aa)(new ConfirmationViewType()), null, (Boolean)null);
        b_2 confirmationCreator;
        confirmationCreator = (b_2)ConfirmationPresenterFactory.INSTANCE;
        confirmationRegistration.a((com.github.salomonbrys.kodein.a.e)(new com.github.salomonbrys.kodein.a.m((aa)(new ConfirmationPresenterTypeRef()), confirmationCreator)));

        com.github.salomonbrys.kodein.k.b_2.c endDialogRegistration;
        endDialogRegistration = receiver.a((aa)(new CreateCViewType()), null, (Boolean)null);
        b_2 endDialogCreator;
        endDialogCreator = (b_2)EndDialogPresenterFactory.INSTANCE;
        endDialogRegistration.a((com.github.salomonbrys.kodein.a.e)(new com.github.salomonbrys.kodein.a.m((aa)(new CreateStepPresenterTypeRef()), endDialogCreator)));

        com.github.salomonbrys.kodein.k.b_2.c mailOnlyRegistration;
        mailOnlyRegistration = receiver.a((aa)(new MailOnlyViewType()), null, (Boolean)null);
        b_2 mailOnlyCreator;
        mailOnlyCreator = (b_2)EclaimingMailOnlyPresenterFactory.INSTANCE;
        mailOnlyRegistration.a((com.github.salomonbrys.kodein.a.e)(new com.github.salomonbrys.kodein.a.m((aa)(new MailOnlyPresenterTypeRef()), mailOnlyCreator)));

        com.github.salomonbrys.kodein.k.b_2.c dashboardRegistration;
        dashboardRegistration = receiver.a((aa)(new DashboardViewType()), null, (Boolean)null);
        b_2 dashboardCreator;
        dashboardCreator = (b_2) DashboardPresenterFactory.INSTANCE;
        dashboardRegistration.a((com.github.salomonbrys.kodein.a.e)(new com.github.salomonbrys.kodein.a.m((aa)(new DashboardPresenterTypeRef()), dashboardCreator)));

        com.github.salomonbrys.kodein.k.b_2.c contactPreferenceRegistration;
        contactPreferenceRegistration = receiver.a((aa)(new UiAViewType()), null, (Boolean)null);
        b_2 contactPreferenceCreator;
        contactPreferenceCreator = (b_2)ContactPreferencePresenterFactory.INSTANCE;
        contactPreferenceRegistration.a((com.github.salomonbrys.kodein.a.e)(new com.github.salomonbrys.kodein.a.m((aa)(new UiAdapterTypeRef()), contactPreferenceCreator)));
    }

    UiKodeinBindings() {
        super(1);
    }

    // Entry point of the function object: runs the bindings on the given Kodein builder
    @Override
    public Object a(Object builder) {
        configureBindings((com.github.salomonbrys.kodein.k.b_2) builder);
        return u.a;
    }

    static {
        UiKodeinBindings uiKodeinBindings = new UiKodeinBindings();
        instance = uiKodeinBindings;
    }
}
