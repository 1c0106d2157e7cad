/*
 * Builds LocationsViewModel instances for dependency injection by taking a ServersUseCase from a
 * provider on each get call and passing it to the view model constructor through newInstance.
 */
package com.nordatra.ui.screen.locations.viewmodel;

import com.nordatra.domain.usecase.ServersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationsViewModel_Factory implements Factory<LocationsViewModel> {
  private final Provider<ServersUseCase> serversUseCaseProvider;

  public LocationsViewModel_Factory(Provider<ServersUseCase> serversUseCaseProvider) {
    this.serversUseCaseProvider = serversUseCaseProvider;
  }

  @Override
  public LocationsViewModel get() {
    // The provider is queried again on every call, so each get yields a fresh view model.
    return newInstance(serversUseCaseProvider.get());
  }

  public static LocationsViewModel_Factory create(
      Provider<ServersUseCase> serversUseCaseProvider) {
    return new LocationsViewModel_Factory(serversUseCaseProvider);
  }

  public static LocationsViewModel newInstance(ServersUseCase serversUseCase) {
    return new LocationsViewModel(serversUseCase);
  }
}
