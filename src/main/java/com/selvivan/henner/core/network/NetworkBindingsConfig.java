/*
 * Registers the network bindings when a Kodein module runs this function on its builder. The
 * configuration binding feeds RetrofitFactory, and the one Retrofit instance, tagged
 * HENNER_NET_API, feeds each API factory. Every binding is a singleton, so each factory runs only
 * on the first request for its type and later requests share that instance. invoke only casts its
 * argument to a builder and hands it to configure.
 */
package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.bindings.Binding;
import com.github.salomonbrys.kodein.TypeToken;

final class NetworkBindingsConfig extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final NetworkBindingsConfig INSTANCE = new NetworkBindingsConfig();

    public final void configure(com.github.salomonbrys.kodein.Kodein.Builder $receiver) {
        // A null builder is rejected with an exception before anything is bound.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // One nullable flag passed to every Bind call; null makes no explicit choice to override
        // or not.
        Boolean overrides = (Boolean) null;
        // Tagged HENNER_NET_API; every API factory looks Retrofit up with this same tag, so
        // changing it here means changing it in each factory.
        $receiver.Bind((TypeToken)new BindRetrofitTypeRef(), "HENNER_NET_API", overrides).with((Binding)new com.github.salomonbrys.kodein.bindings.SingletonBinding<>((TypeToken)new SingletonRetrofitTypeRef(), (kotlin.jvm.functions.Function1)RetrofitFactory.INSTANCE));  // Retrofit
        // Keyed on WebServiceConfiguration with the tag RetrofitFactory queries, while the
        // instance itself comes from WebServiceConfigProviderFactory as a
        // HennerWebServiceConfigurationProvider.
        $receiver.Bind((TypeToken)new ConfigTypeRef(), "HENNER_NET_API", overrides).with((Binding)new com.github.salomonbrys.kodein.bindings.SingletonBinding<>((TypeToken)new WebServiceConfigProviderTypeRef(), (kotlin.jvm.functions.Function1)WebServiceConfigProviderFactory.INSTANCE));  // WebServiceConfiguration
        // The API bindings from here on are untagged, so callers retrieve them by type alone.
        $receiver.Bind((TypeToken)new ReimbursementApiBindTypeRef(), null, overrides).with((Binding)new com.github.salomonbrys.kodein.bindings.SingletonBinding<>((TypeToken)new ReimbursementApiSingletonTypeRef(), (kotlin.jvm.functions.Function1)ReimbursementApiFactory.INSTANCE));  // ReimbursementApi
        $receiver.Bind((TypeToken)new EclaimingApiBindTypeRef(), null, overrides).with((Binding)new com.github.salomonbrys.kodein.bindings.SingletonBinding<>((TypeToken)new EclaimingApiSingletonTypeRef(), (kotlin.jvm.functions.Function1)EclaimingApiFactory.INSTANCE));  // EclaimingApi
        $receiver.Bind((TypeToken)new UserApiBindTypeRef(), null, overrides).with((Binding)new com.github.salomonbrys.kodein.bindings.SingletonBinding<>((TypeToken)new UserApiSingletonTypeRef(), (kotlin.jvm.functions.Function1)UserApiFactory.INSTANCE));  // UserApi
        $receiver.Bind((TypeToken)new MemberApiBindTypeRef(), null, overrides).with((Binding)new com.github.salomonbrys.kodein.bindings.SingletonBinding<>((TypeToken)new MemberApiSingletonTypeRef(), (kotlin.jvm.functions.Function1)MemberApiFactory.INSTANCE));  // MemberApi
        $receiver.Bind((TypeToken)new ConversationApiBindTypeRef(), null, overrides).with((Binding)new com.github.salomonbrys.kodein.bindings.SingletonBinding<>((TypeToken)new ConversationApiSingletonTypeRef(), (kotlin.jvm.functions.Function1)ConversationApiFactory.INSTANCE));  // ConversationApi
        $receiver.Bind((TypeToken)new DocumentApiBindTypeRef(), null, overrides).with((Binding)new com.github.salomonbrys.kodein.bindings.SingletonBinding<>((TypeToken)new DocumentApiSingletonTypeRef(), (kotlin.jvm.functions.Function1)DocumentApiFactory.INSTANCE));  // DocumentAPI
    }

    NetworkBindingsConfig() {
        // Arity 1 for the single builder argument.
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        // An argument that is not a Kodein builder fails this cast with ClassCastException.
        configure((com.github.salomonbrys.kodein.Kodein.Builder) builder);
        // The function result is Unit; the bindings are its only effect.
        return kotlin.Unit.INSTANCE;
    }
}
