/*
 * Fills a RunRecord for a group run, copying the given values into inherited fields and deriving s
 * and pace. Unlike FreeRunRecordV2, the date string and an ID, stored in systemMemory, come from
 * the caller.
 */
package com.telvovel.android.entity.run.group;

import com.telvovel.android.entity.run.RunRecord;

import java.text.DecimalFormat;

public class GroupRunRecord extends RunRecord {


    public GroupRunRecord() {
    }

    public GroupRunRecord( double w, double j, double averageSpeed, int s, long time, String datetime,String ID, int   steps, long projectid, String ThisRunMileage/*本次里程*/, String NeedMileage, String singleMoney) {
        this.ThisRunMileage = ThisRunMileage;
        this.datetime = datetime;
        this.systemMemory = ID;
        this.projectid = projectid;
        this.time = time;
        this.t = s;
        this.Speed = averageSpeed;
        this.w = w;
        this.j = j;
        this.steps = steps;
        this.NeedMileage = NeedMileage;
        this.singleMoney = singleMoney;
        DecimalFormat df = new DecimalFormat( "######0.00" ) ;
        // Runs whatever s is, so ThisRunMileage must parse as a double; "3.00" over time 1200
        // gives 3000 / 1200.0 = 2.50.
        this.s =  df.format((Double.parseDouble(ThisRunMileage)*1000)/(time*1f));
        if (averageSpeed==0){
            this.pace = "0'00\"";
        }else {
            this.pace = getFormatedTimeHMS((long) (1000/averageSpeed));
        }
    }
}
