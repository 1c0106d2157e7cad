package com.nordatra.data.repository.impl;

import com.nordatra.lib.room.dao.IpAddressesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for IpAddressesRepositoryImpl. The IpAddressesDao provider is kept and only
 * resolved when a repository is requested.
 */
public final class IpAddressesRepositoryImpl_Factory implements Factory<IpAddressesRepositoryImpl> {
  private final Provider<IpAddressesDao> ipAddressesDaoProvider;

  public IpAddressesRepositoryImpl_Factory(Provider<IpAddressesDao> ipAddressesDaoProvider) {
    this.ipAddressesDaoProvider = ipAddressesDaoProvider;
  }

  @Override
  public IpAddressesRepositoryImpl get() {
    return newInstance(ipAddressesDaoProvider.get());
  }

  public static IpAddressesRepositoryImpl_Factory create(
      Provider<IpAddressesDao> ipAddressesDaoProvider) {
    return new IpAddressesRepositoryImpl_Factory(ipAddressesDaoProvider);
  }

  /**
   * Direct construction path for callers that already hold the DAO.
   */
  public static IpAddressesRepositoryImpl newInstance(IpAddressesDao ipAddressesDao) {
    return new IpAddressesRepositoryImpl(ipAddressesDao);
  }
}
