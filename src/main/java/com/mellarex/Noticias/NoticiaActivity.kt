/*
 * Shows one news item with a zoomable image. onCreate reads the intent extras and takes one of two
 * paths. When opened from the list, the texts arrive as extras and the bitmap is read from the
 * <id>.png that the list adapter cached. When opened from a notification, only the id is known,
 * and consulta fetches the item from the server. Either path fills the shared fields, which are
 * then copied to the views, and a PhotoViewAttacher is wrapped around the image; the response
 * handler repeats that copy once the data arrives.
 */
package com.mellarex.Noticias

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.mellarex.Mensajes.Errores
import com.mellarex.Mensajes.Mensaje
import com.mellarex.Network.HttpResponse
import com.mellarex.Network.Red
import com.mellarex.R
import com.mellarex.URL.Liga
import com.mellarex.URL.LigaContenido
import com.google.gson.Gson

import java.io.File
import java.io.IOException

import uk.co.senab.photoview.PhotoViewAttacher

class NoticiaActivity : AppCompatActivity() {
    /**
     * Base64 image text from the server; only set in consulta.
     */
    var imgnoticia: String = ""
    /**
     * Stays 0 until read from the extras; it also names the cached <id>.png and ends the request
     * URL.
     */
    var idnot: Int = 0
    var usu: String = ""
    var descrip: String = ""
    var titulo: String = ""
    var strDrawableFile: String = ""
    /**
     * Stays null when no cached file or image exists, which leaves the ImageView empty.
     */
    var bmImg: Bitmap? = null
    private var photoViewAttacher: PhotoViewAttacher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_noticia)


        actionBar?.hide()
        var toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        var ivNoticias = findViewById<ImageView?>(R.id.imgnoticia)
        var tvtitulo=findViewById<TextView>(R.id.tvtitulo)
        var tvdescripcion=findViewById<TextView>(R.id.tvdescrip)

        var extras = intent.extras
        if (extras != null) {

            //No se entro desde una notificacion
            if(extras.getString("Notificacion","")!="Notificacion") {
                idnot = extras.getInt("idnot")
                usu = extras.getString("quien", null)
                descrip = extras.getString("descripcion", null)
                titulo = extras.getString("tituto", null)
                strDrawableFile = filesDir.toString() + "/" + idnot.toString() + ".png"
                bmImg = BitmapFactory.decodeFile(strDrawableFile)
            }else{
                // getInt gives 0 when idnot is missing or stored as a String. The String form is
                // then parsed, e.g. "42" gives 42, and a non-numeric value throws
                // NumberFormatException.
                idnot = extras.getInt("idnot")
                if (idnot==0) {
                    var noti=extras.getString("idnot","0")
                    idnot=noti.toInt()
                }

                // If the response arrives after onCreate, the lines below first show the
                // still-empty fields, and httpResponseSuccess fills them again.
                consulta(applicationContext)

            }

            tvdescripcion.text=descrip
            tvtitulo.text=titulo

            if (ivNoticias != null) {
                ivNoticias.setImageBitmap(bmImg)
            }
            setTitle(usu)

                // Wraps the ImageView for pinch zoom. With no extras at all, this block is skipped
                // and the layout's own content stays.
                photoViewAttacher=PhotoViewAttacher(ivNoticias)

        }


    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        // Returning true lets the inflated menu be shown.
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {


        return when (item.itemId) {

            android.R.id.home->{
                // The up arrow enabled in onCreate closes this screen; returning true marks the
                // item as handled.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun consulta(context: Context){

        // The id is appended to the NOTICIAS base URL, e.g. id 42 gives that base followed by 42.
        var url= LigaContenido.valor(Liga.NOTICIAS)+idnot
        Log.d("TAG",url)
        val request = Red()
        request.httpRequest(applicationContext, url, object : HttpResponse() {
            override fun httpResponseSuccess(response: String) {
                // Convert json to Object
                var ivNoticias = findViewById<ImageView?>(R.id.imgnoticia)
                var tvtitulo=findViewById<TextView>(R.id.tvtitulo)
                var tvdescripcion=findViewById<TextView>(R.id.tvdescrip)
                // The body must be an object whose Noticia field holds one item.
                val apiNoticia = Gson().fromJson(response, Api_noticia::class.java)

                titulo = apiNoticia.Noticia.tituto
                descrip = apiNoticia.Noticia.descripcion
                usu = apiNoticia.Noticia.quien
                imgnoticia = apiNoticia.Noticia.imgnoticia
                // With an empty image field, bmImg keeps its earlier value, null on this path, so
                // no image is shown.
                if (imgnoticia != "") {
                    var bytesImagen = Base64.decode(imgnoticia, Base64.DEFAULT)
                    saveDrawableFile(idnot.toString(), bytesImagen, applicationContext)
                    bmImg = BitmapFactory.decodeFile(applicationContext.filesDir.toString() + "/" + idnot.toString() + ".png")
                }

                tvdescripcion.text=descrip
                tvtitulo.text=titulo
                if (ivNoticias != null) {
                    ivNoticias.setImageBitmap(bmImg)
                }
                setTitle(usu)

                // A new attacher is built around the ImageView, which now holds the loaded bitmap.
                photoViewAttacher=PhotoViewAttacher(ivNoticias)



            }

            override fun httpResponseError(response: String) {

                // The exact text "Error Red" selects the no-network message; any other text counts
                // as an HTTP error.
                if(response=="Error Red") {
                    Mensaje.mensajeError(context, Errores.NO_HAY_RED)
                }else{
                    Mensaje.mensajeError(context, Errores.HTTP_ERROR)
                }
            }

        })


    }

    /**
     * Works like the adapter's version: it writes the decoded image bytes to <name>.png in private
     * storage, replacing any earlier copy, and only logs an IOException.
     */
    fun saveDrawableFile(drawableName: String, b64Drawable: ByteArray, context: Context) {
        var strDrawableFile = drawableName + ".png"
        try {
            var fDrawableFile = File(drawableName)
            if (fDrawableFile.exists()) {
                fDrawableFile.delete()
            }
            var osFile = context.openFileOutput(strDrawableFile, MODE_PRIVATE)
            osFile.write(b64Drawable)
            osFile.close()
        } catch (ioe: IOException) {
            Log.e("Exception", "File write failed: $ioe")
        }
    }
}
