/*
 * Robolectric test of SurveyActivity opened with a plain intent, without the TestServer rule. The
 * list should begin with a question, its two answers and the next question, and clicking the first
 * answer should leave that answer's icon at scale 1.
 */
package com.torvador.lvnuo.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

    @Test
    public void startedByItsIntentTheSurveyShowsQuestionsWithTheirAnswersAndTakesAChoice() {
        Activity survey = Robolectric.buildActivity(SurveyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SurveyActivity.class)).setup().get();
        RecyclerView list = TestServer.layOut(survey.findViewById(R.id.container));
        // The expected texts show the layout: child 0 is the question and children 1 and 2 are its
        // answers, so getChildAt(1) below is the answer "Fine".
        assertTrue(TestServer.texts(list).startsWith("How are you|Fine|Thank You|How are you|"));

        View answer = list.getChildAt(1);
        answer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The list is laid out again after idling and child 1 is read anew, so the check sees the
        // view as rebound after the click. A delta of 0 demands exactly 1f.
        assertEquals(1f, TestServer.layOut(list).getChildAt(1).findViewById(R.id.answer_icon).getScaleX(), 0f);
    }
}
