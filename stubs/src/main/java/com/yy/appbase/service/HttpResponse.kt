// Stand-in for the host app's HTTP result: code 0 means the request succeeded, response is the body.
package com.yy.appbase.service

data class HttpResponse(val code: Int, val response: Any?)
