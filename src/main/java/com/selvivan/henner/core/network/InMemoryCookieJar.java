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
        // Keyed by host only. A response's cookies replace the stored ones of the same name and
        // keep the others. The map is not synchronized.
        final List<Cookie> merged = new ArrayList<>(cookies);
        for (final Cookie stored : loadForRequest(url)) {
            boolean replaced = false;
            for (final Cookie cookie : cookies) {
                replaced |= cookie.name().equals(stored.name());
            }
            if (!replaced) {
                merged.add(stored);
            }
        }
        cookieStore.put(url.host(), merged);
    }

    @Override
    public List<Cookie> loadForRequest(final HttpUrl url) {
        final List<Cookie> cookies = cookieStore.get(url.host());

        // An unknown host gets a fresh empty list, never null.
        return (cookies != null) ? cookies : new ArrayList<>();
    }

}
