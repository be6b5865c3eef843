/*
 * One no-argument click callback, onClick, with no return value.
 */
package com.luck.lib.camerax.listener;

public interface OnSelectGalleryListener {

    void onClick();
}
