/*
 * Hands the implementer a list of HomeBannerModel items in one callback.
 */
package com.ixderel.djs.dsr.mvp.view.home;

import com.ixderel.djs.dsr.model.home.HomeBannerModel;

import java.util.List;

public interface IHomeView {
    void getBannerListResult(List<HomeBannerModel> data);
}
