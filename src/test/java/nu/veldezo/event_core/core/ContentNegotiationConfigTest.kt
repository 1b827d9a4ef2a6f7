package nu.veldezo.event_core.core

import Ad.ClientPluginFactory
import java.io.InputStream
import org.junit.Assert.assertTrue
import org.junit.Test

/** A new content negotiation config never converts raw bodies (platform and common types) and has no converters yet. */
class ContentNegotiationConfigTest {
    @Test fun rawBodiesAreIgnored() {
        val config = ClientPluginFactory.instance()
        assertTrue(config.keys.containsAll(listOf(InputStream::class, String::class, ByteArray::class)))
        assertTrue(config.entries.isEmpty())
    }
}
