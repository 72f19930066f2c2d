/*
 * Holds one record that combines waiter_-prefixed fields, wl_-prefixed fields and a list of
 * LawyerEvaluateShortModel entries, so they can travel together as a single object. Each field is
 * private and reachable only through a get/set pair that returns or assigns it directly, with no
 * conversion, checking or derived values. The object is mutable and has only the implicit
 * no-argument constructor. A fresh instance therefore carries Java defaults (null for String and
 * List, 0 for the numeric fields) until its setters are called. Nothing here ties the two prefixed
 * groups to each other, so keeping them consistent is up to whoever fills the object.
 */
package com.ixderel.djs.dsr.model.platform;

import java.util.List;

public class LawyerDetailModel {

    /**
     * Accessor names are built from the underscored field names, so JavaBeans introspection
     * derives property names identical to the fields (getWaiter_id gives waiter_id); renaming a
     * field without renaming its accessors breaks that match.
     */
    private String waiter_id;
    private int waiter_role;
    private String waiter_phone;
    private String waiter_name;
    private String waiter_icon;
    /**
     * Any int is accepted here and in waiter_role, waiter_check and waiter_status; the class
     * defines no allowed range or named constants for these codes.
     */
    private int waiter_sex;
    private int waiter_age;
    private String waiter_place;
    private String waiter_carded;
    private int waiter_check;
    private String waiter_openid;
    /**
     * The three double fields hold binary approximations of decimal values, so for example a
     * caller adding 0.1 and 0.2 gets 0.30000000000000004 rather than 0.3; this class stores
     * whatever double it is given and rounds nothing.
     */
    private double waiter_balance;
    private double waiter_income;
    private double waiter_line_income;
    /**
     * The class states no unit or epoch for this or waiter_login_time; it only keeps the long
     * passed to the setter.
     */
    private long waiter_register_time;
    private long waiter_login_time;
    private String token;
    /**
     * Stored next to token but never compared with any clock in this class, so holding an instance
     * does not mean the token is still valid.
     */
    private long expire_time;
    private int waiter_status;
    private String wl_id;
    /**
     * Set independently of waiter_id; the class never compares the two, so an object can hold
     * different values in them.
     */
    private String wl_waiter_id;
    private String wl_province_id;
    private String wl_city_id;
    private String wl_city_name;
    /**
     * Both this and wl_field_ids are single Strings set separately; the class neither splits them
     * nor checks that names and ids line up in count or order.
     */
    private String wl_field_names;
    private String wl_field_ids;
    private int wl_length;
    private String wl_firm;
    private String wl_firm_id;
    private String wl_practice;
    private String wl_profile;
    private String wl_bank_phone;
    private String wl_bank;
    private String wl_bank_name;
    private String wl_bank_number;
    private String wl_practice_photo;
    private String wl_practice_auditors;
    /**
     * Kept as a float while each LawyerEvaluateShortModel score is an int; it is not computed from
     * the evaluate list, so setting either one leaves the other unchanged, and an int score of 4
     * copied in here becomes 4.0f.
     */
    private float waiter_score;

    /**
     * Stays null until setEvaluate is called, so readers must handle null as well as an empty
     * list.
     */
    private List<LawyerEvaluateShortModel> evaluate;

    public String getWaiter_id() {
        return waiter_id;
    }

    public void setWaiter_id(String waiter_id) {
        this.waiter_id = waiter_id;
    }

    public int getWaiter_role() {
        return waiter_role;
    }

    public void setWaiter_role(int waiter_role) {
        this.waiter_role = waiter_role;
    }

    public String getWaiter_phone() {
        return waiter_phone;
    }

    public void setWaiter_phone(String waiter_phone) {
        this.waiter_phone = waiter_phone;
    }

    public String getWaiter_name() {
        return waiter_name;
    }

    public void setWaiter_name(String waiter_name) {
        this.waiter_name = waiter_name;
    }

    public String getWaiter_icon() {
        return waiter_icon;
    }

    public void setWaiter_icon(String waiter_icon) {
        this.waiter_icon = waiter_icon;
    }

    public int getWaiter_sex() {
        return waiter_sex;
    }

    public void setWaiter_sex(int waiter_sex) {
        this.waiter_sex = waiter_sex;
    }

    public int getWaiter_age() {
        return waiter_age;
    }

    public void setWaiter_age(int waiter_age) {
        this.waiter_age = waiter_age;
    }

    public String getWaiter_place() {
        return waiter_place;
    }

    public void setWaiter_place(String waiter_place) {
        this.waiter_place = waiter_place;
    }

    public String getWaiter_carded() {
        return waiter_carded;
    }

    public void setWaiter_carded(String waiter_carded) {
        this.waiter_carded = waiter_carded;
    }

    public int getWaiter_check() {
        return waiter_check;
    }

    public void setWaiter_check(int waiter_check) {
        this.waiter_check = waiter_check;
    }

