/*
 * Gson target for a response whose Noticias field holds a list of news items.
 */
package com.mellarex.Noticias

data class ApiNoticia(val Noticias:ArrayList<Noticia>)
