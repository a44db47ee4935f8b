/*
 * The short greetings shown in a recommended user's bubble on the social planet, as string ids.
 */
package `in`.lanrelin.liveher.widget.planet

import `in`.lanrelin.liveher.R

object SayHelloWords {
    val helloStr = listOf(
        R.string.say_hello_word_1,
        R.string.say_hello_word_2,
        R.string.say_hello_word_3,
        R.string.say_hello_word_4,
        R.string.say_hello_word_5,
        R.string.say_hello_word_6
    )
}
