package com.nordatra.data.repository.impl;

import com.nordatra.lib.retrofit.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for InAppPushRepositoryImpl. It stores the ApiService provider without resolving
 * it at construction.
 */
public final class InAppPushRepositoryImpl_Factory implements Factory<InAppPushRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public InAppPushRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public InAppPushRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static InAppPushRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider) {
    return new InAppPushRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Builds the repository from a ready ApiService, bypassing the provider.
   */
  public static InAppPushRepositoryImpl newInstance(ApiService apiService) {
    return new InAppPushRepositoryImpl(apiService);
  }
}
