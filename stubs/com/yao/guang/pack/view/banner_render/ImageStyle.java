// Stand-in for com.yao.guang.pack.view.banner_render.ImageStyle of the maker's ad SDK (com.yao.guang), which no registry serves.
package com.yao.guang.pack.view.banner_render;

/** Marks an int that names a banner's image style. */
public @interface ImageStyle {
}
