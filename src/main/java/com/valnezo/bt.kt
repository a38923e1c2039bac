/*
 * Coordinates a single shared init request. A caller gets a stored config at once; otherwise its
 * listener is queued in g, and a request starts only when none is in flight. Results come back
 * through class b into either the config-apply path or the error path. Each path stores its
 * outcome in h or i, clears the progress flag and then drains the queue. Every change to h, i or j
 * is followed by a call to a(Boolean), which passes the state derived by b() to e.a.
 */
package com.valnezo

import android.content.Context
import com.common.decrypt_string
import com.valnezo.environment.thread.IronSourceThreadManager
import com.valnezo.mediationsdk.logger.IronSourceLogger
import com.valnezo.mediationsdk.logger.IronSourceLoggerManager
import com.valnezo.mediationsdk.utils.IronSourceUtils
import java.util.ArrayList
import java.util.Date

object bt {

    /**
     * Fetched from on.d().v() on first access only; c() returns this same instance.
     */
    private val c: jf by lazy { on.d().v() }

    private val d = bt::class.java.simpleName

    private val e = ft()

    private val f = ot()
    /**
     * Listeners waiting for the current request; emptied after each success or failure is
     * delivered.
     */
    private val g = ArrayList<ts>()
    /**
     * Stored config; once set, later calls answer listeners directly and no new request is made.
     */
    private var h: ns? = null
    /**
     * Last error; reset whenever a new request starts.
     */
    private var i: ps? = null
    private var b: tt? = null
    /**
     * True while a request is in flight, so repeated calls only queue their listener.
     */
    private var j = false
    /**
     * Request start time in epoch milliseconds, used to measure the init duration.
     */
    private var k = 0L

    /**
     * Sets the progress flag and publishes the state but starts no request; reached through e().
     */
    private fun f() {
        a(true)
    }

    /**
     * The application context is kept for the forwarder, while the given context goes to the
     * request itself.
     */
    fun a(context: Context, initRequest: vs, listener: ts) {
        val applicationContext = context.applicationContext
        e.c { a(listener, context, initRequest, applicationContext) }
    }

    // Hands out a stored config at once; otherwise queues the listener and starts one init request.
    private fun a(
        callback: ts,
        activity: Context,
        request: vs,
        root: Context
    ) {
        h?.let { cached ->
            a(callback, cached)
            return
        }
        // Queued before the in-progress check, so a caller arriving mid-request is still notified
        // when that request finishes.
        g.add(callback)
        if (j) return
        // The error must be cleared before a(true): b() checks i before j, so a leftover error
        // would keep the state at dt.c instead of dt.b.
        i = null
        a(true)
        k = Date().time
        val forwarder = b(root)
        f.a(activity, request, e, forwarder)
    }

    private fun a(cb: ts, cfg: ns) {
        e.e { b(cb, cfg) }
    }

    /**
     * Every state change goes through here so e.a always receives the state matching the current
     * fields.
     */
    private fun a(inProgress: Boolean) {
        j = inProgress
        val s = b()
        e.a(s)
    }

    // Init state derived from the stored config, the last error and the progress flag.
    private fun b(): dt = when {
        // Order sets priority: with both h and i set the result is dt.d, and an error outranks the
        // progress flag.
        h != null -> dt.d
        i != null -> dt.c
        j -> dt.b
        else -> dt.a
    }

    fun a(serverResponse: ws) {
        e.c { b(serverResponse) }
    }

    fun b(error: ps) {
        e.c { c(error) }
    }

    private fun c(error: ps) {
        a(error)
    }

    fun e() {
        e.c { f() }
    }

    /**
     * Stores the config before draining the queue; this path does not push settings to the other
     * components.
     */
    private fun b(wrapper: ws) {
        val cfg = ns(wrapper)
        b(cfg)
        a(cfg)
    }

    private fun a(cfg: ns) {
        g.forEach { cb -> a(cb, cfg) }
        g.clear()
    }

