/*
 * Lists sample survey questions, each followed by its answers, in one RecyclerView through
 * CollapsibleAdapter, which is given a group adapter and a child adapter. Every answer row shares
 * answerAdapter, whose items are replaced with the current question's answers each time a child
 * holder is bound. selectedPosition records that question so an answer's click handler can refresh
 * its question row. Tapping an answer toggles its selected flag, animated on API 21 and above.
 */
package com.torvador.lvnuo.survey;

import android.databinding.ViewDataBinding;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.transition.ChangeTransform;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;

import com.dorriza.base.ui.adapter.binding.BindingRecyclerAdapter;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.AnswerItemBinding;
import com.torvador.lvnuo.binding.QuestionItemBinding;
import com.torvador.lvnuo.components.adapter.CollapsibleAdapter;

import java.util.Arrays;
import java.util.List;

class SurveyAdapter extends CollapsibleAdapter<BindingRecyclerAdapter.BindingViewHolder, BindingRecyclerAdapter.BindingViewHolder> {
    /**
     * The group of the child bound most recently; it changes with every child bind.
     */
    private int selectedPosition;
    private BindingRecyclerAdapter<Question> questionAdapter = new BindingRecyclerAdapter<Question>() {
        {
            // Twenty Question instances, each with the default text and two answers.
            replaceAll(Arrays.asList(new Question(),
                    new Question(),
                    new Question(),
                    new Question(),
                    new Question(),
                    new Question(),
                    new Question(),
                    new Question(),
                    new Question(),
                    new Question(),
                    new Question(),
                    new Question(),
                    new Question(),
                    new Question(),
                    new Question(),
                    new Question(),
                    new Question(),
                    new Question(),
                    new Question(),
                    new Question()
                    ));
        }

        @Override
        protected void bindItem(ViewDataBinding binding, Question question, int position) {
            super.bindItem(binding, question, position);
            ((QuestionItemBinding) binding).title.setText(question.text);
        }

        @Override
        protected int getItemType(int position) {
            return R.layout.view_item_question;
        }
    };

    private BindingRecyclerAdapter<String> answerAdapter = new BindingRecyclerAdapter<String>() {
        @Override
        protected void bindItem(ViewDataBinding binding, String s, int position) {
            super.bindItem(binding, s, position);
            AnswerItemBinding answerBinding = (AnswerItemBinding) binding;
            answerBinding.answerText.setText(s);
            // Copied into a local because the field moves on as other children bind: an answer
            // bound for group 3 keeps 3 even after group 5 binds.
            final int         groupPosition = selectedPosition;
            answerBinding.getRoot().setOnClickListener(view -> toggleAnswer(answerBinding,groupPosition, view));
        }

        private void toggleAnswer(AnswerItemBinding binding,int groupPosition, View view) {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                // Both transitions start together: the color reveal on the view with id container
                // runs 300 ms, and the bounce transform starts at 300 ms and runs 800 ms, ending
                // at 1100 ms.
                TransitionSet transition
                        = new TransitionSet()
                         .addTransition(new ColorTransition().addTarget(R.id.container).setDuration(300))
                         .addTransition(new ChangeTransform().setStartDelay(300).setDuration(800).setInterpolator(new BounceInterpolator()));
                // Must come before the state change so start values are captured from the old
                // layout; below API 21 the change is applied without animation.
                TransitionManager.beginDelayedTransition(((ViewGroup) binding.getRoot()),transition);
            }
            // Selection is held on the binding, not in Question.
            binding.setSelected(!binding.isSelected());
            // Rebinds the question row of the answered question, converting the group index with
            // toAdapterPosition.
            notifyItemChanged(toAdapterPosition(groupPosition));
        }

        @Override
        protected int getItemType(int position) {
            return R.layout.view_item_answer;
        }
    };

    @NonNull
    @Override
    protected RecyclerView.Adapter<BindingRecyclerAdapter.BindingViewHolder> getGroupAdapter() {
        return questionAdapter;
    }

    @NonNull
    @Override
    protected RecyclerView.Adapter<BindingRecyclerAdapter.BindingViewHolder> getChildAdapter() {
        return answerAdapter;
    }

    @Override
    protected int getChildCount(int groupPosition) {
        // Each sample question has two answers, so every group has two children.
        return questionAdapter.getItems().get(groupPosition).answers.size();
    }

    @Override
    protected void bindChildHolder(BindingRecyclerAdapter.BindingViewHolder holder, int groupPosition, int viewType) {
        // Items are replaced before the holder is bound, so the child adapter reads this group's
        // answers.
        answerAdapter.replaceAll(questionAdapter.getItems().get(groupPosition).answers);
        selectedPosition = groupPosition;
        answerAdapter.bindViewHolder(holder,viewType);
    }

    /**
     * Sample data: default question text and a fixed two-item answer list.
     */
    class Question {
        public String text    = "How are you";
        public List<String> answers = Arrays.asList("Fine", "Thank You");
    }
}
