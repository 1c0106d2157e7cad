package com.nordatra.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The address is the key, so storing the same address twice keeps one row.
 */
@Entity(tableName = "ip_addresses")
data class IpAddressEntity(@PrimaryKey val ipAddress: String)
