/*
 * Converts a selected location into a LocationBean, parsing the coordinate strings and remapping
 * the three place-name fields.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

@Keep
data class LocationSelectBean(
    val code: String = "",
    val nameCn: String = "",
    val districtCn: String = "",
    val provCn: String = "",
    val lng: String = "",
    val lat: String = "",
    val searchCn: String = "",
) {
    /**
     * A lat or lng string that is empty or unparseable becomes 0.0; districtCn is stored as city
     * and nameCn as district.
     */
    fun toLocationBean(source: Int): LocationBean {
        // The third constructor parameter keeps its default value
        return LocationBean(
            (lat.toDoubleOrNull() ?: 0.0),
            (lng.toDoubleOrNull() ?: 0.0),
            province = provCn,
            city = districtCn,
            district = nameCn,
            source = source
        )
    }
}
