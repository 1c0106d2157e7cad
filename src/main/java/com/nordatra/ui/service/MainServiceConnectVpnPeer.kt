package com.nordatra.ui.service

import com.nordatra.domain.model.ip.IpAddress

// Extracts the address text of an IpAddress.
internal val connectVpnPeerAddress: (IpAddress) -> CharSequence = { it.ipAddress }
