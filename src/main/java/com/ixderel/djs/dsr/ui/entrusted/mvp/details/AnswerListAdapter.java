/*
 * Binds a list of AnswerBean items into rows that show a numbered question title and an answer
 * body rendered from HTML. The adapter holds the list it was given rather than a copy of it.
 */
package com.ixderel.djs.dsr.ui.entrusted.mvp.details;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixderel.djs.dsr.R;

import java.util.ArrayList;

public class AnswerListAdapter extends RecyclerView.Adapter<AnswerListAdapter.ItemViewHolder> {

    private ArrayList<AnswerBean> mAnswerBeanList;

    public AnswerListAdapter(ArrayList<AnswerBean> mAnswerBeanList) {
        this.mAnswerBeanList = mAnswerBeanList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer_content, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        AnswerBean answerBean = mAnswerBeanList.get(position);
        // Numbering starts at 1, so position 0 gets the title prefix "1.".
        String index=(position+1)+".";
        holder.mTvTitle.setText(index+answerBean.getAnswer_problem());
        // A black "答案：" label is put in front of the answer, and Html.fromHtml turns the whole
        // string into styled text, so markup inside the answer content is also rendered.
        String content = "<font color=\"#000000\">答案：</font>"+answerBean.getAnswer_content();
        holder.mTvContent.setText(Html.fromHtml(content));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mAnswerBeanList == null ? 0 : mAnswerBeanList.size();
    }

    /**
     * Looks up both text views once when the row is created, so binding only sets their text.
     */
    protected class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvContent;
        private TextView mTvTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mTvContent = itemView.findViewById(R.id.tv_answer_content);
            mTvTitle = itemView.findViewById(R.id.tv_answer_title);
        }
    }
}
