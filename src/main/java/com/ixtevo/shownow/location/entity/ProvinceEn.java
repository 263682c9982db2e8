/*
 * Holds one province: its ids and name fields, the id and name of its country, and a list of its
 * districts. LocationResultAdapter shows name together with countryName in each row. When a row is
 * picked, it serializes the whole object to JSON with Gson, including the district list.
 */
package com.ixtevo.shownow.location.entity;

import java.util.List;

final public class ProvinceEn {
    public String countryId;
    public String countryName;
    /**
     * Each DistrictEn in this list is nested inside the province's JSON, so a long list makes the
     * string passed to the click listener larger.
     */
    public List<DistrictEn> districtVOList;
    public String id;
    public String name;
    public String provinceId;
    public String provinceName;

    final public String getCountryId() {
        return this.countryId;
    }

    final public String getCountryName() {
        return this.countryName;
    }

    final public List<DistrictEn> getDistrictVOList() {
        return this.districtVOList;
    }

    final public String getId() {
        return this.id;
    }

    final public String getName() {
        return this.name;
    }

    final public String getProvinceId() {
        return this.provinceId;
    }

    final public String getProvinceName() {
        return this.provinceName;
    }

    final public void setCountryId(String string) {
        this.countryId = string;
    }

    final public void setCountryName(String string) {
        this.countryName = string;
    }

    final public void setDistrictVOList(List<DistrictEn> list) {
        this.districtVOList = list;
    }

    final public void setId(String string) {
        this.id = string;
    }

    final public void setName(String string) {
        this.name = string;
    }

    final public void setProvinceId(String string) {
        this.provinceId = string;
    }

    final public void setProvinceName(String string) {
        this.provinceName = string;
    }
}
