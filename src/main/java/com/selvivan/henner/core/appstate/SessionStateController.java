/*
 * Subscribes, as soon as it is built, to the session errors NetworkErrorHandler publishes, and
 * handles each on the main thread. For each error it ends the session through AppStateManager,
 * whose subscribers then drop their session data, shows the error's message, and asks the main
 * activity to react. The subscription is its only changing state: release disposes it, and
 * onSessionLost also disposes it by itself once the activity is finishing or destroyed.
 */
package com.selvivan.henner.core.appstate;

import com.selvivan.henner.core.StateAndMessagesDisplayer;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.platform.NetworkErrorHandler;
import com.selvivan.henner.core.platform.NetworkResultHandler;
import com.selvivan.henner.core.platform.ServiceError;
import com.selvivan.henner.core.push.UserActivityTrackingController;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Watches the session while its main activity lives: when a call answers that the session is
 * lost, the session ends, the member is told why, and the app starts again at its first screen.
 */
public final class SessionStateController {

    private final AppStateManager appStateManager;

    private final StateAndMessagesDisplayer stateAndMessagesDisplayer;

    private final MainActivityBase mainActivity;

    private final Disposable sessionErrors;

    public SessionStateController(AppStateManager appStateManager, NetworkResultHandler networkResultHandler,
                                  StateAndMessagesDisplayer stateAndMessagesDisplayer,
                                  UserActivityTrackingController userActivityTrackingController,
                                  MainActivityBase mainActivity) {
        this.appStateManager = appStateManager;
        this.stateAndMessagesDisplayer = stateAndMessagesDisplayer;
        this.mainActivity = mainActivity;
        // Subscribing in the constructor means errors are handled from the moment the controller
        // exists; observeOn moves the handling to the main thread, where the activity and the
        // message display may be touched.
        this.sessionErrors = NetworkErrorHandler.getSessionErrors()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSessionLost);
    }

    /**
     * Stops the watch; the main activity calls this when it is destroyed.
     */
    public void release() {
        sessionErrors.dispose();
    }

    private void onSessionLost(ServiceError error) {
        // A main activity on its way out (the member left, or an earlier error restarted the app)
        // has nothing more to do.
        if (mainActivity.isFinishing() || mainActivity.isDestroyed()) {
            // Disposing here stops any later error from reaching an activity that is going away,
            // whether or not release is called.
            sessionErrors.dispose();
            return;
        }
        // Order matters: subscribers drop session data first, then the message is shown, and only
        // then does the activity react.
        appStateManager.onSessionEnd();
        stateAndMessagesDisplayer.displayInformativeMessage(error.getMessage());
        mainActivity.onSessionLost();
    }
}
