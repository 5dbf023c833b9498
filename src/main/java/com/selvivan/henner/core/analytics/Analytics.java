/*
 * Sends screen views and category/action/label events to the Google Tag Manager data layer. Each
 * method builds a fresh map keyed by EventParam keys, pushes it under the "event" key and logs it
 * at debug level. For the "inter" app type, both methods also add the session's app language and
 * an appVersion entry.
 */
package com.selvivan.henner.core.analytics;

import android.content.Context;
import android.util.Log;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.SessionManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Facade with some methods to push analytics events
 */
public final class    Analytics {

    public static void trackScreen(Context context, String screenName) {
        com.google.android.gms.tagmanager.DataLayer tracker = com.google.android.gms.tagmanager.TagManager.getInstance(context).getDataLayer();
        Map<String, Object> event = new HashMap<>();
        // The extra entries are added only when the app_type string resource is "inter";
        // appVersion then holds that same app_type string, so its value is "inter".
        if(context.getString(R.string.app_type).equals("inter")) {
            event.put(EventParam.AppLanguage.getKey(), SessionManager.getInstance().getAppLanguage());
            event.put(EventParam.AppVersion.getKey(), context.getString(R.string.app_type));
        }
        event.put(EventParam.ScreenName.getKey(), screenName);
        tracker.push("event", event);
        Log.d("pushView", "events : " + event.toString());
    }

    public static void trackEvent(Context context, String... params) {
        com.google.android.gms.tagmanager.DataLayer tracker = com.google.android.gms.tagmanager.TagManager.getInstance(context).getDataLayer();
        Map<String, Object> event = new HashMap<>();
        // params is positional, following the EventParam indices: params[0] is the category,
        // params[1] the action and params[2] the label; fewer than three values throws
        // ArrayIndexOutOfBoundsException, and extra values are ignored.
        event.put(EventParam.Category.getKey(), params[EventParam.Category.getIndex()]);
        event.put(EventParam.Action.getKey(), params[EventParam.Action.getIndex()]);
        event.put(EventParam.Label.getKey(), params[EventParam.Label.getIndex()]);
        if(context.getString(R.string.app_type).equals("inter")) {
            event.put(EventParam.AppLanguage.getKey(), SessionManager.getInstance().getAppLanguage());
            event.put(EventParam.AppVersion.getKey(), context.getString(R.string.app_type));
        }
        tracker.push("event", event);
        Log.d("pushActions", "events : " + event.toString());
    }

}
