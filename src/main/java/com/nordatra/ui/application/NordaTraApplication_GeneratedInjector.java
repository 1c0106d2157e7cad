/*
 * Declares the one method through which SingletonC fills a NordaTraApplication's injectable
 * members.
 */
package com.nordatra.ui.application;

public interface NordaTraApplication_GeneratedInjector {
  void injectNordaTraApplication(NordaTraApplication nordaTraApplication);
}
