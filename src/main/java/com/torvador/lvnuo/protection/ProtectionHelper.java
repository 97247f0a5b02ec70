/*
 * Maps a user's helpState and a VerificationRecord's status to the status text, button label and
 * rounded background colour the layout shows. A null user or record falls back to a default value
 * rather than throwing.
 */
package com.torvador.lvnuo.protection;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.dorriza.uicomponents.drawable.GradientFactory;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.UserProfile;
import com.torvador.lvnuo.model.VerificationRecord;
import com.torvador.lvnuo.protection.help.detail.HelpDetailFormatter;

/**
 * 我的互助，按钮状态处理
 */

public class ProtectionHelper {

    /**
     * Supplies the button label whenever helpState is 1 or 2.
     */
    private HelpDetailFormatter detailHelper = new HelpDetailFormatter();


    /**
     * 根据{@link UserProfile#helpState}和{@link VerificationRecord#status}确定展示文字
     */
    public String getHelpStatusText(UserProfile user, VerificationRecord item) {
        if (user == null) {
            return "";
        }
        // Defaults to 1, so a missing record with helpState 1 or 2 shows the same text as status
        // 1.
        int status = 1;
        if (item != null) {
            status = item.status;
        }
        // Example: helpState 2 with status 0 returns the case 0 text. An unknown helpState such as
        // 5, or an unknown status such as 7, gets the same text as status 3.
        switch (user.helpState) {
            case 0:
                return "免费申请五十万大病加抗癌互助计划";
            case 1:
            case 2:
                switch (status) {
                    case 0:
                        return "五十万大病加抗癌互助计划审核中";
                    case 1:
                        return "五十万大病加抗癌互助计划生效中";
                    case 2:
                        return "五十万大病加抗癌互助计划即将失效";
                    case 3:
                    default:
                        return "五十万大病加抗癌互助计划已失效";
                }
            default:
                return "五十万大病加抗癌互助计划已失效";
        }
    }

    /**
     * 根据{@link UserProfile#helpState}和{@link VerificationRecord#status}确定按钮文字
     */
    public String getHelpButtonText(UserProfile user, VerificationRecord item) {
        if (user == null) {
            return "";
        }
        // Only helpState 1 and 2 use the record, and item is passed on unchanged, even when null.
        switch (user.helpState) {
            case 0:
                return "立即申请";
            case 2:
                return detailHelper.statusText(item);
            case 1:
                return detailHelper.statusText(item);
            default:
                return "立即申请";
        }
    }

    /**
     * 根据{@link UserProfile#helpState}和{@link VerificationRecord#status}确定状态各自的背景颜色
     */
    public Drawable getHelpBackground(Context context, UserProfile user, VerificationRecord item) {
        if (user == null) {
            return createRoundedBackground(context, R.color.colorPrimary);
        }
        // A null user, helpState 0 and unknown states use colorPrimary; states 1 and 2 take their
        // colour from the record.
        switch (user.helpState) {
            case 0:
                return createRoundedBackground(context, R.color.colorPrimary);
            case 1:
                return getStatusBackground(context, item);
            case 2:
                return getStatusBackground(context, item);
            default:
                return createRoundedBackground(context, R.color.colorPrimary);
        }
    }

    private Drawable getStatusBackground(Context context, VerificationRecord item) {
        if (item == null) {
            return createRoundedBackground(context, R.color.colorPrimary);
        }
        // A null record or an unknown status uses colorPrimary, the same as status 1; statuses 0,
        // 2 and 3 map to warning, danger and gray.
        switch (item.status) {
            case 0:
                return createRoundedBackground(context, R.color.colorWarning);
            case 1:
                return createRoundedBackground(context, R.color.colorPrimary);
            case 2:
                return createRoundedBackground(context, R.color.colorDanger);
            case 3:
                return createRoundedBackground(context, R.color.colorTextGray);
            default:
                return createRoundedBackground(context, R.color.colorPrimary);
        }
    }

    /**
     * Calls the GradientFactory builder each time, with 4dp corners and the colour resolved from
     * the resource id through the given context.
     */
    private Drawable createRoundedBackground(Context context, int colorId) {
        return GradientFactory
                .newBuilder(context)
                .setCornerRadiusDp(4)
                .setColor(ContextCompat.getColor(context, colorId))
                .build();
    }
}
