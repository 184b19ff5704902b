/*
 * Gson-mapped envelope around an API payload, holding a numeric status, a success flag and the
 * typed data.
 */
package com.melmezo.stickerlucugokil.api.response

import com.google.gson.annotations.SerializedName

data class GenericResponse<T>(
        @SerializedName("status") val status: Int,
        @SerializedName("success") val success: Boolean,
        @SerializedName("data") val data: T
)
