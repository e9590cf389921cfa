/*
 * Binds a list of Noticia items to RecyclerView rows built from vista_noticias. Each row decodes
 * its item's Base64 image, stores the bytes as <id>.png in the app's private files directory, and
 * reads the bitmap back from that file. A tap on a row opens NoticiaActivity with the item's id
 * and texts as extras. On that path NoticiaActivity loads the picture from the same <id>.png
 * written here.
 */
package com.mellarex.Noticias

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.mellarex.R

import java.io.File
import java.io.IOException

class AdapterNoticia: RecyclerView.Adapter<AdapterNoticia.ViewHolder>() {
    private var listNot: List<Noticia> = ArrayList<Noticia>()
    lateinit var context: Context
    /**
     * Must run before real data is shown. Until then the list is empty, so no rows are created and
     * the lateinit context is never read.
     */
    fun recyclerAdapter(listNot:List<Noticia>, context: Context){
        this.listNot=listNot
        this.context=context
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val vistaNoticia = LayoutInflater.from(context).inflate(R.layout.vista_noticias, parent, false)
        return ViewHolder(vistaNoticia)
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        holder.bind(listNot[i], context)
    }

    override fun getItemCount(): Int = listNot.size

    class ViewHolder (view:View):RecyclerView.ViewHolder(view) {

        var vista: View=view

        var foto: ImageView =vista.findViewById(R.id.imgnoticia)
        var quien: TextView =vista.findViewById(R.id.tvtitulo)
        var descripcion:TextView=vista.findViewById(R.id.tvdescrip)

        fun bind(not:Noticia, context: Context){

            // An empty imgnoticia means no image, so no file is written and foto is cleared of any
            // image a recycled row showed before.
            if (not.imgnoticia != "") {
                var bytesImagen = Base64.decode(not.imgnoticia, Base64.DEFAULT)
                // The decoded bytes are written unchanged to <id>.png. A write failure is only
                // logged, so the decode below then reads whatever file is already there, or gets
                // null if none exists.
                saveDrawableFile(not.id.toString(), bytesImagen, context)
                var bmImg = BitmapFactory.decodeFile(context.filesDir.toString() + "/" + not.id.toString() + ".png")
                foto.setImageBitmap(bmImg)
            } else foto.setImageDrawable(null)

            quien.text = not.quien
            // The row shows the title field in its description view; the full descripcion only
            // travels to the detail screen.
            descripcion.text = not.tituto

            // The listener is set again on every bind, so a recycled row opens the item it
            // currently shows.
            itemView.setOnClickListener(View.OnClickListener {
                var  intent= Intent(context, NoticiaActivity::class.java)

                //El extra es lo que viaja a la otra activity
                intent.putExtra("idnot",not.id)
                // These keys match the ones NoticiaActivity reads; the image itself is not sent,
                // only the id that names its cached file.
                intent.putExtra("quien",not.quien)
                intent.putExtra("tituto",not.tituto)
                intent.putExtra("descripcion",not.descripcion)

                ContextCompat.startActivity(context, intent, null)

            })

        }

        fun saveDrawableFile(drawableName: String, b64Drawable: ByteArray, context: Context) {

            var strDrawableFile = drawableName + ".png"
            try {
                var fDrawableFile = File(drawableName)
                if (fDrawableFile.exists()) {
                    fDrawableFile.delete()
                }
                // openFileOutput with MODE_PRIVATE replaces any existing file of that name in the
                // app's files directory.
                var osFile = context.openFileOutput(strDrawableFile, Context.MODE_PRIVATE)
                osFile.write(b64Drawable)
                osFile.close()
            } catch (ioe: IOException) {
                Log.e("Exception", "File write failed: $ioe")
            }
        }
    }
}
