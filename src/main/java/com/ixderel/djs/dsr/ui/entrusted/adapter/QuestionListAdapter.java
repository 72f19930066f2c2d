/*
 * Lays out a numbered questionnaire in which each IssueBean is shown either with a group of radio
 * options or with a free-text field, chosen by its problem_answer_type. The bean list is shared
 * with the holders. Binding fills the widgets from each bean, and the widget listeners write the
 * user's answer back into the same bean through setUserReply and then pass that bean to the
 * caller's listener. The answers therefore accumulate in the beans, and the caller can read them
 * there or receive them through the callbacks.
 */
package com.ixderel.djs.dsr.ui.entrusted.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.listener.OnItemClickListener;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.IssueBean;

import java.util.List;

/**
 * Describe: 问题列表适配器
 */

public class QuestionListAdapter extends RecyclerView.Adapter {

    private List<IssueBean> mIssueBeans;
    private OnItemClickListener<IssueBean> mOnItemClickListener;
    private Context mContext;
    /**
     * These are private view type codes: getItemViewType returns one of them, and
     * onCreateViewHolder and onBindViewHolder branch on them.
     */
    private final int VIEW_TYPE_RADIO = 0x100;
    private final int VIEWA_TYPE_EDIT = 0x101;

    public QuestionListAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener<IssueBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Only the reference is stored and nothing is refreshed; the beans in the list are later
     * updated in place as answers change.
     */
    public void setIssueBeans(List<IssueBean> issueBeans) {
        mIssueBeans = issueBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == VIEW_TYPE_RADIO){
            View view = layoutInflater.inflate(R.layout.item_question_radio_content, parent, false);
            viewHolder = new QuestionListAdapter.ItemRadioViewHolder(view);
        }else if (viewType == VIEWA_TYPE_EDIT){
            View view = layoutInflater.inflate(R.layout.item_question_edittext_content, parent, false);
            viewHolder = new QuestionListAdapter.ItemEditViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Any exception while binding, such as a failed cast or a bad index, is printed and leaves
        // the row partly filled instead of propagating.
        try {

            // Numbering is one-based, so position 0 shows "1.".
            String mIndex = (position+1) + ".";
            int viewType = getItemViewType(position);
            final IssueBean issueBean = mIssueBeans.get(position);

            switch (viewType) {
                case VIEW_TYPE_RADIO: {
                    final ItemRadioViewHolder radioViewHolder = (ItemRadioViewHolder) holder;
                    radioViewHolder.mTvIndex.setText(mIndex);
                    radioViewHolder.mTvQuestionContent.setText(issueBean.getProblem_title());
                    String[] data = issueBean.getProblem_answer();

                    if (data != null) {
                        // A recycled holder still carries the buttons of the question it showed
                        // before, so those buttons are removed before this question's options are
                        // added.
                        radioViewHolder.mRadioGroup.removeAllViews();
                        // It also still holds that question's checked id, which would make check()
                        // below do nothing for the same index; it is cleared too.
                        radioViewHolder.mRadioGroup.clearCheck();
                        // When several options equal the stored reply, the loop keeps the last
                        // matching index.
                        int checked = 0;

                        for (int i = 0; i < data.length; i++) {
                            RadioButton radioButton = (RadioButton) LayoutInflater.from(mContext)
                                    .inflate(R.layout.item_question_radiobutton, null, false);
                            // Each button's id and tag both equal its option index, so the third
                            // option gets id 2; the change listener relies on this to fetch the
                            // checked button with getChildAt(checkedId).
                            radioButton.setId(i);
                            radioButton.setTag(i);
                            radioButton.setText(data[i]);
                            if (data[i].equals(issueBean.getUserReply())) {
                                checked = i;
                            }
                            radioViewHolder.mRadioGroup.addView(radioButton, i);
                        }
                        // The stored reply, or the first option when there is none, is checked;
                        // this fires the change listener, which writes it into the reply.
                        radioViewHolder.mRadioGroup.check(checked);
                    }
                    break;
                }

                case VIEWA_TYPE_EDIT: {
                    // Setting the text below fires the holder's TextWatcher, which writes the
                    // shown text back into this bean and notifies the listener when one is set.
                    ItemEditViewHolder editViewHolder = (ItemEditViewHolder) holder;
                    editViewHolder.mTvIndex.setText(mIndex);
                    editViewHolder.mTvQuestionContent.setText(issueBean.getProblem_title());
                    // Shows this question's own reply, not the text of the last one bound here.
                    editViewHolder.mEtContent.setText(issueBean.getUserReply());
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mIssueBeans == null ? 0 : mIssueBeans.size();
    }

    /**
     * 根据当前位置获取数据的类型
     * 问题回答模式 Radio --- 1
     * 问题回答模式 EditTextView --- 0
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        final IssueBean issueBean = mIssueBeans.get(position);
        final int problemAnswerType = issueBean.getProblem_answer_type();
        if (problemAnswerType == 1){
            return VIEW_TYPE_RADIO;
        }else if (problemAnswerType == 0){
            return VIEWA_TYPE_EDIT;
        }
        return -1;
    }

    /**
     * 问题回答模式 Radio
     */
    protected class ItemRadioViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvIndex, mTvQuestionContent;
        private RadioGroup mRadioGroup;

        public ItemRadioViewHolder(View itemView) {
            super(itemView);
            mTvIndex = itemView.findViewById(R.id.tv_question_radio_index);
            mTvQuestionContent = itemView.findViewById(R.id.tv_question_radio_content);
            mRadioGroup = itemView.findViewById(R.id.rg_question_radio_radio_button);

            // The listener is set once per holder and finds the bean through getAdapterPosition
            // when it fires, so after recycling it writes to the question the holder now shows.
            mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    try {
                        final IssueBean issueBean =
                                mIssueBeans.get(getAdapterPosition());

                        // -1 (nothing checked, as while a group is rebuilt) stores nothing.
                        if (issueBean != null && checkedId != -1) {
                            // Because checkedId is the index assigned at bind time, getChildAt
                            // returns the chosen button, and its label becomes the stored reply.
                            final RadioButton childAt = (RadioButton) group.getChildAt(checkedId);
                            issueBean.setUserReply(childAt.getText().toString());

                            if (mOnItemClickListener != null) {
                                // This fires on every selection, including the one made by check()
                                // during binding, and passes the RadioGroup as the view.
                                mOnItemClickListener.onClick(group, issueBean);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 问题回答模式 EditTextView
     */
    protected class ItemEditViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvIndex, mTvQuestionContent;
        private EditText mEtContent;

        public ItemEditViewHolder(View itemView) {
            super(itemView);
            mTvIndex = itemView.findViewById(R.id.tv_question_edit_index);
            mTvQuestionContent = itemView.findViewById(R.id.tv_question_edit_content);
            mEtContent = itemView.findViewById(R.id.et_question_edit);



            // The watcher is added once in the constructor, so it fires when onBindViewHolder sets
            // the text as well as when the user types.
            mEtContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The bean is looked up by the holder's current position on each change.
                    final IssueBean issueBean = mIssueBeans.get(getAdapterPosition());

                    // The reply is written only when a listener is set; without one, the typed
                    // text stays in the field and never reaches the bean.
                    if (mOnItemClickListener != null && issueBean != null) {
                        issueBean.setUserReply(mEtContent.getText().toString());
                        mOnItemClickListener.onClick(mEtContent, issueBean);
                    }
                }
            });
        }
    }
}
