/*
 * Holds one row of SEARCH_HISTORY_MODEL. SearchHistoryModelDao builds new objects through the
 * five-argument constructor and refreshes existing ones through the setters.
 */
package com.ixderel.djs.dsr.model.dbmodel;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One search a user made: whose account, the text, when (milliseconds), and which search screen
 * (type 1 Q&A, 2 lawyers, 3 selected consultations).
 */
@Entity
public class SearchHistoryModel {

    /**
     * Null until the row is inserted; the DAO then sets it from the row id.
     */
    @Id(autoincrement = true)
    private Long id;
    private String accountId;
    private String content;
    /**
     * time and type are primitives, stored in NOT NULL columns, and are 0 on an object made with
     * the empty constructor.
     */
    private long time;
    private int type;

    /**
     * The argument order matches column order 0 to 4, which readEntity relies on.
     */
    public SearchHistoryModel(Long id, String accountId, String content, long time, int type) {
        this.id = id;
        this.accountId = accountId;
        this.content = content;
        this.time = time;
        this.type = type;
    }

    public SearchHistoryModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
