package com.selvivan.henner.core.ui;

import kotlin.Metadata;

import com.selvivan.henner.core.ui.eclaiming.create.activation.EclaimingActivationStepContract;
import com.github.salomonbrys.kodein.TypeReference;

@Metadata(d1 = "\0\u0011\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\b\u0003*\u0001\0\b\n\u0018\u00002\b\u0012\u0004\u0012\u00028\u00000\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0003\u00b8\u0006\u0004", d2 = {"com/github/salomonbrys/kodein/TypesKt$generic$1", "Lcom/github/salomonbrys/kodein/TypeReference;", "()V", "kodein-core_main", "com/github/salomonbrys/kodein/GKodeinAwareKt$instance$$inlined$generic$2"})
public final class EclaimingActivationDependencyOne extends TypeReference<EclaimingActivationStepContract.View> {
}
