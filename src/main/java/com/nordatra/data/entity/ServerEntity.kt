package com.nordatra.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per server host; load and the VIP flags change in place on update.
 */
@Entity(tableName = "servers")
data class ServerEntity(
    @PrimaryKey val host: String,
    val ip: String,
    var load: Int,
    val isoCode: String,
    val countryName: String,
    val cityName: String,
    var vip: Boolean,
    var vipAccess: Boolean,
)
