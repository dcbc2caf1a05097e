// Part of the stand-in for the app's backend (stubs/server).
package stubserver;

public class Member {
    public String memberId, phone, password, token;
    public String nickname = "", face = "", name = "", title = "", tel = "", info = "";
    public String company = "", companyType = "", provinceId = "", cityId = "";
}
