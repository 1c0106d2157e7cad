package com.nordatra.data.repository.impl;

import com.nordatra.lib.room.dao.AndroidPackagesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AndroidPackagesRepositoryImpl. The DAO provider is stored unresolved, so no
 * DAO is obtained until a repository is actually requested.
 */
public final class AndroidPackagesRepositoryImpl_Factory implements Factory<AndroidPackagesRepositoryImpl> {
  private final Provider<AndroidPackagesDao> androidPackagesDaoProvider;

  public AndroidPackagesRepositoryImpl_Factory(
      Provider<AndroidPackagesDao> androidPackagesDaoProvider) {
    this.androidPackagesDaoProvider = androidPackagesDaoProvider;
  }

  @Override
  public AndroidPackagesRepositoryImpl get() {
    return newInstance(androidPackagesDaoProvider.get());
  }

  public static AndroidPackagesRepositoryImpl_Factory create(
      Provider<AndroidPackagesDao> androidPackagesDaoProvider) {
    return new AndroidPackagesRepositoryImpl_Factory(androidPackagesDaoProvider);
  }

  /**
   * Direct construction path for callers that already hold a DAO instance.
   */
  public static AndroidPackagesRepositoryImpl newInstance(AndroidPackagesDao androidPackagesDao) {
    return new AndroidPackagesRepositoryImpl(androidPackagesDao);
  }
}
