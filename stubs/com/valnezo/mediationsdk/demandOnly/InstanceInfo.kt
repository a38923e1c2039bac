// Stand-in for the mediation SDK's core lookup result of a demand-only instance.
package com.valnezo.mediationsdk.demandOnly

sealed class InstanceInfo {
    class Present(val adapterName: String) : InstanceInfo()

    class Absent : InstanceInfo()
}
