/*
 * Holds one ad setting that Gson reads from the JSON keys value, time and color.
 */
package com.example.tigrinyakeyboard.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteAdDetails(
    @SerializedName("value")
    val isTrue: Boolean = false,
    @SerializedName("time")
    val time: Long = 10L,
    @SerializedName("color")
    val color: String = "#FFFD8F00"
) {
    /**
     * The JVM name avoids a clash with the property's own isTrue getter.
     */
    @JvmName("isTrueFn")
    fun isTrue() = isTrue
}
