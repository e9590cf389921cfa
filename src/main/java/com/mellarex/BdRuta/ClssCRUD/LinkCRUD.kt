/*
 * Looks up one row of the LINK table by id through a MyDBHelper built with the instance, opening a
 * readable database for the call and closing it together with the cursor before returning.
 */
package com.mellarex.BdRuta.ClssCRUD

import android.content.Context

import com.mellarex.BdRuta.ClssClase.SaveLink
import com.mellarex.BdRuta.MyDBHelper

class LinkCRUD(context: Context) {
    private var helper: MyDBHelper?=null

    init {
        helper= MyDBHelper(context)
    }

    fun selectLinkId(id: Int) : SaveLink {

        val database= helper?.readableDatabase
        val c = database!!.query(
            "LINK", arrayOf("id", "link"),
            "id=?", arrayOf(""+id), null, null, null)
        // Stays null when no row matches, so the final !! throws; callers must pass an id that
        // exists.
        var link: SaveLink?=null
        while (c.moveToNext()){
            val id = c.getInt(c.getColumnIndexOrThrow("id"))
            val url = c.getString(c.getColumnIndexOrThrow("link"))
            link= SaveLink(id,url)
        }
        c.close()
        database.close()
        return link!!
    }
}
