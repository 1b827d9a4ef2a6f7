package G2

import app.data.repository.CountryRepository
import network.ApiResult

/** The country repository's request block (R8-merged; [kind] 2: the countries of [continent]), its failure thrown. */
class v_2(val repository: CountryRepository, val continent: String, val continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (val result = repository.getContinentCountries(continent)) {
        is ApiResult.Success -> result.data
        is ApiResult.Failure -> throw result.error
    }
}
