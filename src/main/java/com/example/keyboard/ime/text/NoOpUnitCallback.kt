/*
 * A shared singleton (Unit) -> Unit callback that does nothing when invoked.
 */
package com.example.keyboard.ime.text

object NoOpUnitCallback : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
    }
}
