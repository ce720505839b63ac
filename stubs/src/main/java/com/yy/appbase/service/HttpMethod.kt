// Stand-in for the host app's HTTP method names.
package com.yy.appbase.service

enum class HttpMethod {
    POST
}
