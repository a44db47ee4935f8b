/*
 * Holds the current user's profile and account counters as a plain model with defaults, so a new
 * instance has empty text and zero counts. Text fields are read-only, while many Int flags have
 * private setters.
 */
package `in`.lanrelin.liveher.model

class MeBean {
    /**
     * Read-only strings default to empty, but age, followerStr and visitorsNumStr start at "0", so
     * they always hold numeric text.
     */
    val name: String = ""
    val head: String = ""
    val diamondsStr: String = ""
    val coinsStr: String = ""
    val age: String = "0"
    val aid: String = ""
    val birthday: String = ""
    val micFrame: String = ""
    val vipMedal: String = ""
    val roomId: String = ""
    val followerStr: String = "0"
    var badge: Array<String> = arrayOf()
    val ridData = RidData()
    val country: String = ""
    val account: String = ""
    val r_level: String = ""
    var visitorsNumStr = "0"
    val superQueenUrl: String = ""
    val invitationUrl: String = ""
    val superQueenBadgeList: List<String> = arrayListOf()

    /**
     * With a private setter, other code can read rid and the similar flags below but cannot assign
     * them. Plain vars such as loadTime and identify stay writable.
     */
    var rid = 0
        private set
    var isNewUser = 0
        private set
    var ulvl = 0
        private set
    var getResType = 0
        private set
    var gender = 0
        private set
    var followed = 0
        private set
    var friends =0
        private set
    var newFans=0
        private set
    var special_guest=0
        private set
    var accept_talk=0
        private set
    var viplevel=0
        private set
    var familyId=0
        private set
    var loadTime: Long = 0L
    var identify=0
    var personalInfoStatus=0
    var newVisitor=0
    var process=0
    var hasTaskReward=0
    var feedbackStatus=0
    var familyUnread=0
        private set
    var vipCardUnread=0

    var bonus = 0
        private set
    var maxVersionCode = 0
    var showLabelPop=0
}
