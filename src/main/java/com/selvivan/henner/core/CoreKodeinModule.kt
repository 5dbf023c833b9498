/*
 * Builds the application's core dependency graph on a Kodein builder. Feature-flag constants come
 * first, then four network and app-state modules are imported, and then the core types are bound.
 * Each core type is bound with one of three lifetimes: one instance per container, a new instance
 * per retrieval, or one instance per Android activity. Factories run only when a consumer first
 * asks for their type, not while configure executes, so these calls have no ordering dependency
 * among the bindings themselves.
 */
package com.selvivan.henner.core

import com.selvivan.henner.core.appstate.AppStateKt
import com.selvivan.henner.core.network.BeNetKodeinKt
import com.selvivan.henner.core.network.GoogleNetKodeinKt
import com.selvivan.henner.core.network.HennerNetKodeinKt
import com.github.salomonbrys.kodein.bindings.AutoScopedSingletonBinding
import com.github.salomonbrys.kodein.bindings.ProviderBinding
import com.github.salomonbrys.kodein.bindings.ScopedSingletonBinding
import com.github.salomonbrys.kodein.bindings.SingletonBinding
import com.github.salomonbrys.kodein.android.androidActivityScope
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.instance
import com.selvivan.henner.core.refundmanager.RefundHelper
import com.selvivan.henner.core.refundmanager.RefundManager

// Registers the feature flags, the imported modules and the core bindings on the given builder.
internal object CoreKodeinModule : (Kodein.Builder) -> Unit {

    /**
     * Delegates to configure so the object can be passed anywhere a (Kodein.Builder) -> Unit is expected.
     */
    override fun invoke(builder: Kodein.Builder) {
        // configure is private, so invoke is the only way callers can run this setup.
        this.configure(builder)
    }

