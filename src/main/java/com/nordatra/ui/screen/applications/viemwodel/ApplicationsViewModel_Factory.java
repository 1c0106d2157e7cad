/*
 * Builds ApplicationsViewModel instances for Dagger, taking an AndroidPackagesUseCase from a
 * provider each time get runs.
 */
package com.nordatra.ui.screen.applications.viemwodel;

import com.nordatra.domain.usecase.AndroidPackagesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationsViewModel_Factory implements Factory<ApplicationsViewModel> {
  /**
   * Held as a provider rather than as an instance, so the use case is resolved only when get is
   * called.
   */
  private final Provider<AndroidPackagesUseCase> androidPackagesUseCaseProvider;

  public ApplicationsViewModel_Factory(
      Provider<AndroidPackagesUseCase> androidPackagesUseCaseProvider) {
    this.androidPackagesUseCaseProvider = androidPackagesUseCaseProvider;
  }

  @Override
  public ApplicationsViewModel get() {
    return newInstance(androidPackagesUseCaseProvider.get());
  }

  public static ApplicationsViewModel_Factory create(
      Provider<AndroidPackagesUseCase> androidPackagesUseCaseProvider) {
    return new ApplicationsViewModel_Factory(androidPackagesUseCaseProvider);
  }

  /**
   * Static path for callers that already hold the use case; it skips the provider entirely.
   */
  public static ApplicationsViewModel newInstance(
      AndroidPackagesUseCase androidPackagesUseCase) {
    return new ApplicationsViewModel(androidPackagesUseCase);
  }
}
