/*
 * Shows a short toast from any Context receiver.
 */
package app.util

import android.content.Context
import android.widget.Toast

fun Context.toast(message: CharSequence) {
    Toast.makeText(this,message,Toast.LENGTH_SHORT).show()
}
