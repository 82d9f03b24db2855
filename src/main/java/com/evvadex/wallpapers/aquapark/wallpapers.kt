/*
 * Holds the drawable resource id of one grid wallpaper.
 */
package com.evvadex.wallpapers.aquapark

class wallpapers(img:Int) {
    var img : Int ?= null

    init {
        this.img= img
    }
}
