/*
 * Serializable holder for three evaluate_ values, set and read only through plain accessors with
 * no checks.
 */
package com.ixderel.djs.dsr.model.params;

import java.io.Serializable;

/**
 * 描述：评论参数
 */
public class EvaluateParams implements Serializable {

    /**
     * With no serialVersionUID declared, Java computes one from the class structure, so adding,
     * removing or retyping these fields breaks reading back earlier serialized copies.
     */
    private String evaluate_services_id;//服务需求id
    private int evaluate_services_type;//服务类型
    private String evaluate_waiter_id;//服务人员id

    public String getEvaluate_services_id() {
        return evaluate_services_id;
    }

    public void setEvaluate_services_id(String evaluate_services_id) {
        this.evaluate_services_id = evaluate_services_id;
    }

    public int getEvaluate_services_type() {
        return evaluate_services_type;
    }

    public void setEvaluate_services_type(int evaluate_services_type) {
        this.evaluate_services_type = evaluate_services_type;
    }

    public String getEvaluate_waiter_id() {
        return evaluate_waiter_id;
    }

    public void setEvaluate_waiter_id(String evaluate_waiter_id) {
        this.evaluate_waiter_id = evaluate_waiter_id;
    }
}
