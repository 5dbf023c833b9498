/*
 * Application base that holds one instance of each of three shared objects for the life of the
 * process, plus a weak reference to the current activity set through setCurrentActivity. DataStore
 * and SessionModel are java.util.Observable objects with no data of their own: each method marks
 * them changed and notifies observers synchronously on the calling thread. NotificationCounter is
 * an inner class so it can reach the application's system services.
 */
package com.selvivan.henner.core.activities;

import android.app.Activity;
import android.app.NotificationManager;

import java.lang.ref.WeakReference;
import java.util.Observable;

/**
 * Application of the apps built on core: knows the activity on screen and holds the observable
 * models that screens share (account data, favourite care providers, push notifications).
 */
public abstract class BaseApplication extends HennerKotlinApplication implements HennerApplication {

    /**
     * Package of the store app that installs store builds.
     */
    private static final String STORE_INSTALLER = "com.android.vending";

    private final DataStore dataStore = new DataStore();

    private final SessionModel sessionModel = new SessionModel();

    private final NotificationCounter notificationCounter = new NotificationCounter();

    /**
     * Weak, so that a finished activity is not kept alive by the application.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    /**
     * Member data is shown on every screen, so it is kept out of screenshots and of the
     * recent-apps preview.
     *
     * @return true when the screens are to be opened with FLAG_SECURE
     */
    public boolean isSecureFlagEnabled() {
        return true;
    }

    @Override
    public boolean isStoreBuild() {
        // getInstallerPackageName returns null for apps no store installed, such as sideloaded
        // builds; calling equals on the constant gives false there instead of throwing.
        return STORE_INSTALLER.equals(getPackageManager().getInstallerPackageName(getPackageName()));
    }

    /**
     * @return the activity created last, or null once it is gone
     */
    public Activity getCurrentActivity() {
        // Null before any activity is set, since the reference starts empty, and once the activity
        // has been collected.
        return currentActivity.get();
    }

    public void setCurrentActivity(Activity activity) {
        // Replaces the reference each time; passing null clears the current activity.
        currentActivity = new WeakReference<>(activity);
    }

    public DataStore getDataStore() {
        return dataStore;
    }

    public SessionModel getSessionModel() {
        return sessionModel;
    }

    public NotificationCounter getNotificationCounter() {
        return notificationCounter;
    }

    /**
     * The account data that the screens show; clearing it tells its observers to load it again.
     */
    public static final class DataStore extends Observable {

        public void clear() {
            // setChanged must come first: notifyObservers does nothing unless the object is marked
            // changed, and it clears the mark afterwards.
            setChanged();
            notifyObservers();
        }
    }

    /**
     * The session's favourite care providers, which SessionManager stores; observers are told
     * each time the favourites change.
     */
    public static final class SessionModel extends Observable {

        public void save() {
            setChanged();
            notifyObservers();
        }

        /** Same as {@link #save()}. */
        public void commit() {
            save();
        }

        /** Same as {@link #save()}. */
        public void refresh() {
            save();
        }
    }

    /**
     * The push notifications that the app shows in the status bar.
     */
    public final class NotificationCounter {

        /** The notifications were read: they leave the status bar. */
        public void reset() {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (manager != null) {
                // cancelAll removes every notification this app has posted, not only the push
                // ones.
                manager.cancelAll();
            }
        }
    }
}
