package com.dalritro.pipi.wallpaper.nature

/** The nature mode's video detail pages: the fingertip adapter serves every nature channel. */
typealias NatureDetail4DynamicAdapter = FingerTipNatureDetail4DynamicAdapter
