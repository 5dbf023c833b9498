/*
 * One TypeReference subclass for each type the core bindings name, so Kodein can read the full
 * type argument from each class's supertype at run time. Many come in pairs that capture the same
 * type, and some pairs capture an interface and a class that implements it. The suppressions let
 * these public classes extend TypeReference whatever its declared visibility. The classes hold no
 * state, so changing one's argument changes the type that any binding using it resolves.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.selvivan.henner.core

import android.app.Activity
import com.github.salomonbrys.kodein.TypeReference
import com.selvivan.henner.core.activities.MainActivityBase
import com.selvivan.henner.core.analytics.AppTagManager
import com.selvivan.henner.core.analytics.AuthHelper
import com.selvivan.henner.core.analytics.DashboardTagManager
import com.selvivan.henner.core.analytics.ReimbursementTagManager
import com.selvivan.henner.core.models.SessionManager
import com.selvivan.henner.core.network.InMemoryCookieJar
import com.selvivan.henner.core.platform.ErrorMessagesProvider
import com.selvivan.henner.core.platform.ErrorMessagesProviderImpl
import com.selvivan.henner.core.platform.NetworkErrorHandler
import com.selvivan.henner.core.platform.NetworkResultHandler
import com.selvivan.henner.core.push.InAppTagController
import com.selvivan.henner.core.push.PushMessageController
import com.selvivan.henner.core.push.PushMessageEventReceiver
import com.selvivan.henner.core.push.UserActivityTrackingController
import com.selvivan.henner.core.push.accengage.AccengageController
import com.selvivan.henner.core.push.accengage.AccengageInAppTagController
import com.selvivan.henner.core.push.accengage.AccengageUserActivityTrackingController
import com.selvivan.henner.core.refund.AppEclaimingPersistedInformation
import com.selvivan.henner.core.refundmanager.AppEclaimingInformationProvider
import com.selvivan.henner.core.refundmanager.AppReimbursementInformationProvider
import com.selvivan.henner.core.refundmanager.CoreDataSource
import com.selvivan.henner.core.refundmanager.EclaimingBeneficiaryManager
import com.selvivan.henner.core.refundmanager.EclaimingManager
import com.selvivan.henner.core.refundmanager.RefundHelper
import com.selvivan.henner.core.refundmanager.RefundManager
import com.selvivan.henner.core.refundmanager.RefundRepository
import com.selvivan.henner.core.setting.AppSettingsProvider
import com.selvivan.henner.core.setting.AppUserInformationProvider
import com.selvivan.henner.core.ui.attachment.utils.AttachmentManager
import com.selvivan.henner.core.ui.eclaiming.EclaimingCreator
import com.selvivan.henner.core.ui.helpers.DateFormatter
import com.selvivan.henner.core.ui.helpers.FileManager
import com.selvivan.henner.core.ui.manager.DashboardManager
import com.selvivan.henner.core.ui.modelmapper.CountryCodeMapper
import com.selvivan.henner.core.ui.modelmapper.EclaimingInvoiceMapper
import com.selvivan.henner.core.ui.modelmapper.dashboard.DashboardViewModelMapper
import com.selvivan.henner.core.ui.reimbursementfilter.ReimbursementFilterManager
import com.selvivan.henner.core.ui.util.DateFormatterImpl

// Keys and created types of the core module's bindings (CoreKodeinModule), each capturing its type
// argument so that Kodein can tell the bindings apart.

class FlagBindingTypeAlpha : TypeReference<Boolean>()
/**
 * Like FlagBindingTypeAlpha, this class and the eight after it capture Boolean, so all ten give
 * Kodein the same type; telling their bindings apart has to rest on something besides the type.
 */
class FlagBindingTypeBravo : TypeReference<Boolean>()
class FlagBindingTypeCharlie : TypeReference<Boolean>()
class FlagBindingTypeDelta : TypeReference<Boolean>()
class FlagBindingTypeEcho : TypeReference<Boolean>()
class FlagBindingTypeFoxtrot : TypeReference<Boolean>()
class FlagBindingTypeGolf : TypeReference<Boolean>()
class FlagBindingTypeHotel : TypeReference<Boolean>()
class FlagBindingTypeIndia : TypeReference<Boolean>()
class FlagBindingTypeJuliet : TypeReference<Boolean>()

