package com.nordatra.di.module;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt's wrapper for DaosModule: the generated components list this one, not the module itself.
 */
@Module(
    includes = DaosModule.class
)
@InstallIn(SingletonComponent.class)
public final class HiltWrapper_DaosModule {
}
