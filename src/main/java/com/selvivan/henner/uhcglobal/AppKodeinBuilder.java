package com.selvivan.henner.uhcglobal;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.bindings.AutoScope;
import com.github.salomonbrys.kodein.bindings.AutoScopedSingletonBinding;
import com.github.salomonbrys.kodein.bindings.SingletonBinding;
import com.github.salomonbrys.kodein.android.h;

@Metadata(d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "Lcom/github/salomonbrys/kodein/Kodein$Builder;", "invoke"})
final class AppKodeinBuilder extends Lambda implements Function1 {
    public static final AppKodeinBuilder INSTANCE = new AppKodeinBuilder();

    public final void invoke(Kodein.Builder receiver$0) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "$receiver");
        Kodein.Builder.a_2 isMyUhcgBinding = receiver$0.b("IS_MY_UHCG", Boolean.valueOf(true));
        Boolean isMyUhcgDefault = true;
        isMyUhcgBinding.a(new IsMyUhcgTypeToken(), isMyUhcgDefault);
        Kodein.Builder.a_2 hideFilterBadgeBinding = receiver$0.b("ECLAIMING_HIDE_FILTER_BADGE", Boolean.valueOf(true));
        Boolean hideFilterBadgeDefault = true;
        hideFilterBadgeBinding.a(new HideFilterBadgeTypeToken(), hideFilterBadgeDefault);
        Kodein.Builder.a_2 showCountryBinding = receiver$0.b("ECLAIMING_SHOW_COUNTRY", Boolean.valueOf(true));
        Boolean showCountryDefault = true;
        showCountryBinding.a(new ShowCountryTypeToken(), showCountryDefault);
        Kodein.Builder.a_2 showDetailedSpendAmountBinding = receiver$0.b("ECLAIMING_SHOW_DETAILED_SPEND_AMOUNT", Boolean.valueOf(true));
        Boolean showDetailedSpendAmountDefault = true;
        showDetailedSpendAmountBinding.a(new ShowDetailedSpendAmountTypeToken(), showDetailedSpendAmountDefault);
        Kodein.Builder.a_2 showAdvertisingBinding = receiver$0.b("ECLAIMING_SHOW_ADVERTISING", Boolean.valueOf(true));
        Boolean showAdvertisingDefault = true;
        showAdvertisingBinding.a(new ShowAdvertisingTypeToken(), showAdvertisingDefault);
        Kodein.Builder.a_2 canSelectCountryCurrencyBinding = receiver$0.b("ECLAIMING_CAN_SELECT_COUNTRY_CURRENCY", Boolean.valueOf(true));
        Boolean canSelectCountryCurrencyDefault = true;
        canSelectCountryCurrencyBinding.a(new CanSelectCountryCurrencyTypeToken(), canSelectCountryCurrencyDefault);
        Boolean pushHandlerDefault = true;
        Kodein.Builder.c pushHandlerBinding = receiver$0.a(new PushHandlerTypeToken(), null, pushHandlerDefault);
        Function1 userActivityTrackingBinding = (Function1) UserActivityTrackingBinding.INSTANCE;
        pushHandlerBinding.a(new SingletonBinding(new UserActivityTrackingTypeToken(), userActivityTrackingBinding));
        Boolean pushSenderDefault = true;
        Kodein.Builder.c pushSenderBinding = receiver$0.a(new PushSenderTypeToken(), null, pushSenderDefault);
        Function1 inAppTagBinding = (Function1) InAppTagControllerBinding.INSTANCE;
        pushSenderBinding.a(new SingletonBinding(new InAppTagControllerTypeToken(), inAppTagBinding));
        Boolean pushRegistryDefault = true;
        Kodein.Builder.c pushRegistryBinding = receiver$0.a(new PushRegistryTypeToken(), null, pushRegistryDefault);
        AutoScope contextProvider = (AutoScope) h.a_6;
        Function2 pushEventReceiverFactory = (Function2) PushEventReceiverBinding.INSTANCE;
        pushRegistryBinding.a(new AutoScopedSingletonBinding(new PushEventReceiverTypeToken(), contextProvider, pushEventReceiverFactory));
        Boolean pushTokenStoreDefault = true;
        Kodein.Builder.c pushTokenStoreBinding = receiver$0.a(new PushTokenStoreTypeToken(), null, pushTokenStoreDefault);
        AutoScope contextProvider2 = (AutoScope) h.a_6;
        Function2 pushControllerFactory = (Function2) PushControllerBinding.INSTANCE;
        pushTokenStoreBinding.a(new AutoScopedSingletonBinding(new PushControllerTypeToken(), contextProvider2, pushControllerFactory));
    }

    AppKodeinBuilder() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Kodein.Builder) o);
        return Unit.INSTANCE;
    }
}
