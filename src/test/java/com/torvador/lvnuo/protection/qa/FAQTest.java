/*
 * Robolectric test of FAQActivity. It waits for a known question to appear, checks that a group
 * title and an answer text are in the list, then clicks the question row twice: the answer's
 * visibility should change and then return to its first value.
 */
package com.torvador.lvnuo.protection.qa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.TestServer;
import com.torvador.lvnuo.protection.FAQActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FAQTest {

    @Rule
    public TestServer server = new TestServer();

    /**
     * Runs pending main-looper work and lays out the list before searching, so that rows bound
     * since the last pass are present. Only attached children are searched; an off-screen row, or
     * none that matches, gives null.
     */
    private static View row(RecyclerView list, String question) {
        shadowOf(Looper.getMainLooper()).idle();
        TestServer.layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (TestServer.texts(row).startsWith(question)) return row;
        }
        return null;
    }

    @Test
    public void groupsListTheirQuestionsAndATapFoldsAndUnfoldsTheAnswer() {
        TestServer.signIn("faq");
        Activity faq = Robolectric.buildActivity(FAQActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FAQActivity.class)).setup().get();
        RecyclerView list = faq.findViewById(R.id.container);
        TestServer.await("faq", () -> row(list, "谁可以加入互助计划？") != null);
        String shown = TestServer.texts(list);
        assertEquals(true, shown.contains("互助计划") && shown.contains("完成实名认证的用户均可免费申请加入。"));

        // The row is looked up again after each click rather than kept, since the list may rebind
        // its views between passes.
        View answer = row(list, "谁可以加入互助计划？").findViewById(R.id.qa_answer);
        int before = answer.getVisibility();
        row(list, "谁可以加入互助计划？").performClick();
        int after = row(list, "谁可以加入互助计划？").findViewById(R.id.qa_answer).getVisibility();
        // Only a change is asserted, not its direction, so the test holds whether answers start
        // folded or unfolded.
        assertEquals(true, before != after);
        row(list, "谁可以加入互助计划？").performClick();
        assertEquals(before, row(list, "谁可以加入互助计划？").findViewById(R.id.qa_answer).getVisibility());
    }
}