    /**
     * Kodein rejects a second binding for the same type and tag unless overriding is allowed, so a
     * type bound here must not also be bound by any of the imported modules.
     */
    private fun configure(builder: Kodein.Builder) {
        // Constants are looked up by their string tag, so a consumer asking for "IS_HENNER_PLUS"
        // gets false here; a flag is switched on only by a binding that overrides this tag.
        builder.constant("IS_HENNER_PLUS").With(FlagBindingTypeAlpha(), false)
        builder.constant("IS_MY_HENNER").With(FlagBindingTypeCharlie(), false)
        builder.constant("IS_MY_UHCG").With(FlagBindingTypeDelta(), false)

        // The e-claiming display flags also all default to false, so every badge, country,
        // detailed amount, advertising and currency choice they gate starts hidden or disabled.
        builder.constant("ECLAIMING_SHOW_NEW_BADGE").With(FlagBindingTypeEcho(), false)
        builder.constant("ECLAIMING_HIDE_FILTER_BADGE").With(FlagBindingTypeFoxtrot(), false)
        builder.constant("ECLAIMING_SHOW_COUNTRY").With(FlagBindingTypeGolf(), false)
        builder.constant("ECLAIMING_SHOW_DETAILED_SPEND_AMOUNT").With(FlagBindingTypeHotel(), false)
        builder.constant("ECLAIMING_SHOW_ADVERTISING").With(FlagBindingTypeIndia(), false)
        builder.constant("ECLAIMING_CAN_SELECT_COUNTRY_CURRENCY").With(FlagBindingTypeJuliet(), false)
        // Like every flag above, remote transmission is off unless overridden elsewhere.
        builder.constant("HAS_REMOTE_TRANSMISSION").With(FlagBindingTypeBravo(), false)

        // Imported modules contribute their own bindings to the same container, so their types can
        // be injected into the factories below.
        builder.import(AppStateKt.getAppStateKodeinModule())
        builder.import(HennerNetKodeinKt.getHennerNetKodeinModule())
        builder.import(BeNetKodeinKt.getBeNetKodeinModule())
        builder.import(GoogleNetKodeinKt.getGoogleNetKodeinModule())

        // Each core binding passes null for both trailing arguments of builder.Bind; only the bound
        // type and the provider differ from line to line.
        builder.Bind(NetworkServiceTypeRef(), null, null).with(ProviderBinding(NetworkCallBindingType(), HennerCookieJarProvider))
        // A SingletonBinding calls its factory once, on first retrieval, and returns that same
        // instance for the lifetime of the container.
        builder.Bind(ErrorMessagesProviderTypeRef(), null, null).with(SingletonBinding(CacheEntryBindingType(), ErrorMessagesProviderFactory))
        builder.Bind(CacheHandlerBindingType(), null, null).with(SingletonBinding(CoreBindingTypeEcho(), NetworkErrorHandlerProvider))
        builder.Bind(CacheItemBindingType(), null, null).with(SingletonBinding(CoreBindingTypeJuliet(), NetworkResultHandlerBinding))
        builder.Bind(DataItemBindingType(), null, null).with(SingletonBinding(CoreBindingTypeKilo(), RefundManagerBinding))
        builder.Bind(AttachmentPickerBindingType(), null, null).with(SingletonBinding(CoreBindingTypeLima(), AttachmentManagerBinding))
        builder.Bind(UiEntryItemBindingType(), null, null).with(SingletonBinding(CoreBindingTypeMike(), FileManagerBinding))
        builder.Bind(AuthHelperBindingType(), null, null).with(SingletonBinding(CoreBindingTypeNovember(), AppTagManagerBinding))
        builder.Bind(ReimbursementFilterBindingType(), null, null).with(SingletonBinding(CoreBindingTypeOscar(), ReimbursementFilterManagerBinding))
        builder.Bind(UiEclaimingTypeRef(), null, null).with(SingletonBinding(CoreBindingTypePapa(), DateFormatterProvider))

        // ProviderBinding calls its factory on every retrieval, so each consumer of ModelsTypeRef
        // receives a new instance rather than a shared one.
        builder.Bind(ModelsTypeRef(), null, null).with(ProviderBinding(ModelUserBindingType(), SessionDataBinding))
        // This is the only binding that passes two binding types along with the activity scope, so it differs in
        // shape from the others.
        builder.Bind(CoreTypeRef(), null, null).with(ScopedSingletonBinding(ActivityScopeBindingType(), CoreScreenScopeBindingType(), androidActivityScope, AppFragmentNavigatorFactory))

        // The same navigator factory family is used twice: CoreTypeRef above gets one instance per
        // activity, while this provider builds a new navigator on every request.
        builder.Bind(AppFragmentNavigatorTypeRef(), null, null).with(ProviderBinding(FragmentNavigatorBindingType(), AppFragmentNavigatorBinding))
        builder.Bind(EclaimingManagerTypeRef(), null, null).with(SingletonBinding(DataSourceBindingType(), EclaimingManagerBinding))
        builder.Bind(EclaimingBeneficiaryManagerTypeRef(), null, null).with(SingletonBinding(DataStoreBindingType(), EclaimingBeneficiaryManagerBinding))
        builder.Bind(EclaimingInvoiceMapperTypeRef(), null, null).with(SingletonBinding(UiPresenterBindingType(), EclaimingInvoiceMapperBinding))

        builder.Bind(ReimbursementInformationProviderTypeRef(), null, null).with(SingletonBinding(DataCacheBindingType(), ReimbursementInformationProviderBinding))

        builder.Bind(CountryCodeMapperTypeRef(), null, null).with(SingletonBinding(UiHomeViewBindingType(), CountryCodeMapperProvider))
        builder.Bind(DashboardViewModelMapperTypeRef(), null, null).with(ProviderBinding(UiCardViewBindingType(), DashboardViewModelMapperProvider))
        builder.Bind(DashboardManagerTypeRef(), null, null).with(SingletonBinding(UiDialogViewBindingType(), DashboardManagerProvider))
        // Like the push bindings below, this binding passes the activity scope between the binding type and the
        // provider.
        builder.Bind(EclaimingCreatorTypeRef(), null, null).with(AutoScopedSingletonBinding(EclaimingBindingType(), androidActivityScope, EclaimingCreatorProvider))
        // AutoScopedSingletonBinding with androidActivityScope keeps one instance per Activity
        // context, so two screens in different activities receive different displayers.
        builder.Bind(AppStateDisplayerTypeRef(), null, null).with(AutoScopedSingletonBinding(CoreBindingTypeAlpha(), androidActivityScope, AppStateDisplayerFactory))
        builder.Bind(MainActivityTypeRef(), null, null).with(ProviderBinding(ActivityRouterBindingType(), MainActivityProvider))
        builder.Bind(ReimbursementTagManagerTypeRef(), null, null).with(SingletonBinding(AuthCoordinatorBindingType(), ReimbursementTagManagerProvider))
        builder.Bind(DashboardTagManagerTypeRef(), null, null).with(SingletonBinding(CoreBindingTypeBravo(), DashboardTagManagerProvider))
        builder.Bind(EclaimingInformationProviderTypeRef(), null, null).with(SingletonBinding(CoreBindingTypeCharlie(), AppEclaimingInformationProviderFactory))
        builder.Bind(EclaimingPersistedInformationTypeRef(), null, null).with(SingletonBinding(CoreBindingTypeDelta(), AppEclaimingPersistedInformationFactory))
        builder.Bind(UserInformationProviderTypeRef(), null, null).with(SingletonBinding(CoreBindingTypeFoxtrot(), AppUserInformationProviderFactory))
        builder.Bind(SettingsProviderTypeRef(), null, null).with(SingletonBinding(CoreBindingTypeGolf(), AppSettingsProviderFactory))
        // Each activity gets its own push dispatcher, so state held by the controller is not
        // shared between activities.
        builder.Bind(PushDispatcherBindingType(), null, null).with(AutoScopedSingletonBinding(PushBindingTypeAlpha(), androidActivityScope, AccengageControllerProvider))
        // This dialog-capable controller is also held per activity and is separate from the
        // dispatcher's instance even within the same activity.
        builder.Bind(PushChannelBindingType(), null, null).with(AutoScopedSingletonBinding(PushMessageTypeRef(), androidActivityScope, AccengageControllerWithDialogProvider))
        // Unlike the two push controllers above, user-activity tracking is a container-wide
        // singleton shared across all activities.
        builder.Bind(PushEventBindingType(), null, null).with(SingletonBinding(CoreBindingTypeHotel(), AccengageUserActivityTrackingBinding))
        // The e-claim managers read the refunds through RefundManager, and tell them apart with a
        // RefundHelper.
        builder.Bind(RefundRepositoryTypeRef(), null, null).with(ProviderBinding(RefundRepositoryTypeRef()) { instance<RefundManager>() })
        // RefundHelper is built with its no-argument constructor on first request, and the same
        // object is reused for every later retrieval.
        builder.Bind(RefundHelperTypeRef(), null, null).with(SingletonBinding(RefundHelperTypeRef()) { RefundHelper() })
        // The in-app tag binding is likewise a container-wide singleton, created lazily on first
        // retrieval.
        builder.Bind(PushBaseBindingType(), null, null).with(SingletonBinding(CoreBindingTypeIndia(), AccengageInAppTagBinding))

    }
}
