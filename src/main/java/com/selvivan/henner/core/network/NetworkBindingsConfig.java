package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.a.e;
import com.github.salomonbrys.kodein.aa;

/**
 * Registers the network bindings: one tagged Retrofit, one tagged configuration and six service
 * interfaces bound without a tag.
 */
final class NetworkBindingsConfig extends a.e.b.k implements a.e.a.b_2 {

    public static final NetworkBindingsConfig INSTANCE = new NetworkBindingsConfig();

    /**
     * Each binding is declared by a type reference and a tag, with a null override flag, and is
     * filled by the factory singleton named on its line.
     */
    public final void configure(com.github.salomonbrys.kodein.k.b_2 $receiver) {
        a.e.b.j.b($receiver, "$receiver");
        Boolean overrides = (Boolean) null;
        // The tag "HENNER_NET_API" must match the tag every API factory uses for its Retrofit
        // lookup, or those lookups find no binding.
        $receiver.a((aa)new BindRetrofitTypeRef(), "HENNER_NET_API", overrides).a((e)new com.github.salomonbrys.kodein.a.q<>((aa)new SingletonRetrofitTypeRef(), (a.e.a.b_2)RetrofitFactory.INSTANCE));  // Retrofit
        // RetrofitFactory looks up its configuration under this same tag, so the two tags must
        // change together.
        $receiver.a((aa)new ConfigTypeRef(), "HENNER_NET_API", overrides).a((e)new com.github.salomonbrys.kodein.a.q<>((aa)new WebServiceConfigProviderTypeRef(), (a.e.a.b_2)WebServiceConfigProviderFactory.INSTANCE));  // WebServiceConfiguration
        // The six service interfaces are bound without a tag, so callers fetch them by type alone.
        $receiver.a((aa)new ReimbursementApiBindTypeRef(), null, overrides).a((e)new com.github.salomonbrys.kodein.a.q<>((aa)new ReimbursementApiSingletonTypeRef(), (a.e.a.b_2)ReimbursementApiFactory.INSTANCE));  // ReimbursementApi
        $receiver.a((aa)new EclaimingApiBindTypeRef(), null, overrides).a((e)new com.github.salomonbrys.kodein.a.q<>((aa)new EclaimingApiSingletonTypeRef(), (a.e.a.b_2)EclaimingApiFactory.INSTANCE));  // EclaimingApi
        $receiver.a((aa)new UserApiBindTypeRef(), null, overrides).a((e)new com.github.salomonbrys.kodein.a.q<>((aa)new UserApiSingletonTypeRef(), (a.e.a.b_2)UserApiFactory.INSTANCE));  // UserApi
        $receiver.a((aa)new MemberApiBindTypeRef(), null, overrides).a((e)new com.github.salomonbrys.kodein.a.q<>((aa)new MemberApiSingletonTypeRef(), (a.e.a.b_2)MemberApiFactory.INSTANCE));  // MemberApi
        $receiver.a((aa)new ConversationApiBindTypeRef(), null, overrides).a((e)new com.github.salomonbrys.kodein.a.q<>((aa)new ConversationApiSingletonTypeRef(), (a.e.a.b_2)ConversationApiFactory.INSTANCE));  // ConversationApi
        $receiver.a((aa)new DocumentApiBindTypeRef(), null, overrides).a((e)new com.github.salomonbrys.kodein.a.q<>((aa)new DocumentApiSingletonTypeRef(), (a.e.a.b_2)DocumentApiFactory.INSTANCE));  // DocumentAPI
    }

    NetworkBindingsConfig() {
        super(1);
    }

    @Override
    public Object a(Object builder) {
        configure((com.github.salomonbrys.kodein.k.b_2) builder);
        return a.u.a;
    }
}
