/*
 * Stand-in for constraint-layout 2.0's MotionLayout (support-library form): a ConstraintLayout
 * whose app:layoutDescription names an XML MotionScene. Each <ConstraintSet android:id> in it
 * holds <Constraint android:id> entries, written as the layout_* attributes of a ConstraintLayout
 * child. transitionToStart/End gives the views named there those layout parameters, then tells
 * the TransitionListener, without animating. A <Transition app:constraintSetStart
 * app:constraintSetEnd> holding an <OnSwipe> makes a vertical nested scroll inside the layout move
 * to the end set (dragging up) or, with the scrolling view back at its top, to the start set.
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
    private int currentSetId;
    private boolean onSwipe;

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
            // Only ConstraintSet, Constraint, Transition and OnSwipe tags are read, and with
            // several Transition tags the last one wins. The real MotionLayout keeps every
            // transition and also reads the other scene tags, such as KeyFrameSet.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                AttributeSet attrs = Xml.asAttributeSet(parser);
                if ("ConstraintSet".equals(parser.getName())) {
                    set = new SparseArray<>();
                    constraintSets.put(referenceAttribute(attrs, "id"), set);
                } else if ("Constraint".equals(parser.getName()) && set != null) {
                    set.put(referenceAttribute(attrs, "id"), new LayoutParams(getContext(), attrs));
                } else if ("Transition".equals(parser.getName())) {
                    startSetId = referenceAttribute(attrs, "constraintSetStart");
                    endSetId = referenceAttribute(attrs, "constraintSetEnd");
                } else if ("OnSwipe".equals(parser.getName())) {
                    onSwipe = true;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Bad MotionScene", e);
        } finally {
            parser.close();
        }
    }

    private static int referenceAttribute(AttributeSet attrs, String name) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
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
        currentSetId = setId;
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

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        // In this stub only vertical nested scrolling drives OnSwipe, and its dragDirection and
        // touchAnchorId are ignored. The real MotionLayout also follows direct touch drags and
        // moves progress with the finger.
        return onSwipe && (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (dy > 0 && currentSetId != endSetId) {
            transitionToEnd();
            consumed[1] = dy;
        } else if (dy < 0 && currentSetId != startSetId && !target.canScrollVertically(-1)) {
            transitionToStart();
            consumed[1] = dy;
        }
    }

    public interface TransitionListener {
        void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress);

        void onTransitionCompleted(MotionLayout motionLayout, int currentId);
    }
}
