/*
 * Holds one row of figures as three mutable Strings: a row name and two value columns, each set
 * and read through plain accessors with no checks.
 */
package com.wb.wbpoi3.entity;

/*
    个股详情-F10  年报
 */
public class F10NianBao {
    private String nb_name;
    private String nb_value_01;
    private String nb_value_02;

    public String getNb_name() {
        return nb_name;
    }

    public void setNb_name(String nb_name) {
        this.nb_name = nb_name;
    }

    public String getNb_value_01() {
        return nb_value_01;
    }

    public void setNb_value_01(String nb_value_01) {
        this.nb_value_01 = nb_value_01;
    }

    public String getNb_value_02() {
        return nb_value_02;
    }

    public void setNb_value_02(String nb_value_02) {
        this.nb_value_02 = nb_value_02;
    }

    /**
     * Concatenates all three fields; an unset one prints as 'null'.
     */
    @Override
    public String toString() {
        return "F10NianBao{" +
                "nb_name='" + nb_name + '\'' +
                ", nb_value_01='" + nb_value_01 + '\'' +
                ", nb_value_02='" + nb_value_02 + '\'' +
                '}';
    }
}
