/*
 * Assembles the OkHttpClient that RetrofitModule hands to Retrofit, together with a disk cache
 * sized by BuildConfig and a logging interceptor.
 */
package com.nordatra.di.module

import android.content.Context
import com.nordatra.BuildConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@Module
object OkHttpModule {

    @Provides
    fun provideOkHttpCache(
        @ApplicationContext context: Context
    ): Cache {
        return Cache(context.cacheDir, BuildConfig.HTTP_CACHE_FILE_SIZE)
    }

    @Provides
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // At level NONE the interceptor logs nothing; a higher level would print requests and
            // responses, with full bodies at BODY.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    @Provides
    fun provideOkHttpClient(
        cache: Cache,
        httpLoggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

}
