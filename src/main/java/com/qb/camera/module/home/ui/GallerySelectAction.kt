package com.qb.camera.module.home.ui

import com.luck.lib.camerax.listener.OnSelectGalleryListener

/** The age camera's gallery button, which that camera hides: a click does nothing. */
object GallerySelectAction : OnSelectGalleryListener {
    override fun onClick() {
    }
}
