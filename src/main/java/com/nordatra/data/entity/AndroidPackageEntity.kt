package com.nordatra.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The package name is the key, so storing the same package twice keeps one row.
 */
@Entity(tableName = "android_packages")
data class AndroidPackageEntity(@PrimaryKey val packageName: String)
