package com.selvivan.henner.uhcglobal;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;

import com.selvivan.henner.uhcglobal.push.StubbedPushMessageEventReceiver;
import com.github.salomonbrys.kodein.Kodein;

@Metadata(d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "Lcom/selvivan/henner/uhcglobal/push/StubbedPushMessageEventReceiver;", "Lcom/github/salomonbrys/kodein/Kodein;", "it", "Landroid/app/Activity;", "invoke"})
final class PushEventReceiverBinding extends Lambda<StubbedPushMessageEventReceiver> implements Function2<Kodein, Activity, StubbedPushMessageEventReceiver> {
    public static final PushEventReceiverBinding INSTANCE = new PushEventReceiverBinding();

    @Override
    public final StubbedPushMessageEventReceiver invoke(Kodein receiver$0, Activity it) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new StubbedPushMessageEventReceiver();
    }

    PushEventReceiverBinding() {
        super(2);
    }
}
