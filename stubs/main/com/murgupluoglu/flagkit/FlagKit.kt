/*
 * Stand-in for the FlagKit library (com.murgupluoglu.flagkit), which is not in any registry here.
 * The real library ships one flag drawable per ISO country code; this looks up the app's own
 * placeholder drawables named the same way, flagkit_<iso code>.
 */
package com.murgupluoglu.flagkit

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object FlagKit {
    /**
     * Returns null for a country that has no flag drawable.
     */
    fun getDrawable(context: Context, isoCode: String): Drawable? {
        val id = context.resources.getIdentifier(
            "flagkit_${isoCode.lowercase()}",
            "drawable",
            context.packageName
        )
        return if (id == 0) null else ContextCompat.getDrawable(context, id)
    }
}
