package com.ixderel.djs.dsr.model.account;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Account row of the local database, registered by DaoSession. The signed-in account itself is
 * kept by AppPreference.
 */
@Entity
public class AccountModel {

    @Id(autoincrement = true)
    private Long id;

    public AccountModel(Long id) {
        this.id = id;
    }

    public AccountModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
