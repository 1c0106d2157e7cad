package com.nordatra.di.module;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt's wrapper for OkHttpModule: the generated components list this one, not the module itself.
 */
@Module(
    includes = OkHttpModule.class
)
@InstallIn(SingletonComponent.class)
public final class HiltWrapper_OkHttpModule {
}
