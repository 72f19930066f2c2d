/*
 * Renders one group of case-progress entries as a zigzag timeline in a RecyclerView.
 * getItemViewType picks one of six layouts from the row position and the total count: parity
 * decides which side the middle rows alternate on, and the first and last rows get their own
 * layouts. onCreateViewHolder inflates that layout, and onBindViewHolder fills in the date, title,
 * image preview and text. The owning CaseProgressListFragment supplies the entries and must also
 * pass itself through setFragment, because rows that have both images and text tie Glide to that
 * fragment. Taps on a row's content area go to the registered item-click listener along with that
 * row's entry.
 */
package com.ixderel.djs.dsr.ui.progress;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.like.longshaolib.loader.GlideApp;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.listener.OnItemClickListener;
import com.ixderel.djs.dsr.ui.progress.mvp.CaseProgressImg;
import com.ixderel.djs.dsr.ui.progress.mvp.CaseProgressList;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 树型（一般）
 */
public class CaseProgressAdapter extends RecyclerView.Adapter {

    /**
     * These are distinct view-type ids. getItemViewType returns one of them, or 0 when no rule
     * matches, and onCreateViewHolder maps each one to a layout.
     */
    private final int VIEW_TYPE_ARROW_RIGHT = 0x110;
    private final int VIEW_TYPE_ARROW_LEFT = 0x111;
    private final int VIEW_TYPE_YELLOW_LEFT = 0x112;
    private final int VIEW_TYPE_BLUE_RIGHT = 0x113;
    private final int VIEW_TYPE_LOGO_FIRST = 0x114;
    private final int VIEW_TYPE_LOGO_MORE = 0x115;


    private LayoutInflater mInflater;
    private CaseProgressListFragment mFragment;
    private ArrayList<CaseProgressList> mCaseProgressLists;//用于保存每一段树状的信息

    private OnItemClickListener<CaseProgressList> mOnItemClickListener;//监听某一段树状图中的某一段的点击事件

