/*
 * Two callbacks for a greeting bean: item tap and head tap.
 */
package `in`.lanrelin.liveher.ui.holder

import `in`.lanrelin.liveher.model.GreetingBean

interface NewGreetingClickListener {
    fun onItemClick(bean: GreetingBean)
    fun onHeadClick(bean: GreetingBean)
}
