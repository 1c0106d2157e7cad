/*
 * Supplies ApiService by letting the injected Retrofit generate an implementation of that
 * interface.
 */
package com.nordatra.di.module

import com.nordatra.lib.retrofit.api.ApiService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object ApisModule {
    @Provides
    fun provideApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }
}
