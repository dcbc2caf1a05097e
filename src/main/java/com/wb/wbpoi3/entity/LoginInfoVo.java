/*
 * Bean of phone, password and token strings. MApplication.getLoginInfo reads it back from
 * USER_INFO on every call, and getToken turns a null token into an empty string.
 */
package com.wb.wbpoi3.entity;

/*
 * 登录信息，保存在 USER_INFO 中
 * */
public class LoginInfoVo {
    private String phone;
    private String password;
    private String token;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
