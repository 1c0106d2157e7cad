package com.nordatra.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The address is the key, so storing the same address twice keeps one row.
 */
@Entity(tableName = "dns_servers")
data class DnsServerEntity(@PrimaryKey val ipAddress: String)