    public CaseProgressAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }


    public void setFragment(CaseProgressListFragment fragment) {
        this.mFragment = fragment;
    }

    public void setOnItemClickListener(OnItemClickListener<CaseProgressList> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    //设置要显示的列表数据
    public void setCaseProgressLists(ArrayList<CaseProgressList> caseProgressLists) {
        // The list is stored by reference, not copied, and storing it does not redraw anything, so
        // the caller must call notifyDataSetChanged afterwards, as CaseProgressListFragment does.
        mCaseProgressLists = caseProgressLists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View view;
        switch (viewType) {
            case VIEW_TYPE_ARROW_RIGHT://总段数为偶数时的第一段

                view = inflate(R.layout.item_case_progress_first, parent);
                break;
            case VIEW_TYPE_ARROW_LEFT://总段数为奇数时的第一段

                view = inflate(R.layout.item_case_progress_first_double, parent);
                break;
            case VIEW_TYPE_YELLOW_LEFT:

                view = inflate(R.layout.item_case_progress_second, parent);
                break;
            case VIEW_TYPE_BLUE_RIGHT:

                view = inflate(R.layout.item_case_progress_third, parent);
                break;
            case VIEW_TYPE_LOGO_FIRST://仅有一段时

                view = inflate(R.layout.item_case_progress_first_last, parent);
                break;
            case VIEW_TYPE_LOGO_MORE://最后一段

                view = inflate(R.layout.item_case_progress_four, parent);
                break;

            default:
                view = null;
        }
        // Every layout is bound through the same ItemViewHolder, so each layout must contain all
        // the view ids it looks up, including progress_item_content.
        return new ItemViewHolder(view);
    }

    protected View inflate(@LayoutRes int resource, @Nullable ViewGroup root) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        return mInflater.inflate(resource, root, false);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ItemViewHolder viewHolder = (ItemViewHolder) holder;
        try {
            final CaseProgressList childList = mCaseProgressLists.get(position);
            // An empty image list counts as no images, so get(0) below always has a picture.
            final List<CaseProgressImg> images = childList.getImg();
            final List<CaseProgressImg> childListImg = images == null || images.isEmpty() ? null : images;
            final String content = childList.getSchedule_content();

            viewHolder.mTvTime.setText(childList.getYear());

            viewHolder.mTvTitle.setText(childList.getSchedule_title());

            // Holders are recycled, so visibility is reset here; otherwise a row could inherit a
            // GONE set by the branches below for an earlier entry.
            viewHolder.mFlImg.setVisibility(View.VISIBLE);
            viewHolder.mTvContent.setVisibility(View.VISIBLE);

            // With both images and text, the image frame and the text both show and Glide is bound
            // to the fragment. With images only, the text is hidden. With text only, the image
            // frame is hidden and the text wraps to at most six lines.
            if (childListImg != null && content != null){

                viewHolder.mTvImgNum.setText("共" + childList.getImg().size() + "张");

                // Loads the first image center-cropped, with its thumbnail URL as a quicker first
                // picture.
                GlideApp.with(mFragment).load("http://img.example" + childList.getImg().get(0).getSi_img_url())
                        .thumbnail(GlideApp.with(mFragment).load("http://img.example" + childList.getImg().get(0).getSi_thum_url()))
                        .centerCrop().into(viewHolder.mIvImg);

            }else if (childListImg != null){

                viewHolder.mTvContent.setVisibility(View.GONE);

                viewHolder.mFlImg.setVisibility(View.VISIBLE);
                viewHolder.mIvImg.setVisibility(View.VISIBLE);

                viewHolder.mTvImgNum.setText("共" + childList.getImg().size() + "张");

                GlideApp
                        .with(viewHolder.mIvImg.getContext())
                        .load("http://img.example" + childList.getImg().get(0).getSi_img_url())
                        .thumbnail(GlideApp
                                .with(viewHolder.mIvImg.getContext())
                                .load("http://img.example" + childList.getImg().get(0).getSi_thum_url()))
                        .centerCrop()
                        .into(viewHolder.mIvImg);
            }else if (content != null){
                // Max lines are only set on this path, so a recycled holder keeps whatever line
                // settings an earlier bind gave it.
                viewHolder.mFlImg.setVisibility(View.GONE);

                viewHolder.mTvContent.setSingleLine(false);
                viewHolder.mTvContent.setMaxLines(6);
            }
            // This runs on every path. When both images and text are null, the row shows an empty
            // text view with the image frame still visible.
            viewHolder.mTvContent.setText(content);
        }catch (Exception e){
            // A failure anywhere above is printed, and the rest of this row keeps what it showed
            // before this bind.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero until a list is set, so no rows are laid out and getItemViewType is never
        // asked.
        return mCaseProgressLists == null ? 0 : mCaseProgressLists.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Examples: 1 item gives LOGO_FIRST. 2 items give ARROW_RIGHT then LOGO_MORE. 5 items give
        // ARROW_LEFT, BLUE_RIGHT, YELLOW_LEFT, BLUE_RIGHT, LOGO_MORE.
        int itemCount = getItemCount();

        int itemType = 0;

        //只有一条数据时ViewType
        if (itemCount == 1){

            itemType = VIEW_TYPE_LOGO_FIRST;

        }else if (itemCount > 1){

            if (itemCount % 2 == 1){//为奇数时走左走右的逻辑

                itemType = jishu(position, itemCount);

            }else {//为偶数时走左右相反的逻辑

                itemType = oushu(position, itemCount);
            }

        }
        return itemType;
    }

    /**
     * 当树状总段数为一段以上的奇数时取值
     * @param position 序号
     * @param itemCount 总段数
     * @return 返回序号type
     */
    private int jishu(int position, int itemCount){
        // This is only called for odd counts of three or more, so position 0 always gets
        // ARROW_LEFT and the count check below always holds. Middle rows then alternate, with even
        // positions YELLOW_LEFT and odd ones BLUE_RIGHT.
        int itemType = 0;

        if (position == 0){//序号为零

            if (itemCount % 2 == 1) {
                itemType = VIEW_TYPE_ARROW_LEFT;
            } else {
                itemType = VIEW_TYPE_ARROW_RIGHT;
            }

        }else if (itemCount >= 3 && position != (itemCount - 1)){//总段数大于等于三段，且序号不等于0和最后一个时

            if (position % 2 == 0) {// 偶数
                itemType = VIEW_TYPE_YELLOW_LEFT;
            } else {//奇数
                itemType = VIEW_TYPE_BLUE_RIGHT;
            }

        }else if (position == (itemCount - 1)){//序号为结尾一段

            itemType = VIEW_TYPE_LOGO_MORE;
        }
        return itemType;

    }

    /**
     * 当总段数为偶数时取值
     * @param position 序号
     * @param itemCount 总段数
     * @return 返回序号type
     */
    private int oushu(int position, int itemCount){
        // This is only called for even counts, so position 0 always gets ARROW_RIGHT, and the
        // middle colors are swapped relative to jishu. For 4 items: ARROW_RIGHT, YELLOW_LEFT,
        // BLUE_RIGHT, LOGO_MORE. For 2 items the middle branch is skipped.
        int itemType = 0;

        if (position == 0){//序号为零

            if (itemCount % 2 == 1) {
                itemType = VIEW_TYPE_ARROW_LEFT;
            } else {
                itemType = VIEW_TYPE_ARROW_RIGHT;
            }

        }else if (itemCount >= 3 && position != (itemCount - 1)){//总段数大于等于三段，且序号不等于0和最后一个时

            if (position % 2 == 0) {// 偶数
                itemType = VIEW_TYPE_BLUE_RIGHT;
            } else {//奇数
                itemType = VIEW_TYPE_YELLOW_LEFT;
            }

        }else if (position == (itemCount - 1)){//序号为结尾一段

            itemType = VIEW_TYPE_LOGO_MORE;
        }
        return itemType;
    }

    /**
     * Looks up all its child views once, at creation. That is why every row layout must share the
     * same ids.
     */
    protected class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvTime;//年
        private TextView mTvTitle;
        private TextView mTvImgNum;//共几张
        private TextView mTvContent;
        private ImageView mIvImg;
        private LinearLayout mLlParentContent;
        private FrameLayout mFlImg;

        public ItemViewHolder(View itemView) {
            super(itemView);

            mTvTime = itemView.findViewById(R.id.tv_case_progress_time);
            mTvTitle = itemView.findViewById(R.id.tv_case_progress_title);
            mTvImgNum = itemView.findViewById(R.id.tv_case_progress_img_num);
            mTvContent = itemView.findViewById(R.id.tv_case_progress_content);
            mIvImg = itemView.findViewById(R.id.iv_case_progress_img);
            mFlImg = itemView.findViewById(R.id.fl_case_progress_img);
            mLlParentContent = itemView.findViewById(R.id.progress_item_content);
            // Only the content area is clickable. The entry is read with getAdapterPosition at tap
            // time, so it follows the row's current position rather than its position at creation.
            mLlParentContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap while the row's position is unknown (NO_POSITION) is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    CaseProgressList progressList = mCaseProgressLists.get(getAdapterPosition());
                    //所有监听事件都传给了 CaseProgressListFragment
                    if (mOnItemClickListener != null && progressList != null) {
                        mOnItemClickListener.onClick(v, progressList);//这里触发了 CaseProgressListFragment 的onClick方法
                    }
                }
            });
        }
    }

}
