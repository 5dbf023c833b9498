/*
 * Talks to the content back end through three Retrofit services, created in initRetrofit, and
 * builds absolute addresses for its pages. Each fetch method names a cache key and a call that has
 * not started; fetch answers from the static cache when the list is there, and otherwise enqueues
 * the call and stores the body on success. The cache is static and keyed only by path, so it is
 * shared by every caller until reloadData clears it. Failed calls never fill the cache, so the
 * next fetch tries again.
 */
package com.selvivan.henner.core.network;

import android.content.Context;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.utilsInformation.FAQItem;
import com.selvivan.henner.core.models.utilsInformation.GlossaryItem;
import com.selvivan.henner.core.models.utilsInformation.NewsItem;
import com.selvivan.henner.core.models.utilsInformation.QuizzItem;
import com.selvivan.henner.core.network.faq.FAQService;
import com.selvivan.henner.core.network.glossary.GlossaryService;
import com.selvivan.henner.core.network.health.HealthService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import retrofit2.Call;

/**
 * Client of the content back end (FAQ, glossary, news, quizzes and the web pages shown in the
 * app), at the path {@value #CONTENT_API_PATH} of the base URL. Lists are kept once loaded, until
 * {@link #reloadData()}.
 */
public class BeNetworkManager extends NetworkConfig {

    /** Path of the content services ({@code {apiPath}/faq}...) and pages under the base URL. */
    static final String CONTENT_API_PATH = "content";

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built manager,
     * services included.
     */
    private static volatile BeNetworkManager instance;

    /** Loaded lists, by service path. */
    private static final Map<String, List<?>> cache = new ConcurrentHashMap<>();

    private FAQService faqService;
    private GlossaryService glossaryService;
    private HealthService healthService;

    private BeNetworkManager(final Context context) {
        // The API path and the public API path are both the content path.
        super(context, context.getString(R.string.hennernet_base_url), CONTENT_API_PATH, CONTENT_API_PATH);
    }

    public static BeNetworkManager getInstance(final Context context) {
        // The first caller's context builds the manager; contexts passed later are ignored.
        if (instance == null) {
            synchronized (BeNetworkManager.class) {
                if (instance == null) {
                    final BeNetworkManager manager = new BeNetworkManager(context);
                    // initRetrofit runs before the instance is published, so no thread sees a
                    // manager whose services are still null.
                    manager.initRetrofit(context.getApplicationContext(), "BE_NET_API");
                    instance = manager;
                }
            }
        }
        return instance;
    }

    /**
     * Forgets the loaded lists, so that the next fetches load them again (after a change of
     * language).
     */
    public static void reloadData() {
        cache.clear();
    }

    public void fetchFaq(final ApiCallback<List<FAQItem>> callback) {
        // The Call is built even on a cache hit; fetch then simply never enqueues it.
        fetch("faq", faqService.getFAQ(getApiPath()), callback);
    }

    public void fetchGlossary(final ApiCallback<List<GlossaryItem>> callback) {
        fetch("glossary", glossaryService.getGlossary(getApiPath()), callback);
    }

    public void fetchNews(final ApiCallback<List<NewsItem>> callback) {
        // News is stored under "posts", which is also the last part of its log tag,
        // /content/posts.
        fetch("posts", healthService.getNews(getApiPath()), callback);
    }

    public void fetchQuizz(final ApiCallback<List<QuizzItem>> callback) {
        fetch("quizz", healthService.getQuizz(getApiPath()), callback);
    }

    /** Page of the terms of use for members. */
    public String getMemberCguUrl() {
        return getResourceId("pages/cgu-member");
    }

    /** Page of the terms of use for everyone. */
    public String getPublicCguUrl() {
        return getResourceId("pages/cgu-public");
    }

    /** Page presenting the app. */
    public String getShowcaseUrl() {
        return getResourceId("pages/showcase");
    }

    /**
     * The address of a content page: a link relative to the content back end is resolved against
     * it, an absolute one is kept; null stays null.
     */
    public String getResourceId(final String link) {
        if (link == null) {
            return null;
        }
        // With a base ending in "/", "pages/showcase" gives the base plus
        // "content/pages/showcase", a link starting with "/" replaces the whole path, and a link
        // with its own scheme is kept.
        final HttpUrl resolved = HttpUrl.get(retrofit.baseUrl().toString() + getApiPath() + "/").resolve(link);
        // resolve returns null when the link cannot form a valid URL; the link is then returned as
        // given.
        return resolved != null ? resolved.toString() : link;
    }

    @Override
    void initRetrofit(final Context context, final String serviceName) {
        // The parent builds retrofit first, since the services are created from it.
        super.initRetrofit(context, serviceName);
        faqService = retrofit.create(FAQService.class);
        glossaryService = retrofit.create(GlossaryService.class);
        healthService = retrofit.create(HealthService.class);
    }

    @SuppressWarnings("unchecked")
    private <T> void fetch(final String key, final Call<List<T>> call, final ApiCallback<List<T>> callback) {
        // The cast is unchecked; each key is filled only by its own service in this class, so the
        // element type matches.
        final List<T> loaded = (List<T>) cache.get(key);
        if (loaded != null) {
            // A cached list is handed back synchronously, before fetch returns, while a loaded one
            // arrives later through Retrofit's callback.
            callback.onSuccess(loaded, "");
            return;
        }
        // Expects HTTP 200; the log tag is the service path, e.g. /content/faq.
        call.enqueue(new BaseApiCallback<List<T>>(getContext(), 200, "/" + CONTENT_API_PATH + "/" + key, callback) {
            @Override
            public void onSuccess(final List<T> response) {
                // Cached before the callback runs, so a fetch started from inside onSuccess
                // already finds the list.
                cache.put(key, response);
                callback.onSuccess(response, "");
            }
        });
    }
}
