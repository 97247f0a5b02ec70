/*
 * Stand-in for the Pangle ad SDK's TTFeedAd: a placeholder feed ad with a title, a description, a
 * source, an icon and one image (a plain 2:1 grey picture given as a data URL, which Glide loads).
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class TTFeedAd implements TTNativeAd {

    static final String PLACEHOLDER_IMAGE = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAIAAAABCAIAAAB7QOjdAAAADklEQVR42mOYsGQdEAEADPkDxQ0c1gAAAAAASUVORK5CYII=";

    private final int number;

    TTFeedAd(int number) {
        this.number = number;
    }

    public String getTitle() {
        return "广告 " + number;
    }

    public String getDescription() {
        return "这是一条占位广告";
    }

    public String getSource() {
        return "广告主";
    }

    public TTImage getIcon() {
        return new TTImage(PLACEHOLDER_IMAGE);
    }

    public List<TTImage> getImageList() {
        return Collections.singletonList(new TTImage(PLACEHOLDER_IMAGE));
    }

    /** Takes the clicks of clickView, in place of any listener it had, and reports them to the listener given. */
    @Override
    public void registerViewForInteraction(ViewGroup container, View clickView, AdInteractionListener listener) {
        clickView.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, this);
        });
    }
}
