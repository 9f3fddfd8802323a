package uk.co.ixrilio.football

/**
 * The club server the app talks to, once an access code is set up; null before that.
 */
object Backend {
    @Volatile
    var api: Api? = null
}
