/*
 * Function object that renders DateSelector when invoked. It passes the captured value, click
 * handler and flag, along with the captured changed flags with the lowest bit set.
 */
package ui.dates

import androidx.compose.runtime.Composer
import datepicker.DateSelector
import app.storage.ChangedFlags

internal class ContentLambda(val changed: Int, val value: Long, val onClick: () -> Unit, val flag: Boolean) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, composerChanged: Int) {
        DateSelector.render(
                ChangedFlags.update(changed or 1), value, composer, onClick, flag)
    }

}
