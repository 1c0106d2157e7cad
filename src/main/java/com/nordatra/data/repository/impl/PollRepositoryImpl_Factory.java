package com.nordatra.data.repository.impl;

import com.nordatra.lib.retrofit.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PollRepositoryImpl. It holds the ApiService provider and defers resolving it
 * until get().
 */
public final class PollRepositoryImpl_Factory implements Factory<PollRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public PollRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PollRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static PollRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider) {
    return new PollRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Builds the repository from an already resolved ApiService.
   */
  public static PollRepositoryImpl newInstance(ApiService apiService) {
    return new PollRepositoryImpl(apiService);
  }
}
