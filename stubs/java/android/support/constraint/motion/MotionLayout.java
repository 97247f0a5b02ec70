/*
 * Stand-in for constraint-layout 2.0's MotionLayout (support-library form): a ConstraintLayout
 * whose app:layoutDescription names an XML MotionScene. Each <ConstraintSet android:id> in it
 * holds <Constraint android:id> entries, written as the layout_* attributes of a ConstraintLayout
 * child. transitionToStart/End gives the views named there those layout parameters, then tells
 * the TransitionListener, without animating.
 */
package android.support.constraint.motion;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.Xml;
import android.view.View;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class MotionLayout extends ConstraintLayout {

    private final SparseArray<SparseArray<LayoutParams>> constraintSets = new SparseArray<>();
    private TransitionListener transitionListener;
    private int startSetId;
    private int endSetId;

    public MotionLayout(Context context) {
        this(context, null);
    }

    public MotionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("layoutDescription".equals(attrs.getAttributeName(i))) {
                loadScene(attrs.getAttributeResourceValue(i, 0));
            }
        }
    }

    private void loadScene(int sceneId) {
        XmlResourceParser parser = getResources().getXml(sceneId);
        try {
            SparseArray<LayoutParams> set = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                AttributeSet attrs = Xml.asAttributeSet(parser);
                if ("ConstraintSet".equals(parser.getName())) {
                    set = new SparseArray<>();
                    constraintSets.put(attrs.getIdAttributeResourceValue(0), set);
                } else if ("Constraint".equals(parser.getName()) && set != null) {
                    set.put(attrs.getIdAttributeResourceValue(0), new LayoutParams(getContext(), attrs));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Bad MotionScene", e);
        } finally {
            parser.close();
        }
    }

    public void setTransitionListener(TransitionListener listener) {
        this.transitionListener = listener;
    }

    public void setTransition(int startSetId, int endSetId) {
        this.startSetId = startSetId;
        this.endSetId = endSetId;
    }

    public void transitionToStart() {
        transitionTo(startSetId, 0f);
    }

    public void transitionToEnd() {
        transitionTo(endSetId, 1f);
    }

    private void transitionTo(int setId, float progress) {
        SparseArray<LayoutParams> set = constraintSets.get(setId);
        for (int i = 0; set != null && i < set.size(); i++) {
            View child = getViewById(set.keyAt(i));
            if (child != null) {
                LayoutParams params = new LayoutParams(set.valueAt(i));
                params.validate();
                child.setLayoutParams(params);
            }
        }
        // Posted, so the listener sees the views laid out in their new places.
        post(() -> {
            if (transitionListener != null) {
                transitionListener.onTransitionChange(this, startSetId, endSetId, progress);
                transitionListener.onTransitionCompleted(this, setId);
            }
        });
    }

    public interface TransitionListener {
        void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress);

        void onTransitionCompleted(MotionLayout motionLayout, int currentId);
    }
}
