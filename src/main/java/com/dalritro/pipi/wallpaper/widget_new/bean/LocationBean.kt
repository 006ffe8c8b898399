/*
 * Holds a place as coordinates plus place names, with string defaults produced by StringDecoder;
 * createDefault returns a fixed fallback whose city and district strings are identical. Equality
 * and hashing use only latitude and longitude, so beans at the same point with different names or
 * source count as equal.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

import unnamed.StringDecoder

/**
 * 地址信息
 */
@Keep
data class LocationBean(
    val latitude: Double,
    val longitude: Double,
    val country: String = StringDecoder.decode("yYyY1amL"),
    val province: String,
    val city: String,
    val district: String,
    val source: Int = 0,
) {
    /**
     * When city equals district, as in createDefault, the name appears once; otherwise both are
     * joined by a single space.
     */
    fun cityAndDistrict(): String {
        return if (city == district) city else "$city $district"
    }

    companion object {
        fun createDefault(): LocationBean {
            return LocationBean(
                latitude = 30.572269,
                longitude = 104.066541,
                province = StringDecoder.decode("yK+u1YWr0qS1"),
                city = StringDecoder.decode("y7yl2bGL0IC2"),
                district = StringDecoder.decode("y7yl2bGL0IC2")
            )
        }
    }

    /**
     * Doubles are compared with ==, so both coordinates must match exactly; country, province,
     * city, district and source are ignored, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        val bean = other as? LocationBean ?: return false
        return bean.latitude == latitude && bean.longitude == longitude
    }

    // equals 只比较经纬度，hashCode 需与之一致
    override fun hashCode(): Int {
        return latitude.hashCode() * 31 + longitude.hashCode()
    }
}
