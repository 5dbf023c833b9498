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
import com.github.salomonbrys.kodein.android.androidActivityScope;

@Metadata(d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "Lcom/github/salomonbrys/kodein/Kodein$Builder;", "invoke"})
final class AppKodeinBuilder extends Lambda implements Function1 {
    public static final AppKodeinBuilder INSTANCE = new AppKodeinBuilder();

    public final void invoke(Kodein.Builder receiver$0) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "$receiver");
        Kodein.Builder.ConstantBinder isMyUhcgBinding = receiver$0.constant("IS_MY_UHCG", Boolean.valueOf(true));
        Boolean isMyUhcgDefault = true;
        isMyUhcgBinding.With(new IsMyUhcgTypeToken(), isMyUhcgDefault);
        Kodein.Builder.ConstantBinder hideFilterBadgeBinding = receiver$0.constant("ECLAIMING_HIDE_FILTER_BADGE", Boolean.valueOf(true));
        Boolean hideFilterBadgeDefault = true;
        hideFilterBadgeBinding.With(new HideFilterBadgeTypeToken(), hideFilterBadgeDefault);
        Kodein.Builder.ConstantBinder showCountryBinding = receiver$0.constant("ECLAIMING_SHOW_COUNTRY", Boolean.valueOf(true));
        Boolean showCountryDefault = true;
        showCountryBinding.With(new ShowCountryTypeToken(), showCountryDefault);
        Kodein.Builder.ConstantBinder showDetailedSpendAmountBinding = receiver$0.constant("ECLAIMING_SHOW_DETAILED_SPEND_AMOUNT", Boolean.valueOf(true));
        Boolean showDetailedSpendAmountDefault = true;
        showDetailedSpendAmountBinding.With(new ShowDetailedSpendAmountTypeToken(), showDetailedSpendAmountDefault);
        Kodein.Builder.ConstantBinder showAdvertisingBinding = receiver$0.constant("ECLAIMING_SHOW_ADVERTISING", Boolean.valueOf(true));
        Boolean showAdvertisingDefault = true;
        showAdvertisingBinding.With(new ShowAdvertisingTypeToken(), showAdvertisingDefault);
        Kodein.Builder.ConstantBinder canSelectCountryCurrencyBinding = receiver$0.constant("ECLAIMING_CAN_SELECT_COUNTRY_CURRENCY", Boolean.valueOf(true));
        Boolean canSelectCountryCurrencyDefault = true;
        canSelectCountryCurrencyBinding.With(new CanSelectCountryCurrencyTypeToken(), canSelectCountryCurrencyDefault);
        Boolean pushHandlerDefault = true;
        Kodein.Builder.TypeBinder pushHandlerBinding = receiver$0.Bind(new PushHandlerTypeToken(), null, pushHandlerDefault);
        Function1 userActivityTrackingBinding = (Function1) UserActivityTrackingBinding.INSTANCE;
        pushHandlerBinding.with(new SingletonBinding(new UserActivityTrackingTypeToken(), userActivityTrackingBinding));
        Boolean pushSenderDefault = true;
        Kodein.Builder.TypeBinder pushSenderBinding = receiver$0.Bind(new PushSenderTypeToken(), null, pushSenderDefault);
        Function1 inAppTagBinding = (Function1) InAppTagControllerBinding.INSTANCE;
        pushSenderBinding.with(new SingletonBinding(new InAppTagControllerTypeToken(), inAppTagBinding));
        Boolean pushRegistryDefault = true;
        Kodein.Builder.TypeBinder pushRegistryBinding = receiver$0.Bind(new PushRegistryTypeToken(), null, pushRegistryDefault);
        AutoScope contextProvider = (AutoScope) androidActivityScope.INSTANCE;
        Function2 pushEventReceiverFactory = (Function2) PushEventReceiverBinding.INSTANCE;
        pushRegistryBinding.with(new AutoScopedSingletonBinding(new PushEventReceiverTypeToken(), contextProvider, pushEventReceiverFactory));
        Boolean pushTokenStoreDefault = true;
        Kodein.Builder.TypeBinder pushTokenStoreBinding = receiver$0.Bind(new PushTokenStoreTypeToken(), null, pushTokenStoreDefault);
        AutoScope contextProvider2 = (AutoScope) androidActivityScope.INSTANCE;
        Function2 pushControllerFactory = (Function2) PushControllerBinding.INSTANCE;
        pushTokenStoreBinding.with(new AutoScopedSingletonBinding(new PushControllerTypeToken(), contextProvider2, pushControllerFactory));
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
