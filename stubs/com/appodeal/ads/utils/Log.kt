// Stand-in for the Appodeal ad SDK's log settings.
package com.appodeal.ads.utils

class Log {
    enum class LogLevel { debug }
}
