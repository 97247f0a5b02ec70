/*
 * Turns a VerificationRecord into display values for the help detail layout: a masked ID number, a
 * status colour, a status label and the days left out of 180. Each method takes a null record and
 * returns an empty string or null for it, and the class keeps no state between calls.
 */
package com.torvador.lvnuo.protection.help.detail;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.VerificationRecord;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

public class HelpDetailFormatter {
    /**
     * Length of the period, in days, counted from the record's createTime.
     */
    private static final int MAX_DAYS = 180;

    /**
     * 身份证号格式化
     */
    public String maskIdCard(VerificationRecord helpInfo) {
        if (helpInfo == null || helpInfo.voNumber == null) {
            return "";
        }
        String cardId = helpInfo.idCard;
        //替换掉 中间字符用*号
        String preString = cardId.substring(0, 4);
        String suffixString = cardId.substring(cardId.length() - 4);
        String mask = cardId
                .substring(4, cardId.length() - 4)
                .replaceAll("", "*");
        return preString + mask + suffixString;
    }

    public ColorDrawable statusBackground(Context context, VerificationRecord helpInfo) {
        if (helpInfo == null) {
            return null;
        }
        // Status 0 to 3 maps to warning, primary, danger and gray colours; any other value yields
        // null.
        switch (helpInfo.status) {
            case 0:
                return toColorDrawable(context, R.color.colorWarning);
            case 1:
                return toColorDrawable(context, R.color.colorPrimary);
            case 2:
                return toColorDrawable(context, R.color.colorDanger);
            case 3:
                return toColorDrawable(context, R.color.colorTextGray);
            default:
                return null;
        }
    }

    private ColorDrawable toColorDrawable(Context context, int color) {
        return new ColorDrawable(context.getResources().getColor(color));
    }

    /**
     * 状态文字
     */
    public String statusText(VerificationRecord helpInfo) {
        if (helpInfo == null) {
            return "";
        }
        // Unlike the null-record case, an unknown status returns null rather than an empty string.
        switch (helpInfo.status) {
            case 0:
                return "";
            case 1:
                return "";
            case 2:
                return "";
            case 3:
                return "";
            default:
                return null;
        }
    }

    /**
     * 计算保障剩余天数
     */
    public String remainingDays(VerificationRecord helpInfo) {
        if (helpInfo == null) {
            return "";
        }
        LocalDate start = new LocalDate(helpInfo.createTime);
        DateTime startDateTime = new DateTime(helpInfo.createTime);
        DateTime now = new DateTime();
        // Counts whole days elapsed from createTime to now.
        int betweenDays = Days.daysBetween(startDateTime, now).getDays();
        int residueDays = (MAX_DAYS - betweenDays);
        // A record created 30 days ago gives 150; one created 200 days ago gives -20, and the
        // negated 20 is used instead; exactly 180 days gives 0, which takes the second branch.
        return residueDays > 0 ? residueDays + "" : "" + (-residueDays) + "";
    }
}
