/*
 * Binds the ten leading arguments of composeGlassTextField: a String, a Function1, a Function2, a
 * Modifier, a TextStyle, KeyboardOptions, a Boolean and three Ints. Each invoke then supplies only
 * the Composer and the final Int.
 */
package com.example.courseschedule

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

// Holds the captured arguments and forwards them, with the composer arguments, on invocation.
class GlassTextFieldLambda(str: String, function1: Function1<*, *>, function2: Function2<*, *, *>, modifier: Modifier, textStyle: TextStyle, i: Int, keyboardOptions: KeyboardOptions, z: Boolean, i2: Int, i3: Int) : Function2<Any?, Any?, Any?> {
    @JvmField val `f$0`: String
    @JvmField val `f$1`: Function1<*, *>
    /**
     * The Function2 is held with star-projected types, so nothing here checks its parameter or
     * result types. composeGlassTextField receives it exactly as it was captured.
     */
    @JvmField val `f$2`: Function2<*, *, *>
    @JvmField val `f$3`: Modifier
    @JvmField val `f$4`: TextStyle
    @JvmField val `f$5`: Int
    @JvmField val `f$6`: KeyboardOptions
    @JvmField val `f$7`: Boolean
    @JvmField val `f$8`: Int
    @JvmField val `f$9`: Int

    init {
        this.`f$0` = str
        this.`f$1` = function1
        this.`f$2` = function2
        this.`f$3` = modifier
        this.`f$4` = textStyle
        this.`f$5` = i
        this.`f$6` = keyboardOptions
        this.`f$7` = z
        this.`f$8` = i2
        // The three Ints land in f$5, f$8 and f$9, with the KeyboardOptions and the Boolean
        // between them. A swap among the three still type-checks.
        this.`f$9` = i3
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // Captured values are forwarded f$0 through f$9 in order, matching the composeGlassTextField
        // parameters.
        return composeGlassTextField(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`, this.`f$6`, this.`f$7`, this.`f$8`, this.`f$9`, obj as Composer, obj2 as Int)
    }
}
