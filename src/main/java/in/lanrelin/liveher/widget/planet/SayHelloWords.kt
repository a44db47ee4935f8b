/*
 * The short greetings shown in a recommended user's bubble on the social planet.
 */
package `in`.lanrelin.liveher.widget.planet

object SayHelloWords {
    val helloStr = listOf(
        "Hi there!",
        "Hello, nice to meet you!",
        "Want to chat?",
        "Hey, how is your day?",
        "Come and say hi!",
        "Let's be friends!"
    )
}
