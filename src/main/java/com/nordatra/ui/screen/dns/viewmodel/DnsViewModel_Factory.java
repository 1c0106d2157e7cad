/*
 * Creates DnsViewModel objects, fetching a DnsServersUseCase from its provider on each get call
 * and handing it to the constructor.
 */
package com.nordatra.ui.screen.dns.viewmodel;

import com.nordatra.domain.usecase.DnsServersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DnsViewModel_Factory implements Factory<DnsViewModel> {
  private final Provider<DnsServersUseCase> dnsServersUseCaseProvider;

  public DnsViewModel_Factory(Provider<DnsServersUseCase> dnsServersUseCaseProvider) {
    this.dnsServersUseCaseProvider = dnsServersUseCaseProvider;
  }

  @Override
  public DnsViewModel get() {
    // Each call builds a new DnsViewModel; nothing is cached here.
    return newInstance(dnsServersUseCaseProvider.get());
  }

  public static DnsViewModel_Factory create(
      Provider<DnsServersUseCase> dnsServersUseCaseProvider) {
    return new DnsViewModel_Factory(dnsServersUseCaseProvider);
  }

  /**
   * Lets a caller that already holds a use case construct the view model directly.
   */
  public static DnsViewModel newInstance(DnsServersUseCase dnsServersUseCase) {
    return new DnsViewModel(dnsServersUseCase);
  }
}
