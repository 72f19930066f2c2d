/*
 * Shows one case progress entry: its title, time and text, with its images in a swipeable pager
 * and a position counter in the toolbar. startPhotos puts the CaseProgressList into the intent.
 * onCreate reads it back, fills the texts and hands the image list to PhotosAdapter. A page-change
 * listener keeps the counter in step as the user swipes.
 */
package com.ixderel.djs.dsr.ui.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseActivity;
import com.ixderel.djs.dsr.ui.progress.mvp.CaseProgressList;
import com.ixderel.djs.dsr.widget.HackyViewPager;

/**
 * 描述： 案件状态的图片浏览(进度)
 */
public class PhotosViewActivity extends BaseActivity {

    /**
     * The key is private, so callers must open this screen through startPhotos.
     */
    private static final String IMAGELIST = "image_list";
    private CaseProgressList mProgressList;
    private TextView mTextView;                 //内容
    private TextView mTvNum;                    //当前图片显示数量
    private TextView mTvTime;                   //进度时间
    private TextView mTvProgressTtitle;         //进度标题
    private HackyViewPager mViewPager;


    /**
     * The list is read back with getSerializableExtra and a cast, so the extra has to be
     * Serializable.
     */
    public static void startPhotos(Activity activity, CaseProgressList imgArray){
        Intent intent = new Intent(activity, PhotosViewActivity.class);
        intent.putExtra(IMAGELIST, imgArray);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mViewPager = findViewById(R.id.view_pager);
        mTextView = findViewById(R.id.tv_progress_content);
        mTvNum = findViewById(R.id.toolbar_title_num);
        // The toolbar_title view shows the progress time; the page count goes in
        // toolbar_title_num.
        mTvTime = findViewById(R.id.toolbar_title);
        mTvProgressTtitle = findViewById(R.id.tv_progress_title);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        //点击了返回键
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow does the same as the back key.
                onBackPressedSupport();
            }
        });


        Intent intent = getIntent();

        // A missing extra or null field stops the filling at that step and is only logged. For
        // example, a null image list still sets an empty adapter, but the counter stays blank.
        try {
            mProgressList = (CaseProgressList) intent.getSerializableExtra(IMAGELIST);
            mTextView.setText(mProgressList.getSchedule_content());
            mTvTime.setText(mProgressList.getTime());
            mTvProgressTtitle.setText(mProgressList.getSchedule_title());
            mViewPager.setAdapter(new PhotosAdapter(this,mProgressList.getImg()));
            // The counter starts on the first page, so three images show 1/3. An empty list shows
            // 1/0.
            mTvNum.setText("1/" +mProgressList.getImg().size());
        } catch (Exception e) {
            e.printStackTrace();
        }


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            // Only page selection matters for the counter, so the scroll callbacks do nothing.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }


            @Override
            public void onPageSelected(int position) {
                try {
                    // Positions start at zero, so index 1 of three images shows 2/3. A null list
                    // throws here and is only logged.
                    mTvNum.setText((position+1) +"/"+ mProgressList.getImg().size());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
            }
        });

    }

    @Override
    protected int getLayoutRes()
    {

        return R.layout.acitvity_photos_view;
    }
}
