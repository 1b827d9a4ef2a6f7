package di

import android.content.Context
import androidx.room.Room
import app.auth.network.SportIdApi
import app.auth.network.SportIdAuthInterceptor
import app.auth.network.SportIdAuthenticator
import com.google.android.gms.internal.measurement.c2_2
import com.squareup.moshi.Moshi
import nu.veldezo.shared.data.network.EnvelopedConverterFactory
import nu.veldezo.sportid.data.db.SportIdDatabase
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import sportid.SportIdRepository

/**
 * The sign-in module's Koin definitions (Ad.DispatchFunction kinds 23/24 register them): [kind] 9 the "sport_id"
 * Moshi, 10 the "sport_id" Retrofit client on the "sportIdUrl" setting, 11 the SportIdDatabase, 12 the
 * SportIdRepository on that client.
 */
class DefinitionFunction(val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        // A new Moshi per lookup, with the app's adapters.
        9 -> c2_2.moshi.newBuilder().build()

        10 -> {
            val moshi = scope.get<Moshi>(named("sport_id"))
            val client = OkHttpClient.Builder()
                .addInterceptor(SportIdAuthInterceptor())
                .authenticator(SportIdAuthenticator())
                .build()
            Retrofit.Builder()
                .baseUrl(scope.get<String>(named("sportIdUrl")))
                .client(client)
                .addConverterFactory(EnvelopedConverterFactory(moshi))
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
        }

        11 -> Room.databaseBuilder(scope.get<Context>(), SportIdDatabase::class.java, "sport_id.db").build()

        else -> SportIdRepository(scope.get<Retrofit>(named("sport_id")).create(SportIdApi::class.java))
    }
}
