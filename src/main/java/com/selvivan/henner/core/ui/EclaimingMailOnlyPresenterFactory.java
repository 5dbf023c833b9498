/*
 * Builds an EclaimingMailOnlyPresenter inside a Kodein binding by resolving four dependencies by
 * type: the mail-only container view, a Navigator, a ReimbursementTagManager and a CoreDataSource.
 * Each is fetched untagged through a TypeReference subclass from this package and passed to the
 * constructor in that order. Each invocation asks the receiver's container again.
 */
package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.refundmanager.CoreDataSource;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.ui.eclaiming.create.mailonly.EclaimingMailOnlyContainer;
import com.selvivan.henner.core.ui.eclaiming.create.mailonly.EclaimingMailOnlyPresenter;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein;
import com.github.salomonbrys.kodein.KodeinAwareBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Builds the mail-only presenter, resolving each of its dependencies from the container.
final class EclaimingMailOnlyPresenterFactory extends Lambda<EclaimingMailOnlyPresenter> implements Function1<NoArgBindingKodein, EclaimingMailOnlyPresenter> {
    /**
     * Holds no state, so this one shared object serves every binding call.
     */
    public static final EclaimingMailOnlyPresenterFactory INSTANCE = new EclaimingMailOnlyPresenterFactory();

    @Override
    public final EclaimingMailOnlyPresenter invoke(NoArgBindingKodein receiver) {
        // Fails before any lookup when no receiver is given.
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        KodeinAwareBase kodein = (KodeinAwareBase) receiver;
        return new EclaimingMailOnlyPresenter((EclaimingMailOnlyContainer.View) kodein.getKodein().Instance((TypeToken) new MailOnlyContainerTypeRef(), null), (Navigator) kodein
                .getKodein().Instance((TypeToken) new CoreDependencyTypeRef(), null), (ReimbursementTagManager) kodein.getKodein().Instance((TypeToken) new CoreAdapterComponentTypeRef(), null), (CoreDataSource) kodein.getKodein().Instance((TypeToken) new CoreDataSourceTypeRef(), null));
    }

    EclaimingMailOnlyPresenterFactory() {
        // Declares an arity of one, matching the single receiver argument.
        super(1);
    }
}
