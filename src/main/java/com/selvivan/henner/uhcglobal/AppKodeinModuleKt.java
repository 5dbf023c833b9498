package com.selvivan.henner.uhcglobal;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

import com.github.salomonbrys.kodein.Kodein;

@Metadata(d1 = "\0\n\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\"\u0011\u0010\0\u001a\u00020\u0001\u00a2\u0006\b\n\0\u001a\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004", d2 = {"appKodeinModule", "Lcom/github/salomonbrys/kodein/Kodein$Module;", "getAppKodeinModule", "()Lcom/github/salomonbrys/kodein/Kodein$Module;", "my-uhcg_mainRelease"})
public final class AppKodeinModuleKt {
    // mask 1: the first argument takes its default value
    private static final Kodein.Module appModule = new Kodein.Module(false, (Function1) AppKodeinBuilder.INSTANCE);

    public static final Kodein.Module getAppKodeinModule() {
        return appModule;
    }
}
