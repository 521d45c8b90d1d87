/*
 * Each row is fixed at construction except its selection, which setSelect toggles as the user
 * picks. The four-argument constructor passes itemID -1, which lies outside any list position.
 */
package com.torrelia.framwork.bean;

/**
 * One row of a bottom selection list: a title row, the cancel row, or an option with its text,
 * whether it is selected and its itemID (its position in the list).
 */
public class PublicLayoutBean {

    private boolean title;
    private boolean cancel;
    private String itemName;
    private boolean select;
    private int itemID;

    public PublicLayoutBean(boolean title, boolean cancel, String itemName, boolean select) {
        this(title, cancel, itemName, select, -1);
    }

    /**
     * title and cancel are independent flags. The select flag and itemID are kept even for title
     * and cancel rows.
     */
    public PublicLayoutBean(boolean title, boolean cancel, String itemName, boolean select, int itemID) {
        this.title = title;
        this.cancel = cancel;
        this.itemName = itemName;
        this.select = select;
        this.itemID = itemID;
    }

    public boolean isTitle() {
        return title;
    }

    public boolean isCancel() {
        return cancel;
    }

    public String getItemName() {
        return itemName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getItemID() {
        return itemID;
    }
}
