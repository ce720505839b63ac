// Stand-in for the host app's HTTP service API.
package com.yy.appbase.service

interface IOkHttpService {
    suspend fun request(method: HttpMethod, url: String, params: Map<String, String>): HttpResponse?
}
