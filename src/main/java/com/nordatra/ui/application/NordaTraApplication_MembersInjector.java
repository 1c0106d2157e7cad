/*
 * Fills the four injectable fields of a NordaTraApplication from Dagger providers. The create
 * method or the constructor stores one Provider per field, and injectMembers pulls a value from
 * each and passes it to the matching static setter.
 */
package com.nordatra.ui.application;

import com.nordatra.domain.usecase.AnalyticsUseCase;
import com.nordatra.domain.usecase.PollUseCase;
import com.nordatra.domain.usecase.ServersUseCase;
import com.nordatra.lib.retrofit.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NordaTraApplication_MembersInjector implements MembersInjector<NordaTraApplication> {
  // Stored as Providers rather than values, so nothing is resolved until injectMembers runs, and
  // each get() follows the binding's own scope.
  private final Provider<ApiService> apiProvider;

  private final Provider<AnalyticsUseCase> analyticsUseCaseProvider;

  private final Provider<PollUseCase> pollUseCaseProvider;

  private final Provider<ServersUseCase> serversUseCaseProvider;

  public NordaTraApplication_MembersInjector(Provider<ApiService> apiProvider,
      Provider<AnalyticsUseCase> analyticsUseCaseProvider, Provider<PollUseCase> pollUseCaseProvider,
      Provider<ServersUseCase> serversUseCaseProvider) {
    this.apiProvider = apiProvider;
    this.analyticsUseCaseProvider = analyticsUseCaseProvider;
    this.pollUseCaseProvider = pollUseCaseProvider;
    this.serversUseCaseProvider = serversUseCaseProvider;
  }

  public static MembersInjector<NordaTraApplication> create(Provider<ApiService> apiProvider,
      Provider<AnalyticsUseCase> analyticsUseCaseProvider, Provider<PollUseCase> pollUseCaseProvider,
      Provider<ServersUseCase> serversUseCaseProvider) {
    return new NordaTraApplication_MembersInjector(apiProvider, analyticsUseCaseProvider, pollUseCaseProvider, serversUseCaseProvider);
  }

  // Order is api, analytics, poll, servers. If a provider throws, the fields after it are not
  // assigned by this call. Calling it again fetches and assigns fresh values.
  @Override
  public void injectMembers(NordaTraApplication instance) {
    injectApi(instance, apiProvider.get());
    injectAnalyticsUseCase(instance, analyticsUseCaseProvider.get());
    injectPollUseCase(instance, pollUseCaseProvider.get());
    injectServersUseCase(instance, serversUseCaseProvider.get());
  }

  // Assigns the field directly, so NordaTraApplication's fields must stay non-private and in this
  // package. Static, so one field can be set without an injector instance.
  public static void injectApi(NordaTraApplication instance, ApiService api) {
    instance.api = api;
  }

  // Each setter touches only its own field, so one field can be set again without the other three.
  public static void injectAnalyticsUseCase(NordaTraApplication instance,
      AnalyticsUseCase analyticsUseCase) {
    instance.analyticsUseCase = analyticsUseCase;
  }

  public static void injectPollUseCase(NordaTraApplication instance, PollUseCase pollUseCase) {
    instance.pollUseCase = pollUseCase;
  }

  public static void injectServersUseCase(NordaTraApplication instance,
      ServersUseCase serversUseCase) {
    instance.serversUseCase = serversUseCase;
  }
}
