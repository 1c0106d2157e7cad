package com.nordatra.data.repository.impl;

import com.nordatra.lib.retrofit.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AnalyticsRepositoryImpl. It holds the ApiService provider and resolves it
 * only when get() runs, not at construction.
 */
public final class AnalyticsRepositoryImpl_Factory implements Factory<AnalyticsRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public AnalyticsRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AnalyticsRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static AnalyticsRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider) {
    return new AnalyticsRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Builds the repository straight from a ready ApiService, with no provider involved.
   */
  public static AnalyticsRepositoryImpl newInstance(ApiService apiService) {
    return new AnalyticsRepositoryImpl(apiService);
  }
}
