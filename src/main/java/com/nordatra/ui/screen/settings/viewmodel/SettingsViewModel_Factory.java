/*
 * Creates SettingsViewModel instances for injection. The factory holds one provider for each of
 * the three use cases the view model needs. get draws a value from each provider and hands all
 * three to newInstance, which calls the constructor in the order packages, DNS servers, IP
 * addresses. The static create and newInstance let callers build the factory or the view model
 * without an existing factory instance.
 */
package com.nordatra.ui.screen.settings.viewmodel;

import com.nordatra.domain.usecase.AndroidPackagesUseCase;
import com.nordatra.domain.usecase.DnsServersUseCase;
import com.nordatra.domain.usecase.IpAddressesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<AndroidPackagesUseCase> androidPackagesUseCaseProvider;

  private final Provider<DnsServersUseCase> dnsServersUseCaseProvider;

  private final Provider<IpAddressesUseCase> ipAddressesUseCaseProvider;

  public SettingsViewModel_Factory(Provider<AndroidPackagesUseCase> androidPackagesUseCaseProvider,
      Provider<DnsServersUseCase> dnsServersUseCaseProvider,
      Provider<IpAddressesUseCase> ipAddressesUseCaseProvider) {
    this.androidPackagesUseCaseProvider = androidPackagesUseCaseProvider;
    this.dnsServersUseCaseProvider = dnsServersUseCaseProvider;
    this.ipAddressesUseCaseProvider = ipAddressesUseCaseProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Each provider is queried on every call, in argument order, so every get builds a separate
    // view model with whatever the providers return at that moment.
    return newInstance(androidPackagesUseCaseProvider.get(), dnsServersUseCaseProvider.get(), ipAddressesUseCaseProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<AndroidPackagesUseCase> androidPackagesUseCaseProvider,
      Provider<DnsServersUseCase> dnsServersUseCaseProvider,
      Provider<IpAddressesUseCase> ipAddressesUseCaseProvider) {
    return new SettingsViewModel_Factory(androidPackagesUseCaseProvider, dnsServersUseCaseProvider, ipAddressesUseCaseProvider);
  }

  public static SettingsViewModel newInstance(AndroidPackagesUseCase androidPackagesUseCase,
      DnsServersUseCase dnsServersUseCase, IpAddressesUseCase ipAddressesUseCase) {
    // Argument order follows the SettingsViewModel constructor, and the three parameter types
    // differ, so a swapped argument fails to compile.
    return new SettingsViewModel(androidPackagesUseCase, dnsServersUseCase, ipAddressesUseCase);
  }
}
