/*
 * Declares the one method that injects dependencies into a MainService.
 */
package com.nordatra.ui.service;

public interface MainService_GeneratedInjector {
  void injectMainService(MainService mainService);
}
