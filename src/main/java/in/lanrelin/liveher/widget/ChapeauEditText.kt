/*
 * An AppCompatEditText subclass whose only constructor is protected and passes null.
 */
package `in`.lanrelin.liveher.widget

import androidx.appcompat.widget.AppCompatEditText

class ChapeauEditText protected constructor() : AppCompatEditText(null) {
}
