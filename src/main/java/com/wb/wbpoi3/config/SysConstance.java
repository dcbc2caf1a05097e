/*
 * Holds the app's shared constants: database file names in DbName, server endpoint paths in
 * HttpUrl, action strings, preference keys, request status codes, response field names, user
 * states and market period codes. Every member is static final and set to a literal, so Java
 * inlines the values into the classes that use them. Changing a value therefore means recompiling
 * each class that refers to it.
 */
package com.wb.wbpoi3.config;

public class SysConstance {
    /**
     * Database file names, each ending in .db; keep them distinct, since each names its own file.
     */
    public static class DbName {
        public static final String CITY_INFO = "CITY_INFO.db";
        public static final String ALL_STOCK = "ALL_STOCK.db";
        public static final String ALL_COMPANY = "ALL_COMPANY.db";
        public static final String MY_SELF_DB_STOCK = "MY_SELF_DB_STOCK.db";

    }

    /**
     * Paths only, each starting with a slash and carrying no scheme or host.
     */
    public static class HttpUrl {

        public static final String GETAUTH = "/service/member/auth";// 对接收到的数据做签名及加密校验
        public static final String CHECK_TOKEN = "/service/member/check_token"; // 这个为验证token验证
        public static final String LOGIN = "/service/member/login"; // 登陆接口
        public static final String REGISTER = "/service/member/reg"; // 注册接口

        public static final String MEMBER_INFO = "/service/member/info"; // 获取用户信息接口
        public static final String SHARE = "/service/sys/share"; // 后台配置项目接口
        public static final String FAVORITE_TOPIC_LIST = "/service/member/favorite_news";// 我收藏的主题
        public static final String FAVORITE_NEWS_DEL = "/service/member/favorite_news_del"; // 取消收藏接口--收藏的主题
        public static final String MEMBER_UPDATE = "/service/member/update";// 修改用户信息（含密码）
        public static final String MEMBER_CONFIG = "/service/member/config";// 用户配置信息
        public static final String GET_PASSWD = "/service/member/get_passwd";// 取回密码接口
        public static final String UPDATE_PASSWD = "/service/member/update_passwd";// 修改登录密码
        public static final String RESET_PASSWD = "/service/member/reset_passwd";// 重置登录密码接口
        public static final String MSG_LIST = "/service/message/list";// 系统消息(我的消息)
        public static final String MSG_CLICK = "/service/message/click";// 消息阅读
        public static final String MSG_NUM = "/service/message/num";// 消息数目
        public static final String MSG_GET = "/service/message/get";// 通知服务器来获取版本号

        // 首页接口API
        public static final String INDEX = "/service/app/index";
        // 加载页图片
        public static final String LOAD_IMG = "/service/app/loading";
        public static final String UPGRADE = "/service/app/upgrade";    //升级版本号

        // ------------------报价标签--接口--------------------
        // 行情
        public static final String QUOTE_LIST = "/service/quote/list";// 分类行情
        // 订阅行情列表
        public static final String SUB_LIST = "/service/quote/sub_list";// 分类行情
        public static final String QUOTE_STAT = "/service/quote/stat";// 分类行情统计数
        // -----------------分类--------------------
        public static final String HOT_LIST = "/service/stock/hot_list";// 热搜标签
        public static final String CX_LIST = "/service/stock/cx_list";// 沉寂标签
        public static final String NEWS_LIST = "/service/stock/news_list";// 新闻标签
        public static final String REPORT_LIST = "/service/stock/report_list";// 研报
        public static final String NOTICE_LIST = "/service/stock/notice_list";// 公告
        public static final String TODAY_LIST = "/service/stock/today_list";// 今日爆点


        // -----------------公司公告--------------------
        public static final String MEMBERLIST_AT= "/service/member/at";//@我
        public static final String MEMBERLIST_AT_ADD= "/service/member/at_add";//@Ta
        public static final String MEMBERLIST_AT_HIS= "/service/member/at_list";//@历史
        public static final String COMPAY_LIST = "/service/company/list";// 公司列表
        public static final String COMPAY_ALL_LIST = "/service/company/all_list";// 公司列表(全)
        public static final String COMPANY_NOTICE_LIST = "/service/company/notice_list";// 公司公告列表
        // -----------------搜索--------------------
        public static final String SEARCH = "/service/stock/search"; // 搜索股票
        public static final String SEARCH_CLICK = "/service/stock/search_click"; // 股票搜索的点击量
        public static final String F_10 = "/service/stock/f10"; // F10类型查询
        public static final String DEAL_GET = "/service/deal/get";// 获取行情数据
        public static final String KLINE = "/service/stock/kline";// K线图
        public static final String QUOTE = "/service/stock/quote"; //行情接口
        public static final String DETAIL_INDEX = "/service/stock/index"; //多股查询详情

        // 相关代码获取
        public static final String TACTICS = "/service/picker/comment"; //股票点评接口
        public static final String TACTICS_CATEGORY = "/service/picker/category"; //股票点评点击分类相应股票
        public static final String STOCK_LIST = "/service/picker/stock_list";//股票列表

