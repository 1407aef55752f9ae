/*
 * Base activity that republishes its Android lifecycle as an RxJava stream, so AutoDispose can
 * scope subscriptions to it, and that hosts a linker built by the subclass. onCreate asks
 * createLinker for a ViewLinker over the content frame, attaches it and makes its view the
 * content. Later callbacks pass state saving, key presses, new intents and teardown to that
 * linker. Window focus, configuration, new intents and activity results are also exposed as
 * observables. finish() emits the remaining teardown events at once and sets a flag so the later
 * real callbacks do not emit them a second time.
 */
package com.obrato.library_core.v2

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.obrato.library_core.result.OnActivityResultBean
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

@Suppress("OVERRIDE_DEPRECATION")
abstract class LCBActivity : AppCompatActivity(), LifecycleScopeProvider<Lifecycle.Event> {

    /**
     * Set only when createLinker returns non-null, so every forward to it below is null-safe.
     */
    private var linker: Linker<*, *, *>? = null
    /**
     * Set by finish(); once true, onPause, onStop and onDestroy stop emitting, because finish()
     * already sent those events.
     */
    private var finishIsCalled = false

    /**
     * Holds one subject per onActivityResults() call, and each subject removes itself on dispose;
     * LazyThreadSafetyMode.NONE means no lock guards its creation.
     */
    private val onActivityResultPublishSubjectSet by lazy(LazyThreadSafetyMode.NONE) {
        HashSet<PublishSubject<OnActivityResultBean>>()
    }
    /**
     * BehaviorSubjects replay their latest value, so a late subscriber still sees the current
     * focus, configuration, intent or lifecycle event.
     */
    private val windowFocusChangedSubject = BehaviorSubject.create<Boolean>()
    private val configChangesSubject = BehaviorSubject.create<Configuration>()
    private val newIntentSubject = BehaviorSubject.create<Intent>()
    /**
     * Its current value is what peekLifecycle reports and what finish() inspects.
     */
    private val lifecycleSubject = BehaviorSubject.create<Lifecycle.Event>()

    override fun lifecycle(): Observable<Lifecycle.Event> {
        return lifecycleSubject.hide()
    }

    override fun peekLifecycle(): Lifecycle.Event? {
        return lifecycleSubject.value
    }

    /**
     * Maps the event a subscription starts in to the event that ends it; for example, subscribing
     * during ON_RESUME disposes at ON_PAUSE. Events with no pair, such as ON_DESTROY, throw.
     */
    override fun correspondingEvents(): CorrespondingEventsFunction<Lifecycle.Event> {
        return CorrespondingEventsFunction {
            when (it) {
                Lifecycle.Event.ON_CREATE -> Lifecycle.Event.ON_DESTROY
                Lifecycle.Event.ON_START -> Lifecycle.Event.ON_STOP
                Lifecycle.Event.ON_RESUME -> Lifecycle.Event.ON_PAUSE
                Lifecycle.Event.ON_PAUSE -> Lifecycle.Event.ON_STOP
                Lifecycle.Event.ON_STOP -> Lifecycle.Event.ON_DESTROY
                else -> throw Throwable("Cannot bind outside lifecycle.")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = findViewById<View?>(android.R.id.content) as ViewGroup
        // Emitted before createLinker runs, so peekLifecycle already reports ON_CREATE while the
        // linker is built and attached.
        lifecycleSubject.onNext(Lifecycle.Event.ON_CREATE)
        // A null linker leaves the content to the subclass.
        createLinker(view)?.run {
            attach(savedInstanceState)
            setContentView(this.view)
            linker = this
        }
    }

    /**
     * Returning false means no options menu is shown.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!finishIsCalled) {
            lifecycleSubject.onNext(Lifecycle.Event.ON_DESTROY)
        }
        // Runs even when finish() already emitted ON_DESTROY, so the linker is always detached
        // here.
        linker?.detach()
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        super.onPause()
        if (!finishIsCalled) {
            lifecycleSubject.onNext(Lifecycle.Event.ON_PAUSE)
        }
    }

    override fun onStop() {
        super.onStop()
        if (!finishIsCalled) {
            lifecycleSubject.onNext(Lifecycle.Event.ON_STOP)
        }
    }

    /**
     * Emits the missing teardown events based on the last one sent. For example, from ON_RESUME it
     * sends ON_PAUSE, ON_STOP and ON_DESTROY, so subscriptions end at finish() rather than later.
     */
    override fun finish() {
        super.finish()
        finishIsCalled = true
        when (peekLifecycle()) {
            Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME -> {
                lifecycleSubject.onNext(Lifecycle.Event.ON_PAUSE)
                lifecycleSubject.onNext(Lifecycle.Event.ON_STOP)
                lifecycleSubject.onNext(Lifecycle.Event.ON_DESTROY)
            }
            Lifecycle.Event.ON_PAUSE -> {
                lifecycleSubject.onNext(Lifecycle.Event.ON_STOP)
                lifecycleSubject.onNext(Lifecycle.Event.ON_DESTROY)
            }
            Lifecycle.Event.ON_STOP -> {
                lifecycleSubject.onNext(Lifecycle.Event.ON_DESTROY)
            }
            else -> {}
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        linker?.onSaveInstanceState(outState)
    }


    /**
     * The linker sees the key first. Only a true result consumes it; false or no linker falls back
     * to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return linker?.run {
            onKeyDown(keyCode, event)
        }?.takeIf { it } ?: super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        linker?.onNewIntent(intent)
        newIntentSubject.onNext(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // toList() copies the set, so a subscriber that disposes inside onNext can remove itself
        // without breaking the loop.
        if (onActivityResultPublishSubjectSet.isNotEmpty()) {
            onActivityResultPublishSubjectSet.toList().forEach {
                it.onNext(OnActivityResultBean(requestCode, resultCode, data))
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        windowFocusChangedSubject.onNext(hasFocus)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configChangesSubject.onNext(newConfig)
    }

    fun configChangesEvent() =
        configChangesSubject.hide()

    fun newIntentEvent(): Observable<Intent> =
        newIntentSubject.hide()

    fun windowFocusChanges() =
        windowFocusChangedSubject.hide()

    /**
     * Each call makes a fresh PublishSubject, so a subscriber only sees results delivered after it
     * subscribed.
     */
    fun onActivityResults(): Observable<OnActivityResultBean> {
        return PublishSubject.create<OnActivityResultBean>().run {
            onActivityResultPublishSubjectSet.add(this)
            doOnDispose { onActivityResultPublishSubjectSet.remove(this) }.hide()
        }
    }

    /**
     * Returning null skips linker setup; a returned linker's view replaces the content.
     */
    abstract fun createLinker(parentViewGroup: ViewGroup): ViewLinker<*, *, *, *>?
}
