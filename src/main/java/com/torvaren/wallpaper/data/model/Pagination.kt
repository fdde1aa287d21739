/*
 * Page counters read from the JSON pagination object. All four are nullable Int, so a missing key
 * stays null rather than 0.
 */
package com.torvaren.wallpaper.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Pagination : Serializable {

    /**
     * Example: page 2 with pageSize 25 and total 110 gives a pageCount of 5, since 110 / 25 rounds
     * up to 5.
     */
    @SerializedName("page")
    @Expose
    var page: Int? = null

    @SerializedName("pageCount")
    @Expose
    var pageCount: Int? = null

    @SerializedName("pageSize")
    @Expose
    var pageSize: Int? = null

    @SerializedName("total")
    @Expose
    var total: Int? = null

}
