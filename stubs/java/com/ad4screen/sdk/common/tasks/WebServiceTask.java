/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves:
 * com.ad4screen.sdk.common.tasks.WebServiceTask. It opens no connection: a task whose request
 * is prepared counts as delivered.
 */
package com.ad4screen.sdk.common.tasks;

import android.content.Context;

import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.core.DeviceInfo;
import com.ad4screen.sdk.core.webservices.WebService;

import java.util.EnumMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request to one of the SDK's web services. run() prepares it and, the stand-in sending
 * nothing, then reports success.
 */
public abstract class WebServiceTask implements Runnable {
    protected final Context context;
    protected final DeviceInfo deviceInfo;
    protected final WebServices webServices = WebServices.INSTANCE;

    public WebServiceTask(Context context) {
        this.context = context;
        this.deviceInfo = DeviceInfo.get(context);
    }

    /**
     * Builds the request; false skips the task.
     */
    protected abstract boolean prepareRequest();

    protected abstract String getRequestBody();

    protected abstract String getRequestUrl();

    protected abstract String getTaskType();

    @Override
    public void run() {
        if (prepareRequest()) {
            Log.debug(getTaskType() + "|" + getRequestUrl() + " " + getRequestBody());
            onSuccess("");
        }
    }

    /**
     * Nothing to set up: no connection is opened.
     */
    protected void initRequest() {
    }

    /**
     * Nothing to refresh: DeviceInfo never needs an update.
     */
    protected void updateDeviceInfo() {
    }

    protected void onSuccess(String response) {
    }

    protected void onError(Throwable error) {
    }

    /**
     * True when the task handled the HTTP error itself.
     */
    protected boolean handleHttpError(int code, String response) {
        return false;
    }

    public JSONObject toJSON() throws JSONException {
        return new JSONObject().put("type", getClassKey());
    }

    public WebServiceTask fromJSON(String json) throws JSONException {
        return this;
    }

    /**
     * Folds a newer task of the same type into one request; by default the newer one wins.
     */
    public WebServiceTask merge(WebServiceTask newTask) {
        return newTask;
    }

    public String getClassKey() {
        return getClass().getName();
    }

    /**
     * Availability, addresses and successes of the web services. Every service is available; the
     * addresses are never contacted.
     */
    public static final class WebServices {
        static final WebServices INSTANCE = new WebServices();

        private final Map<WebService, Integer> successes = new EnumMap<>(WebService.class);

        private WebServices() {
        }

        public boolean isAvailable(WebService service) {
            return true;
        }

        public String getUrl(WebService service) {
            return "https://a4s.invalid/" + service.getPath();
        }

        public synchronized void reportSuccess(WebService service) {
            Integer count = successes.get(service);
            successes.put(service, count == null ? 1 : count + 1);
        }
    }
}
