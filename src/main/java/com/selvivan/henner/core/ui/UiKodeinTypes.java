/*
 * Declares the type keys for the UI module's Kodein bindings. Each class subclasses Kodein's
 * TypeReference with a fixed type argument; because that argument sits in the generic superclass,
 * it survives erasure, and Kodein can read the full type, including nested contract interfaces.
 * The classes are empty and package-private, so only code in this package can name them. A binding
 * and its lookup match only when they carry the same type.
 */
package com.selvivan.henner.core.ui;

import com.github.salomonbrys.kodein.TypeReference;
import com.selvivan.henner.core.ui.attachment.AttachmentListPresenter;
import com.selvivan.henner.core.ui.contactPreference.ContactPreferenceContract;
import com.selvivan.henner.core.ui.dashboard.DashboardContract;
import com.selvivan.henner.core.ui.eclaiming.create.activation.EclaimingActivationStepContract;
import com.selvivan.henner.core.ui.eclaiming.create.beneficiaryselector.BeneficiarySelectorPresenter;
import com.selvivan.henner.core.ui.eclaiming.create.beneficiaryselector.EclaimingBeneficiarySelectorContract;
import com.selvivan.henner.core.ui.eclaiming.create.confirmation.EclaimingConfirmationContract;
import com.selvivan.henner.core.ui.eclaiming.create.enddialog.EclaimingEndDialogContract;
import com.selvivan.henner.core.ui.eclaiming.create.form.EclaimingFormContract;
import com.selvivan.henner.core.ui.eclaiming.create.mailonly.EclaimingMailOnlyContainer;
import com.selvivan.henner.core.ui.eclaiming.create.mailstep.EclaimingMailStepContract;
import com.selvivan.henner.core.ui.eclaiming.create.question.EclaimingQuestionStepContract;
import com.selvivan.henner.core.ui.eclaiming.create.remotetransmission.RemoteTransmissionContract;
import com.selvivan.henner.core.ui.eclaiming.details.detail.DraftEclaimingDetailsContract;
import com.selvivan.henner.core.ui.eclaiming.details.pending.PendingEclaimingContract;
import com.selvivan.henner.core.ui.refund.details.RefundDetailsContract;
import com.selvivan.henner.core.ui.refund.list.RefundListContract;
import com.selvivan.henner.core.ui.refund.pending.electronicdocument.RefundPendingElectronicDocumentContract;
import com.selvivan.henner.core.ui.refund.pending.paperdocument.RefundPendingPaperDocumentContract;
import com.selvivan.henner.core.ui.refund.pending.paperdocument.params.RefundPaperDocumentParams;
import com.selvivan.henner.core.ui.reimbursementfilter.ReimbursementFilterContract;

// Keys of the UI module's bindings (UiKodeinBindings): each presenter is bound under the type its
// fragment asks for, and a factory under the type of its argument.

final class AttachmentCType extends TypeReference<AttachmentListPresenter.FactoryParameters> {}

/**
 * Keys the concrete AttachmentListPresenter class, unlike the line above, which keys its
 * FactoryParameters argument.
 */
final class AttachmentC extends TypeReference<AttachmentListPresenter> {}

/**
 * Each key from here pairs with one screen's Presenter contract: the UI module binds a presenter
 * under it, and the fragment looks the presenter up by the same type.
 */
final class RefundListType extends TypeReference<RefundListContract.Presenter> {}

final class DetailDetailType extends TypeReference<DraftEclaimingDetailsContract.Presenter> {}

final class DetailPendingType extends TypeReference<PendingEclaimingContract.Presenter> {}

final class RefundDetailsType extends TypeReference<RefundDetailsContract.Presenter> {}

final class ElectronicDocumentCType extends TypeReference<RefundPendingElectronicDocumentContract.Presenter> {}

/**
 * Unlike its neighbours, this one keys the factory argument, RefundPaperDocumentParams;
 * PaperDocumentC, next to it, keys the presenter contract.
 */
final class PaperDocumentCType extends TypeReference<RefundPaperDocumentParams> {}

final class PaperDocumentC extends TypeReference<RefundPendingPaperDocumentContract.Presenter> {}

final class UiDViewType extends TypeReference<ReimbursementFilterContract.Presenter> {}

final class CreateDViewType extends TypeReference<EclaimingMailStepContract.Presenter> {}

final class ActivationViewType extends TypeReference<EclaimingActivationStepContract.Presenter> {}

final class RemoteTransmissionType extends TypeReference<RemoteTransmissionContract.Presenter> {}

final class FormViewType extends TypeReference<EclaimingFormContract.Presenter> {}

final class BeneficiarySelectorViewType extends TypeReference<EclaimingBeneficiarySelectorContract.Presenter> {}

/**
 * Keys a plain Integer, so a binding on this type matches any lookup by Integer, whatever screen
 * makes it.
 */
final class IntegerType extends TypeReference<Integer> {}

/**
 * Keys the concrete presenter class, not the EclaimingBeneficiarySelectorContract.Presenter
 * interface keyed above; a lookup by one type will not find a binding on the other.
 */
final class BeneficiarySelectorC extends TypeReference<BeneficiarySelectorPresenter> {}

final class QuestionViewType extends TypeReference<EclaimingQuestionStepContract.Presenter> {}

final class ConfirmationViewType extends TypeReference<EclaimingConfirmationContract.Presenter> {}

final class CreateCViewType extends TypeReference<EclaimingEndDialogContract.Presenter> {}

final class MailOnlyViewType extends TypeReference<EclaimingMailOnlyContainer.Presenter> {}

final class DashboardViewType extends TypeReference<DashboardContract.Presenter> {}

/**
 * Keys the nested ContactPreferencePresenter type of ContactPreferenceContract, not a type named
 * Presenter.
 */
final class UiAViewType extends TypeReference<ContactPreferenceContract.ContactPreferencePresenter> {}
