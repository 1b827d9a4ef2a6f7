package com.thecloseapp.close.channel.sdk

import android.content.Context
import com.squareup.moshi.Moshi
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Stand-in for the Close chat SDK's client of its chat server (not served): JSON over HTTP to the base URL that the
 * setting `close_base_url` of the default preferences holds (the chat server stand-in, chatserver.ChatServer, in tests).
 */
object CloseApi {
    private val client = OkHttpClient()
    private val json = Moshi.Builder().build().adapter(Any::class.java)

    private fun url(context: Context, path: String): String {
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        return (preferences.getString("close_base_url", null) ?: "http://localhost/").trimEnd('/') + "/" + path
    }

    /** The server's answer to GET [path]; throws IOException when it fails. */
    fun get(context: Context, path: String): Any? = call(Request.Builder().url(url(context, path)).build())

    /** The server's answer to POST [path] with [body] as JSON; throws IOException when it fails. */
    fun post(context: Context, path: String, body: Map<String, Any?>): Any? = call(
        Request.Builder().url(url(context, path)).post(json.toJson(body).toRequestBody("application/json".toMediaType())).build()
    )

    private fun call(request: Request): Any? = client.newCall(request).execute().use { response ->
        if (!response.isSuccessful) throw IOException("Close chat server: HTTP ${response.code} for ${request.url}")
        response.body?.string()?.takeIf { it.isNotBlank() }?.let { json.fromJson(it) }
    }
}
