/*
 * One preset amount tile: its price text and whether it is currently highlighted in the grid.
 */
package com.ixderel.djs.dsr.ui.consult.edit.pay;

public class PriceBean {

    private String mPrice;

    private boolean isSelect;

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String price) {
        mPrice = price;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
