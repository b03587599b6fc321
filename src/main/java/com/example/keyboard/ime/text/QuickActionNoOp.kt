/*
 * A singleton () -> Unit that does nothing, for places needing a function value.
 */
package com.example.keyboard.ime.text

object QuickActionNoOp : Function0<Unit> {
    override fun invoke() {
    }
}
