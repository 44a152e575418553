/*
 * Carries a city-list reply; cityList defaults to null and success defaults to false.
 */
package xyz.gardelix.response

import com.google.gson.annotations.SerializedName

data class ResponseCity(

    @SerializedName("msg")
    val msg: String? = null,

    @SerializedName("city")
    val cityList: List<City>? = null,

    @SerializedName("success")
    val success: Boolean = false
)
