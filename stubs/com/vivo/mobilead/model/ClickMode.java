// Stand-in for the vivo ad SDK's click mode values.
package com.vivo.mobilead.model;

public class ClickMode {
    public static final ClickMode CLICK = new ClickMode(0);

    public final int value;

    private ClickMode(int value) {
        this.value = value;
    }

    public static final class Type {
        public static final int CLICK = 0;
        public static final int BUTTON_CLICK = 1;
        public static final int NORMAL = CLICK;
    }

    public static final class ClickType {
        public static final int CLICK = Type.CLICK;
    }

    /** Report scene of an ad's extra info. */
    public static final class AdExtraInfo {
        public static int reportScene;
    }

    /** Click mode as an enum; its ordinal is the mode value. */
    public enum Mode {
        CLICK, BUTTON_CLICK
    }

    public static final ClickMode CLICK_THIRD = new ClickMode(1);
    public static final ClickMode EXPOSE_THIRD = new ClickMode(2);

    /** Where a click in a dialog landed. */
    public static class ClickInfo {
    }

    /** Report events of an ad page. */
    public static class Report {
        public static final String playEnd = "playEnd";
    }

    public static class _ExtraInfo {
        public static final String reportType = Report.playEnd;
    }

    /** Where a click came from. */
    public enum Source {
        VIEW, BUTTON, CLICK
    }
}
