/*
 * Turns an entry's amount and status code into display text for the layouts.
 */
package com.torvador.lvnuo.protection.help.publicity;

import com.torvador.lvnuo.model.EventInfo;

public class HelpPublicityFormatter {
    public String formatPrice(int price) {
        // The amount is in hundredths: 1250 becomes "12.5元".
        return price / 100f + "元";
    }

    public String formatStatus(EventInfo publicity) {
        if (publicity == null) return "";
        // A null entry gives an empty string; status codes other than 0 and 1 fall through to
        // null.
        switch (publicity.status) {
            case 0:
                return "公示中";
            case 1:
                return "已拨款";
        }
        return null;
    }
}
