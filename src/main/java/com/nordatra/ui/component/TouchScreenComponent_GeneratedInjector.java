/*
 * Declares one hook that fills a TouchScreenComponent's dependencies in place.
 */
package com.nordatra.ui.component;

public interface TouchScreenComponent_GeneratedInjector {
  void injectTouchScreenComponent(TouchScreenComponent touchScreenComponent);
}
