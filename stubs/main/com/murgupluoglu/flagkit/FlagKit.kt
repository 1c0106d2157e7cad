/*
 * Stand-in for the FlagKit library (com.murgupluoglu.flagkit), which is not in any registry here.
 * The real library ships one flag drawable per ISO country code; this looks up the app's own
 * placeholder drawables named the same way, flagkit_<iso code>, and draws any other code as a
 * plain rectangle of the placeholders' size in a colour derived from the code.
 */
package com.murgupluoglu.flagkit

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import kotlin.random.Random

object FlagKit {
    fun getDrawable(context: Context, isoCode: String): Drawable? {
        val id = context.resources.getIdentifier(
            "flagkit_${isoCode.lowercase()}",
            "drawable",
            context.packageName
        )
        // Where the library draws each country's flag, a code without a placeholder gets a plain
        // rectangle here.
        return if (id != 0) ContextCompat.getDrawable(context, id) else GradientDrawable().apply {
            // A hue seeded by the code, so that codes one letter apart still differ.
            setColor(Color.HSVToColor(floatArrayOf(Random(isoCode.lowercase().hashCode()).nextFloat() * 360f, 0.6f, 0.8f)))
            setSize(42, 32)
        }
    }
}
