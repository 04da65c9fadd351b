package com.soldato.mathcalculate.bean;

import org.litepal.crud.LitePalSupport;

/**
 * The score of one home tab: id is the tab's flat 1-based position, num the right answers,
 * tiems the seconds used.
 */
public class SqliteDemo extends LitePalSupport {
    /**
     * Set by the app to the tab's position; replaying a tab replaces its one row.
     */
    private int id;
    private int num;
    /**
     * Seconds kept as a string.
     */
    private String tiems;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTiems() {
        return tiems;
    }

    public void setTiems(String tiems) {
        this.tiems = tiems;
    }
}
