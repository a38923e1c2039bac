// Stand-in for the Turing risk SDK's info queues.
package com.tencent.turingfd.sdk.ams.au;

import java.util.ArrayList;
import java.util.List;

public class Avocado {
    public static final InfoItem[] EMPTY = new InfoItem[0];

    public static class Queue {
        public final List<InfoItem> items = new ArrayList<>();
    }

    public static final Queue firstQueue = new Queue();

    public static final Queue secondQueue = new Queue();
}
