package unnamed

import com.dalritro.pipi.wallpaper.base.ad.AdManager

/** The daily ad chance that AdManager saves as JSON and reads back under this name. */
typealias ChanceRecord = AdManager.DailyChance
