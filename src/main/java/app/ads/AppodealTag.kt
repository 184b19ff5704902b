/*
 * Holds the log tag shared by the four Appodeal listener classes.
 */
package app.ads

object AppodealTag {
        val tag = "AppodealUtil"
    }
