/*
 * Bundles many unrelated no-argument actions behind one function object. invoke casts target to
 * the type the chosen id expects, runs that case and returns its value, or Unit for side-effect
 * cases. Id 0 decodes a GIF through Movie into a MovieDrawable configured from request options.
 * Other ids refresh view models, launch coroutines, read fragment arguments, open an attribution
 * page or list classpath roots. Pairing an id with a target of the wrong type fails with
 * ClassCastException at the cast.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package imagedecode

import android.graphics.Bitmap
import android.graphics.Movie
import androidx.camera.camera2.internal.D_2
import androidx.camera.core.c_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.J_2
import androidx.lifecycle.e0_2
import androidx.lifecycle.p0_2
import animation.AnimationCallbacks
import bitmap.isHardware
import browser.openUrl
import coil3.gif.PixelOpacity
import coroutines.MultiCaseSuspendLambda
import decode.DecodeResult
import app.event.lambdas.EventListViewModel
import app.event.lambdas.ReceiverDispatch
import events.OverviewAdapter
import app.map.geo.LocationStateMonitor
import image.TimetableSyncHandler
import coil3.asImage
import coil3.getExtra
import java.io.File
import java.net.URI
import java.util.Collections
import kotlinx.coroutines.launch
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.hashCodeImpl
import lazyvalue.LazyValueHolder
import nu.veldezo.event_core.feature.article.FeaturedArticleFragment
import nu.veldezo.event_core.feature.article.GeneralArticleFragment
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment
import nu.veldezo.event_core.feature.events_list.EventsListFragment
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment
import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment
import nu.veldezo.event_core.feature.profile.EventProfileFragment
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment
import nu.veldezo.event_core.feature.profile.ProfileFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment
import nu.veldezo.event_core.feature.weather.WeatherForecastBottomSheet
import nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.shared.data.model.Pagination
import okio.Path.Companion.toOkioPath
import profile.ProfileViewModel
import providers.ProviderTask
import request.RequestParameters
import request.allowRgb565Key
import coil3.request.bitmapConfig
import request.bitmapConfigKey
import resources.ClasspathFileSystem
import resources.openZip
import sources.SourceProvider
import subscribe.TracxPlusSubscribeViewModel
import app.main.tasks.StartupViewModel

/**
 * Runs one of several small actions, picked by [id], on [target].
 */
