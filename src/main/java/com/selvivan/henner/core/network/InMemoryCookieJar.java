package com.selvivan.henner.core.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class InMemoryCookieJar implements CookieJar {

    private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

    @Override
    public void saveFromResponse(final HttpUrl url, final List<Cookie> cookies) {
        // Keyed by host only, and each response replaces the earlier list rather than merging with
        // it. The map is not synchronized.
        cookieStore.put(url.host(), cookies);
    }

    @Override
    public List<Cookie> loadForRequest(final HttpUrl url) {
        final List<Cookie> cookies = cookieStore.get(url.host());

        // An unknown host gets a fresh empty list, never null.
        return (cookies != null) ? cookies : new ArrayList<>();
    }

}
