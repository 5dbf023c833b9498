/*
 * Stand-in for io.fabric.sdk.android.Kit of the Fabric SDK, which no registry serves.
 */
package io.fabric.sdk.android;

/**
 * A Fabric component, such as Crashlytics, started by Fabric.with.
 */
public abstract class Kit<Result> {
}
