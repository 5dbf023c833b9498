/*
 * Stand-in for com.crashlytics.android.Crashlytics of the Crashlytics SDK, which no registry
 * serves. It reports no crash.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * The crash-reporting kit passed to Fabric.with.
 */
public class Crashlytics extends Kit<Void> {
}
