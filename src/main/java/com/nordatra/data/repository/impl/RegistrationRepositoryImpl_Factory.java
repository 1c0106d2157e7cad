package com.nordatra.data.repository.impl;

import com.nordatra.lib.retrofit.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for RegistrationRepositoryImpl. The ApiService provider is stored and only
 * resolved when get() is called.
 */
public final class RegistrationRepositoryImpl_Factory implements Factory<RegistrationRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public RegistrationRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RegistrationRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static RegistrationRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider) {
    return new RegistrationRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Direct construction path for a caller that already holds ApiService.
   */
  public static RegistrationRepositoryImpl newInstance(ApiService apiService) {
    return new RegistrationRepositoryImpl(apiService);
  }
}
