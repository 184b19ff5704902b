/*
 * Subtype of OkHttp's Interceptor with no members of its own, implemented by
 * ConnectivityInterceptor.
 */
package com.melmezo.stickerlucugokil.api.interceptor

import okhttp3.Interceptor

interface NetworkInterceptor : Interceptor
