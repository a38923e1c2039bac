/*
 * Registers seven JSON holders in the shared table returned by HolderRegistry.getHolders(), each
 * keyed by the model class it handles. The classes covered are coupon activity info, three config
 * item value types, the coupon active config, the ad response model and the template config map.
 */
package com.kwad.sdk.core.json.adapter;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.core.config.item.JsonObjectConfigItem;
import com.kwad.sdk.core.config.item.JsonValueConfigItem;
import com.kwad.sdk.core.response.model.AdResponseModel;
import com.kwad.sdk.core.response.model.SdkConfigData;

public final class CouponConfigHolderRegistrar {
    /**
     * The annotation marks this method to be invoked by HolderRegistry under the registerHolder
     * id. Lookups for these classes can only find a holder after it has run, and each run puts new
     * instances under the same seven keys.
     */
    @InvokeBy(invokerClass = HolderRegistry.class, methodId = "registerHolder")
    public static void registerCouponConfigHolders(){
        HolderRegistry.getHolders().put(ActivityInfo.class,new ActivityInfoHolder());
        HolderRegistry.getHolders().put(JsonValueConfigItem.ConfigItemValue.class,new ConfigItemValueHolder());
        HolderRegistry.getHolders().put(InstallActivateReminderConfigItem.InstallActivateReminderConfig.class,new InstallReminderConfigHolder());
        HolderRegistry.getHolders().put(JsonObjectConfigItem.ConfigItem.class,new ConfigItemHolder());
        HolderRegistry.getHolders().put(SdkConfigData.CouponActiveConfig.class,new CouponActiveConfigHolder());
        HolderRegistry.getHolders().put(AdResponseModel.class,new AdResponseModelHolder());
        HolderRegistry.getHolders().put(SdkConfigData.TemplateConfigMap.class,new TemplateConfigMapHolder());
    }
}
