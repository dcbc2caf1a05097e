/*
 * xUtils table row for CityListVo. Each annotated field is a column of the same name, with getters
 * and setters only. All fields are strings apart from the int id.
 */
package com.wb.wbpoi3.entity;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/*
 * 省市（provinceId 为 "0" 的是省）
 * */
@Table(name = "CityListVo")
public class CityListVo {
    /**
     * isId marks id as the table's primary key column.
     */
    @Column(isId = true, name = "id")
    private int id;
    @Column(name = "cityId")
    private String cityId;
    @Column(name = "cityName")
    private String cityName;
    @Column(name = "provinceId")
    private String provinceId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }
}
