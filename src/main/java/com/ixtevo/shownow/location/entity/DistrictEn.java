/*
 * Plain data holder for one district: its id and name plus the names of its city, province and
 * country, all read and written through getters and setters. ProvinceEn keeps a list of these, so
 * they are included when a province is turned into JSON.
 */
package com.ixtevo.shownow.location.entity;

final public class DistrictEn {
    public String cityName;
    public String countryName;
    public String id;
    public String name;
    public String provinceName;

    final public String getCityName() {
        return this.cityName;
    }

    final public String getCountryName() {
        return this.countryName;
    }

    final public String getId() {
        return this.id;
    }

    final public String getName() {
        return this.name;
    }

    final public String getProvinceName() {
        return this.provinceName;
    }

    final public void setCityName(String string) {
        this.cityName = string;
    }

    final public void setCountryName(String string) {
        this.countryName = string;
    }

    final public void setId(String string) {
        this.id = string;
    }

    final public void setName(String string) {
        this.name = string;
    }

    final public void setProvinceName(String string) {
        this.provinceName = string;
    }
}
