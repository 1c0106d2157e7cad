package com.nordatra.data.repository.impl;

import com.nordatra.lib.retrofit.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for IpRepositoryImpl. It stores the ApiService provider and resolves it lazily in
 * get().
 */
public final class IpRepositoryImpl_Factory implements Factory<IpRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public IpRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IpRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static IpRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider) {
    return new IpRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Builds the repository from an already resolved ApiService.
   */
  public static IpRepositoryImpl newInstance(ApiService apiService) {
    return new IpRepositoryImpl(apiService);
  }
}
