package unnamed

/** Starts the crop step of the picture picker (the picker's crop engine). */
typealias CropLauncher = com.luck.picture.lib.engine.CropFileEngine

/** A Glide request, as ImageLoader2 hands it out. */
typealias ImageRequestBuilder<T> = com.bumptech.glide.RequestBuilder<T>
