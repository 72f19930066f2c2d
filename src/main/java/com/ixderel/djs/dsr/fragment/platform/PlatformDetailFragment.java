/*
 * Shows the platform details page with a back action, a title and an introduction text that starts
 * clipped to five lines. Tapping the arrow flips isOpen, swaps the arrow icon and sets the line
 * limit to 500 or back to five. The advantage image opens the lawyer list.
 */
package com.ixderel.djs.dsr.fragment.platform;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.like.longshaolib.base.BaseToolbarFragment;
import com.ixderel.djs.dsr.R;

public class PlatformDetailFragment extends BaseToolbarFragment implements View.OnClickListener {

    private ImageView lawyer_introduce_more_img;
    private ImageView advantage_img;
    private TextView platfrom_introduction_tv;

    /**
     * Tracks whether the introduction is expanded; false matches the five-line limit set in
     * onInitData.
     */
    private boolean isOpen = false;
    private final int defualtNumber = 5;

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        onBack();
        setToolbarTitle("平台详情");
        lawyer_introduce_more_img = findViewById(R.id.lawyer_introduce_more_img);
        advantage_img = findViewById(R.id.advantage_img);
        platfrom_introduction_tv = findViewById(R.id.platfrom_introduction_tv);
        lawyer_introduce_more_img.setOnClickListener(this);
        advantage_img.setOnClickListener(this);
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        platfrom_introduction_tv.setMaxLines(defualtNumber);
    }

    @Override
    public Object getResId() {
        return R.layout.fragment_platform_detail_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lawyer_introduce_more_img:
                // Each tap toggles the state, so a second tap collapses the text again.
                isOpen = !isOpen;
                lawyer_introduce_more_img.setImageResource(isOpen ? R.drawable.pub_drop_up_more : R.drawable.pub_drop_down_more);

                platfrom_introduction_tv.setMaxLines(isOpen ? 500 : defualtNumber);
                break;
            case R.id.advantage_img:
                // Pushes a new LawyerListFragment on every tap.
                start(new LawyerListFragment());
                break;
        }
    }
}
