/*
 * One delivery address: id, member id, contact name and phone, region id and region list, street
 * text and a default flag. Every field except the region list has a getter and a setter.
 */
package com.brirerel.zjsnmxy.domain;

import java.util.List;

/** 收货地址 */
public class Address {

    private int id;
    private String memberId;
    private String name;
    private String tel;
    private int regionId;
    private List<Region> regions;
    private String address;
    private boolean isDefault;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    /**
     * This is the only field with no setter, so callers can read the region list but cannot
     * replace it through this class. It stays null unless filled by other means.
     */
    public List<Region> getRegions() {
        return regions;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The getter is named isIsDefault after the isDefault field. It returns false until
     * setIsDefault(true) is called.
     */
    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