        // BBS论坛接口
        public static final String BBS_TOPIC_LIST = "/service/bbs/topic_list";
        /**
         * The path lies under /service/stock even though the constant is grouped under the BBS
         * heading.
         */
        public static final String STOCK_ALL_LIST = "/service/stock/all_list";
        public static final String MY_OPTION = "/service/stock/my_option";// 我的自选
        public static final String OPTION_ADD = "/service/stock/option_add"; // 加自选
        /**
         * OPTIONS_ADD and OPTION_ADD differ by one letter and name different paths, so pick the
         * constant with care.
         */
        public static final String OPTIONS_ADD = "/service/stock/options_add"; //自选股操作
        public static final String OPTION_DEL = "/service/stock/option_del"; // 删除自选
        public static final String OPTION_RESORT = "/service/stock/option_resort";// 自选股排序
        public static final String BBS_TOPIC_LIKE = "/service/bbs/topic_like";  //主题点赞
        public static final String BBS_TOPIC_LIKE_DEL = "/service/bbs/topic_like_del";  //取消主题点赞
        public static final String BBS_TOPIC_DEL = "/service/bbs/topic_del"; //删除发布的主题
        public static final String BBS_REPLY_LIST = "/service/bbs/reply_list"; //获取主题回复列表信息
        public static final String BBS_REPLY_DEL = "/service/bbs/reply_del"; //删除主题回复信息
        public static final String BBS_TOPIC_SHOW = "/service/bbs/topic_show";  //获取主题明细

        // 快讯
        public static final String NEW_LIST = "/service/news/list";// 快讯
        public static final String NEW_CLICK = "/service/news/click";// 快讯点记录 判断用户是否点过
        public static final String NEW_REPLY = "/service/news/reply";// 评论
        public static final String NEW_SEARCH = "/service/news/search";// 快讯搜索
        public static final String NEW_FAVORITE = "/service/news/favorite"; // 快讯（内容）收藏记录

        public static final String TOPIC_COMMIT = "/service/bbs/topic_commit"; //主题发布
        public static final String SAVE_REMARK = "/service/stock/remark"; // 保存备注

        public static final String ALERT_SET = "/service/stock/alert_set";// 预警设置
        public static final String ALERT_GET = "/service/stock/alert_get";// 预警

        public static final String BBS_REPLY_COMMIT = "/service/bbs/reply_commit"; //主题回复发布
        public static final String TIP_OFF = "/service/bbs/tip_off";// 帖子举报
        public static final String UPLOAD_FILE = "/service/file/upload";// 添加文件上传接口

        // 意见反馈
        public static final String FEEDBACK = "/service/sys/feedback";// 意见反馈
        // 关于
        public static final String ABOUT_INFO = "/mobile/app/about";
    }

    /**
     * Action strings sharing the com.wb.wbpo3. prefix; a sender and a listener must use the same
     * constant for a message to match.
     */
    public static final String GET_LOGIN_INFO = "com.wb.wbpo3.GET_LOGIN_INFO";
    // 上次修改--自选股的时候，引导页的显示
    public static final String LAUCNHER_KEY = "LAUCNHER";
    // 上次修改--行情的时候，引导页的显示
    public static final String GUIDE_KEY = "GUIDE";
    //推到登陆界面
    public static final String MUST_LOGIN = "com.wb.wbpo3.TO_LOGIN_ACTIVITY";
    //有数据的更新回调用户修改的东西
    public static final String MODIFY_MYSELF = "com.wb.wbpo3.MODIFY_MYSELF";
    //登录后异步异步获取的数据回来后，通知我的界面更新界面数据
    public static final String ASYNC_MYSELF = "com.wb.wbpo3.ASYNC_MYSELF";
    // ---------------------请求状态-----------------------------
    public static final int SUCCESS = 0;// 成功
    public static final int ERROR = 2000;// 请求通用错误
    public static final int TOKEN_OUT = 1000;// 请求token过期

    // ---------------------请求返回属性名字----------------------
    public static final String RETCODE = "retCode";
    public static final String RETMSG = "retMsg";
    // 用户信息
    public static final String USER_INFO = "USER_INFO";
    // 最新版本号
    public static final String NEW_VERSION = "new_version";
    // 忽略的版本
    public static final String IGNORE_NEW_VERSION = "Ignore_new_version";


    // -----------------------用户状态---------------------
    // 正常状态
    public static final int STATE_NORMALLY = 0;
    // 登录状态
    public static final int STATE_LOGINED = 1;
    // 在线状态
    public static final int STATE_ONLINE = 2;
    // 其他
    public static final int STATE_OTHER = 3;


    // 行情信息中开市状态
    public static final int PERIOD_OUT = 0;// 休市
    public static final int PERIOD_NOW = 1;// 交易
    public static final int PERIOD_SELECT = 2;// 闭市
    public static final int PERIOD_TM = 3;// 交易

}