    /**
     * The error is stored before a(false), so the published state is dt.c unless a config is
     * already stored; queued listeners then receive the error.
     */
    private fun a(error: ps) {
        i = error
        a(false)
        g.forEach { cb -> a(cb, error) }
        g.clear()
        IronSourceLoggerManager.getLogger().log(
            IronSourceLogger.IronSourceTag.API,
            decrypt_string.decrypt(
                intArrayOf(
                    56054,
                    187,
                    147,
                    146,
                    159,
                    151,
                    130,
                    159,
                    153,
                    152,
                    214,
                    151,
                    128,
                    151,
                    159,
                    154,
                    151,
                    148,
                    159,
                    154,
                    159,
                    130,
                    143,
                    214,
                    144,
                    151,
                    154,
                    133,
                    147,
                    214,
                    132,
                    147,
                    151,
                    133,
                    153,
                    152,
                    204,
                    214
                )
            ) + error,
            1
        )
    }

    private fun a(cb: ts, error: ps) {
        e.e { b(cb, error) }
    }

    // Applies a received config to the SDK components, then notifies the queued listeners.
    private fun a(activity: Context, cfg: ns) {
        // Storing the config first also clears the progress flag before any component is
        // configured.
        b(cfg)
        val providers = cfg.a()

        xa.c(providers.g())
        on.a().x().a(providers.c())
        xa.a(providers.f())
        xa.a(providers.j())

        IronSourceThreadManager.setUseSharedExecutorService(providers.h())

        val wrapper = cfg.d()
        c().a(providers)

        a(activity, e.c(), wrapper)

        val started = Date().time
        // Elapsed time since the request began; for example k = 1000 and started = 1350 give 350
        // ms, passed to e.a with cfg.f().
        val delta = started - k
        e.a(delta, cfg.f())

        // A new tt is built on each successful config and fed the shared jf.
        b = tt().also { it.a(c()) }
        IronSourceUtils.saveLastResponse(activity, wrapper.toString())

        // All four components are given c(true) before b(activity, cfg) decides per component
        // whether reporting stays on.
        on.d().z().c(true)
        wj.i().c(true)
        ds.i().c(true)
        kq.P.c(true)

        b(activity, cfg)
        val logSettings = cfg.e()

        IronSourceLoggerManager.getLogger(0).setDebugLevel(logSettings.b())

        val r = cfg.b()
        // r is forwarded only when r.f() is true.
        if (r.f()) e.a(r)
        // Listeners are notified only after every component has been configured.
        a(cfg)
        kq.a().a()
        d()
    }

    private fun d() {
        // Posts a zb(ac.v3, null) to ds.i() only when on.d().d().g() is true.
        if (on.d().d().g()) {
            ds.i().a(zb(ac.v3, null))
        }
    }


    private fun a(
        activity: Context,
        pub: hk,
        wrapper: qt
    ) {
        val core = wrapper.f()

        pub.i(core.h())
        pub.c(core.d())

        val imp = wrapper.c()
        // imp.b() must be non-null here; !! throws NullPointerException otherwise.
        val budget = imp.b()!!

        pub.a(budget.a())

        pub.d(budget.c().b())
        pub.b(budget.k().b())
        pub.a(IronSourceUtils.getFirstSession(activity))
        pub.b(imp.b()!!.f().b())
    }

