/*
 * Pairs an optional value with a Status and a message. Each factory fills in the status; only
 * error sets a message, defaulting to an empty string, and a null data value is allowed.
 */
package app.util.resource

class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    companion object factory {

        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)


        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)


        fun <T> error(message: String = "", data: T? = null): Resource<T> =
            Resource(Status.ERROR, data, message)
    }
}
