/*
 * Returns one value chosen by the integer kind on each create() call, so a single Producer class
 * serves many unrelated initialisers. These include empty collections, serializers, log side
 * effects, Android handlers, a disk-cache configuration and UI style sets. Branches that construct
 * objects build a new one per call, while branches reading an instance or standard field return
 * whatever that field holds. Several kinds only log or do nothing and return Unit, kind 18 returns
 * null, and kind 14 always throws.
 */
package http.client.data

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import androidx.compose.ui.text.M_2
import applog.AppLog
import config.Settings
import defaults.SharedDefault
import diskcache.DiskCacheSettings
import files.FileSystems
import functions.Producer
import holders.SettingsHolder
import imaging.PrimaryDefault
import imaging.SecondaryDefault
import io.github.jan.supabase.logging.LogLevel
import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay
import io.ktor.utils.io.m_2
import kotlin.text.CharDirectionality
import io.github.jan.supabase.logging.SupabaseLogger as Logger
import models.ListEntrySerializer
import models.ListItemSerializer
import platform.LogConfig
import platform.OsInfo
import ranges.Bounds
import serialization.CollectionSerializer
import serialization.ElementSerializer
import serialization.EnumValuesSerializer
import state.States
import theme.PrimaryTextStyles
import theme.SecondaryTextStyles
import theme.ThemeDefaults
import theme.ThemeValues

// Creates one of several values, selected by [kind].
class ServiceFactory(val kind: Int) : Producer {

    constructor(source: ServiceFactory) : this(19)

    /**
     * The when is evaluated on every call. Any kind not listed, including negatives and values
     * above 28, falls to the else branch.
     */
    override fun create(): Any? =
        when (kind) {
            0 -> m_2()
            // HttpRequestBuilder.setCapability passes kind 1 to computeIfAbsent, so this
            // LinkedHashMap becomes a request's capability map and keeps insertion order.
            1 -> LinkedHashMap<Any, Any>()
            2 -> ArrayList<Any>()
            3 -> ArrayList<Any>()
            // Maps each CharDirectionality value to its entry. If two entries share a value,
            // associateBy keeps the later one.
            4 -> CharDirectionality.entries.associateBy { it.value }
            5 -> EnumValuesSerializer(WeekDay.values(), "io.ktor.util.date.WeekDay")
            6 -> EnumValuesSerializer(Month.values(), "io.ktor.util.date.Month")
            7 -> Unit
            8 -> PrimaryDefault.instance
            9 -> SecondaryDefault.instance
            // Any Exception while reading the OS version yields null instead of reaching the
            // caller.
            10 -> try {
                val osVersion: String = Build.VERSION.RELEASE
                val httpClientOSDataSource = OsInfo("Android", osVersion)

                httpClientOSDataSource
            } catch (e: Exception) {
                val logger: Logger = LogConfig.logger
                val level = LogLevel.ERROR
                // The failure is logged only when ERROR is at or above the configured minimum
                // level. Null is returned either way.
                if (level >= LogConfig.minLevel) {
                    logger.log(
                        level,
                        e,
                        "Failed to get OS information, please report this issue",
                    )
                }
                null
            }
            11 -> CollectionSerializer(ElementSerializer.instance, 0)
            12 -> {
                AppLog.instance.log(
                    "Opening latest Close Channel",
                )
                Unit
            }
            13 -> {
                AppLog.instance.log(
                    "Close Channel SDK register properties success",
                )
                Unit
            }
            // Kind 14 never returns, because error throws IllegalStateException with this message.
            14 -> error("CompositionLocal LocalLifecycleOwner not present")
            15 -> {
                val fileSystem = FileSystems.system
                val path = FileSystems.tempDirectory.resolve("coil3_disk_cache")
                // Fallback size, equal to the clamp's lower bound, is kept if creating the
                // directory or reading StatFs throws.
                var maxSizeBytes = 10485760L
                try {
                    val file = path.toFile()
                    // The boolean from mkdir is not checked, so an already existing directory
                    // passes through.
                    file.mkdir()

                    val stat = StatFs(file.absolutePath)
                    // For example, a 256 MiB volume gives 0.02 × 268,435,456 ≈ 5,368,709 bytes,
                    // raised to 10,485,760. A 64 GiB volume gives about 1,374,389,534 bytes, cut
                    // to 262,144,000.
                    val blockCount = stat.blockCountLong
                    // 2% of the volume, kept between 10 MiB and 250 MiB
                    maxSizeBytes = Bounds.clamp(
                        (0.02 * (stat.blockSizeLong * blockCount)).toLong(),
                        10485760L,
                        262144000L,
                    )
                } catch (e: Exception) {
                }
                DiskCacheSettings(maxSizeBytes, fileSystem, path)
            }

            // Each call creates a new Handler bound to the main thread's Looper.
            16 -> Handler(Looper.getMainLooper())
            17 -> States.mutableOf(null)
            18 -> null
            19 -> Unit
            20 -> Unit
            21 -> CollectionSerializer(ListItemSerializer.instance, 0)
            22 -> CollectionSerializer(ListEntrySerializer.instance, 0)
            23 -> SharedDefault.instance
            24 -> Unit
            // A fresh Settings is wrapped in a new SettingsHolder on each call.
            25 -> Settings().let { SettingsHolder(it) }
            26 -> {
                val style = M_2.d
                // All eight style slots receive the same M_2.d value, and the else branch does the
                // same for SecondaryTextStyles.
                PrimaryTextStyles(style, style, style, style, style, style, style, style)
            }
            27 -> ThemeValues.standard
            28 -> ThemeDefaults.instance
            else -> {
                val style = M_2.d
                SecondaryTextStyles(style, style, style, style, style, style, style, style)
            }
        }
}
