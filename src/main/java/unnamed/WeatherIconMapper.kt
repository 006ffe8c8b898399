package unnamed

import com.lorvidor.xgzmbz.R

object WeatherIconMapper {
    fun resolveIconId(key: String): Int = when (key) {
        StringDecoder.instance("") -> R.mipmap.aap9wk
        StringDecoder.instance("") -> R.mipmap.aap9ie
        StringDecoder.instance("") -> R.mipmap.aap9bg
        StringDecoder.instance("") -> R.mipmap.aap97n
        StringDecoder.instance("") -> R.mipmap.aap95a
        StringDecoder.instance("") -> R.mipmap.aap923
        StringDecoder.instance("") -> R.mipmap.aap9cd
        StringDecoder.instance("") -> R.mipmap.aap9tv
        StringDecoder.instance("") -> R.mipmap.aap99n
        StringDecoder.instance("") -> R.mipmap.aap9k1
        StringDecoder.instance("") -> R.mipmap.aap9f3
        StringDecoder.instance("") -> R.mipmap.aap94c
        StringDecoder.instance("") -> R.mipmap.aap9ad
        StringDecoder.instance("") -> R.mipmap.aap913
        else -> R.mipmap.aap923
    }

    fun resolveBigIconId(key: String): Int = when (key) {
        StringDecoder.instance("") -> R.mipmap.aa_tmb
        StringDecoder.instance("") -> R.mipmap.aa_txe
        StringDecoder.instance("") -> R.mipmap.aa_tld
        StringDecoder.instance("") -> R.mipmap.aap9vg
        StringDecoder.instance("") -> R.mipmap.aa_tz6
        StringDecoder.instance("") -> R.mipmap.aap93g
        StringDecoder.instance("") -> R.mipmap.aa_tqx
        StringDecoder.instance("") -> R.mipmap.aap9dd
        StringDecoder.instance("") -> R.mipmap.aap9dd
        StringDecoder.instance("") -> R.mipmap.aa_tz6
        StringDecoder.instance("") -> R.mipmap.aa_tu7
        StringDecoder.instance("") -> R.mipmap.aa_t04
        StringDecoder.instance("") -> R.mipmap.aa_t86
        StringDecoder.instance("") -> R.mipmap.aa_tjx
        StringDecoder.instance("") -> R.mipmap.aa_th1
        StringDecoder.instance("") -> R.mipmap.aa_t86
        StringDecoder.instance("") -> R.mipmap.aa_tz6
        StringDecoder.instance("") -> R.mipmap.aap9ee
        StringDecoder.instance("") -> R.mipmap.aa_tsb
        StringDecoder.instance("") -> R.mipmap.aap9ge
        else -> R.mipmap.aa_t86
    }

    fun resolveSmallIconId(key: String): Int = when (key) {
        StringDecoder.instance("") -> R.mipmap.msee
        StringDecoder.instance("") -> R.mipmap.ms13
        StringDecoder.instance("") -> R.mipmap.ms4c
        StringDecoder.instance("") -> R.mipmap.ms9n
        StringDecoder.instance("") -> R.mipmap.msnn
        StringDecoder.instance("") -> R.mipmap.msvg
        StringDecoder.instance("") -> R.mipmap.mswk
        StringDecoder.instance("") -> R.mipmap.mstv
        StringDecoder.instance("") -> R.mipmap.mstv
        StringDecoder.instance("") -> R.mipmap.msnn
        StringDecoder.instance("") -> R.mipmap.ms3g
        StringDecoder.instance("") -> R.mipmap.msf3
        StringDecoder.instance("") -> R.mipmap.msie
        StringDecoder.instance("") -> R.mipmap.msge
        StringDecoder.instance("") -> R.mipmap.msad
        StringDecoder.instance("") -> R.mipmap.msie
        StringDecoder.instance("") -> R.mipmap.msnn
        StringDecoder.instance("") -> R.mipmap.msdd
        StringDecoder.instance("") -> R.mipmap.msk1
        StringDecoder.instance("") -> R.mipmap.mscd
        else -> R.mipmap.msie
    }

    fun pickText(key: String, text: String): String = when (key) {
        StringDecoder.instance("") -> StringDecoder.instance("")
        StringDecoder.instance("") -> StringDecoder.instance("")
        StringDecoder.instance("") -> StringDecoder.instance("")
        StringDecoder.instance("") -> StringDecoder.instance("")
        StringDecoder.instance("") -> StringDecoder.instance("")
        StringDecoder.instance("") -> StringDecoder.instance("")
        StringDecoder.instance("") -> StringDecoder.instance("")
        else -> text
    }

    /** Icon of a comfort level (the feels-like weather); the levels have no art of their own yet. */
    fun getComfortIcon(level: String): Int = com.dalritro.pipi.wallpaper.R.drawable.ic_weather_comfort
}