    // Turns event reporting on or off per ad unit config, then sets up the tracker.
    private fun b(activity: Context, cfg: ns) {
        val wrapper = cfg.d()

        // Each flag falls back to false if any link in its chain is null.
        val coreEventsEnabled = wrapper.c().b()?.b()?.l() ?: false
        val routerEventsEnabled = wrapper.c()?.f()?.m()?.l() ?: false
        val managerEventsEnabled = wrapper.c()?.d()?.i()?.l() ?: false
        val secondManagerEventsEnabled = wrapper.c()?.c()?.g()?.l() ?: false
        val thirdManagerEventsEnabled = wrapper.c()?.e()?.g()?.l() ?: false

        if (coreEventsEnabled) {
            val reporter = wrapper.c().b()
            reporter?.b()?.let { cfgBlock ->
                val target = on.d().z()
                a(target, cfgBlock, activity, wrapper)
            }
        } else {
            on.d().z().b(false)
        }

        if (routerEventsEnabled) {
            val settings = wrapper.c()?.f()!!.m()
            a(ds.i(), settings, activity, wrapper)
        } else {
            ds.i().b(false)
        }

        // wj.i() takes the first enabled source in this order, and only that one; if none is
        // enabled it gets b(false).
        if (managerEventsEnabled) {
            val settings = wrapper.c()?.d()!!.i()
            a(wj.i(), settings, activity, wrapper)
        } else if (secondManagerEventsEnabled) {
            val settings = wrapper.c()?.c()!!.g()
            a(wj.i(), settings, activity, wrapper)
        } else if (thirdManagerEventsEnabled) {
            val settings = wrapper.c()?.e()!!.g()
            a(wj.i(), settings, activity, wrapper)
        } else {
            wj.i().b(false)
        }

        // Read regardless of the flags above, so wrapper.c().b() must be non-null.
        val sdkTrackerSettings = wrapper.c()?.b()!!.i()
        val trackerEnabled = sdkTrackerSettings.a()
        val singleEndpoint = sdkTrackerSettings.b()
        val privacyJson = sdkTrackerSettings.c()
        val retryConfig = sdkTrackerSettings.d()
        val httpsHost = sdkTrackerSettings.e()
        val httpHost = sdkTrackerSettings.f()

        val eventRouterHolder = kq.P
        // The enabled state is always set, but endpoints, privacy and retry values are pushed only
        // when it is true.
        eventRouterHolder.b(trackerEnabled)
        if (trackerEnabled) {
            eventRouterHolder.b(singleEndpoint, activity)
            eventRouterHolder.c(httpsHost, activity)
            eventRouterHolder.a(httpHost, activity)
            eventRouterHolder.a(privacyJson)
            eventRouterHolder.d(retryConfig)
        }
    }

    private fun c(): jf = c


    /**
     * With h now set, a(false) publishes dt.d.
     */
    private fun b(cfg: ns) {
        h = cfg
        a(false)
    }

    private fun b(cb: ts, cfg: ns) {
        cb.a(cfg)
    }

    private fun b(cb: ts, error: ps) {
        cb.a(error)
    }

    private fun a(
        target: u7,
        settings: g4,
        activity: Context,
        wrapper: qt,
        flag: Boolean = true
    ) {
        // The enable flag is set before the settings are applied; all but one value comes from
        // settings, while the one passed at the wrapper line comes from wrapper.c().b().
        target.b(flag)
        target.a(settings.c(), activity)
        target.b(settings.d(), activity)
        target.b(settings.f())
        target.a(settings.e())
        target.c(settings.a())
        target.c(settings.i(), activity)
        target.a(settings.h(), activity)
        target.b(settings.j(), activity)
        target.d(settings.g(), activity)
        target.a(wrapper.c().b()!!.j())
        target.a(settings.k())
        target.d(settings.b())
    }

    // Passes init results back to the object's handlers through the worker.
    class b(@JvmField val a: Context) : ts {

        /**
         * Hands the config to bt.a(ctx, cfg) through a block passed to e.a, which runs the full
         * apply path.
         */
        override fun a(sdkConfig: ns) {
            bt.e.a { a(a, sdkConfig) }
        }

        /**
         * Routes the failure to bt.a(error) through e.a, storing it and notifying queued
         * listeners.
         */
        override fun a(error: ps) {
            bt.e.a { b(error) }
        }

        private fun a(ctx: Context, cfg: ns) {
            bt.a(ctx, cfg)
        }

        private fun b(error: ps) {
            bt.a(error)
        }

    }

}
