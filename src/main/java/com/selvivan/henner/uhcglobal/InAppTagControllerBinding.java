package com.selvivan.henner.uhcglobal;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.selvivan.henner.uhcglobal.push.StubbedInAppTagController;
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein;

@Metadata(d1 = "\0\f\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "Lcom/selvivan/henner/uhcglobal/push/StubbedInAppTagController;", "Lcom/github/salomonbrys/kodein/bindings/NoArgBindingKodein;", "invoke"})
final class InAppTagControllerBinding extends Lambda<StubbedInAppTagController> implements Function1<NoArgBindingKodein, StubbedInAppTagController> {
    public static final InAppTagControllerBinding INSTANCE = new InAppTagControllerBinding();

    @Override
    public final StubbedInAppTagController invoke(NoArgBindingKodein receiver$0) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "$receiver");
        return new StubbedInAppTagController();
    }

    InAppTagControllerBinding() {
        super(1);
    }
}
