/*
 * Shows a grid of wallpaper thumbnails under a banner ad. onCreate binds an adapter to the
 * wallpaperList field and only afterwards fills it. This works because the adapter keeps the same
 * list object, and the grid reads that list when it first lays out after onCreate returns.
 */
package com.evvadex.wallpapers.aquapark

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.GridView
import com.google.android.gms.ads.AdView
import java.util.ArrayList

class List_of_wallpaper : AppCompatActivity(){


        var wallpaperList: ArrayList<wallpapers> = ArrayList()


        override fun onCreate(savedInstanceState: Bundle?){

            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_list_gacha)
            findViewById<AdView>(R.id.adView).loadAd(adRequest(this))
            //fill the grid view through the adapter of wallpapers

            val adapter = adapterwall(wallpaperList,this)
            val myView : GridView = findViewById(R.id.list)
            myView.adapter= adapter

            //add the wallpapers to the shared list
            loadWallpapers()
        }

        /**
         * Appends four drawables; calling it again would add duplicates to the shown grid.
         */
        fun loadWallpapers(){

            wallpaperList.add(wallpapers( R.drawable.aqua1))
            wallpaperList.add(wallpapers(R.drawable.aqua2))
            wallpaperList.add(wallpapers(R.drawable.aqua3))
            wallpaperList.add(wallpapers(R.drawable.aqua4))
        }

}
