// Replacement for RxLife's ObservableLife (com.rxjava.rxlife, not served): subscribes with
// observeOn(AndroidSchedulers.mainThread()) and disposes when the owner reaches ON_DESTROY.
package com.rxjava.rxlife

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ObservableLife<T> internal constructor(
    private val upstream: Observable<T>,
    private val owner: LifecycleOwner
) {

    /** Call on the main thread (the owner's lifecycle is observed from there). */
    fun subscribe(onNext: Consumer<in T>, onError: Consumer<in Throwable>): Disposable {
        val lifecycle = owner.lifecycle
        val disposable = upstream.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError)
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            disposable.dispose()
            return disposable
        }
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposable.dispose()
                    source.lifecycle.removeObserver(this)
                }
            }
        })
        return disposable
    }
}
