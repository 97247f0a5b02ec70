/*
 * Builds HTML strings with String.format. One method makes a source line with the source, and
 * optionally a time, shown in color before the title. The other two wrap body content in a page
 * whose styles stretch images to full width with automatic height and let pre blocks scroll
 * sideways.
 */
package com.torvador.lvnuo.util;

import android.text.TextUtils;

import java.util.Locale;

public class HtmlFormatter {

    public static String formatSourceLine(String source, String time, String title) {
        String content = String.format(Locale.getDefault(), "<font color='#496693'>%s</font>: %s", source, title);
        // Without a time the line reads "source: title"; with a non-empty time it reads "source @
        // time: title".
        if (!TextUtils.isEmpty(time)) {
            content = String.format(Locale.getDefault(), "<font color='#496693'>%s</font> @ <font color='#496693'>%s</font>: %s", source, time, title);
        }
        return content;
    }

    public static String wrapHtml(String originalBody) {
        // Each %% in the format string becomes a literal %, which gives width and max-height of
        // 100%.
        return String.format("<html><head><meta name=\"format-detection\" content=\"telephone=yes\" /><style> pre {overflow-x: auto;}" +
                " body{padding:0;margin:0;} img{height:auto!important;width:100%%!important; max-height:100%%!important;;margin-top:5px}</style><head><body>%s</body></html>", originalBody);
    }

    public static String formatArticleHtml(String title, String name, String category, String content) {

        // Arguments fill in order: the title in 17px dark text, then the name and the category in
        // 14px separated by a grey bar, then the content below.
        return String.format("<html><head><meta name='format-detection' content='telephone=yes' /><style>" +
                " pre {overflow-x: auto;}.category {margin-top:8px;border-bottom: solid;border-bottom-color: #eeeeee;border-width: 1px;padding-bottom: 10px;}" +
                "img{height:auto!important;width:100%%!important; max-height:100%%!important;;margin-top:5px}</style><head><body>" +
                "<div style='color:#333333;font-size:17px'>%s" +
                "</div>" +
                "<div class='category'>" +
                "<span style='color:#333333; font-size:14px'>%s" +
                "</span> <span style='padding-top:1px; color:#999999'>|</span> <span style='color:#999999; font-size:14px'>%s" +
                "</span></div>" +
                "<div style='margin-top:10px;'>%s" +
                "</div>" +
                "</body></html>", title, name, category, content);
    }

}
