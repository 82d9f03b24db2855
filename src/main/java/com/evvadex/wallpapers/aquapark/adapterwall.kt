/*
 * Supplies grid cells for the wallpaper list: each cell shows one drawable and, when tapped, opens
 * set_wallpapers with that drawable's resource id under the image extra. The adapter holds the
 * caller's list object itself, so later additions to it are visible through getCount and getView.
 */
package com.evvadex.wallpapers.aquapark

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import java.util.ArrayList

class adapterwall (list:ArrayList<wallpapers>, context: Context) : BaseAdapter() {
    var listLocal = ArrayList<wallpapers>()
    var context: Context? =null
    init {
        this.listLocal= list
        this.context = context

    }

    /**
     * The recycled view v is not used; every call inflates a new row.
     */
    override fun getView(position: Int, v: View?, viewGroup: ViewGroup?): View {
        val item = listLocal[position]
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val row = inflater.inflate(R.layout.activity_ticket, null)



        row.findViewById<ImageView>(R.id.image).setImageResource(item.img!!)

        val intent = Intent(context,set_wallpapers::class.java)
        row.findViewById<ImageView>(R.id.image).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // set_wallpapers reads this key with getInt. The intent belongs to one row, so
                // repeated taps just overwrite the same extra.
                intent.putExtra("image",item.img!!)
                ContextCompat.startActivity(context!!,intent, Bundle())

            }
        })

        return row
    }

    override fun getItem(position: Int): Any {
        return listLocal[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return listLocal.size
    }
}
