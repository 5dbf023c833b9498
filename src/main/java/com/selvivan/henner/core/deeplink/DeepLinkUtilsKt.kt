/*
 * Matches a deep-link Uri to a DeepLinkScreen by its authority and to a DeepLinkAction by its
 * first path segment, comparing each against the string resource of every enum entry; links that
 * match nothing can be reported through a short toast and an error log.
 */
@file:JvmName("DeepLinkUtilsKt")

package com.selvivan.henner.core.deeplink

import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.Toast
import com.selvivan.henner.core.R

const val URI_PATH_SEPARATOR = "/"

// Strips the leading separator, splits the path and drops trailing empty segments
fun Uri.getPathArray(): Array<String> =
    this.path!!
        .replaceFirst(URI_PATH_SEPARATOR.toRegex(), "")
        .split(URI_PATH_SEPARATOR.toRegex())
        .dropLastWhile { it.isEmpty() }
        .toTypedArray()

/**
 * Null when the path has no segments or no entry's string matches; the first matching entry in
 * declaration order wins.
 */
fun Uri.parseToDeepLinkAction(context: Context): DeepLinkAction? =
    DeepLinkAction.values().find { this.getPathArray().firstOrNull() == context.getString(it.resId) }

fun Uri.parseToDeepLinkScreen(context: Context): DeepLinkScreen? =
    DeepLinkScreen.values().find { this.authority == context.getString(it.resId) }

fun displayDeepLinkError(context: Context) {
    Toast.makeText(context, context.getString(R.string.deep_link_screen_unknown), Toast.LENGTH_SHORT)
        .show()
    Log.e("app.deeplink", context.getString(R.string.deep_link_screen_unknown))
}
