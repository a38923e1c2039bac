/*
 * Builds a fresh config and takes the current one from subclass hooks, merges them with a JSON
 * codec and serializes the result for a command. getValue calls buildSource before
 * getCurrentSource. For command 2, when the merged config's type matches a decoded constant, it
 * also reports the output as event 9300004.
 */
package com.qq.e.comm.plugin.provider;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config.AdConfig;
import com.qq.e.comm.plugin.config.ConfigCodecs.ConfigCodec;
import com.qq.e.comm.plugin.config.JsonConfigCodec;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportParams;

public abstract class AbstractAdProvider implements ValueProvider {

  private final ConfigCodec resolver = new JsonConfigCodec();

  private AdConfig resolve(AdConfig gray, AdConfig engine585Data) {

    if (resolver != null) {
      // The fresh config is passed first and the current one second, with "-999" as the codec's
      // third argument.
      AdConfig ad  = resolver.merge(gray, engine585Data, String.valueOf(-999));
      return ad;
    }

    return null;
  }

  private String fetchValue(AdConfig config, int cmd) {
    if (resolver != null && config != null) {
      return resolver.toJson(config, cmd);
    } else {
      // When there is no merged config, a fixed decoded string stands in for the JSON.
      return decrypt_string.decrypt(new int[]{37571});
    }
  }

  public abstract AdConfig buildSource(int cmd);

  public abstract AdConfig getCurrentSource();

  @Override
  public String getValue(int cmd) {
    AdConfig fetchSrc  = buildSource(cmd);
    AdConfig currSrc  = getCurrentSource();

    AdConfig choice  = resolve(fetchSrc, currSrc);

    String ret = fetchValue(choice, cmd);

    // The report goes out only for command 2 with a non-null merge, carrying the returned string
    // under a decoded key.
    if (cmd == 2 && null != choice) {
      String type = choice.type;
      if (decrypt_string.decrypt(new int[]{28039, 182}).equals(type)) {
        ReportParams params = new ReportParams();
        params.put(decrypt_string.decrypt(new int[]{36626, 127, 97, 117}), ret);
        EventReporter.report(9300004, null, 0, params);
      }
    }
    return ret;
  }
}
