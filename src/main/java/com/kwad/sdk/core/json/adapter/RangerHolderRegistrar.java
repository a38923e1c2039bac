/*
 * Registers nine ranger JSON holders in the table returned by HolderRegistry.getHolders(), keyed
 * by model class. They cover the ranger detail, node, field, state, record, entry, state entry,
 * rule and info models.
 */
package com.kwad.sdk.core.json.adapter;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.ranger.RangerState;
import com.kwad.sdk.ranger.data.model.RangerField;
import com.kwad.sdk.ranger.data.model.RangerNode;
import com.kwad.sdk.ranger.data.model.RangerRecord;
import com.kwad.sdk.ranger.data.model.RangerRule;
import com.kwad.sdk.ranger.info.RangerInfo;

public final class RangerHolderRegistrar {
    /**
     * Marked for invocation from HolderRegistry under the registerHolder id. Lookups for these
     * nine classes depend on it having run, and each call installs new instances.
     */
    @InvokeBy(invokerClass = HolderRegistry.class, methodId = "registerHolder")
    public static void registerRangerHolders(){
        HolderRegistry.getHolders().put(RangerInfo.RangerDetail.class, new RangerDetailHolder());
        HolderRegistry.getHolders().put(RangerNode.class, new RangerNodeHolder());
        HolderRegistry.getHolders().put(RangerField.class, new RangerFieldHolder());
        HolderRegistry.getHolders().put(RangerState.class, new RangerStateHolder());
        HolderRegistry.getHolders().put(RangerRecord.class, new RangerRecordHolder());
        HolderRegistry.getHolders().put(RangerInfo.RangerEntry.class, new RangerEntryHolder());
        HolderRegistry.getHolders().put(RangerState.StateEntry.class, new StateEntryHolder());
        HolderRegistry.getHolders().put(RangerRule.class, new RangerRuleHolder());
        HolderRegistry.getHolders().put(RangerInfo.class, new RangerInfoParser());
    }
}
