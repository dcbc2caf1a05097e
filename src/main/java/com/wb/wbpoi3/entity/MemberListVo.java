/*
 * Carries a single nickName string with a getter, a setter and a toString that single-quotes it;
 * when unset, it is null.
 */
package com.wb.wbpoi3.entity;

/*
 * 用户列表数据类
 * */
public class MemberListVo {
    private String nickName;

    @Override
    public String toString() {
        return "MemberListVo{" +
                "nickName='" + nickName + '\'' +
                '}';
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
