/*
 * View callback that receives the list of child districts loaded for one level.
 */
package com.ixderel.djs.dsr.ui.district;

import com.dalveria.mvp.common.MvpView;

import java.util.List;

public interface DistrictView extends MvpView {
    void districtForResult(List<DistrictBean> districtBeanList) throws Exception;
}
