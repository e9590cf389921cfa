/*
 * Gson target for a response wrapping one news item; consulta parses into it.
 */
package com.mellarex.Noticias

data class Api_noticia(val Noticia:Noticia)
