package com.valnezo

import java.util.ArrayList

/**
 * Contract for classes which will provide a list of instances for managers to load
 */
interface ParamsProvider {

    /**
     * The [InstanceParam]s
     */
    fun getInstances(): ArrayList<InstanceParam>

}
