/*
 * Produces IpViewModel instances by pulling an IpAddressesUseCase from a provider on every get
 * call.
 */
package com.nordatra.ui.screen.ip.viewmodel;

import com.nordatra.domain.usecase.IpAddressesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IpViewModel_Factory implements Factory<IpViewModel> {
  private final Provider<IpAddressesUseCase> ipAddressesUseCaseProvider;

  public IpViewModel_Factory(Provider<IpAddressesUseCase> ipAddressesUseCaseProvider) {
    this.ipAddressesUseCaseProvider = ipAddressesUseCaseProvider;
  }

  @Override
  public IpViewModel get() {
    // Each call returns a new view model; the factory keeps nothing between calls.
    return newInstance(ipAddressesUseCaseProvider.get());
  }

  public static IpViewModel_Factory create(
      Provider<IpAddressesUseCase> ipAddressesUseCaseProvider) {
    return new IpViewModel_Factory(ipAddressesUseCaseProvider);
  }

  /**
   * Builds the view model from a use case the caller already has, with no provider involved.
   */
  public static IpViewModel newInstance(IpAddressesUseCase ipAddressesUseCase) {
    return new IpViewModel(ipAddressesUseCase);
  }
}