class DispatchFunction0(
    val id: Int,
    val target: Any?,
) : () -> Any? {

    /**
     * No state is kept between calls, so the same instance can be invoked again; every id above 28
     * or below 0 reaches the else branch.
     */
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                val decoder = target as GifDecoder
                val source = decoder.source
                val options = decoder.options
                // use closes the opened source once decodeStream returns; decodeStream gives null
                // on unreadable data, and the next check turns that into an exception, as it does
                // for a zero-sized movie.
                val movie: Movie? = c_2.B(source, true).use { Movie.decodeStream(it.source().inputStream()) }
                if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                    throw IllegalStateException("Failed to decode GIF.")
                }
                // An opaque movie gets RGB_565 only when RGB_565 is allowed; otherwise a requested
                // hardware config becomes ARGB_8888, and every other case takes the config stored
                // under bitmapConfigKey.
                val config = if (movie.isOpaque && options.getExtra(allowRgb565Key)) {
                    Bitmap.Config.RGB_565
                } else if (isHardware(options.bitmapConfig)) {
                    Bitmap.Config.ARGB_8888
                } else {
                    options.getExtra(bitmapConfigKey)
                }
                val drawable = MovieDrawable(movie, config, options.scale)
                // -2 means the repeat count is left as the image defines it.
                if (options.getExtra(repeatCountKey) != -2) {
                    val repeatCount = options.getExtra(repeatCountKey)
                    // -1 passes this check and is forwarded like a count of 3; anything below -1
                    // throws IllegalArgumentException.
                    require(repeatCount >= -1) { "Invalid repeatCount: $repeatCount" }
                    drawable.setRepeatCount(repeatCount)
                }
                // Callbacks are wrapped only when at least one is set, so a request with neither
                // registers nothing.
                val onStart = options.getExtra(animationStartCallbackKey)
                val onEnd = options.getExtra(animationEndCallbackKey)
                if (onStart != null || onEnd != null) {
                    drawable.registerAnimationCallback(AnimationCallbacks(onStart, onEnd))
                }
                // A set animated transformation has no usable type here.
                if (options.getExtra(animatedTransformationKey) != null) {
                    throw ClassCastException()
                }
                // Reaching this line means no transformation was set, so null is applied and
                // invalidateSelf then asks for a redraw with the final settings.
                drawable.setAnimatedTransformation(null)
                drawable.invalidateSelf()
                // The false flag reports the result as not sampled.
                DecodeResult(drawable.asImage(), false)
            }
            // Returns a new ProviderTask built around the cast provider.
            1 -> ProviderTask(1, target as SourceProvider)
            2 -> {
                val viewModel = target as StartupViewModel
                // Returns right after launching, so the caller gets Unit and never the coroutine's
                // outcome.
                e0_2.l(viewModel).launch(block = MultiCaseSuspendLambda(viewModel, null, 20))
                Unit
            }
            // Only casts and returns target, so a wrong type fails here rather than later.
            3 -> target as RequestParameters
            // requireParentFragment throws IllegalStateException when the fragment is not nested
            // in another fragment.
            4 -> (target as FeaturedArticleFragment).requireParentFragment()
            5 -> (target as GeneralArticleFragment).requireParentFragment()
            // Returns whatever the holder resolves; any failure inside resolve reaches the caller.
            6 -> (target as LazyValueHolder).resolve()
            7 -> {
                (target as D_2).n = null
                Unit
            }
            8 -> e0_2.k(target as p0_2)
            // Cases 9 and 10 open the same attribution page from either weather sheet; only the
            // receiver type differs.
            9 -> {
                (target as WeatherForecastBottomSheet)
                    .openUrl("https://developer.apple.com/weatherkit/data-source-attribution/")
                Unit
            }
            10 -> {
                (target as WeatherAlertDetailBottomSheet)
                    .openUrl("https://developer.apple.com/weatherkit/data-source-attribution/")
                Unit
            }
            // The view model is cast to its concrete type before refresh, so any other view model
            // type throws ClassCastException.
            11 -> {
                ((target as TracxPlusSubscribeFragment).viewModel as TracxPlusSubscribeViewModel).refresh()
                Unit
            }
            // Returns the handler's disk cache property unchanged.
            12 -> (target as TimetableSyncHandler).diskCache
            13 -> {
                // Cases 13 to 15 view each profile fragment as a Fragment and return its required
                // parent, throwing as in case 4 when there is none.
                val fragment: Fragment = target as AnonymousProfileFragment
                fragment.requireParentFragment()
            }
            14 -> {
                val fragment: Fragment = target as EventProfileFragment
                fragment.requireParentFragment()
            }
            15 -> {
                val fragment: Fragment = target as GlobalProfileFragment
                fragment.requireParentFragment()
            }
            16 -> {
                // As in case 11, the view model is narrowed to ProfileViewModel before refresh.
                val fragment = target as ProfileFragment
                (fragment.viewModel as ProfileViewModel).refresh()
                Unit
            }
            17 -> {
                val service = target as GpsTrackingService
                // Each call builds a new LocationStateMonitor for the service instead of reusing
                // one.
                LocationStateMonitor(service)
            }
            18 -> {
                val fragment = target as EventsFilterMapFragment
                fragment.viewModel.refresh()
                Unit
            }
            19 -> {
                val serializer = target as PolymorphicSerializer<*>
                // An open polymorphic descriptor with the serializer's base class as its context.
                serializer.descriptor
            }
            20 -> {
                val fragment: Fragment = target as ProfileSetupGpsFragment
                // Cases 20, 21, 23, 24 and 25 read the same flag: false when arguments are null or
                // the key is absent, true only when it was stored as true.
                fragment.arguments?.getBoolean("extra_is_last_page", false) ?: false
            }
            21 -> {
                val fragment: Fragment = target as ProfileSetupLiveTrackingFragment
                fragment.arguments?.getBoolean("extra_is_last_page", false) ?: false
            }
            22 -> {
                @Suppress("UNCHECKED_CAST")
                val pages = target as MutableList<Any>
                // Appends two factory references, not fragments, live tracking first and GPS
                // second; invoking twice adds them again, since the list accepts duplicates.
                pages.add(ProfileSetupLiveTrackingFragment.Companion::newInstance)
                pages.add(ProfileSetupGpsFragment.Companion::newInstance)
                Unit
            }
            23 -> {
                val fragment: Fragment = target as ProfileSetupPrivacyFragment
                fragment.arguments?.getBoolean("extra_is_last_page", false) ?: false
            }
            24 -> {
                val fragment: Fragment = target as ProfileSetupRoleFragment
                fragment.arguments?.getBoolean("extra_is_last_page", false) ?: false
            }
            25 -> {
                val fragment: Fragment = target as ProfileSetupStartNumberFragment
                fragment.arguments?.getBoolean("extra_is_last_page", false) ?: false
            }
            26 -> {
                val descriptor = target as SerialDescriptorImpl
                // Returns the descriptor's hash code boxed as Any.
                descriptor.hashCode()
            }
            27 -> {
                val fragment = target as EventsListFragment
                val viewModel: EventListViewModel = fragment.viewModel
                // With no pagination or no next link nothing is launched, and Unit is still
                // returned.
                val pagination: Pagination? = viewModel.pagination
                if (pagination != null) {
                    val nextUrl = pagination.links.next
                    if (nextUrl != null) {
                        // The next link is passed into the launched block, so the load runs after
                        // invoke has returned.
                        e0_2.l(viewModel).launch(block = J_2(viewModel, nextUrl, null, 16))
                    }
                }
                Unit
            }
            28 -> {
                (target as OverviewAdapter).onHeaderClick()
                Unit
            }
            else -> {
                // Collects (file system, root path) pairs for each classpath root the loader
                // reports.
                val fileSystem = target as ClasspathFileSystem
                val classLoader = fileSystem.classLoader
                val systemFileSystem = fileSystem.systemFileSystem
                // Resources under the empty name list the directory roots; only file: URLs are
                // kept, each paired with the system file system and its path.
                val directoryRoots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                    if (url.protocol == "file") {
                        systemFileSystem to File(url.toURI()).toOkioPath()
                    } else {
                        null
                    }
                }
                // Jar roots are found through their manifests, e.g. "jar:file:/x.jar!/META-INF/MANIFEST.MF".
                val jarRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                    val urlString = url.toString()
                    // lastIndexOf finds the final "!", and substring(4, ...) drops the leading
                    // "jar:", so "jar:file:/x.jar!/META-INF/MANIFEST.MF" yields "file:/x.jar".
                    val suffixStart = if (urlString.startsWith("jar:file:")) urlString.lastIndexOf("!") else -1
                    if (suffixStart != -1) {
                        val zipPath = File(URI.create(urlString.substring(4, suffixStart))).toOkioPath()
                        // Each jar is opened as a zip file system and paired with
                        // ClasspathFileSystem.ROOT, not with a path inside the archive.
                        openZip(zipPath, systemFileSystem, ReceiverDispatch(7)) to ClasspathFileSystem.ROOT
                    } else {
                        null
                    }
                }
                // Directory roots come before jar roots, and a loader reporting neither yields an
                // empty list.
                directoryRoots + jarRoots
            }
        }
    }
}
