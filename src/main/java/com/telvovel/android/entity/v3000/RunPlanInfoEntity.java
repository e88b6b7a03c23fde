/*
 * Read-only title and description of one running-plan entry, extending Base; there are getters and
 * no setters.
 */
package com.telvovel.android.entity.v3000;

import com.telvovel.android.entity.Base;

/**
 * 跑步方式入口的一行：名称和说明
 */
public class RunPlanInfoEntity extends Base {

    private String Title;
    private String Des;

    public String getTitle() {
        return Title;
    }

    public String getDes() {
        return Des;
    }
}
