// Stand-in for the mediation SDK's core Scheduler2.
package com.valnezo


interface Scheduler2 {
}
