/*
 * Delivers a single BannerDetailModel to the implementer through one callback.
 */
package com.ixderel.djs.dsr.mvp.view.homemain;

import com.ixderel.djs.dsr.model.homemian.BannerDetailModel;

public interface IBannerDetailView {
    void onGetBannerDetailResult(BannerDetailModel model);
}
