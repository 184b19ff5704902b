/*
 * An IOException subtype with no message, which callers can catch apart from other I/O errors.
 */
package app.util

import java.io.IOException

class NoConnectivityException : IOException()
