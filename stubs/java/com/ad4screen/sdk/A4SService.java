/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves: com.ad4screen.sdk.A4SService,
 * the SDK's service, with the context its internal modules receive.
 */
package com.ad4screen.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.ad4screen.sdk.common.tasks.TaskManager;

/**
 * The SDK's background service; the stand-in binds nothing.
 */
public class A4SService extends Service {

    /**
     * What the SDK's modules get from the service: a context and the queue of web-service tasks.
     */
    public interface A4SContext {
        Context getContext();

        TaskManager getTaskManager();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
