/*
 * Assembles HomeViewModel from four dependencies: the servers, in-app push and review use cases
 * plus the API service. Each is held as a provider and resolved only inside get, so one factory
 * can build many view models.
 */
package com.nordatra.ui.screen.home.viewmodel;

import com.nordatra.domain.usecase.InAppPushUseCase;
import com.nordatra.domain.usecase.ReviewUseCase;
import com.nordatra.domain.usecase.ServersUseCase;
import com.nordatra.lib.retrofit.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<ServersUseCase> serversUseCaseProvider;

  private final Provider<InAppPushUseCase> inAppPushUseCaseProvider;

  private final Provider<ReviewUseCase> reviewUseCaseProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Stores the providers only; no dependency is resolved until get is called.
   */
  public HomeViewModel_Factory(Provider<ServersUseCase> serversUseCaseProvider,
      Provider<InAppPushUseCase> inAppPushUseCaseProvider,
      Provider<ReviewUseCase> reviewUseCaseProvider, Provider<ApiService> apiServiceProvider) {
    this.serversUseCaseProvider = serversUseCaseProvider;
    this.inAppPushUseCaseProvider = inAppPushUseCaseProvider;
    this.reviewUseCaseProvider = reviewUseCaseProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HomeViewModel get() {
    // The providers are queried in constructor-parameter order. Each call yields a separate
    // HomeViewModel rather than reusing an earlier one.
    return newInstance(serversUseCaseProvider.get(), inAppPushUseCaseProvider.get(), reviewUseCaseProvider.get(), apiServiceProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static HomeViewModel_Factory create(Provider<ServersUseCase> serversUseCaseProvider,
      Provider<InAppPushUseCase> inAppPushUseCaseProvider,
      Provider<ReviewUseCase> reviewUseCaseProvider, Provider<ApiService> apiServiceProvider) {
    return new HomeViewModel_Factory(serversUseCaseProvider, inAppPushUseCaseProvider, reviewUseCaseProvider, apiServiceProvider);
  }

  /**
   * Direct construction path that takes already resolved dependencies. The argument order must
   * match the HomeViewModel constructor.
   */
  public static HomeViewModel newInstance(ServersUseCase serversUseCase,
      InAppPushUseCase inAppPushUseCase, ReviewUseCase reviewUseCase, ApiService apiService) {
    return new HomeViewModel(serversUseCase, inAppPushUseCase, reviewUseCase, apiService);
  }
}
