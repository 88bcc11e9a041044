/*
 * Holds one cached JSON payload with its type, index, detail id and title, and defines the integer
 * codes that name each kind of payload.
 */
package com.belsatra.weixiao6351.model.jentity;

public class TJson {

    public long jsonDetailId;       // 存储 json 对应的id
    public String title;            // 标题
    public int jsonIndex;           // 存储 json 对应的索引
    public String jsonType;         // 存储 json 类型
    public String json;

    /**
     * Codes 0 through 27 are all taken, and so are 10000 and 20000. A new kind needs an unused
     * value so that one code never names two kinds.
     */
    public static final int TYPE_NEWS_LIST = 0;
    public static final int TYPE_NEWS_DETAIL = 1;
    public static final int TYPE_EVENT_LIST = 2;
    public static final int TYPE_EVENT_DETAIL = 3;
    public static final int TYPE_THREAD_LIST = 4;
    public static final int TYPE_THREAD_DETAIL = 5;
    public static final int TYPE_TASK_LIST_TODAY = 6;
    public static final int TYPE_TASK_DETAIL = 7;
    public static final int TYPE_CLASS_TABLE = 8;  // 课程表界面

    public static final int TYPE_EVENT_MEMBER = 9; //活动参与人列表
    public static final int TYPE_EVENT_PHOTO = 10; //精彩活动列表
    public static final int TYPE_EVENT_THREAD = 11; //活动讨论列表

    public static final int TYPE_TASK_LIST_MY_SEND = 12;    // 我发布的
    public static final int TYPE_TASK_LIST_MY_REPLY = 13;   // 我参与的
    public static final int TYPE_TASK_LIST_AGO = 14;        // 历史作业

    public static final int TYPE_EVENT_LIST_GOING = 15;//我参与..的面板
    public static final int TYPE_EVENT_LIST_OVER = 16;
    public static final int TYPE_EVENT_LIST_MAIN = 17;//面板主界面

    public static final int TYPE_THREAD_LIST_ME = 18; // 我发表的
    public static final int TYPE_THREAD_LIST_REPLY = 19; // 我回复的

    public static final int TYPE_CLASS_THREAD_DETAIL = 20; // 班级圈的讨论详情

    public static final int TYPE_CLASS_LIST = 21;       //班级圈

    public static final int TYPE_SCHOOL_CIRCLE = 22;    // 学校圈
    public static final int TYPE_CIRCLE_DETAIL = 23;    // 圈子详情
    public static final int TYPE_CIRCLE_USER = 24;      // 圈子成员

    public static final int TYPE_EXPLORE_MODULE = 25;      // 探索详情

    /**
     * 自定义  从列表转发的详情
     */
    public static final int TYPE_HEADLINE_LIST = 27;
    /**
     * Declared after 27, but its value is 26, which fills the slot between 25 and 27.
     */
    public static final int TYPE_SUBORDINATE_SCHOOL = 26;

    /**
     * These two lie well outside the 0 to 27 run of the other codes.
     */
    public static final int TYPE_CLASS_Detail = 10000;
    public static final int TYPE_CLASS_CIRCLE = 20000;
}
