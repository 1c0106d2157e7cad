package com.nordatra.data.repository.impl;

import com.nordatra.lib.retrofit.api.ApiService;
import com.nordatra.lib.room.dao.ServersDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ServersRepositoryImpl. It needs both a ServersDao and an ApiService, and
 * resolves neither until get() runs.
 */
public final class ServersRepositoryImpl_Factory implements Factory<ServersRepositoryImpl> {
  private final Provider<ServersDao> serversDaoProvider;

  private final Provider<ApiService> apiServiceProvider;

  public ServersRepositoryImpl_Factory(Provider<ServersDao> serversDaoProvider,
      Provider<ApiService> apiServiceProvider) {
    this.serversDaoProvider = serversDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ServersRepositoryImpl get() {
    return newInstance(serversDaoProvider.get(), apiServiceProvider.get());
  }

  public static ServersRepositoryImpl_Factory create(Provider<ServersDao> serversDaoProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ServersRepositoryImpl_Factory(serversDaoProvider, apiServiceProvider);
  }

  /**
   * The parameter order, DAO then ApiService, mirrors the repository constructor; swapping them
   * would not compile, since the types differ.
   */
  public static ServersRepositoryImpl newInstance(ServersDao serversDao, ApiService apiService) {
    return new ServersRepositoryImpl(serversDao, apiService);
  }
}
