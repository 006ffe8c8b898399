package com.dalritro.pipi.wallpaper.base.enum_class

/** The feature a pay or permission flow was started from (no flow names one yet). */
enum class FunctionScene
