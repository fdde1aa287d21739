/*
 * Carries the pagination object from a response's meta block, the type of BaseModel.meta. It stays
 * null when absent.
 */
package com.torvaren.wallpaper.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Meta : Serializable {

    @SerializedName("pagination")
    @Expose
    var pagination: Pagination? = null
}
