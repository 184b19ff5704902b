/*
 * Declares the HTTP endpoint that fetches one app record by key, and builds the client for it.
 * Retrofit turns getApp into a Single that emits the Gson-parsed GenericResponse wrapper once it
 * is subscribed.
 */
package com.melmezo.stickerlucugokil.api

import com.melmezo.stickerlucugokil.api.response.GenericResponse
import com.melmezo.stickerlucugokil.model.App
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

interface ApiService {

    @GET("/api/v1/apps/{key}")
    fun getApp(@Path("key") key: String): Single<GenericResponse<App>>

    companion object {
        fun createService(): ApiService {
            val retrofit = Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(System.getProperty("api.url", "https://backend.example"))
                    .build()
            return retrofit.create(ApiService::class.java)
        }
    }
}
