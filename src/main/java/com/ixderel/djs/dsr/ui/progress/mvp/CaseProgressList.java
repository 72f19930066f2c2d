/*
 * Serializable record for one progress entry of a case, holding ids, title, content, status, a
 * numeric timestamp and an optional image list. Besides plain accessors, it derives two display
 * strings from schedule_time through TimeUtil. Both catch formatting errors, so a failure yields
 * an empty string instead of an exception.
 */
package com.ixderel.djs.dsr.ui.progress.mvp;

import com.ixderel.djs.dsr.util.TimeUtil;

import java.io.Serializable;
import java.util.List;

public class CaseProgressList implements Serializable {
    /**
     * The fixed UID keeps earlier serialized instances readable after the class changes, as long
     * as the fields stay compatible.
     */
    private static final long serialVersionUID = 5422412456793443260L;
    private int schedule_id;
    private int schedule_litigation_id;
    private int schedule_waiter_id;
    private String schedule_title;
    private String schedule_content;
    private int schedule_status;
    /**
     * This one value is the only input to both getYear and getTime, so the two display strings
     * always describe the same moment.
     */
    private int schedule_time;
    /**
     * Stays null until setImg is called, so callers of getImg must allow for null.
     */
    private List<CaseProgressImg> img;

    public int getSchedule_id() {
        return schedule_id;
    }

    public void setSchedule_id(int schedule_id) {
        this.schedule_id = schedule_id;
    }

    public int getSchedule_litigation_id() {
        return schedule_litigation_id;
    }

    public void setSchedule_litigation_id(int schedule_litigation_id) {
        this.schedule_litigation_id = schedule_litigation_id;
    }

    public int getSchedule_waiter_id() {
        return schedule_waiter_id;
    }

    public void setSchedule_waiter_id(int schedule_waiter_id) {
        this.schedule_waiter_id = schedule_waiter_id;
    }

    public String getSchedule_title() {
        return schedule_title;
    }

    public void setSchedule_title(String schedule_title) {
        this.schedule_title = schedule_title;
    }

    public String getSchedule_content() {
        return schedule_content;
    }

    public void setSchedule_content(String schedule_content) {
        this.schedule_content = schedule_content;
    }

    public int getSchedule_status() {
        return schedule_status;
    }

    public void setSchedule_status(int schedule_status) {
        this.schedule_status = schedule_status;
    }

    public int getSchedule_time() {
        return schedule_time;
    }

    public void setSchedule_time(int schedule_time) {
        this.schedule_time = schedule_time;
    }

    public List<CaseProgressImg> getImg() {
        return img;
    }

    public void setImg(List<CaseProgressImg> img) {
        this.img = img;
    }

    /**
     * 获取格式化的年份与时间（换行分隔），出错时返回空串
     */
    public String getYear() {
        String time = "";
        try {
            // Both parts must succeed before anything is assigned; if either call throws, the
            // empty default stays, so a year without its time is never returned.
            time = TimeUtil.getYear(schedule_time) + "\n" + TimeUtil.getTime(schedule_time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 获取格式化的年月日时分，出错时返回空串
     */
    public String getTime() {
        String yearMonthDayMin = "";
        try {
            yearMonthDayMin = TimeUtil.getYearMonthDayMin(schedule_time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return yearMonthDayMin;
    }
}
