/*
 * Builds the Room database under the name set in BuildConfig.
 */
package com.nordatra.di.module

import android.content.Context
import androidx.room.Room
import com.nordatra.BuildConfig
import com.nordatra.lib.room.database.Database
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
object DatabasesModule {
    @Provides
    fun provideDatabase(
        @ApplicationContext context: Context
    ): Database {
        // With destructive fallback, a schema version change that has no migration drops and
        // recreates the tables, erasing their rows.
        return Room.databaseBuilder(
            context,
            Database::class.java,
            BuildConfig.ROOM_DATABASE_NAME
        ).fallbackToDestructiveMigration().build()
    }
}
