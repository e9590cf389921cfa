/*
 * One news item; imgnoticia holds Base64 image data and is empty when there is none.
 */
package com.mellarex.Noticias

data class Noticia(val id:Int,val quien:String,val imgnoticia:String,val tituto:String,val descripcion:String)
