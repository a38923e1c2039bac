// Stand-in for the mediation SDK's core AdMetricsReporter: holds the event data and the pool its reports run on.
package com.valnezo

import java.util.concurrent.ThreadPoolExecutor

open class AdMetricsReporter(val eventFactory: AdEvent2, val executorPool: ThreadPoolExecutor)
