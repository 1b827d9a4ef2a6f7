package io.ktor.utils.io

/** ktor's ByteChannel under its R8 name (ClientUpgradeContent's lazy content channel, ServiceFactory kind 0). */
typealias m_2 = ByteChannel