/**
 * This class and NetworkCallBindingType both capture InMemoryCookieJar, so either resolves the
 * same type.
 */
class NetworkServiceTypeRef : TypeReference<InMemoryCookieJar>()
class NetworkCallBindingType : TypeReference<InMemoryCookieJar>()
/**
 * Captures ErrorMessagesProvider, while the next class captures ErrorMessagesProviderImpl; Kodein
 * matches on the exact type, so a lookup by one does not find a binding made with the other.
 */
class ErrorMessagesProviderTypeRef : TypeReference<ErrorMessagesProvider>()
class CacheEntryBindingType : TypeReference<ErrorMessagesProviderImpl>()
/**
 * This pair captures NetworkErrorHandler twice; the next pair does the same for
 * NetworkResultHandler, and the four pairs after it do the same for their own types.
 */
class CacheHandlerBindingType : TypeReference<NetworkErrorHandler>()
class CoreBindingTypeEcho : TypeReference<NetworkErrorHandler>()
class CacheItemBindingType : TypeReference<NetworkResultHandler>()
class CoreBindingTypeJuliet : TypeReference<NetworkResultHandler>()
class DataItemBindingType : TypeReference<RefundManager>()
class CoreBindingTypeKilo : TypeReference<RefundManager>()
class AttachmentPickerBindingType : TypeReference<AttachmentManager>()
class CoreBindingTypeLima : TypeReference<AttachmentManager>()
class UiEntryItemBindingType : TypeReference<FileManager>()
class CoreBindingTypeMike : TypeReference<FileManager>()
/**
 * AuthHelper here and AppTagManager on the next line each have a single reference.
 */
class AuthHelperBindingType : TypeReference<AuthHelper>()
class CoreBindingTypeNovember : TypeReference<AppTagManager>()
class ReimbursementFilterBindingType : TypeReference<ReimbursementFilterManager>()
class CoreBindingTypeOscar : TypeReference<ReimbursementFilterManager>()
/**
 * Captures DateFormatter; CoreBindingTypePapa captures DateFormatterImpl, a different type.
 */
class UiEclaimingTypeRef : TypeReference<DateFormatter>()
class CoreBindingTypePapa : TypeReference<DateFormatterImpl>()
class ModelsTypeRef : TypeReference<SessionManager>()
class ModelUserBindingType : TypeReference<SessionManager>()
/**
 * AppFragmentNavigator is captured three times: here, in CoreScreenScopeBindingType and in
 * FragmentNavigatorBindingType.
 */
class CoreTypeRef : TypeReference<AppFragmentNavigator>()
/**
 * The only reference to Activity, the type that the AppStateAndMessagesDisplayer constructor
 * takes.
 */
class ActivityScopeBindingType : TypeReference<Activity>()
class CoreScreenScopeBindingType : TypeReference<AppFragmentNavigator>()
/**
 * Captures the Navigator interface; the next class captures AppFragmentNavigator, which implements
 * it, so the two resolve different types.
 */
class AppFragmentNavigatorTypeRef : TypeReference<Navigator>()
class FragmentNavigatorBindingType : TypeReference<AppFragmentNavigator>()
/**
 * Each pair from here to EclaimingBindingType captures one type twice, except the CoreDataSource
 * and AppReimbursementInformationProvider pair.
 */
class EclaimingManagerTypeRef : TypeReference<EclaimingManager>()
class DataSourceBindingType : TypeReference<EclaimingManager>()
class EclaimingBeneficiaryManagerTypeRef : TypeReference<EclaimingBeneficiaryManager>()
class DataStoreBindingType : TypeReference<EclaimingBeneficiaryManager>()
class EclaimingInvoiceMapperTypeRef : TypeReference<EclaimingInvoiceMapper>()
class UiPresenterBindingType : TypeReference<EclaimingInvoiceMapper>()
/**
 * Captures CoreDataSource; the next class captures AppReimbursementInformationProvider.
 */
