package app.auth
class RequestContinuation(val data: ByteArray?, val service: AuthService) : suspend () -> Any? {
  override suspend fun invoke(): Any? = if (data == null) service.api.updateUserEnveloped(mapOf("avatar_base64" to "")) else service.api.updateAvatar(okhttp3.RequestBody.create(null, data))
}
