// Stand-in for com.yao.guang.pack.view.banner_render.VideoMode of the maker's ad SDK (com.yao.guang), which no registry serves.
package com.yao.guang.pack.view.banner_render;

/** Marks an int that names a banner's video mode. */
public @interface VideoMode {
}
