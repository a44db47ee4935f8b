/*
 * The role tag of a family member in the family rankings: role 1 is the family's creator, 2 an
 * admin; any other role shows no tag.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import `in`.lanrelin.liveher.R

class FamilyIdentityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    fun setFamilyIdentity(role: Int) {
        val label = when (role) {
            1 -> R.string.family_identity_creator
            2 -> R.string.family_identity_admin
            else -> 0
        }
        isVisible = label != 0
        if (label != 0) setText(label)
    }
}
