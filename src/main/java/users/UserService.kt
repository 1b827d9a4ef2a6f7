package users

import app.auth.AuthRepository
import java.io.IOException
import nu.veldezo.sportid.data.model.User
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException

/** The SportID account of a sign-in code (J_2 kind 7): signs in with the code and keeps its token and user. */
object UserService {
    /** The user the code signs in, or null when the server refuses it or cannot be reached. */
    suspend fun fetchUser(code: String): User? {
        val authRepository = KoinJavaComponent.get<AuthRepository>(AuthRepository::class.java)
        val userToken = try {
            authRepository.api.login(mapOf("code" to code))
        } catch (e: HttpException) {
            return null
        } catch (e: IOException) {
            return null
        }
        authRepository.saveToken(userToken.token)
        authRepository.saveUser(userToken.user)
        return userToken.user
    }
}
