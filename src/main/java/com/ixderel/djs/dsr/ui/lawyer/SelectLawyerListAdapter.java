/*
 * Feeds a RecyclerView with a header row, one card per lawyer and a final commit-button row, so
 * adapter positions are one more than list indices. The caller sets the list and listener.
 * getItemCount and getItemViewType derive the rows from the list size, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills only lawyer cards. A card tap reports its bean
 * with the list index written into it, while the commit button reports a null bean, so the
 * listener tells them apart by the clicked view's id.
 */
package com.ixderel.djs.dsr.ui.lawyer;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.like.longshaolib.loader.GlideApp;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.listener.OnItemClickListener;

import java.util.List;

/** 适合你的律师的adapter */
public class SelectLawyerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Row kinds returned by getItemViewType and matched in onCreateViewHolder; the three values must
   * stay distinct.
   */
  private final int VIEW_TYPE_HEADER = 0;
  private final int VIEW_TYPE_CONTENT = 1;
  private final int VIEW_TYPE_BUTTON = 2;
  private Context mContext;
  private List<LawyerInfoBean> mLawyerInfoBeans;
  private OnItemClickListener<LawyerInfoBean> mOnItemClickListener;

  public SelectLawyerListAdapter(Context context) {
    mContext = context;
  }

  public void setOnItemClickListener(OnItemClickListener<LawyerInfoBean> onItemClickListener) {
    mOnItemClickListener = onItemClickListener;
  }

  /**
   * Only swaps the reference; the caller must call a notify method afterwards, as the fragment
   * does, or the RecyclerView keeps showing the old rows.
   */
  public void setLawyerInfoBeans(List<LawyerInfoBean> lawyerInfoBeans) {
    mLawyerInfoBeans = lawyerInfoBeans;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder = null;
    View view;
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    if (viewType == VIEW_TYPE_HEADER) {
      view = inflater.inflate(R.layout.item_select_lawyer_header, parent, false);
      holder = new HeaderViewHolder(view);
    } else if (viewType == VIEW_TYPE_CONTENT) {
      view = inflater.inflate(R.layout.item_select_layer_content, parent, false);
      holder = new ItemViewHolder(view);
    } else if (viewType == VIEW_TYPE_BUTTON) {
      view = inflater.inflate(R.layout.item_lawyer_button, parent, false);
      holder = new ButtonViewHolder(view);
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    try {
      // Skips the header at position 0 and the button at position size+1; e.g. with 3 lawyers,
      // positions 1 to 3 map to indices 0 to 2 and position 4 returns here.
      if (position <= 0 || position > mLawyerInfoBeans.size()) return;
      LawyerInfoBean infoBean = mLawyerInfoBeans.get(position - 1);
      if (holder instanceof ItemViewHolder) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        GlideApp.with(mContext)
            .load(infoBean.isSelect() ? R.drawable.ic_selected : R.drawable.ic_un_select)
            .fitCenter()
            .into(itemViewHolder.mIvSelectStatus);

        // The avatar path from the bean is appended to a fixed prefix to form the image address.
        GlideApp.with(mContext)
            .load("http://api.example" + infoBean.getWaiter_icon())
            .centerCrop()
            .into(itemViewHolder.mIvAvatar);

        itemViewHolder.mTvLawyerName.setText(infoBean.getWaiter_name());
        // The score arrives as a string and is parsed here; a non-numeric value throws
        // NumberFormatException, which the outer catch swallows, leaving the later fields of this
        // row unbound.
        itemViewHolder.mRatingBar.setRating(Float.valueOf(infoBean.getEvaluate_score()));
        itemViewHolder.mTvExperience.setText(String.format("执业%s年", infoBean.getWl_length()));
        itemViewHolder.mTvLocation.setText(infoBean.getWl_city_name());
        // Field names come as one comma-separated string and each piece becomes its own tag view,
        // e.g. "a,b" gives two tags.
        String[] tags = infoBean.getWl_field_names().split(",");
        // A recycled holder still carries the previous lawyer's tags, so they are cleared before
        // new ones are added.
        itemViewHolder.mLlParentTag.removeAllViews();
        for (String tag : tags) {
          TextView textView =
              (TextView)
                  LayoutInflater.from(mContext)
                      .inflate(R.layout.item_lawyer_textview_tag, null, false);
          textView.setText(tag);
          itemViewHolder.mLlParentTag.addView(textView);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public int getItemCount() {
    // Adds one row each for the header and the button, e.g. 3 lawyers give 5 rows; with no list
    // set, not even the header or button is shown.
    return mLawyerInfoBeans == null ? 0 : mLawyerInfoBeans.size() + 2;
  }

  @Override
  public int getItemViewType(int position) {
    if (position == 0) {
      return VIEW_TYPE_HEADER;
    } else if (position == getItemCount() - 1) {
      return VIEW_TYPE_BUTTON;
    } else {
      return VIEW_TYPE_CONTENT;
    }
  }

  protected class ItemViewHolder extends RecyclerView.ViewHolder {
    private ImageView mIvSelectStatus;
    private ImageView mIvAvatar;
    private TextView mTvLawyerName;
    private RatingBar mRatingBar;
    private TextView mTvExperience;
    private TextView mTvLocation;
    private LinearLayout mLlParentTag;
    private CardView mCardView;

    public ItemViewHolder(View itemView) {
      super(itemView);
      mIvSelectStatus = itemView.findViewById(R.id.iv_lawyer_select_status);
      mIvAvatar = itemView.findViewById(R.id.iv_lawyer_avatar);
      mTvLawyerName = itemView.findViewById(R.id.tv_lawyer_name);
      mRatingBar = itemView.findViewById(R.id.ratingBar_score);
      mTvExperience = itemView.findViewById(R.id.tv_lawyer_experience);
      mTvLocation = itemView.findViewById(R.id.tv_lawyer_location);
      mLlParentTag = itemView.findViewById(R.id.item_select_tag_parent);
      mCardView = itemView.findViewById(R.id.card_view_lawyer_select_status);
      mCardView.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              try {
                // Removes the header offset to get the list index; it is stored in the bean so the
                // fragment can update that list entry and refresh adapter position index+1.
                int position = getAdapterPosition() - 1;
                LawyerInfoBean infoBean = mLawyerInfoBeans.get(position);
                if (mOnItemClickListener != null && infoBean != null) {
                  infoBean.setPostion(position);
                  mOnItemClickListener.onClick(v, infoBean);
                }
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          });
    }
  }

  protected class HeaderViewHolder extends RecyclerView.ViewHolder {

    public HeaderViewHolder(View itemView) {
      super(itemView);
    }
  }

  protected class ButtonViewHolder extends RecyclerView.ViewHolder {
    private Button mBtnCommit;

    public ButtonViewHolder(View itemView) {
      super(itemView);
      mBtnCommit = itemView.findViewById(R.id.btn_lawyer_commit);
      mBtnCommit.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Passes a null bean; the listener recognises the commit by the button's view id.
              if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(v, null);
              }
            }
          });
    }
  }
}
