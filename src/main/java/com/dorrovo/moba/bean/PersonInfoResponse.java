/*
 * Personal profile reply holding identity fields (nickname, name, sex, age, marriage, icourl,
 * hidename) and account fields (balance, points, orderCount, address, phone). Every field is a
 * String with a plain getter and setter, and no setter checks format or range. Values that look
 * numeric, such as age, balance, points and orderCount, reach callers as text, so any arithmetic
 * needs parsing first. toString reports only the identity group.
 */
package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;

import java.io.Serializable;

public class PersonInfoResponse extends BaseResponse implements Serializable {
    private String nickname;

    private String name;

    private String sex;

    private String age;

    private String marriage;

    private String icourl;

    private String hidename;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Age is a String, so an empty or non-numeric value reaches callers unchanged and must be
     * checked before parsing.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public String getIcourl() {
        return icourl;
    }

    public void setIcourl(String icourl) {
        this.icourl = icourl;
    }

    public String getHidename() {
        return hidename;
    }

    public void setHidename(String hidename) {
        this.hidename = hidename;
    }

    @Override
    public String toString() {
        // Covers only the first seven fields. Balance, points, orderCount, address and phone are
        // left out, so logs made from this text will not show them.
        return "TGetPerInfoRsp{" +
                "nickname='" + nickname + '\'' +
                ", name='" + name + '\'' +
                ", sex='" + sex + '\'' +
                ", age='" + age + '\'' +
                ", marriage='" + marriage + '\'' +
                ", icourl='" + icourl + '\'' +
                ", hidename='" + hidename + '\'' +
                '}';
    }

    // read and defaulted by PerInfoLoadTask
    private String balance;
    /**
     * Like age, points and orderCount are strings. A value such as "12" has to be parsed before it
     * can be compared or added.
     */
    private String points;
    private String orderCount;
    private String address;
    private String phone;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
