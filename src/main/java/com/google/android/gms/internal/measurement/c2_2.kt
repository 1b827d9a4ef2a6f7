package com.google.android.gms.internal.measurement

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.squareup.moshi.Moshi
import kotlin.reflect.KClass
import nu.veldezo.sportid.data.model.AuthToken
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel

/**
 * The app's session store under its relocated name: the default preferences, the app's Moshi and the
 * sign-in token kept in them. The Application sets both holders at start.
 */
object c2_2 {
    lateinit var defaultPreferences: SharedPreferences
    lateinit var moshi: Moshi

    /** The default preferences, as the install's own values (`unique_identifier`) are written and read. */
    val f: SharedPreferences get() = defaultPreferences

    /** The stored sign-in token ("token", as JSON), or null when signed out. */
    fun q(): AuthToken? =
        defaultPreferences.getString("token", null)?.let { moshi.adapter(AuthToken::class.java).fromJson(it) }

    /** Signed in: a token is stored. */
    fun t(): Boolean = q() != null

    /** Koin's view-model lookup: the view model of [modelClass] from [store], defined in [scope], made with [extras]. */
    @OptIn(KoinInternalApi::class)
    fun <VM : ViewModel> B(modelClass: KClass<VM>, store: ViewModelStore, extras: CreationExtras, scope: Scope): VM =
        resolveViewModel(modelClass, store, null, extras, null, scope, null)
}
