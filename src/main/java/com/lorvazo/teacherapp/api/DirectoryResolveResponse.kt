package com.lorvazo.teacherapp.api

import com.google.gson.annotations.SerializedName

/** Response of the directory resolve call. */
data class DirectoryResolveResponse(
    @SerializedName("ok")            val ok: Boolean = false,
    @SerializedName("display_name")  val displayName: String? = null,
    @SerializedName("api_base_url")  val apiBaseUrl: String? = null,
    @SerializedName("error")         val error: String? = null,
)
