package com.ad4screen.sdk.service.modules.permissions;

import com.ad4screen.sdk.core.EventDispatcher;

/**
 * Class handling callbacks exchange for the Permission module
 * This class exposes 1 callback : a granted permission list delivery
 *
 */
public final class PermissionsCallbacks
{
    /**
     * Permissions listener is used to retrieve granted permissions from WebService
     *
     */
    public interface PermissionsListener
    {
        /**
         * This method is called when user's granted permissions are retrieved
         *
         * @param permissions user's granted permissions
         */
        void deliver(String[] permissions);
    }

    /**
     * Delivers user's granted permissions
     *
     */
    public final static class PermissionsDelivery implements EventDispatcher.Event<PermissionsListener>
    {
        /**
         * Permissions list
         */
        private String[] permissions;

        /**
         * @param permissions user's granted permissions
         */
        public PermissionsDelivery(String[] permissions)
        {
            // The array is kept as given, not copied, so every listener receives the same array
            // instance.
            this.permissions = permissions;
        }

        /**
         * Delivers user's granted permissions to callback
         */
        @Override
        public void dispatchTo(PermissionsListener callback)
        {
            // Each registered listener gets the same array reference, so a listener that changes
            // it affects the listeners that run after it.
            callback.deliver(this.permissions);
        }

    }
}
