/*
 * Sets the SDK's mediation type during demand-only initialization when none is set yet. It picks
 * the type from a map of class names to type names, based on which classes exist at runtime.
 */
package com.valnezo

import android.text.TextUtils
import com.valnezo.mediationsdk.SdkManager
import com.valnezo.mediationsdk.utils.IronSourceUtils

class MediationTypeSelector {
    fun selectMediationType(mediationTypes: Map<String, String>?, isDemandOnlyInit: Boolean) {
        // Nothing happens for a normal init, an already set type, or a null or empty map.
        if (!isDemandOnlyInit) return
        
        if (!TextUtils.isEmpty(SdkManager.getInstance().getMediationType())) return
        
        if (mediationTypes.isNullOrEmpty()) return
        
        // The first key naming an existing class wins; its value is used unless empty.
        for (className in mediationTypes.keys) {
            if (IronSourceUtils.doesClassExist(className)) {
                // An empty value falls back to the class name itself.
                val selectedType = if (!TextUtils.isEmpty(mediationTypes[className])) {
                    mediationTypes[className]
                } else {
                    className
                }
                
                SdkManager.getInstance().setMediationType(selectedType)
                return
            }
        }
    }
}
