// Stand-in for the mediation SDK's core ad info bus (read side) and its writer.
package com.valnezo

interface EventBus {
    interface InitFactory
}
