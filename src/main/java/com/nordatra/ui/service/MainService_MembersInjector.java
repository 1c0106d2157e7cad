/*
 * Fills the dependency fields of an existing MainService. The constructor stores six providers.
 * injectMembers draws one value from each provider and passes it to a matching static inject
 * method, which assigns a single field directly on the instance. The static methods can also be
 * called one at a time. Because they write the fields directly, those MainService fields cannot be
 * private.
 */
package com.nordatra.ui.service;

import com.nordatra.domain.usecase.AndroidPackagesUseCase;
import com.nordatra.domain.usecase.ClientUseCase;
import com.nordatra.domain.usecase.IpAddressesUseCase;
import com.nordatra.domain.usecase.PollUseCase;
import com.nordatra.domain.usecase.ServersUseCase;
import com.nordatra.lib.retrofit.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainService_MembersInjector implements MembersInjector<MainService> {
  private final Provider<ApiService> apiProvider;

  private final Provider<PollUseCase> pollUseCaseProvider;

  private final Provider<ServersUseCase> serversUseCaseProvider;

  private final Provider<ClientUseCase> clientUseCaseProvider;

  private final Provider<IpAddressesUseCase> ipAddressUseCaseProvider;

  private final Provider<AndroidPackagesUseCase> androidPackagesUseCaseProvider;

  /**
   * Parameter order is api, poll, servers, client, IP addresses, packages, and create forwards its
   * arguments in that same order, so the two must stay in step.
   */
  public MainService_MembersInjector(Provider<ApiService> apiProvider,
      Provider<PollUseCase> pollUseCaseProvider, Provider<ServersUseCase> serversUseCaseProvider,
      Provider<ClientUseCase> clientUseCaseProvider,
      Provider<IpAddressesUseCase> ipAddressUseCaseProvider,
      Provider<AndroidPackagesUseCase> androidPackagesUseCaseProvider) {
    this.apiProvider = apiProvider;
    this.pollUseCaseProvider = pollUseCaseProvider;
    this.serversUseCaseProvider = serversUseCaseProvider;
    this.clientUseCaseProvider = clientUseCaseProvider;
    this.ipAddressUseCaseProvider = ipAddressUseCaseProvider;
    this.androidPackagesUseCaseProvider = androidPackagesUseCaseProvider;
  }

  /**
   * Static counterpart of the constructor; it returns the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<MainService> create(Provider<ApiService> apiProvider,
      Provider<PollUseCase> pollUseCaseProvider, Provider<ServersUseCase> serversUseCaseProvider,
      Provider<ClientUseCase> clientUseCaseProvider,
      Provider<IpAddressesUseCase> ipAddressUseCaseProvider,
      Provider<AndroidPackagesUseCase> androidPackagesUseCaseProvider) {
    return new MainService_MembersInjector(apiProvider, pollUseCaseProvider, serversUseCaseProvider, clientUseCaseProvider, ipAddressUseCaseProvider, androidPackagesUseCaseProvider);
  }

  @Override
  public void injectMembers(MainService instance) {
    // Fields are set in a fixed order with one provider call each. If a provider throws, the
    // fields before it are already set and the ones after it are left untouched.
    injectApi(instance, apiProvider.get());
    injectPollUseCase(instance, pollUseCaseProvider.get());
    injectServersUseCase(instance, serversUseCaseProvider.get());
    injectClientUseCase(instance, clientUseCaseProvider.get());
    injectIpAddressUseCase(instance, ipAddressUseCaseProvider.get());
    injectAndroidPackagesUseCase(instance, androidPackagesUseCaseProvider.get());
  }

  /**
   * Overwrites any value the field already held, and api is stored here without a null check.
   */
  public static void injectApi(MainService instance, ApiService api) {
    instance.api = api;
  }

  public static void injectPollUseCase(MainService instance, PollUseCase pollUseCase) {
    instance.pollUseCase = pollUseCase;
  }

  public static void injectServersUseCase(MainService instance, ServersUseCase serversUseCase) {
    instance.serversUseCase = serversUseCase;
  }

  public static void injectClientUseCase(MainService instance, ClientUseCase clientUseCase) {
    instance.clientUseCase = clientUseCase;
  }

  public static void injectIpAddressUseCase(MainService instance,
      IpAddressesUseCase ipAddressUseCase) {
    // Writes the field named ipAddressUseCase, singular, even though its type is
    // IpAddressesUseCase.
    instance.ipAddressUseCase = ipAddressUseCase;
  }

  public static void injectAndroidPackagesUseCase(MainService instance,
      AndroidPackagesUseCase androidPackagesUseCase) {
    instance.androidPackagesUseCase = androidPackagesUseCase;
  }
}
