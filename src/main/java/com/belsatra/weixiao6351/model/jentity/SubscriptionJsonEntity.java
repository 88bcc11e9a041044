/*
 * Stores raw JSON content tagged by a type and the id that goes with that type. The empty
 * constructor leaves type and id at 0 and the content null.
 */
package com.belsatra.weixiao6351.model.jentity;

public class SubscriptionJsonEntity {

    public int type; // json 类型
    public long id;  // json 跟type 对应的id
    public String JsonContent; // json 内容

    public SubscriptionJsonEntity() {
    }

    public SubscriptionJsonEntity(int type, long id, String JsonContent) {
        this.type = type;
        this.id = id;
        this.JsonContent = JsonContent;
    }
}
