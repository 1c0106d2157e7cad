package com.nordatra.data.repository.impl;

import com.nordatra.lib.retrofit.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PeersRepositoryImpl. It keeps the ApiService provider unresolved until a
 * repository is requested.
 */
public final class PeersRepositoryImpl_Factory implements Factory<PeersRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public PeersRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PeersRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static PeersRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider) {
    return new PeersRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Direct construction path that takes a ready ApiService.
   */
  public static PeersRepositoryImpl newInstance(ApiService apiService) {
    return new PeersRepositoryImpl(apiService);
  }
}
