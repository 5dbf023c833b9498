package com.selvivan.henner.core

import com.selvivan.henner.core.appstate.appStateKodeinModule
import com.selvivan.henner.core.network.beNetKodeinModule
import com.selvivan.henner.core.network.googleNetKodeinModule
import com.selvivan.henner.core.network.hennerNetKodeinModule
import com.github.salomonbrys.kodein.a.d
import com.github.salomonbrys.kodein.a.m
import com.github.salomonbrys.kodein.a.p
import com.github.salomonbrys.kodein.a.q
import com.github.salomonbrys.kodein.android.h
import com.github.salomonbrys.kodein.k.b_2

// Registers the feature flags, the imported modules and the core bindings on the given builder.
internal object CoreKodeinModule : (b_2) -> Unit {

    /**
     * Delegates to configure so the object can be passed anywhere a (b_2) -> Unit is expected.
     */
    override fun invoke(builder: b_2) {
        this.configure(builder)
    }

    private fun configure(builder: b_2) {
        // Every flag is registered under its string key with false as the value, so a flag is off
        // here unless something else sets it.
        builder.a("IS_HENNER_PLUS").a(FlagBindingTypeAlpha(), false)
        // The three variant flags (IS_HENNER_PLUS, IS_MY_HENNER, IS_MY_UHCG) all start false, so
        // none of them is selected by this module alone.
        builder.a("IS_MY_HENNER").a(FlagBindingTypeCharlie(), false)
        builder.a("IS_MY_UHCG").a(FlagBindingTypeDelta(), false)

        // The string literal is the lookup key, so renaming it changes which binding a lookup by
        // that key resolves to.
        builder.a("ECLAIMING_SHOW_NEW_BADGE").a(FlagBindingTypeEcho(), false)
        builder.a("ECLAIMING_HIDE_FILTER_BADGE").a(FlagBindingTypeFoxtrot(), false)
        builder.a("ECLAIMING_SHOW_COUNTRY").a(FlagBindingTypeGolf(), false)
        builder.a("ECLAIMING_SHOW_DETAILED_SPEND_AMOUNT").a(FlagBindingTypeHotel(), false)
        builder.a("ECLAIMING_SHOW_ADVERTISING").a(FlagBindingTypeIndia(), false)
        builder.a("ECLAIMING_CAN_SELECT_COUNTRY_CURRENCY").a(FlagBindingTypeJuliet(), false)
        builder.a("HAS_REMOTE_TRANSMISSION").a(FlagBindingTypeBravo(), false)

        // The four imported modules are added after the flags and before the core bindings below,
        // in this fixed order.
        builder.a(appStateKodeinModule)
        builder.a(hennerNetKodeinModule)
        builder.a(beNetKodeinModule)
        builder.a(googleNetKodeinModule)

        // Each core binding passes null for both trailing arguments of builder.a; only the bound
        // type and the provider differ from line to line.
        builder.a(NetworkServiceTypeRef(), null, null).a(m(NetworkCallBindingType(), HennerCookieJarProvider.instance))
        builder.a(ErrorMessagesProviderTypeRef(), null, null).a(q(CacheEntryBindingType(), ErrorMessagesProviderFactory.instance))
        builder.a(CacheHandlerBindingType(), null, null).a(q(CoreBindingTypeEcho(), NetworkErrorHandlerProvider.instance))
        builder.a(CacheItemBindingType(), null, null).a(q(CoreBindingTypeJuliet(), NetworkResultHandlerBinding.instance))
        builder.a(DataItemBindingType(), null, null).a(q(CoreBindingTypeKilo(), RefundManagerBinding.instance))
        builder.a(AttachmentPickerBindingType(), null, null).a(q(CoreBindingTypeLima(), AttachmentManagerBinding.instance))
        builder.a(UiEntryItemBindingType(), null, null).a(q(CoreBindingTypeMike(), FileManagerBinding.instance))
        builder.a(AuthHelperBindingType(), null, null).a(q(CoreBindingTypeNovember(), AppTagManagerBinding.instance))
        builder.a(ReimbursementFilterBindingType(), null, null).a(q(CoreBindingTypeOscar(), ReimbursementFilterManagerBinding.instance))
        builder.a(UiEclaimingTypeRef(), null, null).a(q(CoreBindingTypePapa(), DateFormatterProvider.instance))

        builder.a(ModelsTypeRef(), null, null).a(m(ModelUserBindingType(), SessionDataBinding.instance))
        // This is the only binding that passes two binding types along with h, so it differs in
        // shape from the others.
        builder.a(CoreTypeRef(), null, null).a(p(ActivityScopeBindingType(), CoreScreenScopeBindingType(), h, AppFragmentNavigatorFactory.instance))

        builder.a(AppFragmentNavigatorTypeRef(), null, null).a(m(FragmentNavigatorBindingType(), AppFragmentNavigatorBinding.instance))
        builder.a(EclaimingManagerTypeRef(), null, null).a(q(DataSourceBindingType(), EclaimingManagerBinding.instance))
        builder.a(EclaimingBeneficiaryManagerTypeRef(), null, null).a(q(DataStoreBindingType(), EclaimingBeneficiaryManagerBinding.instance))
        builder.a(EclaimingInvoiceMapperTypeRef(), null, null).a(q(UiPresenterBindingType(), EclaimingInvoiceMapperBinding.instance))

        builder.a(ReimbursementInformationProviderTypeRef(), null, null).a(q(DataCacheBindingType(), ReimbursementInformationProviderBinding.instance))

        builder.a(CountryCodeMapperTypeRef(), null, null).a(q(UiHomeViewBindingType(), CountryCodeMapperProvider.instance))
        builder.a(DashboardViewModelMapperTypeRef(), null, null).a(m(UiCardViewBindingType(), DashboardViewModelMapperProvider.instance))
        builder.a(DashboardManagerTypeRef(), null, null).a(q(UiDialogViewBindingType(), DashboardManagerProvider.instance))
        // Like lines 65, 73 and 74, this binding passes h between the binding type and the
        // provider.
        builder.a(EclaimingCreatorTypeRef(), null, null).a(d(EclaimingBindingType(), h, EclaimingCreatorProvider.instance))
        builder.a(AppStateDisplayerTypeRef(), null, null).a(d(CoreBindingTypeAlpha(), h, AppStateDisplayerFactory.instance))
        builder.a(MainActivityTypeRef(), null, null).a(m(ActivityRouterBindingType(), MainActivityProvider.instance))
        builder.a(ReimbursementTagManagerTypeRef(), null, null).a(q(AuthCoordinatorBindingType(), ReimbursementTagManagerProvider.instance))
        builder.a(DashboardTagManagerTypeRef(), null, null).a(q(CoreBindingTypeBravo(), DashboardTagManagerProvider.instance))
        builder.a(EclaimingInformationProviderTypeRef(), null, null).a(q(CoreBindingTypeCharlie(), AppEclaimingInformationProviderFactory.instance))
        builder.a(EclaimingPersistedInformationTypeRef(), null, null).a(q(CoreBindingTypeDelta(), AppEclaimingPersistedInformationFactory.instance))
        builder.a(UserInformationProviderTypeRef(), null, null).a(q(CoreBindingTypeFoxtrot(), AppUserInformationProviderFactory.instance))
        builder.a(SettingsProviderTypeRef(), null, null).a(q(CoreBindingTypeGolf(), AppSettingsProviderFactory.instance))
        // Lines 73 to 76 register the push-related bindings together, two of them with h and two
        // without.
        builder.a(PushDispatcherBindingType(), null, null).a(d(PushBindingTypeAlpha(), h, AccengageControllerProvider.instance))
        builder.a(PushChannelBindingType(), null, null).a(d(PushMessageTypeRef(), h, AccengageControllerWithDialogProvider.instance))
        builder.a(PushEventBindingType(), null, null).a(q(CoreBindingTypeHotel(), AccengageUserActivityTrackingBinding.instance))
        builder.a(PushBaseBindingType(), null, null).a(q(CoreBindingTypeIndia(), AccengageInAppTagBinding.instance))

    }
}
