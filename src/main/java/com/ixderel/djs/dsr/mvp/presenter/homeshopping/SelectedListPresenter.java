/*
 * Requests the case types under parent "0" from noTokenApi and reshapes them for a tab view that
 * takes InformationTypeModel entries. onNext parses the ConsultCaseTypeBean list and copies each
 * id and name into a new entry, keeping the same order. It then gives the whole list to the view
 * at once, and an error only raises a toast.
 */
package com.ixderel.djs.dsr.mvp.presenter.homeshopping;

import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.net.helper.HttpResultStringFunc;
import com.like.longshaolib.net.helper.RequestSubscriber;
import com.like.longshaolib.net.inter.SubscriberOnNextListener;
import com.like.longshaolib.util.GSONUtil;
import com.ixderel.djs.dsr.model.information.InformationTypeModel;
import com.ixderel.djs.dsr.mvp.APPresenter;
import com.ixderel.djs.dsr.mvp.view.homeshopping.ISelectedListView;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.ConsultCaseTypeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Loads the top-level case types that head the featured-consultation tabs, as type entries
 * (nt_id = ct_id, nt_name = ct_name), since each tab filters the consultations by case type.
 */
public class SelectedListPresenter extends APPresenter<ISelectedListView> {

    public void getCaseTypeList() {
        RequestSubscriber<String> subscriber = new RequestSubscriber<String>(context).bindCallbace(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                if (isViewAttached()) {
                    // The list is only built while the view is attached, so no entries are made
                    // for a closed screen.
                    List<InformationTypeModel> types = new ArrayList<>();
                    for (ConsultCaseTypeBean caseType : GSONUtil.getEntityList(s, ConsultCaseTypeBean.class)) {
                        InformationTypeModel type = new InformationTypeModel();
                        // String.valueOf turns the id into text whatever its declared type. For
                        // example, a ct_id of 12 becomes the tab id "12".
                        type.setNt_id(String.valueOf(caseType.getCt_id()));
                        type.setNt_name(caseType.getCt_name());
                        types.add(type);
                    }
                    getView().getInforTypeList(types);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The view must be a BaseFragment for this cast.
                if (isViewAttached()) {
                    ((BaseFragment) getView()).showToast(e.getMessage());
                }
            }
        });
        Map<String, Object> params = getParams();
        // The parent is fixed here, so only that one level is fetched and no child types are
        // requested.
        params.put("ct_id", "0");
        noTokenApi.getCaseTypeList(paramsMd5(params))
                .map(new HttpResultStringFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
