package com.nordatra.data.repository.impl;

import com.nordatra.lib.room.dao.DnsServersDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DnsServersRepositoryImpl. It keeps the DnsServersDao provider and defers
 * resolving it until get().
 */
public final class DnsServersRepositoryImpl_Factory implements Factory<DnsServersRepositoryImpl> {
  private final Provider<DnsServersDao> dnsServersDaoProvider;

  public DnsServersRepositoryImpl_Factory(Provider<DnsServersDao> dnsServersDaoProvider) {
    this.dnsServersDaoProvider = dnsServersDaoProvider;
  }

  @Override
  public DnsServersRepositoryImpl get() {
    return newInstance(dnsServersDaoProvider.get());
  }

  /**
   * Static creation equivalent to the constructor; the provider stays unresolved.
   */
  public static DnsServersRepositoryImpl_Factory create(
      Provider<DnsServersDao> dnsServersDaoProvider) {
    return new DnsServersRepositoryImpl_Factory(dnsServersDaoProvider);
  }

  public static DnsServersRepositoryImpl newInstance(DnsServersDao dnsServersDao) {
    return new DnsServersRepositoryImpl(dnsServersDao);
  }
}
