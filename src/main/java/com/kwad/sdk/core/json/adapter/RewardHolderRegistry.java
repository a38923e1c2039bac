/*
 * Registers fourteen reward-feature model classes in the shared converter table returned by
 * HolderRegistry.getHolders(), pairing each model's Class object with a newly built converter. The
 * InvokeBy annotation names HolderRegistry and the method id registerHolder as the caller, so
 * these entries are added only when that registration runs. WebHolderRegistry writes into the same
 * table.
 */
package com.kwad.sdk.core.json.adapter;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.ad.reward.RewardDialogContract.DialogData;
import com.kwad.components.ad.reward.card.RewardCardModel;
import com.kwad.components.ad.reward.card.info.RewardInfo;
import com.kwad.components.ad.reward.check.RewardCheckMonitorInfo;
import com.kwad.components.ad.reward.detail.RewardDetailInfo;
import com.kwad.components.ad.reward.extra.RewardExtraInfo;
import com.kwad.components.ad.reward.model.RewardModelInfo;
import com.kwad.components.ad.reward.monitor.RewardMonitorInfo;
import com.kwad.components.ad.reward.monitor.RewardWebViewInfo;
import com.kwad.components.ad.reward.webjs.FlagJsHandler.RewardFlag;
import com.kwad.components.ad.reward.webjs.NameJsHandler.NameParams;
import com.kwad.components.ad.reward.webjs.PageCloseJsHandler.PageStatusData;
import com.kwad.components.ad.reward.webjs.PageOpenJsHandler.OpenPageParams;
import com.kwad.components.ad.reward.webjs.StatusJsHandler.StatusResult;

public final class RewardHolderRegistry {
    @InvokeBy(invokerClass = HolderRegistry.class, methodId = "registerHolder")
    public static void registerRewardHolders() {
        // Each put stores one converter instance, created here, under the model's class key.
        HolderRegistry.getHolders().put(RewardWebViewInfo.class, new RewardWebViewInfoConverter());
        HolderRegistry.getHolders().put(RewardCheckMonitorInfo.class, new RewardCheckMonitorInfoConverter());
        HolderRegistry.getHolders().put(RewardCardModel.class, new RewardCardHolder());
        // Converter names do not always echo their model: OpenPageParams goes to
        // RewardCloseInfoJsonParser, DialogData to TitleStyleJsonParser and PageStatusData to
        // RewardMaterialItemParser, so find a model's converter by its key here.
        HolderRegistry.getHolders().put(OpenPageParams.class, new RewardCloseInfoJsonParser());
        HolderRegistry.getHolders().put(RewardInfo.class, new RewardInfoJsonParser());
        // StatusJsHandler.StatusResult is a separate class from the StatusHandler.StatusResult key
        // that WebHolderRegistry registers.
        HolderRegistry.getHolders().put(StatusResult.class, new RewardStatusConverter());
        HolderRegistry.getHolders().put(NameParams.class, new NamedItemJsonParser());
        HolderRegistry.getHolders().put(RewardFlag.class, new RewardFlagJsonParser());
        HolderRegistry.getHolders().put(RewardModelInfo.class, new RewardModelJsonParser());
        HolderRegistry.getHolders().put(DialogData.class, new TitleStyleJsonParser());
        // RewardMonitorInfo and RewardWebViewInfo come from the same monitor package but are
        // distinct keys with distinct converters.
        HolderRegistry.getHolders().put(RewardMonitorInfo.class, new RewardMonitorInfoParser());
        HolderRegistry.getHolders().put(PageStatusData.class, new RewardMaterialItemParser());
        HolderRegistry.getHolders().put(RewardDetailInfo.class, new RewardDetailInfoConverter());
        HolderRegistry.getHolders().put(RewardExtraInfo.class, new RewardExtraInfoConverter());
    }
}
