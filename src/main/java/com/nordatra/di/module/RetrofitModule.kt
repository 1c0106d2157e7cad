/*
 * Builds the Retrofit instance that ApisModule turns into ApiService, pairing the OkHttp client
 * with a Gson converter.
 */
package com.nordatra.di.module

import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object RetrofitModule {
    @Provides
    fun provideConverterFactory(): Converter.Factory {
        // Lenient Gson accepts some malformed JSON, such as unquoted names or single-quoted
        // strings, instead of throwing.
        return GsonConverterFactory.create(
            GsonBuilder().setLenient().create(),
        )
    }

    @Provides
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        converterFactory: Converter.Factory,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://api.service.example/")
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .build()
    }

}
