/*
 * Serializable holder for the inputs of one release form, combining plain strings with a
 * DistrictBean and a DocTypeListBean; each setter stores the reference it is given, with no checks
 * or copies.
 */
package com.ixderel.djs.dsr.model.params;

import com.ixderel.djs.dsr.ui.district.DistrictBean;
import com.ixderel.djs.dsr.ui.documents.edit.DocTypeListBean;

import java.io.Serializable;

/**
 * 描述：发布法律服务页面参数
 */
public class PersonServiceReleaseParams implements Serializable {

    private String description_content;//委托事项描述
    private String userName;//联系人姓名
    private String userPhone;//联系人手机号
    /**
     * Java serialization writes this nested object too, so serializing the params succeeds only if
     * DistrictBean is serializable.
     */
    private DistrictBean areaBean;//地点选择
    /**
     * Independent of areaBean; setting one never updates the other, so callers keep them in step.
     */
    private String userPlace;//地点选择
    /**
     * Stored by reference, so later changes to the passed DocTypeListBean show through the getter.
     */
    private DocTypeListBean typeListBean;//类型选择

    public DocTypeListBean getTypeListBean() {
        return typeListBean;
    }

    public void setTypeListBean(DocTypeListBean typeListBean) {
        this.typeListBean = typeListBean;
    }

    public String getDescription_content() {
        return description_content;
    }

    public void setDescription_content(String description_content) {
        this.description_content = description_content;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public DistrictBean getAreaBean() {
        return areaBean;
    }

    public void setAreaBean(DistrictBean areaBean) {
        this.areaBean = areaBean;
    }

    public String getUserPlace() {
        return userPlace;
    }

    public void setUserPlace(String userPlace) {
        this.userPlace = userPlace;
    }
}
