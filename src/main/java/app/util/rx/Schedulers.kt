/*
 * Puts the main-thread and I/O RxJava schedulers behind an interface, so implementations can be
 * swapped.
 */
package app.util.rx

import androidx.annotation.NonNull
import io.reactivex.Scheduler

interface Schedulers {
    @NonNull
    fun mainThread(): Scheduler
    @NonNull
    fun io(): Scheduler
}
