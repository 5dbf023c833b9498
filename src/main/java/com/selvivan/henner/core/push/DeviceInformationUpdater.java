/*
 * Single no-argument callback signalling that device information was updated.
 */
package com.selvivan.henner.core.push;

public interface DeviceInformationUpdater {

  void onDeviceInformationUpdated();
}
