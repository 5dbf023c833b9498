/*
 * Receives one string tag through its single tagView method.
 */
package com.selvivan.henner.core.push;

public interface InAppTagController {

  void tagView(String tag);
}
