/*
 * Maps a message's numeric type to its list icon: type 1 gets the comment icon and type 2 the
 * system icon.
 */
package com.torvador.lvnuo.diacovery.message;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.MessageInfo;

public class MessageIconProvider {
    public Drawable getIcon(Context context, MessageInfo info) {
        switch (info.type) {
            case 1: {
                return context.getResources().getDrawable(R.drawable.ic_comment_message);
            }
            case 2: {
                return context.getResources().getDrawable(R.drawable.ic_message_system);
            }
        }
        // Any other type yields null, so bindings using this helper must tolerate a missing icon.
        return null;
    }
}
