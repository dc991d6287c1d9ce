// Replacement for RxLife (com.rxjava.rxlife, not served): toMain(owner) turns an Observable into
// an ObservableLife that delivers on the main thread and is disposed at the owner's ON_DESTROY.
package com.rxjava.rxlife

import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.ObservableConverter
import io.reactivex.functions.Function

/**
 * An ObservableConverter that is also a Function, so it works with RxJava 2's Observable.to
 * (which takes a Function) as well as with Observable.as.
 */
interface RxConverter<T> : ObservableConverter<T, ObservableLife<T>>, Function<Observable<T>, ObservableLife<T>> {
    override fun apply(upstream: Observable<T>): ObservableLife<T>
}

object RxLife {

    @JvmStatic
    fun <T> toMain(owner: LifecycleOwner): RxConverter<T> = object : RxConverter<T> {
        override fun apply(upstream: Observable<T>): ObservableLife<T> = ObservableLife(upstream, owner)
    }
}