class ReimbursementInformationProviderTypeRef : TypeReference<CoreDataSource>()
class DataCacheBindingType : TypeReference<AppReimbursementInformationProvider>()
class CountryCodeMapperTypeRef : TypeReference<CountryCodeMapper>()
class UiHomeViewBindingType : TypeReference<CountryCodeMapper>()
class DashboardViewModelMapperTypeRef : TypeReference<DashboardViewModelMapper>()
class UiCardViewBindingType : TypeReference<DashboardViewModelMapper>()
class DashboardManagerTypeRef : TypeReference<DashboardManager>()
class UiDialogViewBindingType : TypeReference<DashboardManager>()
class EclaimingCreatorTypeRef : TypeReference<EclaimingCreator>()
class EclaimingBindingType : TypeReference<EclaimingCreator>()
/**
 * Captures the StateAndMessagesDisplayer interface; CoreBindingTypeAlpha captures
 * AppStateAndMessagesDisplayer, which implements it.
 */
class AppStateDisplayerTypeRef : TypeReference<StateAndMessagesDisplayer>()
class CoreBindingTypeAlpha : TypeReference<AppStateAndMessagesDisplayer>()
/**
 * Both capture MainActivityBase, the type AppFragmentNavigator casts its context to.
 */
class MainActivityTypeRef : TypeReference<MainActivityBase>()
class ActivityRouterBindingType : TypeReference<MainActivityBase>()
/**
 * From here to CoreBindingTypeGolf, each consecutive pair captures one type twice.
 */
class ReimbursementTagManagerTypeRef : TypeReference<ReimbursementTagManager>()
class AuthCoordinatorBindingType : TypeReference<ReimbursementTagManager>()
class DashboardTagManagerTypeRef : TypeReference<DashboardTagManager>()
class CoreBindingTypeBravo : TypeReference<DashboardTagManager>()
class EclaimingInformationProviderTypeRef : TypeReference<AppEclaimingInformationProvider>()
class CoreBindingTypeCharlie : TypeReference<AppEclaimingInformationProvider>()
class EclaimingPersistedInformationTypeRef : TypeReference<AppEclaimingPersistedInformation>()
class CoreBindingTypeDelta : TypeReference<AppEclaimingPersistedInformation>()
class UserInformationProviderTypeRef : TypeReference<AppUserInformationProvider>()
class CoreBindingTypeFoxtrot : TypeReference<AppUserInformationProvider>()
class SettingsProviderTypeRef : TypeReference<AppSettingsProvider>()
class CoreBindingTypeGolf : TypeReference<AppSettingsProvider>()
/**
 * AccengageController is captured twice, by PushBindingTypeAlpha and PushMessageTypeRef, while
 * PushMessageEventReceiver and PushMessageController each appear once.
 */
class PushDispatcherBindingType : TypeReference<PushMessageEventReceiver>()
class PushBindingTypeAlpha : TypeReference<AccengageController>()
class PushChannelBindingType : TypeReference<PushMessageController>()
class PushMessageTypeRef : TypeReference<AccengageController>()
/**
 * Captures UserActivityTrackingController, while the next class captures
 * AccengageUserActivityTrackingController; InAppTagController and AccengageInAppTagController
 * follow the same split.
 */
class PushEventBindingType : TypeReference<UserActivityTrackingController>()
class CoreBindingTypeHotel : TypeReference<AccengageUserActivityTrackingController>()
class PushBaseBindingType : TypeReference<InAppTagController>()
class CoreBindingTypeIndia : TypeReference<AccengageInAppTagController>()
/**
 * RefundRepository and RefundHelper each have a single reference.
 */
class RefundRepositoryTypeRef : TypeReference<RefundRepository>()
class RefundHelperTypeRef : TypeReference<RefundHelper>()
