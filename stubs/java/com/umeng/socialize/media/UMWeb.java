/*
 * Stand-in for Umeng's UMWeb: a web link to share, with its title, description and thumbnail. The
 * stand-in share sends no content, so it keeps nothing.
 */
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
