// Stand-in for the host app's HTTP service: a real request with HttpURLConnection.
package com.yy.appbase.service

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Params go as a form body. The system property `love.http.hostmap` (`host=otherhost:port[,host2=...]`)
 * sends requests for a host elsewhere, e.g. to a local server. Answers code 0 and the body for 2xx,
 * else the HTTP status; null when the server cannot be reached.
 */
class HostOkHttpService : IOkHttpService {

    override suspend fun request(method: HttpMethod, url: String, params: Map<String, String>): HttpResponse? =
        withContext(Dispatchers.IO) {
            val form = params.entries.joinToString("&") {
                URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
            }
            try {
                val connection = URL(mapHost(url)).openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = method.name
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    connection.outputStream.use { it.write(form.toByteArray()) }
                    val status = connection.responseCode
                    val ok = status in 200..299
                    val body = (if (ok) connection.inputStream else connection.errorStream)
                        ?.bufferedReader()?.use { it.readText() }
                    HttpResponse(if (ok) 0 else status, body)
                } finally {
                    connection.disconnect()
                }
            } catch (e: IOException) {
                null
            }
        }

    private fun mapHost(url: String): String {
        val parsed = URL(url)
        val target = System.getProperty(HOST_MAP_PROPERTY).orEmpty().split(',')
            .map { it.split('=', limit = 2) }
            .firstOrNull { it.size == 2 && it[0].trim() == parsed.host }
            ?.get(1)?.trim() ?: return url
        return "${parsed.protocol}://$target${parsed.file}"
    }

    companion object {
        const val HOST_MAP_PROPERTY = "love.http.hostmap"
    }
}
