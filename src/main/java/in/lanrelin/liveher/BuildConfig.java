/*
 * The build's constants that Android's build would generate for this app; here only the one the
 * code reads: the web page where a room owner edits the room's common words.
 */
package in.lanrelin.liveher;

public final class BuildConfig {

    public static final String COMMON_WORD_WEB_URL = "https://static.reportcdn.example/common_word/";

    private BuildConfig() {
    }
}
