/*
 * Created eagerly, so every caller of getCookieJar shares one InMemoryCookieJar and the cookies it
 * keeps for each host.
 */
package com.selvivan.henner.core.network;

/**
 * Holds the shared cookie jar
 */
public class NetworkHolder {

    private static final NetworkHolder instance = new NetworkHolder();

    private final InMemoryCookieJar cookieJar = new InMemoryCookieJar();

    private NetworkHolder() {
    }

    public static NetworkHolder getInstance() {
        return instance;
    }

    public InMemoryCookieJar getCookieJar() {
        return cookieJar;
    }

}