    public String getWaiter_openid() {
        return waiter_openid;
    }

    public void setWaiter_openid(String waiter_openid) {
        this.waiter_openid = waiter_openid;
    }

    public double getWaiter_balance() {
        return waiter_balance;
    }

    public void setWaiter_balance(double waiter_balance) {
        this.waiter_balance = waiter_balance;
    }

    public double getWaiter_income() {
        return waiter_income;
    }

    public void setWaiter_income(double waiter_income) {
        this.waiter_income = waiter_income;
    }

    public double getWaiter_line_income() {
        return waiter_line_income;
    }

    public void setWaiter_line_income(double waiter_line_income) {
        this.waiter_line_income = waiter_line_income;
    }

    public long getWaiter_register_time() {
        return waiter_register_time;
    }

    public void setWaiter_register_time(long waiter_register_time) {
        this.waiter_register_time = waiter_register_time;
    }

    public long getWaiter_login_time() {
        return waiter_login_time;
    }

    public void setWaiter_login_time(long waiter_login_time) {
        this.waiter_login_time = waiter_login_time;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public int getWaiter_status() {
        return waiter_status;
    }

    public void setWaiter_status(int waiter_status) {
        this.waiter_status = waiter_status;
    }

    public String getWl_id() {
        return wl_id;
    }

    public void setWl_id(String wl_id) {
        this.wl_id = wl_id;
    }

    public String getWl_waiter_id() {
        return wl_waiter_id;
    }

    public void setWl_waiter_id(String wl_waiter_id) {
        this.wl_waiter_id = wl_waiter_id;
    }

    public String getWl_province_id() {
        return wl_province_id;
    }

    public void setWl_province_id(String wl_province_id) {
        this.wl_province_id = wl_province_id;
    }

    public String getWl_city_id() {
        return wl_city_id;
    }

    public void setWl_city_id(String wl_city_id) {
        this.wl_city_id = wl_city_id;
    }

    public String getWl_city_name() {
        return wl_city_name;
    }

    public void setWl_city_name(String wl_city_name) {
        this.wl_city_name = wl_city_name;
    }

    public String getWl_field_names() {
        return wl_field_names;
    }

    public void setWl_field_names(String wl_field_names) {
        this.wl_field_names = wl_field_names;
    }

    public String getWl_field_ids() {
        return wl_field_ids;
    }

    public void setWl_field_ids(String wl_field_ids) {
        this.wl_field_ids = wl_field_ids;
    }

    public int getWl_length() {
        return wl_length;
    }

    public void setWl_length(int wl_length) {
        this.wl_length = wl_length;
    }

    public String getWl_firm() {
        return wl_firm;
    }

    public void setWl_firm(String wl_firm) {
        this.wl_firm = wl_firm;
    }

    public String getWl_firm_id() {
        return wl_firm_id;
    }

    public void setWl_firm_id(String wl_firm_id) {
        this.wl_firm_id = wl_firm_id;
    }

    public String getWl_practice() {
        return wl_practice;
    }

    public void setWl_practice(String wl_practice) {
        this.wl_practice = wl_practice;
    }

    public String getWl_profile() {
        return wl_profile;
    }

    public void setWl_profile(String wl_profile) {
        this.wl_profile = wl_profile;
    }

    public String getWl_bank_phone() {
        return wl_bank_phone;
    }

    public void setWl_bank_phone(String wl_bank_phone) {
        this.wl_bank_phone = wl_bank_phone;
    }

    public String getWl_bank() {
        return wl_bank;
    }

    public void setWl_bank(String wl_bank) {
        this.wl_bank = wl_bank;
    }

    public String getWl_bank_name() {
        return wl_bank_name;
    }

    public void setWl_bank_name(String wl_bank_name) {
        this.wl_bank_name = wl_bank_name;
    }

    public String getWl_bank_number() {
        return wl_bank_number;
    }

    public void setWl_bank_number(String wl_bank_number) {
        this.wl_bank_number = wl_bank_number;
    }

    public String getWl_practice_photo() {
        return wl_practice_photo;
    }

    public void setWl_practice_photo(String wl_practice_photo) {
        this.wl_practice_photo = wl_practice_photo;
    }

    public String getWl_practice_auditors() {
        return wl_practice_auditors;
    }

    public void setWl_practice_auditors(String wl_practice_auditors) {
        this.wl_practice_auditors = wl_practice_auditors;
    }

    public float getWaiter_score() {
        return waiter_score;
    }

    public void setWaiter_score(float waiter_score) {
        this.waiter_score = waiter_score;
    }

    public List<LawyerEvaluateShortModel> getEvaluate() {
        return evaluate;
    }

    /**
     * Stores the caller's list reference itself, and getEvaluate returns that same reference, so
     * changes made later to the list through either side are visible in this object.
     */
    public void setEvaluate(List<LawyerEvaluateShortModel> evaluate) {
        this.evaluate = evaluate;
    }
}
